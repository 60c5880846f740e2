/*
 * Drives an IMA DAI stream. It builds the SDK settings, display container and ads loader, takes
 * the loaded stream manager, and relays stream events to DaiAnalytics along with a pod position
 * worked out from cue points. The inAdBreak flag gates pause and resume, which create synthetic
 * PAUSED and RESUMED events and send them through the same onAdEvent path. Several fields are
 * package-visible because DaiJsBridge swaps the loader and stream manager, sets the fallback URL
 * and callback, and tears the controller down. onAdEvent reads displayContainer, so initAdsLoader
 * must run first, and the constructor runs it.
 */
package ads.player;

import app.player2.PlayerController;

import app.event.LevelEvent;
import app.event.PositionEvent;
import app.event.PositionRangeEvent;

import app.eventtype.FrameEventType;
import app.eventtype.PlaylistEventType;
import app.eventtype.TimeEventType;

import app.listener.LevelListener;
import app.listener.PositionListener;
import app.listener.PositionRangeListener;

import app.analytics.AnalyticsSink;

import com.longtailvideo.jwplayer.core.a.a.h_2;

import app.cue.AdCuePoint;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class DaiStreamController implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener,
        AdsLoader.AdsLoadedListener, PositionListener, LevelListener, PositionRangeListener {
  private final String positionKey = "adposition";
  /**
   * Returned by getPreviousCuePoint whenever no unplayed cue point can be reported.
   */
  private final String emptyString = "";
  /**
   * Set on AD_BREAK_STARTED and cleared on AD_BREAK_ENDED in onAdEvent. pause and resume do
   * nothing while it is false. DaiJsBridge also clears it on teardown and when the stream data
   * yields no info.
   */
  boolean inAdBreak = false;
  AdsLoader adsLoader;
  private Context context;
  private ViewGroup adContainer;
  PlayerController playerCallback;
  String fallbackUrl;
  /**
   * onAdError clears it after calling it, so onAdError reports a request's fallback at most once.
   */
  RequestCallback finishedCallback;
  private StreamDisplayContainer displayContainer;
  private DaiAnalytics analytics;
  private Logger logger;
  private List overlayViews;
  ImaSdkSettings sdkSettings;
  /**
   * Null until onAdsManagerLoaded runs and again after teardown; getPreviousCuePoint checks for
   * null.
   */
  StreamManager streamManager;
  ImaSdkFactory sdkFactory;
  /**
   * Most recent position range. While it is null, onAdEvent skips the pod lookup for events
   * without an ad.
   */
  private PositionRangeEvent positionProvider;
  private h_2 timeEvents;
  private h_2 frameEvents;
  private h_2 playlistEvents;
  private AdLifecycleObserver lifecycleObserver;
  ImaPlayerAdapter videoPlayer;

  public DaiStreamController(Context context, Lifecycle lifecycle, ImaPlayerAdapter videoPlayer,
                             Logger logger, PlayerController playerCallback, h_2 frameEvents,
                             h_2 playlistEvents, h_2 timeEvents, ViewGroup adContainer,
                             List overlayViews, ImaSdkSettings sdkSettings, AnalyticsSink analyticsSink) {
    this.context = context;
    this.playerCallback = playerCallback;
    this.frameEvents = frameEvents;
    this.playlistEvents = playlistEvents;
    this.timeEvents = timeEvents;
    this.adContainer = adContainer;
    this.sdkSettings = sdkSettings;
    this.sdkFactory = ImaSdkFactory.getInstance();
    this.videoPlayer = videoPlayer;
    this.logger = logger;
    this.overlayViews = overlayViews;

    // initAdsLoader reads context, sdkSettings, sdkFactory, videoPlayer, adContainer and
    // overlayViews, so those fields must be assigned before this call.
    this.initAdsLoader();
    this.analytics = new DaiAnalytics(analyticsSink);
    // Adding the observer can replay the current lifecycle state straight away. A replayed resume
    // does nothing because inAdBreak is still false.
    this.lifecycleObserver = new AdLifecycleObserver(lifecycle, this);
    this.registerListeners();
  }

  /**
   * Turns SDK cue points into advertisement cues keyed by their start time as text, skipping any
   * cue point that starts at 0. For example, starts 0.0, 30.0 and 120.5 give the cues "30.0" and
   * "120.5". A null list leaves the player's cues alone, while an empty list passes an empty list
   * to setCues.
   */
  private static void pushCuePoints(PlayerController player, List cuePoints) {
    if (cuePoints != null) {
      List transformedCuePoints = new ArrayList();
      for (int i = 0; i < cuePoints.size(); i++) {
        CuePoint cuePoint = (CuePoint) cuePoints.get(i);
        if (cuePoint.getStartTime() != 0) {
          String startTime = String.valueOf(cuePoint.getStartTime());
          String source = "ads";
          transformedCuePoints.add(new AdCuePoint(startTime, null, "Advertisement",
                  source));
        }
      }
      player.setCues(transformedCuePoints);
    }
  }

  @Override
  public final void onPosition(PositionEvent positionEvent) {
    playerCallback.getEventTrigger();
  }

  /**
   * Resume stream.
   * Referenced in: {@link DaiJsBridge#resumeAd()} and {@link AdLifecycleObserver#handleLifecycleResume()}
   */
  public final void resume() {
    DaiAnalytics analytics = this.analytics;
    if (analytics != null) {
      ImaPlayerAdapter videoPlayer = this.videoPlayer;
      // Acts only inside an ad break. The adapter's ad player resumes and playback is marked
      // playing before the synthetic RESUMED event runs through onAdEvent, and the dispatch to
      // analytics there also turns progress reporting back on.
      if (videoPlayer != null && this.inAdBreak) {
        videoPlayer.adPlayer.resume();
        videoPlayer.playbackController.setPlaying(true);
        this.onAdEvent(new ResumedAdEvent(this));
        analytics.reportingProgress = true;
      }
    }
  }

  /**
   * Get previous cuepoint.
   * Referenced in: {@link DaiJsBridge#getPreviousCuePointForStreamTime(int)}
   *
   * @param streamTime stream time passed from js
   * @return JSONObject with cue point information stringified
   */
  public final String getPreviousCuePoint(int streamTime) {
    StreamManager streamManager = this.streamManager;
    if (streamManager == null) {
      return this.emptyString;
    } else {
      CuePoint cuePoint;
      // Only a cue point not yet played is reported, as a JSON object with start and end keys. A
      // played cue point, or none before streamTime, gives the empty string.
      if ((cuePoint = streamManager.getPreviousCuePointForStreamTime((double) streamTime))
              != null && !cuePoint.isPlayed()) {
        JSONObject cuePointJson = new JSONObject();

        try {
          cuePointJson.put("start", cuePoint.getStartTime());
          cuePointJson.put("end", cuePoint.getEndTime());
        } catch (JSONException e) {
          // put only throws for NaN or infinite times; the object is then returned with whichever
          // keys were added.
          e.printStackTrace();
        }

        String result = cuePointJson.toString();
        return result;
      } else {
        return this.emptyString;
      }
    }
  }

  /**
   * Add listeners.
   * Referenced in: {@link DaiStreamController#DaiStreamController} and {@link DaiJsBridge#requestStream(String, String)}
   */
  public final void registerListeners() {
    this.playlistEvents
            .d(PlaylistEventType.PLAYLIST_ITEM, this);
    this.frameEvents.d(FrameEventType.FIRST_FRAME, this);
    this.timeEvents
            .d(TimeEventType.TIME, this);
  }

  @Override
  public final void onLevel(LevelEvent levelEvent) {
    playerCallback.getEventTrigger();
  }

  @Override
  public final void onAdError(AdErrorEvent event) {
    // Analytics hears the error before it is logged; the factory's logger drops both log lines.
    this.analytics.onError(event);
    String message = String.format("Error: %s\n", event.getError().getMessage());
    Logger errorLogger;
    if ((errorLogger = this.logger) != null) {
      errorLogger.log(message);
    }
    Logger fallbackLogger;
    if ((fallbackLogger = this.logger) != null) {
      fallbackLogger.log("Playing fallback Url\n");
    }

    RequestCallback callback;
    // Hands the fallback URL to JavaScript as a failed request, then clears the callback so any
    // further errors are only logged.
    if ((callback = this.finishedCallback) != null) {
      callback.onRequestFinished(new StreamResult(this.fallbackUrl, false));
      this.finishedCallback = null;
    }

  }

  /**
   * Handles stream events and forwards them to {@link DaiAnalytics#dispatchEvent}.
   */
  @Override
  public final void onAdEvent(AdEvent adEvent) {
    // Read on every event, including the synthetic pause and resume ones, so initAdsLoader must
    // already have created the display container.
    VideoProgressUpdate contentProgress = this.displayContainer.getVideoStreamPlayer().getContentProgress();
    switch (adEvent.getType()) {
      case AD_BREAK_STARTED:
        this.inAdBreak = true;
        break;
      case AD_BREAK_ENDED:
        this.inAdBreak = false;
        break;
      default:
        break;
    }

    DaiAnalytics analytics = this.analytics;
    StreamManager streamManager = this.streamManager;
    Ad ad = adEvent.getAd();

    CuePoint found = null;
    HashMap positionData = null;
    // Events without an ad take their pod position from the cue point around the current position
    if (ad == null && positionProvider != null) {
      List<CuePoint> cuePoints = this.streamManager.getCuePoints();
      int pos = (int) positionProvider.getStart();
      for (CuePoint cuePoint : cuePoints) {
        int start = (int) cuePoint.getStartTime();
        int end = (int) cuePoint.getEndTime();
        // Bounds are cut to whole seconds and are inclusive, and the first match in list order
        // wins. At position 30, a cue point from 0.0 to 30.9 is picked before one starting at
        // 30.0.
        if (pos >= start && pos <= end) {
          found = cuePoint;
          break;
        }
      }

      if (found != null) {
        positionData = new HashMap();
        int foundStart = (int) found.getStartTime();
        //the last one
        CuePoint lastCuePoint = cuePoints.get(cuePoints.size() - 1);
        // A start at second 0 is pre, a start inside the last cue point's range is post, and
        // anything else is mid. With cue points 0–15, 300–330 and 600–630, position 310 finds 300
        // and yields mid, while position 610 yields post.
        if (foundStart == 0) {
          positionData.put("adposition", "pre");
        } else if (foundStart >= (int) lastCuePoint.getStartTime() && foundStart <= (int) lastCuePoint.getEndTime()) {
          positionData.put("adposition", "post");
        } else {
          positionData.put("adposition", "mid");
        }
      }
    }

    // positionData stays null when the event carries an ad, no position range has been seen yet,
    // or no cue point contains the current position.
    analytics.dispatchEvent(adEvent, contentProgress, streamManager, positionData);
    // Runs after analytics. On CUEPOINTS_CHANGED it refreshes the player's cues from the stream
    // manager's current list.
    if (adEvent.getType() == AdEvent.AdEventType.CUEPOINTS_CHANGED) {
      PlayerController playerCallback = this.playerCallback;
      if (playerCallback != null) {
        pushCuePoints(playerCallback,
                this.streamManager.getCuePoints());
      }
    }
  }

  @Override
  public final void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
    // Listeners go on before init, so events the stream manager raises once initialized reach
    // onAdError and onAdEvent.
    this.streamManager = event.getStreamManager();
    this.streamManager.addAdErrorListener(this);
    this.streamManager.addAdEventListener(this);
    this.streamManager.init();
  }

  /**
   * Handles position events; the last one is used to find the current cue point.
   */
  @Override
  public final void onPositionRange(PositionRangeEvent positionRangeEvent) {
    this.positionProvider = positionRangeEvent;
  }

  /**
   * Pause stream
   * Referenced in: {@link DaiJsBridge#pauseAd(boolean)} and {@link AdLifecycleObserver#handleLifecyclePause()}
   */
  public final void pause() {
    DaiAnalytics analytics = this.analytics;
    // Only stops analytics progress reporting and sends a synthetic PAUSED event through
    // onAdEvent; the video player is not called here.
    if (analytics != null && this.videoPlayer != null && this.inAdBreak) {
      analytics.reportingProgress = false;
      this.onAdEvent(new PausedAdEvent(this));
    }
  }

  /**
   * Creates the IMA settings, stream display container and ads loader.
   * Referenced in: {@link DaiStreamController#DaiStreamController} and {@link DaiJsBridge#requestStream(String, String)}
   */
  final void initAdsLoader() {
    // Builds default settings when none were supplied. Either way, a missing or empty language is
    // taken from the device locale in lower case, so en_US becomes en_us.
    if (this.sdkSettings == null) {
      this.sdkSettings = this.sdkFactory.createImaSdkSettings();
      this.sdkSettings.setLanguage(
              this.context.getResources().getConfiguration().locale.toString()
                      .toLowerCase(Locale.US));
    }

    if (this.sdkSettings.getLanguage() == null || this.sdkSettings.getLanguage().isEmpty()) {
      this.sdkSettings.setLanguage(
              this.context.getResources().getConfiguration().locale.toString()
                      .toLowerCase(Locale.US));
    }

    // Set on every call, overwriting any player type in supplied settings.
    this.sdkSettings.setPlayerType("DAISamplePlayer");
    // Each call builds a new display container and ads loader, replacing the references held for
    // the previous ones.
    this.displayContainer = this.sdkFactory
            .createStreamDisplayContainer();
    this.displayContainer.setVideoStreamPlayer(this.videoPlayer);
    this.displayContainer.setAdContainer(this.adContainer);
    List overlayViews = this.overlayViews;
    // Every overlay view is registered as a video controls overlay on the new container; a null
    // list registers none.
    if (overlayViews != null) {
      for (View view : (List<View>) overlayViews) {
        this.displayContainer.registerVideoControlsOverlay(view);
      }
    }

    this.adsLoader = this.sdkFactory
            .createAdsLoader(this.context, this.sdkSettings, this.displayContainer);
  }

  /**
   * Remove listeners.
   * Referenced in: {@link DaiJsBridge#requestStream(String, String)} and {@link DaiJsBridge#destroy()}
   */
  public final void unregisterListeners() {
    this.playlistEvents.e(PlaylistEventType.PLAYLIST_ITEM,
            this);
    this.frameEvents.e(FrameEventType.FIRST_FRAME, this);
    this.timeEvents.e(TimeEventType.TIME, this);
  }

  public interface Logger {
    void log(String message);
  }

  /**
   * Receives the URL outcome. Both onAdError and DaiJsBridge call it with the fallback URL and
   * succeeded=false.
   */
  public interface RequestCallback {
    void onRequestFinished(StreamResult result);
  }
}
