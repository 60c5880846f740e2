package app.player3;

import app.listeners.CueListener;
import app.listeners.MetadataListener;
import app.listeners.PlaybackListener;
import app.listeners.PlaybackParametersListener;
import app.listeners.TimelineListener;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Interface for registering player-specific listeners.
 */
public interface PlayerListenerRegistry {

    /**
     * Adds a player listener for standard playback events
     */
    void addPlayerListener(PlaybackListener listener);

    /**
     * Removes a player listener
     */
    void removePlayerListener(PlaybackListener listener);

    /**
     * Adds a playback parameters listener
     */
    void addPlaybackParametersListener(PlaybackParametersListener listener);

    /**
     * Removes a playback parameters listener
     */
    void removePlaybackParametersListener(PlaybackParametersListener listener);

    /**
     * Adds a cue listener
     */
    void addCueListener(CueListener listener);

    /**
     * Removes a cue listener
     */
    void removeCueListener(CueListener listener);

    /**
     * Adds a timeline listener
     */
    void addTimelineListener(TimelineListener listener);

    /**
     * Removes a timeline listener
     */
    void removeTimelineListener(TimelineListener listener);

    /**
     * Sets the metadata listener
     */
    void setMetadataListener(MetadataListener listener);

    /**
     * Registers an analytics listener
     */
    void registerAnalyticsListener(AnalyticsListener listener);

    /**
     * Adds an analytics listener
     */
    void addAnalyticsListener(AnalyticsListener listener);
}
