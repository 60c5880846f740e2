/*
 * Abstract base for timed segment events. It stores a label, a start time and a duration, and each
 * subclass reports which SegmentKind it is.
 */
package app.event;

import app.player.PlayerContext;

public abstract class SegmentEvent extends BaseEvent2 {

    public enum SegmentKind {
        UNKNOWN, DATE_RANGE, PROGRAM_DATE_TIME
    }

    private final String label;
    private final double startTime;
    private final double duration;

    public SegmentEvent(PlayerContext context, String label, double startTime, double duration) {
        super(context);
        this.label = label;
        this.startTime = startTime;
        this.duration = duration;
    }

    /**
     * DateRangeEvent returns DATE_RANGE and ProgramDateEvent returns PROGRAM_DATE_TIME; neither
     * returns UNKNOWN.
     */
    public abstract SegmentKind getKind();

    public double getDuration() {
        return this.duration;
    }

    public String getLabel() {
        return label;
    }

    public double getStartTime() {
        return startTime;
    }

}
