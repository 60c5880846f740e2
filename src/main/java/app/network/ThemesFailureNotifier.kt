/*
 * Forwards a JSON parse error, with the same call, to the themes callback's onFailure.
 */
package app.network

import org.json.JSONException
import retrofit2.Call

suspend fun ThemesFailureNotifier(
    themesCallback: ThemesCallback,
    call: Call<String>,
    exception: JSONException
) = themesCallback.onFailure(call, exception)
