/*
 * Fills a podcast episode row: formats duration, playback progress, publication date and download
 * state from the episode and its extras, and wires row and download clicks. A download click
 * fetches the media asset's profile, picks a link, queues it with the system DownloadManager and
 * records the download in EpisodeRepository with state 1. The boundEpisodeId field lets that
 * asynchronous callback check whether the row still shows the same episode before touching its
 * views. bind only ever makes the progress and download views visible, so it relies on unbind
 * having hidden them again.
 */
package app.adapter

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker2
import app.analytics.EpisodeRepository
import app.binding.EpisodeItemBinding
import app.extensions.decodeHtmlEntities
import app.extensions.dpToPx
import app.extensions.normalizeForSearch
import app.extensions.showToast
import app.extensions.withMidOnly
import app.network.ReaderApi
import app.util.DateParser
import org.joda.time.DateTime
import org.joda.time.Days
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.data.AnzuPodcastData
import sk.norlanix.android.reader.data.AnzuPodcastEpisodeData
import sk.norlanix.android.reader.data.ApiUrlData
import java.text.SimpleDateFormat
import java.util.Locale

class EpisodeViewHolder(private val binding: EpisodeItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Id of the episode currently shown; the download callback compares against it and unbind
     * clears it.
     */
    private var boundEpisodeId: Any? = null

    fun bind(episode: AnzuPodcastEpisodeData, podcast: AnzuPodcastData?, onClickListener: (AnzuPodcastEpisodeData) -> Unit) {

        binding.run {

            boundEpisodeId = episode.id
            episodeTitle.text = episode.title

            // Treated as seconds by the hour, minute and second arithmetic below.
            val ep = episode.duration
            val bookmark = episode.episodeExtras

            // Resets to the default layout: play button and duration shown, the other button and
            // label variants hidden.
            playEpisodeButton.visibility = View.VISIBLE
            episodeDuration.visibility = View.VISIBLE
            episodeToldoDuration.visibility = View.GONE
            playEpisodeToldoButton.visibility = View.GONE
            episodeToldoPremiumTextView.visibility = View.GONE

            // 3725 s formats as 01:02:05 and then 1:02:05; 125 s goes 00:02:05, 02:05, 2:05. A
            // zero or negative duration leaves the previous text.
            if (ep > 0) {
                val dur =
                    String.format("%02d:%02d:%02d", ep / 3600, ep % 3600 / 60, ep % 60)
                var durationFormatted = dur.removePrefix("00:")
                durationFormatted = durationFormatted.removePrefix("0")
                episodeDuration.text = durationFormatted
            }

            if (bookmark != null && ep > 0) {
                // A missing position counts as 1, which shows as unplayed. The percentage uses
                // integer division: 1800 of 3600 gives 180000 / 3600 = 50. The duration is above 0
                // here, so it doesn't divide by zero.
                val pos = bookmark.position ?: 1
                // played part in percent of the episode duration
                val percent = pos * 100 / ep

                // Under 5 s counts as not started and within the last 10 s as finished: for 3600
                // s, position 3595 gives 3600 < 3605 and shows finished, while 1800 shows
                // remaining time.
                if (pos < 5) {
                    episodeDuration.visibility = View.VISIBLE
                } else if (ep < (pos + 10)) {
                    episodeDuration.visibility = View.GONE
                    episodePlaybackFinished.visibility = View.VISIBLE
                } else {
                    episodeDuration.visibility = View.GONE
                    episodePlaybackPending.visibility = View.VISIBLE

                    // set remaining time
                    val text = itemView.context.getString(R.string.message_toast_resume)
                    // Remaining seconds, trimmed like the duration: 1800 of 3600 leaves 1800,
                    // shown as 00:30:00 and then 30:00.
                    val resp = ep - pos
                    var remainingTime =
                        String.format("%02d:%02d:%02d", resp / 3600, resp % 3600 / 60, resp % 60)
                    remainingTime = remainingTime.removePrefix("00:")
                    remainingTime = remainingTime.removePrefix("0")
                    playingRemainTimeLabel.text = text + remainingTime

                    // progress width in dp, 80 dp for the whole episode
                    val param = playingRemainPosition.layoutParams
                    // At 50 percent this gives 40 dp.
                    param.width = itemView.context.dpToPx((percent * 0.8).toFloat())
                }
            }

            // The day count compares local calendar dates, so something published late yesterday
            // counts as 1 even if fewer than 24 hours have passed.
            val episodeDate = DateParser.getInstance().parse(episode.publicationDate)
            val episodeDateduration = DateTime()

            val newTimeLength =
                Days.daysBetween(episodeDate.toLocalDate(), episodeDateduration.toLocalDate()).days

            // 0 shows the Slovak word for today, 1 to 5 the Slovak weekday name, and anything
            // else, including a negative count for a future date, the day and month.
            episodeDateTextView.text = when (newTimeLength) {
                0 -> "Dnes"
                in 1..5 -> SimpleDateFormat("EEEE", Locale("SK")).format(episodeDate.millis)
                else -> SimpleDateFormat("d. MMMM", Locale("SK")).format(episodeDate.millis)
            }

            episodeDescTextView.text = episode.description?.decodeHtmlEntities()
            // Hidden when the description is null or empty.
            episodeDescTextView.visibility =
                if (episode.description?.isNotEmpty() == true) View.VISIBLE else View.GONE

            itemView.setOnClickListener { onEpisodeClick(onClickListener, episode, it) }
            // Only the view for the current state is made visible; any value other than 0, 1, 2 or
            // null shows none of the three.
            when (bookmark?.downloaded) {
                0, null -> {
                    episodeDownload.visibility = View.VISIBLE
                }

                1 -> {
                    episodeDownloading.visibility = View.VISIBLE
                }

                2 -> {
                    episodeDownloaded.visibility = View.VISIBLE
                }
            }

            // The binding is passed along so the callback can switch the download views for this
            // row.
            episodeDownload.setOnClickListener { onDownloadClick(podcast, episode, this, it) }
        }
    }

    private fun onEpisodeClick(onClickListener: (AnzuPodcastEpisodeData) -> Unit, episode: AnzuPodcastEpisodeData, view: View) {
        onClickListener(episode)

        val context = itemView.context
        val tracker = AnalyticsTracker2

        val bundle = Bundle()
        val originalTitle = episode.title?.normalizeForSearch()
        bundle.putString("title", originalTitle)
        tracker.logEvent(context, "Tap_New_Episode", bundle)
    }

    /**
     * A missing podcast or episode id shows the unavailable toast and returns before any request
     * is made.
     */
    private fun onDownloadClick(podcast: AnzuPodcastData?, episode: AnzuPodcastEpisodeData, binding: EpisodeItemBinding, view: View) {
        val id = podcast?.id
        val episodeId = episode.id

        if (id == null || episodeId == null) {
            itemView.context.run { itemView.context.showToast(this.getString(R.string.new_sound_alert_mp3_not_available)) }
            return
        }

        val url = ApiUrlData.loadFromPreferences()?.anzuMediaAssetUrl
        val assetId = episode.asset?.id

        // A null settings URL or asset id ends up as the text "null" in this path.
        val fetchUrl = "$url/$assetId".withMidOnly()

        ReaderApi.fetchProfile(fetchUrl, { apiProfileData ->

            val profile = apiProfileData

            // premium media is preferred over free media
            val tmpAsset = profile?.media?.firstOrNull { it.type == "premium" }?.linkUrl
                    ?: profile?.media?.firstOrNull { it.type == "free" }?.linkUrl

            // Saved in the public podcasts directory under a name built from the podcast and
            // episode ids.
            tmpAsset?.let { mp3Asset ->

                val request = DownloadManager.Request(Uri.parse(mp3Asset))
                request.apply {
                    setTitle(itemView.context.getString(R.string.notification_download))
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_PODCASTS, "/ExampleReader/$id-$episodeId.mp3")
                }

                val downloadManager = itemView.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val downloadId = downloadManager.enqueue(request)

                // The row may have been rebound to another episode while the request ran, so the
                // views change only if it still shows this one; the repository entry is saved
                // either way.
                if (boundEpisodeId == episodeId) {
                    binding.episodeDownload.visibility = View.GONE
                    binding.episodeDownloading.visibility = View.VISIBLE
                }

                // 1 = downloading
                EpisodeRepository.saveProgress(itemView.context, id, episodeId, downloadId, 1, true)
            }

            // No profile, or neither a premium nor a free link, shows the unavailable toast.
            if (tmpAsset == null) {
                itemView.context.run { itemView.context.showToast(this.getString(R.string.new_sound_alert_mp3_not_available)) }
                return@fetchProfile
            }

        }, { error ->
            itemView.context.run { itemView.context.showToast(this.getString(R.string.new_sound_alert_mp3_not_available)) }
        })
    }

    /**
     * Restores the state bind expects: progress markers and all three download views hidden,
     * duration shown, row listener cleared. The download button keeps its listener until the next
     * bind replaces it.
     */
    fun unbind() {

        binding.run {
            boundEpisodeId = null
            episodeTitle.text = null

            playEpisodeButton.clearColorFilter()

            episodeDuration.text = null
            episodeDuration.visibility = View.VISIBLE

            episodePlaybackPending.visibility = View.GONE
            episodePlaybackFinished.visibility = View.GONE
            episodeDescTextView.text = null
            itemView.setOnClickListener(null)
            episodeDownload.visibility = View.GONE
            episodeDownloading.visibility = View.GONE
            episodeDownloaded.visibility = View.GONE
        }

    }
}
