/*
 * VOLUME yields a BytesEvent from the required "volume" integer. MUTE yields a MuteEvent from
 * "mute", false by default. Other types return null.
 */
package playerevents;

import event.BaseEvent2;
import app.event.BytesEvent;
import app.event.MuteEvent;
import eventtype.VolumeEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class VolumeEventParser extends EventParser {
    @Override
    public final BaseEvent2 parseEvent(Enum type, JSONObject json) throws JSONException {
        VolumeEventType eventType = (VolumeEventType) type;
        if (eventType == VolumeEventType.VOLUME) {
            // getInt throws JSONException if "volume" is missing.
            return new BytesEvent(source, json.getInt("volume"));
        } else if (eventType != VolumeEventType.MUTE) {
            return null;
        } else {
            return new MuteEvent(getSource(), json.optBoolean("mute", false));
        }
    }
}
