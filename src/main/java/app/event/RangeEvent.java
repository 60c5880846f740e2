/*
 * Event with a start and an end double, the same shape as PositionRangeEvent; no ordering between
 * the two is enforced.
 */
package app.event;

import app.player.PlayerContext;

public class RangeEvent extends BaseEvent2 {

    private final double start;
    private final double end;


    public RangeEvent(PlayerContext context, double start, double end) {
        super(context);
        this.start = start;
        this.end = end;
    }

    public double getEnd() {
        return end;
    }

    public double getStart() {
        return start;
    }

}
