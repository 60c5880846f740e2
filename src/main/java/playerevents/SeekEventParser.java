/*
 * Maps SEEK, SEEKED and TIME to range, duration and position-range events. Every missing numeric
 * field reads as 0.0, and other types return null.
 */
package playerevents;

import event.BaseEvent2;
import app.event.DurationEvent;
import app.event.PositionRangeEvent;
import app.event.RangeEvent;
import eventtype.SeekEventType;

import org.json.JSONObject;

public final class SeekEventParser extends EventParser {
    @Override
    public final BaseEvent2 parseEvent(Enum type, JSONObject json) {
        SeekEventType eventType = (SeekEventType) type;
        if (eventType == SeekEventType.SEEK) {
            return new RangeEvent(getSource(), json.optDouble("position", 0.0d), json.optDouble("offset", 0.0d));
        } else if (eventType == SeekEventType.SEEKED) {
            return new DurationEvent(getSource(), json.optDouble("position", 0.0d));
        } else {
            if (eventType != SeekEventType.TIME) {
                return null;
            }
            return new PositionRangeEvent(getSource(), json.optDouble("position", 0.0d), json.optDouble("duration", 0.0d));
        }
    }
}
