/*
 * Segment event for a date-range entry. Beyond the label, start time and duration kept by
 * SegmentEvent, it adds an attribute map, a key, a start Date and an end time.
 */
package app.event;

import app.player.PlayerContext;
import java.util.Date;
import java.util.Map;

public class DateRangeEvent extends SegmentEvent {

    private final Map attributes;
    private final String key;
    private final Date startDate;
    private final double endTime;

    public DateRangeEvent(PlayerContext context, Map attributes, String label, double startTime, double duration, String key, Date startDate, double endTime) {
        super(context, label, startTime, duration);
        this.attributes = attributes;
        this.key = key;
        this.startDate = startDate;
        // endTime is stored as given and is not derived from startTime plus duration, so the two
        // can disagree.
        this.endTime = endTime;
    }

    @Override
    public SegmentEvent.SegmentKind getKind() {
        return SegmentEvent.SegmentKind.DATE_RANGE;
    }

    public Map getAttributes() {
        return this.attributes;
    }

    public double getEndTime() {
        return this.endTime;
    }

    public String getKey() {
        return this.key;
    }

    public Date getStartDate() {
        return this.startDate;
    }

}
