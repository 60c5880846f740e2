/*
 * Passes a JSONException from list parsing unchanged to the ArticleListCallback's onFailure.
 */
package app.network

import org.json.JSONException
import retrofit2.Call

internal suspend fun ArticleListCallback.ArticleListParseErrorHandler(
    call: Call<String>,
    e: JSONException
) {
    onFailure(call, e)
}
