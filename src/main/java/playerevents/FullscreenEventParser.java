/*
 * Only FULLSCREEN produces an event: a StateEvent whose flag is the JSON "fullscreen" boolean,
 * false when missing. Other types return null.
 */
package playerevents;

import event.BaseEvent2;
import app.event.StateEvent;
import eventtype.FullscreenEventType;

import org.json.JSONObject;

public final class FullscreenEventParser extends EventParser {
    @Override
    public final BaseEvent2 parseEvent(Enum type, JSONObject json) {
        if ((FullscreenEventType) type != FullscreenEventType.FULLSCREEN) {
            return null;
        }
        return new StateEvent(getSource(), json.optBoolean("fullscreen", false));
    }
}
