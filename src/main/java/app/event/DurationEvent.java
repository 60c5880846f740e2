/*
 * Event carrying a double duration, stored unchecked, so NaN or negative values reach listeners
 * unchanged.
 */
package app.event;

import app.player.PlayerContext;

public class DurationEvent extends BaseEvent2 {


    private final double duration;

    public DurationEvent(PlayerContext context, double duration) {
        super(context);
        this.duration = duration;

    }

    public double getDuration() {
        return duration;
    }
}
