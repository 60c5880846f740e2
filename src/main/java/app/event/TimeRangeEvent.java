/*
 * Event describing a named time range tied to a PlayerConfig, with start and end doubles, an int
 * index and a reason string; only start and end are readable.
 */
package app.event;

import app.player.PlayerContext;
import app.config.PlayerConfig;

public class TimeRangeEvent extends BaseEvent2 {

    private final PlayerConfig config;
    private final String name;
    private final double start;
    private final double end;
    private final int index;
    private final String reason;

    /**
     * start and end are taken as given, and nothing checks that end is not before start.
     */
    public TimeRangeEvent(PlayerContext context, PlayerConfig config, String name, double start, double end, int index, String reason) {
        super(context);
        this.config = config;
        this.name = name;
        this.start = start;
        this.end = end;
        this.index = index;
        this.reason = reason;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }
}
