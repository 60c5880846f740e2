/*
 * Exposes the platform Topics API through an abstract provider that returns Guava futures instead
 * of suspending calls. getInstance returns the platform implementation whenever a TopicsManager
 * exists for the context. That implementation runs each request in a coroutine and hands back its
 * result as a ListenableFuture.
 */
package app.topics

import android.content.Context
import kotlinx.coroutines.guava.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsProvider {
    companion object {
        // Returns null when no TopicsManager can be obtained for this context.
        @JvmStatic
        fun getInstance(context: Context): TopicsProvider? {
            val topicsManager = TopicsManager.obtain(context)
            return topicsManager?.let {
                PlatformTopicsProvider(it)
            }
        }
    }

    abstract fun getTopics(topicsRequest: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    private class PlatformTopicsProvider(
        private val topicsManager: TopicsManager,
    ) : TopicsProvider() {
        override fun getTopics(topicsRequest: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // Each call creates its own Default-dispatcher scope; converting the async result lets
            // callers without coroutines, including Java code, wait on it or attach listeners.
            val coroutineScope = CoroutineScope(Dispatchers.Default)
            val deferredTopicsResponse = coroutineScope.async {
                topicsManager.getTopics(topicsRequest)
            }
            return deferredTopicsResponse.asListenableFuture()
        }
    }
}
