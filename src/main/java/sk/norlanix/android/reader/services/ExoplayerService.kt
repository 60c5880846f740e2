/*
 * Runs podcast playback in a started Android service: each start intent carries an integer command
 * under EXOPLAYER_SERVICE_CMD and an optional argument under EXOPLAYER_SERVICE_ARG, and
 * onStartCommand passes it to the ExoPlayer built in onCreate. INIT is expected first, since it
 * takes the current episode from PodcastMiniPlayerController, picks a downloaded file or a
 * streaming URL, starts playback and builds the media notification whose posting moves the service
 * to the foreground. A player listener pushes playing and visibility flags back to the controller
 * and posts an OnPodcastPlayerUpdateGui event on every change. Positions are saved in whole
 * seconds through EpisodeRepository on pause and release, and read back on the next INIT.
 */
package sk.norlanix.android.reader.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder

import app.analytics.EpisodeRepository
import app.billing.PodcastMiniPlayerController
import app.events.OnPodcastPlayerUpdateGui
import app.extensions.isValidUrl

import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.media3.exoplayer.ExoPlayer

import androidx.media3.session.MediaSession

import androidx.media3.ui.PlayerNotificationManager

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.io.InputStream
import java.net.URL
import java.util.Timer
import java.util.TimerTask

import sk.norlanix.android.reader.PodcastPlayerActivity
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.PodcastEpisodeData

class ExoplayerService : Service() {

    /**
     * Never reassigned in this class, so every seek targets the first media item.
     */
    private var windowIndex: Int = 0

    private lateinit var player: ExoPlayer

    /**
     * Set from the controller on INIT and cleared in releasePlayer; savePosition and the
     * notification adapter read it, so both do nothing useful while it is null.
     */
    var episode: PodcastEpisodeData? = null
        private set

    private lateinit var playerNotificationManager: PlayerNotificationManager

    private var mediaSession: MediaSession? = null

    /**
     * Written by the artwork download coroutine on an IO thread and read by the notification
     * adapter; null until the download succeeds, or when it fails.
     */
    var artwork: Bitmap? = null

    /**
     * The delay last requested for the sleep timer, not a countdown; reset to 0 when the timer
     * fires or when 0 is requested.
     */
    private var sleepTimerMillis: Long = 0L

    /**
     * A cancelled java.util.Timer cannot schedule again, so every cancel here is followed by a
     * fresh Timer.
     */
    private var sleepTimer: Timer = Timer()

    companion object {
        // Command codes read by onStartCommand; a missing extra yields 0, which matches no
        // command.
        const val EXOPLAYER_SERVICE_CMD_INIT = 1
        const val EXOPLAYER_SERVICE_CMD_PLAY = 2
        const val EXOPLAYER_SERVICE_CMD_PAUSE = 3
        const val EXOPLAYER_SERVICE_CMD_SEEK = 4
        const val EXOPLAYER_SERVICE_CMD_FORWARD = 5
        const val EXOPLAYER_SERVICE_CMD_REWIND = 6
        const val EXOPLAYER_SERVICE_CMD_PLAYBACK_SPEED = 7
        const val EXOPLAYER_SERVICE_CMD_UPDATE_STATE = 8
        const val EXOPLAYER_SERVICE_CMD_SLEEP = 9
        const val EXOPLAYER_SERVICE_CMD_STOP = 10
        const val EXOPLAYER_SERVICE_CMD_RELOAD = 11
        const val EXOPLAYER_SERVICE_CMD = "EXOPLAYER_SERVICE_CMD"
        const val EXOPLAYER_SERVICE_ARG = "EXOPLAYER_SERVICE_ARG"
        // Used as the channel id, its visible name and its description at once.
        const val CHANNEL_ID = "CHANNEL_ID"
    }

    override fun onCreate() {
        // The player exists before any command arrives, so every branch in onStartCommand can use
        // it.
        initPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session wraps the player, so it is released first.
        mediaSession?.release()
        mediaSession = null
        releasePlayer()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means the service can only be started with intents, never bound.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as in a sticky restart, makes the subject null and no branch runs.
        when (intent?.getIntExtra(EXOPLAYER_SERVICE_CMD, 0)) {
            EXOPLAYER_SERVICE_CMD_INIT -> {
                episode = PodcastMiniPlayerController.getEpisode()
                loadMedia()
                player.play()
                player.setPlaybackParameters(PlaybackParameters(1f))
                setupNotification()
                val channelId = episode?.id
                val mediaChannelId = episode?.mediaChannel?.mediaChannelId
                if (mediaChannelId != null && channelId != null) {
                    // Resume a few seconds before the saved position unless the episode is nearly over
                    EpisodeRepository.loadEpisode(this, channelId, mediaChannelId) {
                        // Positions are stored in seconds by savePosition, which is why the seek
                        // below multiplies by 1000; for example 120 stored seeks to 115000 ms.
                        val minutesPlayed = it?.position ?: 0
                        // The saved value must exceed 5 and still be more than 10 below the
                        // episode's playbackDuration, which counts as 0 when missing.
                        if (minutesPlayed > 5 && ((minutesPlayed + 10) < (episode?.playbackDuration
                                ?: 0))
                        ) {
                            player.seekTo(
                                windowIndex,
                                ((minutesPlayed - 5) * 1000).toLong()
                            )
                        }
                    }
                }
            }
            EXOPLAYER_SERVICE_CMD_RELOAD -> {
                player.play()
            }
            EXOPLAYER_SERVICE_CMD_PLAY -> {
                player.play()
            }
            EXOPLAYER_SERVICE_CMD_PAUSE -> {
                player.pause()
                // Saving here means a later INIT can resume from this point.
                savePosition()
            }
            EXOPLAYER_SERVICE_CMD_SEEK -> {
                // The argument is in seconds; 90 becomes a seek to 90000 ms.
                player.seekTo(
                    windowIndex,
                    (intent.getIntExtra(EXOPLAYER_SERVICE_ARG, 0) * 1000).toLong()
                )
            }
            EXOPLAYER_SERVICE_CMD_FORWARD -> {
                // Jumps 10 seconds past the current position, in milliseconds.
                player.seekTo(
                    windowIndex,
                    (player.currentPosition) + 10 * 1000
                )
            }
            EXOPLAYER_SERVICE_CMD_REWIND -> {
                player.seekTo(
                    windowIndex,
                    (player.currentPosition) - 10 * 1000
                )
            }
            EXOPLAYER_SERVICE_CMD_PLAYBACK_SPEED -> {
                // Defaults to normal speed (1f) when no float argument is supplied.
                player.setPlaybackParameters(PlaybackParameters(
                    intent.getFloatExtra(
                        EXOPLAYER_SERVICE_ARG,
                        1f
                    )
                ))
            }
            EXOPLAYER_SERVICE_CMD_UPDATE_STATE -> {
                reportPlaybackState()
            }
            EXOPLAYER_SERVICE_CMD_SLEEP -> {
                // The argument is a delay in milliseconds; 0 or a missing extra cancels any
                // pending sleep.
                scheduleSleepTimer(intent.getLongExtra(EXOPLAYER_SERVICE_ARG, 0))
            }
            EXOPLAYER_SERVICE_CMD_STOP -> {
                releasePlayer()
            }
        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    private fun createNotificationChannel2(context: Context) {
        // Notification channels exist only from API 26 on; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = CHANNEL_ID
            val descriptionText = CHANNEL_ID
            // Low importance lets the playback notification appear without sound.
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun setupNotification() {
        // The artwork is fetched off the main thread, and the notification is invalidated
        // afterwards so getCurrentLargeIcon returns the new bitmap.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                try {
                    val artworkUrl = episode?.imageUrl
                    // A null or malformed image URL throws here and ends in the catch, leaving
                    // artwork null.
                    val url = URL(artworkUrl)
                    val stream = url.getContent() as InputStream
                    val bitmap = BitmapFactory.decodeStream(stream)
                    artwork = bitmap
                    stream.close()
                } catch (e: Exception) {
                    artwork = null
                }
            }
            // Notification updates are done on the main thread, and only once the manager has been
            // built.
            CoroutineScope(Dispatchers.Main).launch {
                if (::playerNotificationManager.isInitialized) {
                    playerNotificationManager.invalidate()
                }
            }
        }

        createNotificationChannel2(this)

        // The manager is built once and reused when INIT arrives again.
        if (::playerNotificationManager.isInitialized) {
            playerNotificationManager.invalidate()
            return
        }

        // Setting Notification Manager
        playerNotificationManager = PlayerNotificationManager
            .Builder(this,
                3579,
                CHANNEL_ID
            )
            .setSmallIconResourceId(R.drawable.logo_sme_white)
            .setFastForwardActionIconResourceId(R.drawable.exo_styled_controls_fastforward)
            .setRewindActionIconResourceId(R.drawable.exo_styled_controls_rewind)
            .setMediaDescriptionAdapter(object : PlayerNotificationManager.MediaDescriptionAdapter {
                override fun createCurrentContentIntent(player: Player): PendingIntent? {
                    val intent = Intent(
                        this@ExoplayerService, PodcastPlayerActivity::class.java
                    )
                    intent.putExtra("PODCAST_DATA", episode)
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with
                    // request code 0, so the tap opens the activity with the episode currently
                    // set.
                    return PendingIntent.getActivity(
                        this@ExoplayerService,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

                override fun getCurrentLargeIcon(
                    player: Player,
                    callback: PlayerNotificationManager.BitmapCallback
                ): Bitmap? {
                    // Returns whatever bitmap is loaded at that moment and never uses the
                    // callback; the invalidate after the download triggers a fresh call.
                    return artwork
                }

                override fun getCurrentContentText(player: Player): String? {
                    return episode?.description
                }

                override fun getCurrentContentTitle(player: Player): String {
                    // Falls back to an empty title while no episode is set.
                    return episode?.title ?: ""
                }
            })
            .setNotificationListener(object : PlayerNotificationManager.NotificationListener {

                override fun onNotificationCancelled(
                    notificationId: Int,
                    dismissedByUser: Boolean
                ) {
                    // Dismissing the notification stops the service, which runs onDestroy and so
                    // releases the player.
                    stopSelf()
                }

                override fun onNotificationPosted(
                    notificationId: Int,
                    notification: Notification,
                    ongoing: Boolean
                ) {
                    // API 29 and later take a foreground service type, so media playback is
                    // declared there; older versions use the two-argument form.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        startForeground(notificationId, notification)
                    } else {
                        startForeground(
                            notificationId,
                            notification,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                        )
                    }
                }
            })
            .build()
        playerNotificationManager.setUseFastForwardActionInCompactView(true)
        playerNotificationManager.setUseRewindActionInCompactView(true)
        // Binding the player lets the notification follow its state and send its buttons to it.
        playerNotificationManager.setPlayer(player)
        // The session is created only once, even if setupNotification runs again.
        if (mediaSession == null) {
            mediaSession = MediaSession.Builder(this, player).build()
        }
        mediaSession?.let {
            playerNotificationManager.setMediaSessionToken(it.platformToken)
        }
    }

    private fun releasePlayer() {
        // Must run before the player is released and before episode is cleared, because it reads
        // both; on a repeated call episode is already null and nothing is saved.
        savePosition()
        sleepTimer.cancel()
        if (::player.isInitialized) {
            player.release()
        }
        if (::playerNotificationManager.isInitialized) {
            playerNotificationManager.setPlayer(null)
        }
        episode = null
        // Clears the shared episode so other screens stop showing it.
        PodcastMiniPlayerController.setCurrentEpisode(null)
        stopSelf()
    }

    private fun initPlayer() {
        player = ExoPlayer.Builder(
            this
        ).setSeekBackIncrementMs(10000).setSeekForwardIncrementMs(10000).setWakeMode(2).build()
        val attributes = AudioAttributes.Builder()
            .setUsage(1)
            .setContentType(2)
            .build()
        // Passing true lets the player manage audio focus on its own.
        player.setAudioAttributes(attributes, true)

        player.addListener(object : Player.Listener {

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                PodcastMiniPlayerController.setPlaying(isPlaying)
                reportPlaybackState()
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // The mini player is shown only while the playback state equals 2; every other
                // state hides it.
                PodcastMiniPlayerController.setVisible(playbackState == 2)
                reportPlaybackState()
            }
        })
    }

    private fun reportPlaybackState() {
        // Speed comes from the player, while the playing and visible flags come from the
        // controller, where the listener has already written them.
        EventBus.getDefault().post(OnPodcastPlayerUpdateGui(
            player.currentPosition,
            player.duration,
            player.playbackParameters.speed,
            PodcastMiniPlayerController.isPlaying(),
            PodcastMiniPlayerController.isVisible(),
            sleepTimerMillis
        ))
    }

    private fun loadMedia() {
        // Loading a new episode drops any pending sleep timer.
        sleepTimer.cancel()
        sleepTimer = Timer()
        val url = getMediaUrl()
        // With no usable URL nothing is set or prepared, even when a local copy exists.
        if (url.isNullOrEmpty() == false) {
            // Prefer a local copy in the public Podcasts folder when it exists
            if (episode?.episodeExtras?.downloaded == 2 && episode?.episodeExtras?.podcastId != null && episode?.episodeExtras?.episodeId != null) {
                // For example, podcast id "ep" and episode id "42" give ".../Podcasts/ExampleReader/ep-42.mp3".
                // If that file is missing, the streaming URL is used instead.
                val path: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS)
                    .getAbsolutePath() + "/ExampleReader/" + episode?.episodeExtras?.podcastId + "-" + episode?.episodeExtras?.episodeId + ".mp3"
                val file = File(path)
                if (file.exists()){
                    player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
                }else{
                    player.setMediaItem(MediaItem.fromUri(Uri.parse(getMediaUrl().toString())))
                }
            }else{
                player.setMediaItem(MediaItem.fromUri(Uri.parse(getMediaUrl().toString())))
            }
            player.prepare()
        }
    }

    /**
     * Skips saving unless both the episode id and the media channel id are known.
     */
    private fun savePosition() {
        val episodeId = episode?.id
        val mediaChannelId = episode?.mediaChannel?.mediaChannelId
        if (episodeId != null && mediaChannelId != null) {
            EpisodeRepository.updateStatus(
                this, mediaChannelId, episodeId,
                (player.currentPosition / 1000.0).roundToInt()
            )
        }
    }

    /**
     * The argument is a delay in milliseconds; 900000 pauses playback after 15 minutes.
     */
    private fun scheduleSleepTimer(below: Long) {
        sleepTimerMillis = below
        sleepTimer.cancel()
        sleepTimer = Timer()
        if (below > 0) {
            sleepTimer.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread, so the pause is passed to the main
                    // thread, where the player is used.
                    CoroutineScope(Dispatchers.Main).launch {
                        player.pause()
                        sleepTimerMillis = 0
                    }
                }
            }, below)
        }
    }

    private fun getMediaUrl():String? {
        // The premium URL is used only when it is present, passes isValidUrl and
        // AuthData.hasNoAdvert() is true; otherwise sourceUrl is used, and with no episode the
        // result is null.
        return if(episode?.premiumSourceUrl != null && episode?.premiumSourceUrl!!.isValidUrl()){
                if (AuthData.hasNoAdvert()){
                    return episode?.premiumSourceUrl
                }else {
                    episode?.sourceUrl
                }
            } else {
                episode?.sourceUrl
        }
    }
}
