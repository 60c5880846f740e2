/*
 * Player operations that the rest of the package relies on for control, track handling, surfaces
 * and listener registration.
 */
package app.player3;

import android.view.Surface;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.List;

/**
 * Interface for playback control operations
 */
public interface PlaybackController {
    void setPlayWhenReady(boolean play);
    void seekTo(long position);
    long getPosition();
    long getDuration();
    boolean isPlaying();
    int getPlaybackState();
    void setVolume(float volume);
    float getVolume();
    void setPlaybackSpeed(float speed);
    void prepare();
    void release();
    void reset();
    void clearSurface();
    int getRepeatMode();
    boolean isLive();

    // Track management
    Timeline getTimeline();
    List getTracksForType(int trackType);
    /**
     * MediaTrackManager passes 0 for video and 1 for audio here and as the first argument of
     * moveMediaItem, and passes the chosen track index as its second argument.
     */
    int getTrackIndex(int trackType);
    void moveMediaItem(int windowIndex, int newIndex);
    int getCurrentIndex();

    // Surface management
    void setSurface(Surface surface);

    // Listener registration
    void addListener(Player.Listener listener);

    // Lifecycle
    void destroy();

    // Listener registry for ExoPlayer-specific listeners
    PlayerListenerRegistry getListenerRegistry();
}
