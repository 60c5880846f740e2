package ads.player;

import app.player2.PlayerController;

import app.logging.LogSink;

import app.config.SettingsConfig;

import app.parser.ResponseParser;

import app.stream.StreamInfo;

import app.adconfig.AdConfig;

import app.overlay.OverlayProvider;

import app.ima.SdkSettingsMapper;

import app.plugin.PluginListener;
import app.plugin.PluginMessage;

import app.eventtype.SetupEventType;

import app.analytics.AnalyticsSink;

import com.longtailvideo.jwplayer.core.g_2;
import com.longtailvideo.jwplayer.core.a.a.h_2;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamRequest;

import org.json.JSONException;

import java.util.List;

/**
 * Handles DAI calls from the player's JavaScript.
 */
public final class DaiJsBridge implements PluginListener {
    private final Context context;
    private final Lifecycle lifecycle;
    private final PlayerController playerCallback;
    private final LogSink logger;
    private final h_2 frameEvents;
    private final h_2 playlistEvents;
    private final h_2 timeEvents;
    private final OverlayProvider overlayProvider;
    private final AdConfig adConfig;
    private final ResponseParser responseParser;
    private h_2 setupEvents;

    final g_2 player;
    private final Handler handler;
    private final DaiStreamFactory factory;
    private volatile DaiStreamController controller;
    private final ViewGroup adContainer;
    /**
     * Set by onPluginMessage. It is null when the last message held no SettingsConfig.
     * createController and loadStream read it.
     */
    private ImaSdkSettings sdkSettings;
    private AnalyticsSink analyticsSink;

    /**
     * Registers for setup events and attaches the JS bridge.
     */
    public DaiJsBridge(ViewGroup adContainer, WebView webView,
                       Handler handler, Context context, Lifecycle lifecycle,
                       PlayerController playerCallback, LogSink logger, g_2 player,
                       DaiStreamFactory factory, h_2 frameEvents,
                       h_2 playlistEvents, h_2 timeEvents, OverlayProvider overlayProvider,
                       AdConfig adConfig, ResponseParser responseParser, h_2 setupEvents, AnalyticsSink analyticsSink) {
        this.adContainer = adContainer;
        this.handler = handler;
        this.context = context;
        this.lifecycle = lifecycle;
        this.playerCallback = playerCallback;
        this.logger = logger;
        this.player = player;
        this.factory = factory;
        this.frameEvents = frameEvents;
        this.playlistEvents = playlistEvents;
        this.timeEvents = timeEvents;
        this.overlayProvider = overlayProvider;
        this.adConfig = adConfig;
        this.responseParser = responseParser;
        this.setupEvents = setupEvents;
        this.analyticsSink = analyticsSink;

        this.setupEvents.d(SetupEventType.SETUP, this);
        // The interface is added on the handler's thread, not on the constructor's caller.
        handler.post(() -> attachBridge(webView));
    }

    /**
     * Requests the stream described by the given data.
     * Referenced in: {@link DaiJsBridge#requestStream(String, String)}
     *
     * @param vastUrl:    Stream request data, parsed as JSON.
     * @param fallbackUrl: Url handed back if ads are not fetched properly
     */
    private void loadStream(String vastUrl, String fallbackUrl) {
        StreamRequest request = null;
        StreamInfo info = null;

        // If parsing fails, info stays null and the no-stream branch below runs.
        try {
            info = responseParser.parse(vastUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The controller must exist. init has to be posted before requestStream, and destroy
        // leaves it null. Handler posts run in order.
        DaiStreamController controller = this.controller;
        // The latest plugin settings, possibly null, replace the controller's. initAdsLoader then
        // creates defaults if needed.
        controller.sdkSettings = this.sdkSettings;
        controller.initAdsLoader();
        controller.registerListeners();
        if (info != null) {
            AdsLoader currentLoader;
            // This is the loader initAdsLoader has just created.
            if ((currentLoader = this.controller.adsLoader) != null) {
                currentLoader.contentComplete();
            }

            FinishedRequestCallback callback = new FinishedRequestCallback(this);
            BaseManager streamManager = this.controller.streamManager;
            // Any earlier stream manager is destroyed before the new request, so only one stream
            // sends events here.
            if (streamManager != null) {
                streamManager.destroy();
                this.controller.streamManager = null;
            }

            AdsLoader adsLoader = this.controller.adsLoader;
            // Removing before adding keeps the controller registered once on this loader.
            adsLoader.removeAdErrorListener(this.controller);
            adsLoader.removeAdsLoadedListener(this.controller);
            adsLoader.addAdErrorListener(this.controller);
            adsLoader.addAdsLoadedListener(this.controller);
            // An asset key means a live stream. Otherwise content source and video IDs make a VOD
            // stream, which is HLS unless the format is DASH.
            if (info.getAssetKey() != null) {
                request = this.controller.sdkFactory.createLiveStreamRequest(info
                        .getAssetKey(), info.getApiKey());
            } else if (info.getContentSourceId() != null && info
                    .getVideoId() != null) {
                request = this.controller.sdkFactory.createVodStreamRequest(info
                        .getContentSourceId(), info.getVideoId(), info.getApiKey());
                if (info.getFormat() == StreamInfo.Format.DASH) {
                    request.setFormat(StreamRequest.StreamFormat.DASH);
                } else {
                    request.setFormat(StreamRequest.StreamFormat.HLS);
                }

                if (info.getAdTagParameters() != null) {
                    request.setAdTagParameters(info.getAdTagParameters());
                }
            }

            if (request != null) {
                adsLoader.requestStream(request);
            }
            this.controller.fallbackUrl = fallbackUrl;
            // The same callback also goes to the player adapter as pendingLoader.
            this.controller.finishedCallback = callback;
            ImaPlayerAdapter videoPlayer = this.controller.videoPlayer;
            videoPlayer.pendingLoader = callback;
            // Without a request no ad error arrives, so the fallback URL is reported here.
            if (request == null) {
                this.controller.finishedCallback = null;
                callback.onRequestFinished(new StreamResult(fallbackUrl, false));
            }
        } else {
            // Without stream info, the ad state is cleared and listeners removed, so no ad events
            // are handled.
            this.controller.inAdBreak = false;
            AdsLoader adsLoader = this.controller.adsLoader;
            if (adsLoader != null) {
                adsLoader.contentComplete();
                adsLoader.removeAdErrorListener(this.controller);
                adsLoader.removeAdsLoadedListener(this.controller);
            }

            this.controller.unregisterListeners();
            this.controller.playerCallback.getEventTrigger();
        }
    }

    /**
     * Cleans up controller and stream artifacts.
     * Referenced in: {@link DaiJsBridge#destroy()}
     */
    private void destroyStream() {
        // Calling this again after teardown does nothing, because controller is then null.
        DaiStreamController controller = this.controller;
        if (controller != null) {
            controller.inAdBreak = false;
            AdsLoader adsLoader = controller.adsLoader;
            if (adsLoader != null) {
                adsLoader.contentComplete();
                controller.adsLoader.removeAdErrorListener(controller);
                controller.adsLoader.removeAdsLoadedListener(controller);
                controller.adsLoader = null;
            }

            BaseManager streamManager = controller.streamManager;
            if (streamManager != null) {
                streamManager.destroy();
                controller.streamManager = null;
            }

            controller.unregisterListeners();
            ImaPlayerAdapter videoPlayer = controller.videoPlayer;
            if (videoPlayer != null) {
                videoPlayer.adsLoader.detach(videoPlayer);
            }

            // After this, pause, resume and requestStream need init to run again, and
            // getPreviousCuePointForStreamTime finds no cue point.
            this.controller = null;
        }
    }

    /**
     * Throw playback command to controller
     * Referenced in: {@link DaiJsBridge#resumeAd()}
     */
    private void resumePlayback() {
        this.controller.resume();
    }

    /**
     * Given a webview, set up DaiJsBridge on that webview.
     * Referenced in: DaiJsBridge initializer
     *
     * @param webView: WebView the player runs in.
     */
    private void attachBridge(WebView webView) {
        // Methods marked @JavascriptInterface become callable from page script under the name
        // DaiNativePlugin.
        webView.addJavascriptInterface(this, "DaiNativePlugin");
    }

    /**
     * Cleans up resources.
     */
    @JavascriptInterface
    public final void destroy() {
        // Every JS entry point except getPreviousCuePointForStreamTime posts to the handler, so
        // those calls run in call order on its thread.
        handler.post(() -> destroyStream());
    }

    /**
     * Given JS communication, return the previously played cue point.
     *
     * @param streamTime: Offset passed in from JS.
     * @return JSONObject with start and end times stringified.
     */
    @JavascriptInterface
    public final String getPreviousCuePointForStreamTime(int streamTime) {
        // Unlike the other JS calls, this runs on the JavaScript bridge thread, not through the
        // handler, so it reads the controller once. Without one there is no cue point.
        DaiStreamController controller = this.controller;
        return controller != null ? controller.getPreviousCuePoint(streamTime) : "";
    }

    /**
     * Sets up controller and registers listeners.
     */
    @JavascriptInterface
    public final void init() {
        handler.post(() -> createController());
    }

    /**
     * Throw pause command on controller.
     *
     * @param isAppBackgrounded: Unused argument.
     */
    @JavascriptInterface
    public final void pauseAd(boolean isAppBackgrounded) {
        // The flag is ignored, so pause behaves the same either way.
        handler.post(() -> pausePlayback());
    }

    /**
     * Reads IMA SDK settings from a plugin message.
     *
     * @param message: Plugin message received
     */
    @Override
    public final void onPluginMessage(PluginMessage message) {
        // Cleared first, so a message without SettingsConfig resets the settings to null.
        sdkSettings = null;
        if (message.payload.getValue() instanceof SettingsConfig) {
            SettingsConfig configMessage = (SettingsConfig) message.payload.getValue();
            ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
            sdkSettings = SdkSettingsMapper.create(sdkFactory, configMessage.settings);
        } else {
            message.payload.getValue();
        }
    }

    /**
     * Implements request stream calls from JS.
     *
     * @param vastUrl:    stream request data, parsed as JSON
     * @param fallbackUrl: handed back to JS if ads are not found
     */
    @JavascriptInterface
    public final void requestStream(String vastUrl, String fallbackUrl) {
        handler.post(() -> loadStream(vastUrl, fallbackUrl));
    }

    /**
     * Implements resume call from JS.
     */
    @JavascriptInterface
    public final void resumeAd() {
        handler.post(() -> resumePlayback());
    }

    /**
     * Implements pause calls from js.
     * Referenced in: {@link DaiJsBridge#pauseAd(boolean)}
     */
    private void pausePlayback() {
        this.controller.pause();
    }

    /**
     * Creates DaiStreamController.
     * Referenced in: {@link DaiJsBridge#init()}
     */
    private void createController() {
        // Overlays and sdkSettings are read when the controller is made. Later changes reach it
        // only through loadStream's settings copy.
        List overlays = this.overlayProvider.getOverlays();
        this.controller = DaiStreamFactory.create(context, lifecycle, playerCallback, logger,
                frameEvents, playlistEvents, timeEvents, adContainer, adConfig, overlays,
                sdkSettings, analyticsSink);
    }
}
