package ads.player;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdProgressInfo;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.Locale;
import java.util.Map;

import app.ima.BaseAnalytics;
import app.analytics.AnalyticsSink;
import app.source.SourceInfo;

/**
 * DAI-specific analytics utilities.
 */
public final class DaiAnalytics extends BaseAnalytics {
    /**
     * Cleared on pause and set on resume or construction. AD_PROGRESS is reported only while it is
     * true.
     */
    boolean reportingProgress;
    private final String positionKey;

    DaiAnalytics(AnalyticsSink analyticsSink) {
        super(analyticsSink);
        this.positionKey = "adposition";
        this.reportingProgress = true;
        this.adTitle = "";
    }

    /**
     * Get ad key, with the source set to IMA DAI.
     * Overrides {@link BaseAnalytics#getAdKey(Ad, Map)}
     *
     * @param ad   object received with events
     * @param data extra data received with ad
     * @return String identifier string;
     */
    @Override
    public final String getAdKey(Ad ad, Map data) {
        // Sets the inherited source name before the base key is built, so every key carries
        // IMA_DAI.
        this.sourceName = "IMA_DAI";
        return super.getAdKey(ad, data);
    }

    /**
     * Get ad position.
     * Overrides {@link BaseAnalytics#getPositionLabel(AdPodInfo)}
     *
     * @param adPodInfo object containing timeOffset and maxDuration
     * @return String identifier string;
     */
    @Override
    public final String getPositionLabel(AdPodInfo adPodInfo) {
        double timeOffset = adPodInfo.getTimeOffset();
        // Only an offset of exactly zero is pre-roll. A pod whose offset plus maximum duration
        // reaches the stream duration is post-roll, e.g. 590 + 30 >= 600. Anything else is
        // mid-roll.
        if (timeOffset == 0.0) {
            return SourceInfo.PRE.toString().toLowerCase(Locale.US);
        }
        if (timeOffset + adPodInfo.getMaxDuration() >= progress.getDuration()) {
            return SourceInfo.POST.toString().toLowerCase(Locale.US);
        }
        return SourceInfo.MID.toString().toLowerCase(Locale.US);
    }

    /**
     * Send event.
     * Called from {@link DaiStreamController#onAdEvent(AdEvent)}
     *
     * @param event            AdEvent object
     * @param streamInfo       current playback progress
     * @param streamManager    StreamManager object
     * @param position         pod position data for events without an ad
     */
    public final void dispatchEvent(AdEvent event, VideoProgressUpdate streamInfo,
                                    StreamManager streamManager, Map position) {
        AdEvent.AdEventType eventType = event.getType();
        Ad ad = event.getAd();
        // Stored before the switch, so position labels computed for this event see the current
        // progress.
        this.progress = streamInfo;
        switch (eventType) {
            case AD_PROGRESS:
                if (this.reportingProgress) {

                    // Ad progress comes from the stream manager, not from streamInfo.
                    AdProgressInfo adProgressInfo = streamManager.getAdProgressInfo();
                    reportProgress(adProgressInfo.getCurrentTime(), adProgressInfo.getDuration());
                }
                break;

            // Break start and end pass the pod position map. Skip, complete and click pass null.
            case AD_BREAK_STARTED: {
                String positionLabel = getAdKey(ad, position);
                eventSink.trackBreakStart(positionLabel);
                return;
            }
            case AD_BREAK_ENDED: {
                String positionLabel = getAdKey(ad, position);
                eventSink.trackBreakEnd(positionLabel);
                return;
            }
            case SKIPPED: {
                String positionLabel = getAdKey(ad, null);
                eventSink.trackSkip(positionLabel);
                return;
            }
            case COMPLETED: {
                String positionLabel = getAdKey(ad, null);
                eventSink.trackComplete(positionLabel);
                return;
            }
            case CLICKED: {
                String positionLabel = getAdKey(ad, null);
                eventSink.trackClick(positionLabel);
                return;
            }
            // A newly started ad also goes through onResumed.
            case STARTED:
                onStarted(ad);
                onResumed(ad);
                return;
            case RESUMED:
                // RESUMED and PAUSED toggle progress reporting here as well. Synthetic events from
                // the controller and events from IMA then have the same effect.
                reportingProgress = true;
                onResumed(ad);
                return;
            case PAUSED:
                reportingProgress = false;
                onPaused(ad);
                return;
            default:
                break;
        }
    }
}
