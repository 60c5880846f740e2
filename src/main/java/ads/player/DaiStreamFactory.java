/*
 * Builds a DaiStreamController together with a fresh ImaPlayerAdapter that shares the same
 * playlist and frame event sources. Both receive a logger lambda that drops every message.
 */
package ads.player;

import app.player2.PlayerController;

import app.logging.LogSink;

import app.analytics.AnalyticsSink;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.longtailvideo.jwplayer.core.a.a.h_2;

import app.adconfig.AdConfig;

import java.util.ArrayList;
import java.util.List;

public final class DaiStreamFactory {
    // Log lines from the stream controller are dropped.
    private static void discardLog(String s) {
    }

    public static DaiStreamController create(Context context,
                                             Lifecycle lifecycle, PlayerController player, LogSink logger,
                                             h_2 frameEvents, h_2 playlistEvents,
                                             h_2 timeEvents, ViewGroup adContainer, AdConfig adConfig,
                                             List overlayViews, ImaSdkSettings sdkSettings, AnalyticsSink analyticsSink) {
        DaiStreamController.Logger streamLogger;
        // The same discarding logger goes to both the adapter and the controller, so the
        // controller's error and fallback log lines produce no output. The LogSink is passed only
        // to the adapter.
        streamLogger = s -> discardLog(s);

        // A new adapter is made for each controller, starting from an empty list.
        ImaPlayerAdapter videoPlayer = new ImaPlayerAdapter(new ArrayList(),
                streamLogger, adConfig, playlistEvents, frameEvents, logger);
        DaiStreamController controller = new DaiStreamController(context, lifecycle, videoPlayer,
                streamLogger, player, frameEvents, playlistEvents, timeEvents, adContainer,
                overlayViews, sdkSettings, analyticsSink);

        return controller;
    }

}
