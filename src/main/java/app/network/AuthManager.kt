/*
 * Turns OAuth token responses into a stored session. Code exchange and refresh go through AuthApi
 * with fixed grant values. The returned access token goes to
 * SubscriptionTokenVerifier.verifyToken, and its claims are saved as credentials and roles before
 * the AuthData itself is saved. The asynchronous paths hand the response to TokenExchangeCallback
 * or TokenRefreshCallback, which call back into restoreSession or saveSessionOrFail. The blocking
 * refresh returns the new access token at once and saves the session afterwards in a background
 * coroutine.
 */
package app.network

import android.content.Context
import app.analytics.ApiEndpoints
import app.analytics.SubscriptionTokenVerifier
import app.api.AuthApi
import app.client.ApiFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.AuthData

object AuthManager {
    /**
     * Restores auth state from an access token.
     */
    fun restoreSession(context: Context, accessToken: String?) {
        // Exceptions from verification or claim parsing are not caught here and reach the caller;
        // TokenExchangeCallback catches them and reports a failure.
        applyClaims(context, accessToken)
    }

    /**
     * Saves the session and calls the callback matching the outcome.
     */
    fun saveSessionOrFail(
        context: Context,
        refreshToken: String?,
        authData: AuthData?,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        storeSession(context, refreshToken, authData, onSuccess, onFailure)
    }

    private fun clientId(): String {
        return ApiEndpoints.pinHash
    }

    /**
     * The subject becomes the user id and the expiration becomes the expiry date. An absent "eml"
     * claim is saved as the text "null", because toString on a Kotlin null yields that string.
     */
    private fun applyClaims(context: Context, accessToken: String?) {
        val claims = SubscriptionTokenVerifier.verifyToken(context, ApiEndpoints.artemis, accessToken)
        val userId = claims.subject
        val email = claims["eml"].toString()
        val expirationDate = claims.expiration

        AuthData.saveCredentials(userId, email, expirationDate)

        // "sbr" is optional. When it is present, its text must parse as a JSON object, or
        // JSONException is thrown after the credentials were already saved, and no roles are
        // stored.
        if (claims["sbr"] != null) {
            val subscriptions = JSONObject(claims["sbr"].toString()).toString()
            SubscriptionTokenVerifier.storeRoles(subscriptions, 2)
        }
    }

    /**
     * Claims are applied first, so a token that throws leaves the refresh token unset and nothing
     * saved. onSuccess runs only after save returns. Any Exception is recorded to Crashlytics and
     * then sent to onFailure.
     */
    private fun storeSession(
        context: Context,
        refreshToken: String?,
        authData: AuthData?,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        try {
            applyClaims(context, authData?.accessToken)
            // A null authData skips this assignment and the save, but applyClaims has still been
            // called with a null token.
            authData?.refreshToken = refreshToken
            authData?.save()
            onSuccess()
        } catch (error: Exception) {
            FirebaseCrashlytics.getInstance().recordException(error)
            onFailure()
        }
    }

    fun exchangeAuthCode(
        context: Context,
        apiURL: String?,
        authCode: String,
        onSuccess: () -> Unit,
        onError: (ApiError) -> Unit
    ) {
        // "authorization_code" is the standard OAuth 2.0 grant type for trading an authorization
        // code for tokens.
        ApiFactory.create(AuthApi::class.java)
            .requestToken(
                apiURL,
                "authorization_code",
                "sme_app",
                clientId(),
                "news-app://authorized",
                authCode
            )
            .enqueue(TokenExchangeCallback(context, onSuccess, onError))
    }

    /**
     * The refresh token that was sent is handed to TokenRefreshCallback, which writes it into the
     * new AuthData, so it replaces any refresh token in the response.
     */
    fun refreshToken(context: Context, onSuccess: () -> Unit, onError: (ApiError) -> Unit) {
        val refreshToken = AuthData.getAuthData()?.refreshToken
        ApiFactory.create(AuthApi::class.java)
            .requestRefresh(
                ApiUrlData.loadFromPreferences()?.oAuth2AccessToken,
                "refresh_token",
                "sme_app",
                clientId(),
                refreshToken
            )
            .enqueue(TokenRefreshCallback(context, refreshToken, onSuccess, onError))
    }

    /**
     * execute() blocks the calling thread, so this must not run on Android's main thread, and its
     * IOException propagates. The result is null when the response has no body.
     */
    fun refreshTokenBlocking(context: Context): String? {
        val refreshToken = AuthData.getAuthData()?.refreshToken
        val authData = ApiFactory.create(AuthApi::class.java)
            .requestRefresh(
                ApiUrlData.loadFromPreferences()?.oAuth2AccessToken,
                "refresh_token",
                "sme_app",
                clientId(),
                refreshToken
            )
            .execute()
            .body()

        // The save is fire-and-forget with no-op callbacks. The token is returned before claims
        // and storage are updated, and a failed save shows up only in Crashlytics.
        CoroutineScope(Dispatchers.Default).launch {
            saveSessionOrFail(
                context,
                refreshToken,
                authData,
                NoOpActionFirst,
                NoOpActionSecond
            )
        }

        return authData?.accessToken
    }
}
