/*
 * Event carrying a count and a start and end time. The constructor takes them in the order count,
 * start, end, and the getters return them unchanged.
 */
package app.event;

import app.core.PlayerContext;

public class RangeEvent2 extends BaseEvent2 {
    private final int count;
    private final double endTime;
    private final double startTime;

    public RangeEvent2(PlayerContext playerContext, int i, double d, double d2) {
        super(playerContext);
        this.count = i;
        this.startTime = d;
        this.endTime = d2;
    }

    public int getCount() {
        return this.count;
    }

    public double getEndTime() {
        return this.endTime;
    }

    public double getStartTime() {
        return this.startTime;
    }
}
