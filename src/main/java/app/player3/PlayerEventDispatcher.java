/*
 * Listens to a SimpleExoPlayer and fans its events out to per-kind listener lists. Playback state,
 * errors, first frame and video size go to PlaybackListeners, and separate lists serve playback
 * parameters, cues and timelines, with a single metadata listener. Analytics listeners skip the
 * lists and attach to the player itself. The PlayerStateListener given at construction is also
 * attached directly to the player, so it receives events without passing through this class.
 * Events with empty handlers are dropped.
 */
package app.player3;

import app.listeners.CueListener;
import app.listeners.MetadataListener;
import app.listeners.PlaybackListener;
import app.listeners.PlaybackParametersListener;
import app.listeners.TimelineListener;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Handles player events and forwards them to component listeners that can be added multiple times.
 */
public final class PlayerEventDispatcher implements Player.Listener, PlayerListenerRegistry {

    private final SimpleExoPlayer player;
    /**
     * Copy-on-write lists let a listener add or remove listeners during dispatch: each loop walks
     * a snapshot, so changes take effect from the next event. Duplicates are kept, so a listener
     * added twice is called twice, and one remove drops only one copy.
     */
    private final CopyOnWriteArrayList playerListeners = new CopyOnWriteArrayList();
    private final CopyOnWriteArrayList playbackParamsListeners = new CopyOnWriteArrayList();
    private final CopyOnWriteArrayList cueListeners = new CopyOnWriteArrayList();
    private final CopyOnWriteArrayList timelineListeners = new CopyOnWriteArrayList();
    /**
     * Only one metadata listener is held: setting another replaces it, and setting null stops
     * metadata delivery.
     */
    private MetadataListener metadataListener;

    PlayerEventDispatcher(SimpleExoPlayer _exoPlayer, PlayerStateListener playerListener) {
        this.player = _exoPlayer;

        // Registration happens in the constructor, so events can arrive before any list listener
        // is added, and those events reach no list listener.
        player.addListener(this);
        player.addListener(playerListener);
    }

    /**
     * Both analytics methods do the same thing: each call adds the listener to the player itself.
     */
    @Override
    public final void registerAnalyticsListener(AnalyticsListener listener) {
        this.player.addAnalyticsListener(listener);
    }

    @Override
    public final void addAnalyticsListener(AnalyticsListener listener) {
        this.player.addAnalyticsListener(listener);
    }

    @Override
    public final void addPlayerListener(PlaybackListener listener) {
        this.playerListeners.add(listener);
    }

    @Override
    public final void removePlayerListener(PlaybackListener listener) {
        this.playerListeners.remove(listener);
    }

    @Override
    public final void addPlaybackParametersListener(PlaybackParametersListener listener) {
        this.playbackParamsListeners.add(listener);
    }

    @Override
    public final void removePlaybackParametersListener(PlaybackParametersListener listener) {
        this.playbackParamsListeners.remove(listener);
    }

    @Override
    public final void removeCueListener(CueListener listener) {
        this.cueListeners.remove(listener);
    }

    @Override
    public final void addCueListener(CueListener listener) {
        this.cueListeners.add(listener);
    }

    @Override
    public final void removeTimelineListener(TimelineListener listener) {
        this.timelineListeners.remove(listener);
    }

    @Override
    public final void addTimelineListener(TimelineListener listener) {
        this.timelineListeners.add(listener);
    }

    @Override
    public final void setMetadataListener(MetadataListener listener) {
        this.metadataListener = listener;
    }


    /**
     * Every cue listener receives the same list object.
     */
    @Override
    public final void onCues(List cues) {
        Iterator iterator = this.cueListeners.iterator();

        while (iterator.hasNext()) {
            CueListener listener = (CueListener) iterator.next();
            listener.onCues(cues);
        }

    }

    @Override
    public final void onLoadingChanged(boolean b) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        if (this.metadataListener != null) {
            this.metadataListener.onMetadata(metadata);
        }

    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Iterator iterator = this.playbackParamsListeners.iterator();

        while (iterator.hasNext()) {
            PlaybackParametersListener listener = (PlaybackParametersListener) iterator.next();
            listener.onPlaybackParametersChanged(playbackParameters);
        }

    }

    /**
     * Errors, state changes, first frame and video size all share one PlaybackListener list, so
     * each such listener receives all four kinds.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        Iterator iterator = this.playerListeners.iterator();

        while (iterator.hasNext()) {
            PlaybackListener listener = (PlaybackListener) iterator.next();
            listener.onPlayerError(error);
        }

    }

    /**
     * playWhenReady and the player's state constant are passed through unchanged.
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Iterator iterator = this.playerListeners.iterator();

        while (iterator.hasNext()) {
            PlaybackListener listener = (PlaybackListener) iterator.next();
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }

    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        Iterator iterator = this.playerListeners.iterator();

        while (iterator.hasNext()) {
            PlaybackListener listener = (PlaybackListener) iterator.next();
            listener.onRenderedFirstFrame();
        }

    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean b) {
    }

    /**
     * Each timeline listener also gets the player's current manifest, read again for each listener
     * at dispatch time; reason is not passed on.
     */
    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Iterator iterator = this.timelineListeners.iterator();

        while (iterator.hasNext()) {
            TimelineListener listener = (TimelineListener) iterator.next();
            listener.onTimelineChanged(timeline, this.player.getCurrentManifest());
        }

    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Iterator iterator = this.playerListeners.iterator();

        while (iterator.hasNext()) {
            PlaybackListener listener = (PlaybackListener) iterator.next();
            listener.onVideoSizeChanged(videoSize);
        }

    }
}
