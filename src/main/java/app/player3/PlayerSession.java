/*
 * Contract for one playback session: load takes the content and start options and returns a
 * PlaybackController, and getPlayer returns a controller. The remaining methods cover pausing,
 * stopping, releasing, auto-start, listeners and the session id.
 */
package app.player3;

import app.listeners.SessionListener;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.util.List;
import java.util.Map;

/**
 * Interface for player session operations
 */
public interface PlayerSession {
    PlaybackController load(
            String content,
            boolean forceAudio,
            long startTime,
            boolean loop,
            int debug,
            Map deviceInfo,
            float downloadSpeedBps,
            List tracksToDownload,
            boolean streamingSessionComplete
    );

    PlaybackController getPlayer();
    void setAutoStart(boolean autoStart);
    void pause();
    void stop();
    void releasePlayer();
    void addSessionListener(SessionListener listener);
    void removeSessionListener(SessionListener listener);
    void addAnalyticsListener(AnalyticsListener listener);
    String getSessionId();
}
