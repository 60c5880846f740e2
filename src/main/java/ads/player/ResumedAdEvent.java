/*
 * Synthetic RESUMED event built by DaiStreamController.resume. Like the paused event, it reports
 * the stream manager's current ad and no ad data.
 */
package ads.player;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import java.util.Map;

final class ResumedAdEvent implements AdEvent {
    final DaiStreamController controller;

    ResumedAdEvent(DaiStreamController controller) {
        this.controller = controller;
    }

    @Override
    public final Ad getAd() {
        // Read fresh each time getAd is called.
        return controller.streamManager.getCurrentAd();
    }

    @Override
    public final Map getAdData() {
        return null;
    }

    @Override
    public final AdEventType getType() {
        return AdEventType.RESUMED;
    }
}
