package app.network

import app.analytics.ApiEndpoints
import app.auth.TokenRefreshAuthenticator
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services with Gson bodies on the server address of the setting. Its client retries a
 * 401 with fresh tokens; it carries device registration, so it has no AuthHeaderInterceptor.
 */
object ServiceLocator {
    private val client = HttpClientProvider.plainBuilder().authenticator(TokenRefreshAuthenticator()).build()

    fun <T> get(service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(ApiEndpoints.apiUrl)
            .client(client)
            .callbackExecutor(HttpClientProvider.mainThread)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}
