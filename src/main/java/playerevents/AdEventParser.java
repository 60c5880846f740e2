/*
 * Turns ad event types into events. CLOSE gives a ResumeEvent, OPEN a ReplayEvent, and CLICK a
 * TokenEvent carrying the JSON "method" string, or "" if absent. Any other type returns null.
 */
package playerevents;

import event.BaseEvent2;
import app.event.ReplayEvent;
import app.event.ResumeEvent;
import app.event.TokenEvent;
import eventtype.AdEventType;

import org.json.JSONObject;

public final class AdEventParser extends EventParser {
    @Override
    public final BaseEvent2 parseEvent(Enum type, JSONObject json) {
        // The cast throws ClassCastException if a different enum is passed.
        AdEventType eventType = (AdEventType) type;
        if (eventType == AdEventType.CLOSE) {
            return new ResumeEvent(getSource());
        }
        if (eventType == AdEventType.OPEN) {
            return new ReplayEvent(getSource());
        }
        if (eventType != AdEventType.CLICK) {
            return null;
        }
        return new TokenEvent(getSource(), json.optString("method", ""));
    }
}
