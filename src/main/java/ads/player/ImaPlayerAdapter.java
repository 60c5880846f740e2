/*
 * Connects an IMA dynamic ad insertion stream to the app's player: IMA drives playback through the
 * VideoStreamPlayer methods, which go to the PlayerControls, and reads content progress back from
 * the PlaybackController once one has been set. loadUrl hands the IMA-supplied stream URL to a
 * pending request callback once, and records the URL's stream type, which decides whether reported
 * progress is shifted for HLS. Playlist-item events mark content ready and level events mark it
 * not ready, which gates getContentProgress. Timed metadata (ID3 TXXX frames and event messages)
 * is forwarded as user text to every registered callback, while ad break and ad period changes are
 * only logged.
 */
package ads.player;

import app.controls.PlayerControls;

import app.session.SessionEvent;

import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.longtailvideo.jwplayer.core.a.a.h_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.ads.StreamAdsLoader;

import app.event.PlaylistItemEvent;
import app.event.LevelEvent;

import app.eventtype.PlayerEventType;
import app.eventtype.PlaylistEventType;

import app.player3.PlaybackController;
import app.player3.PlayerSession;

import app.playback.ControllerListener;

import media.util.MediaTypes;

import app.listeners.OnLevelListener;
import app.listeners.OnPlaylistItemListener;

final public class ImaPlayerAdapter implements VideoStreamPlayer, Player.Listener, StreamAdsLoader.Listener, OnPlaylistItemListener , OnLevelListener , ControllerListener {
    /**
     * Pending callback for the current stream request; loadUrl completes it once and then sets it
     * to null, so later URLs are ignored until it is assigned again.
     */
    DaiStreamController.RequestCallback requestCallback;
    final StreamAdsLoader adsLoader;
    PlaybackController playbackController;
    /**
     * Set by onSession; resume forwards to it when present.
     */
    PlayerSession adPlayer;

    private final PlayerControls exoPlayer;
    /**
     * Raw list of VideoStreamPlayerCallback objects, kept as passed to the constructor without a
     * copy, so addCallback and removeCallback change the caller's list too.
     */
    private List callbacks;
    /**
     * Scratch period that Timeline.getPeriod fills in getContentProgress, reused so each progress
     * poll does not allocate a new one.
     */
    private Timeline.Period period = new Timeline.Period();

    /**
     * True after a playlist item event, false again after a level event; while false,
     * getContentProgress reports not ready.
     */
    private boolean contentReady = false;

    private DaiStreamController.Logger logger;
    // stream type of the loaded url, see MediaTypes.getStreamType
    private int streamType = 3;
    /**
     * Adds itself as a listener on the ads loader and passes itself with the PLAYLIST_ITEM and
     * PLAY event types to the two h_2 objects; logger may be null, and every log call checks for
     * that.
     */
    public ImaPlayerAdapter(List callbacks, DaiStreamController.Logger logger, StreamAdsLoader adsLoader, h_2 playlistEvents, h_2 playEvents, PlayerControls exoPlayer) {
        this.callbacks = callbacks;
        this.adsLoader = adsLoader;
        this.exoPlayer = exoPlayer;
        this.logger = logger;
        this.adsLoader.addListener(this);
        playlistEvents.d(PlaylistEventType.PLAYLIST_ITEM,this);
        playEvents.d(PlayerEventType.PLAY,this);
    }

    @Override
    public final void onSession(SessionEvent session) {
        // Keeps the session's player so that resume can restart it, and adds the adapter as its
        // listener.
        adPlayer = session.getSession();
        adPlayer.addListener(this);
    }

    @Override
    public final void addCallback(VideoStreamPlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public final void removeCallback(VideoStreamPlayerCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public final int getVolume() {
        // Reports a constant 100 whatever the player's real volume is.
        return 100;
    }

    @Override
    public final void seek(long timeMs) {
        exoPlayer.seek(timeMs);
        if(logger !=null)  logger.log("seek");
    }

    @Override
    public final VideoProgressUpdate getContentProgress() {
        // Returns VIDEO_TIME_NOT_READY until a controller has been set and content has been marked
        // ready by a playlist item event.
        if(playbackController==null || !contentReady) return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        long position = playbackController.getPosition();
        // streamType is 2 (C.TYPE_HLS) only after loadUrl has classified an m3u8 or hls URL; the
        // initial 3 skips this branch. Example: a position of 125000 ms and a
        // getPositionInWindowMs of 20000 ms report 105000 ms, and an empty timeline leaves the
        // position unchanged.
        if(streamType == C.TYPE_HLS) {
            // for HLS the position is made relative to the current period
            position = playbackController.getPosition();
            Timeline timeline = playbackController.getTimeline();
            if (!timeline.isEmpty())
                position = position - timeline.getPeriod(playbackController.getPlaybackState(), period).getPositionInWindowMs();
        }
        // The duration comes from the controller unchanged, even when the position was shifted for
        // HLS.
        return new VideoProgressUpdate(position ,playbackController.getDuration());
    }

    @Override
    public final void resume() {
        exoPlayer.play();
        // resume restarts the main player and, once a session exists, the ad session player as
        // well, whereas pause stops only the main player.
        if(adPlayer != null) adPlayer.resume();
    }

    @Override
    public final void pause() {
        exoPlayer.pause();
    }

    @Override
    public final void loadUrl(String url, List<HashMap<String, String>> subtitles) {

        // Acts only while a request is pending; otherwise the URL is dropped.
        if ( requestCallback != null ) {

            // This url has been returned by IMA
            StreamResult result = new StreamResult(url, true);

           // Example: a URL whose last segment is master.m3u8 maps to application/x-mpegurl and
           // then to stream type 2, which turns on the HLS adjustment in getContentProgress.
           String mimeType = MediaTypes.getMimeType(Uri.parse(url));
            streamType = MediaTypes.getStreamType(mimeType);

            // The callback is cleared after it completes, so a repeated loadUrl cannot finish the
            // same request twice.
            requestCallback.onRequestFinished(result);
            requestCallback = null;
        }
    }

    @Override
    public final void setPlaybackController(PlaybackController pp) {
        // update our context
        pp.addListener(this); // for content state
        // getContentProgress reads position, timeline, playback state and duration from this
        // controller, so it stays not ready until this call.
        this.playbackController = pp;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        contentReady = true;
    }

    @Override
    public final void onLevel(LevelEvent event) {
        contentReady = false;
    }

    @Override
    public final void onAdBreakStarted() {
        // Ad break and ad period notifications only write to the log, and each is skipped when no
        // logger was given.
        if(logger !=null) logger.log("Ad Break Started\n");
    }

    @Override
    public final void onAdBreakEnded() {
        if(logger !=null)  logger.log("Ad Break Ended\n");
    }

    @Override
    public final void onAdPeriodStarted() {
        if(logger !=null)  logger.log("Ad Period Started\n");
    }

    @Override
    public final void onAdPeriodEnded() {
        if(logger !=null)  logger.log("Ad Period Ended\n");
    }

    /**
     * This override, and every later one except onMetadata, only calls the Player.Listener
     * default, so none of them change the adapter's state.
     */
    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int deviceVolume, boolean deviceMuted) {
        Player.Listener.super.onDeviceVolumeChanged(deviceVolume, deviceMuted);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }


    @Override
    public final void onMetadata(Metadata metadata) {
        // Each entry is checked on its own, so one Metadata batch can deliver several texts to
        // every callback, in entry order.
        for (int i = 0; i < metadata.length(); i++) {
            com.google.android.exoplayer2.metadata.Metadata.Entry entry = metadata.get(i);
            if (entry instanceof TextInformationFrame) {
                TextInformationFrame txxxFrame = (TextInformationFrame) entry;
                // Only ID3 user-defined text frames whose id is TXXX are forwarded; other text
                // information frames are ignored, and each callback receives the frame's value.
                if ("TXXX".equals(txxxFrame.id)) {
                    List callBackListeners = callbacks;
                    Iterator iterator = callBackListeners.iterator();
                    while(iterator.hasNext()) {
                        VideoStreamPlayerCallback callback = (VideoStreamPlayerCallback) iterator.next();
                        callback.onUserTextReceived(txxxFrame.value);
                    }
                }
            } else if (entry instanceof EventMessage) {
                EventMessage emsg = (EventMessage) entry;
                // The whole event message payload is decoded with the platform default charset and
                // forwarded whatever its scheme.
                String msg = new String(emsg.messageData);
                List callBackListeners = callbacks;
                Iterator iterator = callBackListeners.iterator();
                while(iterator.hasNext()) {
                    VideoStreamPlayerCallback callback = (VideoStreamPlayerCallback) iterator.next();
                    callback.onUserTextReceived(msg);
                }
            }
        }

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    /**
     * Timeline changes are not cached here; getContentProgress asks the controller for the current
     * timeline on each call.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.Listener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onTracksInfoChanged(TracksInfo tracksInfo) {
        Player.Listener.super.onTracksInfoChanged(tracksInfo);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

}
