/*
 * Handles the token response from AuthManager.exchangeAuthCode. On a 2xx response it applies the
 * access token's claims, saves the returned AuthData, and calls onSuccess. Other responses,
 * transport errors and exceptions become an ApiError with code -999.
 */
package app.network

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.AuthData

class TokenExchangeCallback(
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val onError: (ApiError) -> Unit
) : Callback<AuthData> {
    override fun onFailure(call: Call<AuthData>, t: Throwable) = onError(ApiError(-999, t.message))

    override fun onResponse(call: Call<AuthData>, response: Response<AuthData>) {
        if (response.isSuccessful) {
            try {
                // Claims come first, so a token that throws stops the body from being saved. A
                // null body passes a null token.
                AuthManager.restoreSession(context, response.body()?.accessToken)
                response.body()?.save()
                onSuccess()
            } catch (e: Exception) {
                // The exception is recorded to Crashlytics before it is reported as an ApiError.
                FirebaseCrashlytics.getInstance().recordException(e)
                onFailure(call, e)
            }
        } else {
            onFailure(call, Throwable("invalid_response: ${response.code()}"))
        }
    }
}
