/*
 * Stores and reads bookmark rows keyed by a podcastId and episodeId pair, running each database
 * call on an IO coroutine. Read methods pass their result back on the main thread through a
 * callback. Write methods look the row up first, insert it when absent and update it otherwise,
 * and may post an EpisodeEvent on the default EventBus. Every method does nothing when the context
 * is null, and no job is returned, so callers cannot wait for or cancel the work.
 */
package app.analytics

import android.content.Context
import app.entity.Bookmark
import app.events.EpisodeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import sk.norlanix.android.reader.room.AppDatabase

object EpisodeRepository {

    fun clearAll(context: Context?) {
        CoroutineScope(Dispatchers.IO).launch {
            if (context != null) {
                AppDatabase.getDatabase(context).getPodcastDao().clear()
            }
        }
    }

    /**
     * The callback runs only after the query finishes, and never when the context is null.
     */
    fun loadPodcastEpisodes(context: Context?, podcastId: String, onSuccess: (List<Bookmark>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            if (context != null) {
                val episodes = AppDatabase.getDatabase(context).getPodcastDao().getAllForId(podcastId)
                withContext(Dispatchers.Main) { onSuccess(episodes) }
            }
        }
    }

    fun loadEpisode(context: Context?, episodeId: String, podcastId: String, onSuccess: (Bookmark?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            if (context != null) {
                // podcastId is passed first and episodeId second, the same order the writers below
                // use.
                val episode = AppDatabase.getDatabase(context).getPodcastDao().findByIdAndNamespace(podcastId, episodeId)
                withContext(Dispatchers.Main) { onSuccess(episode) }
            }
        }
    }

    fun loadEpisodeById(context: Context?, episodeId: Long, onSuccess: (Bookmark?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            if (context != null) {
                val episode = AppDatabase.getDatabase(context).getPodcastDao().getById(episodeId)
                withContext(Dispatchers.Main) { onSuccess(episode) }
            }
        }
    }

    /**
     * A new row gets status as its fifth constructor argument and styleId as its sixth, with the
     * fourth set to 0.
     */
    fun saveProgress(context: Context?, podcastId: String, episodeId: String, styleId: Long? = null, status: Int, showThanks: Boolean = false,) {
        CoroutineScope(Dispatchers.IO).launch {
            if (context != null) {
                val episode = AppDatabase.getDatabase(context).getPodcastDao().findByIdAndNamespace(podcastId, episodeId)
                if (episode == null) {
                    // New row: id 0 lets the database assign one
                    AppDatabase.getDatabase(context).getPodcastDao().insert(Bookmark(0, podcastId, episodeId, 0, status, styleId))
                } else {
                    AppDatabase.getDatabase(context).getPodcastDao().addOrUpdate(podcastId, episodeId, status, styleId)
                }
                // The event is posted from the IO coroutine, after the insert or update has
                // returned.
                if (showThanks) {
                    EventBus.getDefault().post(EpisodeEvent())
                }
            }
        }
    }

    fun updateStatus(context: Context?, podcastId: String, episodeId: String, status: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            if (context != null) {
                val episode = AppDatabase.getDatabase(context).getPodcastDao().findByIdAndNamespace(podcastId, episodeId)
                if (episode == null) {
                    // Here status goes in the fourth constructor position, while the fifth is 0
                    // and the style is null.
                    AppDatabase.getDatabase(context).getPodcastDao().insert(Bookmark(0, podcastId, episodeId, status, 0, null))
                } else {
                    AppDatabase.getDatabase(context).getPodcastDao().updateStatus(podcastId, episodeId, status)
                }
                // Unlike saveProgress, the event is posted after every write, whether a row was
                // inserted or updated.
                EventBus.getDefault().post(EpisodeEvent())
            }
        }
    }
}
