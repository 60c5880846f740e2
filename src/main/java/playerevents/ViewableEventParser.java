/*
 * Only VIEWABLE yields an ExpandEvent. It is true when the JSON "viewable" integer is positive and
 * false otherwise. Other types return null.
 */
package playerevents;

import event.BaseEvent2;
import app.event.ExpandEvent;
import eventtype.ViewableEventType;

import org.json.JSONObject;

public final class ViewableEventParser extends EventParser {
    @Override
    public final BaseEvent2 parseEvent(Enum type, JSONObject json) {
        boolean viewable = true;
        if ((ViewableEventType) type != ViewableEventType.VIEWABLE) {
            return null;
        }
        // A missing "viewable" reads as 0, so it counts as not viewable.
        if (json.optInt("viewable", 0) <= 0) {
            viewable = false;
        }
        return new ExpandEvent(getSource(), viewable);
    }
}
