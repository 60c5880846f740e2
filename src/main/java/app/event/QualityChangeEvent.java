/*
 * Final event reporting a change of VideoQuality. It also carries whether the change was triggered
 * automatically or manually and a reason code, and all three are read back unchanged.
 */
package app.event;

import app.player.PlayerContext;
import app.quality.VideoQuality;

public final class QualityChangeEvent extends BaseEvent2 {

    public enum Trigger {
        AUTO, MANUAL
    }

    public enum Reason {
        INITIAL, AUTO, API, UNKNOWN
    }

    private final Trigger trigger;
    private final VideoQuality quality;
    private final Reason reason;

    /**
     * The constructor order is trigger, reason, then quality, so callers pass both enums before
     * the quality object.
     */
    public QualityChangeEvent(PlayerContext context, Trigger trigger, Reason reason, VideoQuality quality) {
        super(context);
        this.trigger = trigger;
        this.reason = reason;
        this.quality = quality;
    }

    public final Trigger getTrigger() {
        return this.trigger;
    }

    public final VideoQuality getQuality() {
        return this.quality;
    }

    public final Reason getReason() {
        return reason;
    }
}
