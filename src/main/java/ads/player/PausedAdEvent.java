/*
 * Synthetic PAUSED event that DaiStreamController.pause sends through its own onAdEvent, so
 * analytics sees a pause the SDK did not raise.
 */
package ads.player;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import java.util.Map;

/**
 * Simple paused event.
 */
final class PausedAdEvent implements AdEvent {
    final DaiStreamController controller;

    PausedAdEvent(DaiStreamController controller) {
        this.controller = controller;
    }

    @Override
    public final Ad getAd() {
        // Looked up on each call, so it needs a loaded stream manager.
        return this.controller.streamManager.getCurrentAd();
    }

    @Override
    public final Map getAdData() {
        return null;
    }

    @Override
    public final AdEvent.AdEventType getType() {
        return AdEvent.AdEventType.PAUSED;
    }
}
