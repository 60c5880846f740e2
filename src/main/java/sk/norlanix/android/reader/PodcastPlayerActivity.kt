/*
 * Full-screen podcast player that drives ExoplayerService only through intents with an integer
 * command under "EXOPLAYER_SERVICE_CMD" and an optional "EXOPLAYER_SERVICE_ARG", all started via
 * PodcastMiniPlayerController. initContent reads the episode and a silent_init flag from the
 * launching intent. onResume hands the episode to the controller, sends command 1 or 11, then
 * starts a 500 ms loop that sends command 8. Replies arrive as OnPodcastPlayerUpdateGui events on
 * EventBus while registered between onStart and onStop, and onMessageEvent redraws times, seek
 * bar, buttons and speed label. The speed and sleep dialogs keep their choice in index fields that
 * each event overwrites.
 */
package sk.norlanix.android.reader

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import app.binding.PlayerBinding2
import app.billing.PodcastMiniPlayerController
import app.events.OnPodcastPlayerUpdateGui
import app.extensions.loadResizedImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask
import sk.norlanix.android.reader.data.PodcastEpisodeData
import sk.norlanix.android.reader.services.ExoplayerService

class PodcastPlayerActivity : BindingActivity<PlayerBinding2>(PlayerBinding2::inflate) {

    private var episode: PodcastEpisodeData? = null
    private var silentInit = false //when only ensure and finish was neccessary
    /**
     * Index into sleepTimerDurations, used as the preselected item of the sleep dialog.
     */
    private var sleepTimerIndex = 0
    private var timer = Timer()
    /**
     * Set true in onResume and false in onPause and onStop; the timer callback checks it before
     * starting another round.
     */
    private var progressUpdatesActive = false
    /**
     * Starts at 4, the 1.0f entry; speeds and speedLabels are parallel arrays that this index
     * addresses together.
     */
    private var speedIndex = 4
    private val speeds = arrayOf(2.0f, 1.75f, 1.5f, 1.25f, 1.0f, 0.75f)
    private val speedLabels = arrayOf("2×", "1,75×", "1,5×", "1,25×", "1×", "0,75×")
    /**
     * Milliseconds for the sleep dialog items in their order: no timer, then 30, 15 and 5 minutes.
     */
    private val sleepTimerDurations = longArrayOf(
        0,
        30 * 60 * 1000L,
        15 * 60 * 1000L,
        5 * 60 * 1000L
    )

    override fun initContent() {
        super.initContent()

        // The typed getParcelableExtra overload exists only from API 33
        episode = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("PODCAST_DATA", PodcastEpisodeData::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("PODCAST_DATA") as? PodcastEpisodeData
        }
        silentInit = intent.getBooleanExtra("silent_init", false)
        enableHomeNavigation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        progressUpdatesActive = false
        timer.cancel()
    }

    override fun onResume() {
        super.onResume()


        // The callback picks command 1 when the controller reports a changed episode and 11
        // otherwise.
        PodcastMiniPlayerController.setEpisodeIfChanged(episode) { isChanged ->
            if (isChanged) sendCommand(1)
            else sendCommand(11)
        }

        // finish() does not end this method, so views are still bound and polling starts; onPause
        // and onStop then stop the loop.
        if (silentInit) finish()

        bindViews()

        // The flag must be set before the first round, since each timer callback checks it.
        progressUpdatesActive = true
        scheduleProgressUpdates()


    }

    private fun bindViews() {
        binding.trackPoster.loadResizedImage(episode?.imageUrl)
        binding.trackSubtitle.text = episode?.mediaChannel?.title
        binding.currentTitle.text = episode?.title
        binding.currentTitle.isSelected = true

        val ctx = this
        // end sends command 3, start command 2, previous 5 and next 6; infoText opens the speed
        // dialog and shuffle the sleep timer dialog.
        binding.end.setOnClickListener { onPlayClicked(ctx, it) }
        binding.start.setOnClickListener { onPauseClicked(ctx, it) }
        binding.previous.setOnClickListener { onRewindClicked(ctx, it) }
        binding.next.setOnClickListener { onFastForwardClicked(ctx, it) }
        binding.infoText.setOnClickListener { showSpeedDialog(ctx, it) }
        binding.shuffle.setOnClickListener { showSleepTimerDialog(ctx, it) }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Also records programmatic updates from onMessageEvent. Only the last value is sent,
            // once, when the touch ends, as command 4 with seconds, since max and progress are set
            // in seconds.
            private var currentProgress: Int = 0
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                currentProgress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val intent = Intent(
                    this@PodcastPlayerActivity,
                    ExoplayerService::class.java
                ).putExtra("EXOPLAYER_SERVICE_ARG", currentProgress)
                    .putExtra("EXOPLAYER_SERVICE_CMD", 4)
                PodcastMiniPlayerController.startPlayerService(this@PodcastPlayerActivity, intent)
            }

        })
    }

    // Requests a UI update and schedules the next one in 500 ms
    private fun scheduleProgressUpdates() {
        // The update request goes out first; the next one follows 500 ms later.
        sendCommand(8)
        // A cancelled Timer cannot schedule again, so each round creates a new one-shot Timer that
        // onPause/onStop cancel. The finished one is cancelled first, so its thread ends.
        timer.cancel()
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The flag check runs on the main thread, where onPause and onStop clear it, so a
                // round already queued after a pause schedules nothing more.
                runOnUiThread { if (progressUpdatesActive) scheduleProgressUpdates() }
            }
        }, 500)
    }

    private fun sendCommand(cmd: Int) {
        val intent =
            Intent(this, ExoplayerService::class.java).putExtra("EXOPLAYER_SERVICE_CMD", cmd)
        PodcastMiniPlayerController.startPlayerService(this, intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnPodcastPlayerUpdateGui?) {
        if (event == null) return

        CoroutineScope(Dispatchers.Main).launch {
            // Event times are divided by 1000 into seconds. For example position 3725000 formats
            // as "01:02:05" and, after the prefix trims, shows "1:02:05", while 125 seconds gives
            // "00:02:05", then "02:05", then "2:05".
            val duration = event.duration / 1000
            val position = (event.position / 1000).toInt()
            val speed = event.speed
            val isPlaying = event.isPlaying
            val isBuffering = event.isBuffering

            // indexOf yields -1 for a duration not in the array, which leaves the sleep dialog
            // with no preselected item.
            sleepTimerIndex = sleepTimerDurations.indexOf(event.currentSleepTimer)
            speedIndex = speeds.indexOf(speed)

            // Remaining time is only drawn for a positive duration; duration 3600 and position 125
            // give 3475 seconds, shown as "-57:55".
            if (duration > 0) {
                val remaining = duration - position
                binding.timeDuration.text = "-" + String.format(
                    "%02d:%02d:%02d",
                    remaining / 3600,
                    (remaining % 3600) / 60,
                    remaining % 60
                ).removePrefix("00:").removePrefix("0")
                // The seek bar works in seconds, so its progress matches the seek argument sent on
                // touch release.
                binding.seekBar.max = duration.toInt()
            }

            binding.timeCurrent.text = String.format(
                "%02d:%02d:%02d",
                position / 3600,
                (position % 3600) / 60,
                position % 60
            ).removePrefix("00:").removePrefix("0")
            binding.seekBar.progress = position

            // While buffering, the play/pause buttons are shown as when playing, with the progress
            // indicator visible.
            if (isBuffering) {
                binding.start.visibility = View.GONE
                binding.end.visibility = View.VISIBLE
            } else {
                binding.start.visibility = if (isPlaying) View.GONE else View.VISIBLE
                binding.end.visibility = if (isPlaying) View.VISIBLE else View.GONE
            }
            binding.progress.visibility = if (isBuffering) View.VISIBLE else View.GONE


            binding.infoText.text = speedLabels[speedIndex]
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events are received only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        super.onStop()
        progressUpdatesActive = false
        timer.cancel()
        EventBus.getDefault().unregister(this);
    }

    companion object {
        private fun onPlayClicked(
            activity: PodcastPlayerActivity,
            it: View
        ) {
            // The buttons are swapped at once; the next event redraws them from the service state.
            activity.sendCommand(3)
            activity.binding.start.visibility = View.VISIBLE
            activity.binding.end.visibility = View.GONE
        }

        private fun onPauseClicked(
            activity: PodcastPlayerActivity,
            it: View
        ) {
            activity.sendCommand(2)
            activity.binding.start.visibility = View.GONE
            activity.binding.end.visibility = View.VISIBLE
        }

        private fun onRewindClicked(
            activity: PodcastPlayerActivity,
            it: View
        ) {
            activity.sendCommand(5)
        }

        private fun onFastForwardClicked(
            activity: PodcastPlayerActivity,
            it: View
        ) {
            activity.sendCommand(6)
        }

        private fun showSpeedDialog(
            activity: PodcastPlayerActivity,
            it: View
        ) {
            val builder = AlertDialog.Builder(activity)
            // The current speedIndex is preselected, so the dialog reflects the latest speed
            // reported by the service.
            builder.setSingleChoiceItems(activity.speedLabels, activity.speedIndex) { dialog, which ->
                onSpeedSelected(activity, dialog, which)
            }
            builder.create()
            builder.show()
        }

        private fun onSpeedSelected(
            activity: PodcastPlayerActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            // For example which = 2 shows "1,5×" and sends 1.5f with command 7.
            activity.speedIndex = which
            activity.binding.infoText.text = activity.speedLabels[which]

            val intent = Intent(
                activity,
                ExoplayerService::class.java
            ).putExtra("EXOPLAYER_SERVICE_ARG", activity.speeds[activity.speedIndex])
                .putExtra("EXOPLAYER_SERVICE_CMD", 7)
            PodcastMiniPlayerController.startPlayerService(activity, intent)
            dialog.dismiss()

        }

        private fun showSleepTimerDialog(
            activity: PodcastPlayerActivity,
            it: View
        ) {
            val items = arrayOf(
                activity.getString(R.string.sleep_no),
                activity.getString(R.string.sleep_in_30),
                activity.getString(R.string.sleep_in_15),
                activity.getString(R.string.sleep_in_5),
            )
            val builder = AlertDialog.Builder(activity)
            builder.setSingleChoiceItems(items, activity.sleepTimerIndex) { dialog, which ->
                onSleepTimerSelected(activity, dialog, which)
            }
            builder.create()
            builder.show()
        }

        private fun onSleepTimerSelected(
            activity: PodcastPlayerActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            // The argument is a long in milliseconds, so which = 1 sends 1800000 with command 9;
            // the dialog items must stay in the same order as sleepTimerDurations.
            activity.sleepTimerIndex = which
            val intent = Intent(
                activity,
                ExoplayerService::class.java
            ).putExtra("EXOPLAYER_SERVICE_ARG", activity.sleepTimerDurations[activity.sleepTimerIndex])
                .putExtra("EXOPLAYER_SERVICE_CMD", 9)
            PodcastMiniPlayerController.startPlayerService(activity, intent)
            dialog.dismiss()
        }
    }
}
