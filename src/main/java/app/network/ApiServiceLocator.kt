package app.network

import app.analytics.ApiEndpoints
import app.auth.TokenRefreshAuthenticator
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Retrofit services with text bodies on the server address of the setting, on the client that
 * sends fresh tokens once a stored one has expired and retries a 401 with fresh tokens.
 */
object ApiServiceLocator {
    private val client = HttpClientProvider.builder().authenticator(TokenRefreshAuthenticator()).build()

    fun <T> get(service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(ApiEndpoints.apiUrl)
            .client(client)
            .callbackExecutor(HttpClientProvider.mainThread)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(service)
}
