package app.client

import app.analytics.ApiEndpoints
import app.network.HttpClientProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services of the OAuth2 token endpoint, with Gson bodies. The refresh runs inside
 * AuthHeaderInterceptor and TokenRefreshAuthenticator, so its client has neither.
 */
object ApiFactory {
    private val client = HttpClientProvider.plainBuilder().build()

    fun <T> create(service: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(ApiEndpoints.apiUrl)
            .client(client)
            .callbackExecutor(HttpClientProvider.mainThread)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
}
