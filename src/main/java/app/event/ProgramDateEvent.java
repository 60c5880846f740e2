/*
 * Segment event whose kind is PROGRAM_DATE_TIME. Besides the label, start time and duration held
 * by SegmentEvent, it carries one Date, stored as the same reference that was passed in.
 */
package app.event;

import app.player.PlayerContext;
import java.util.Date;

public class ProgramDateEvent extends SegmentEvent {



    private final Date programDate;

    public ProgramDateEvent(PlayerContext context, String label, double startTime, double duration, Date programDate) {
        super(context, label, startTime, duration);
        this.programDate = programDate;
    }

    @Override
    public SegmentEvent.SegmentKind getKind() {
        return SegmentEvent.SegmentKind.PROGRAM_DATE_TIME;
    }


    public Date getProgramDate() {
        return programDate;
    }
}
