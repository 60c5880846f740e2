/*
 * Sends the ArticleListCallback's onFailure a Throwable whose message holds the HTTP status, for
 * example "invalid_response: 500".
 */
package app.network

import retrofit2.Call
import retrofit2.Response

internal suspend fun ArticleListCallback.ArticleListInvalidResponseHandler(
    call: Call<String>,
    response: Response<String>
) {
    onFailure(call, Throwable("invalid_response: ${response.code()}"))
}
