/*
 * Event carrying a start and an end position as doubles; nothing enforces start being at most end,
 * so getStart and getEnd return whatever was passed.
 */
package app.event;

import app.player.PlayerContext;

public class PositionRangeEvent extends BaseEvent2 {


    private final double start;
    private final double end;

    public PositionRangeEvent(PlayerContext context, double start, double end) {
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
