/*
 * Handles the token response from AuthManager.refreshToken by passing it to saveSessionOrFail
 * together with the refresh token that was sent. Any failure is reported as an ApiError with code
 * -999.
 */
package app.network

import android.content.Context
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.AuthData

class TokenRefreshCallback(
    private val context: Context,
    private val refreshToken: String?,
    private val onSuccess: () -> Unit,
    private val onError: (ApiError) -> Unit
) : Callback<AuthData> {
    override fun onFailure(call: Call<AuthData>, t: Throwable) = onError(ApiError(-999, t.message))

    override fun onResponse(call: Call<AuthData>, response: Response<AuthData>) {
        if (response.isSuccessful) {
            // The stored refresh token replaces any in the response. When saving throws, the error
            // message carries this successful response's HTTP code.
            AuthManager.saveSessionOrFail(context, refreshToken, response.body(), {
                onSuccess()
            }) {
                onFailure(call, Throwable("invalid_response: ${response.code()}"))
            }
        } else {
            onFailure(call, Throwable("invalid_response: ${response.code()}"))
        }
    }
}
