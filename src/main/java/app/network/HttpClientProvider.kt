package app.network

import android.os.Handler
import android.os.Looper
import app.auth.AuthHeaderInterceptor
import app.auth.UserAgentInterceptor
import java.util.concurrent.Executor
import okhttp3.OkHttpClient

/**
 * The OkHttp clients of the Retrofit locators, and the thread their callbacks run on.
 */
object HttpClientProvider {
    /** Retrofit's callbacks run on the main thread, as Retrofit itself does on a device. */
    val mainThread: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }

    /** A client that names the app and, once a stored token has expired, sends fresh ones. */
    fun builder(): OkHttpClient.Builder = plainBuilder().addInterceptor(AuthHeaderInterceptor())

    /**
     * A client that only names the app: for device registration and the token refresh, which
     * AuthHeaderInterceptor itself calls.
     */
    fun plainBuilder(): OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor(UserAgentInterceptor())
}
