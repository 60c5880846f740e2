/*
 * Reports a failed response to the themes callback's onFailure; for example, status 500 gives
 * invalid_response: 500.
 */
package app.network

import retrofit2.Call
import retrofit2.Response

suspend fun ThemesInvalidResponseNotifier(
    themesCallback: ThemesCallback,
    call: Call<String>,
    response: Response<String>
) {
    themesCallback.onFailure(call, Throwable("invalid_response: ${response.code()}"))
}
