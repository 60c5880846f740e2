/*
 * Maps player state event types to events. PLAY, PAUSE, IDLE and BUFFER require an "oldstate" name
 * matching a MediaItem2 constant. BUFFER also requires a "reason" matching a LoadPhase constant.
 * The remaining handled types read optional fields with defaults, except PLAYBACK_RATE_CHANGED,
 * which requires "playbackRate". Any other type returns null.
 */
package playerevents;

import java.util.Locale;

import event.BaseEvent2;
import app.event.ItemEvent;
import app.event.LoadPhase;
import app.event.MediaEvent;
import app.event.PlaylistItemEvent;
import app.event.PositionEvent;
import app.event.SignalEvent;
import app.event.StateEvent2;
import app.event.TextEvent;
import app.event.VolumeEvent;
import eventtype.PlayerErrorEvent;
import eventtype.PlayerEventType;
import state.MediaItem2;

import org.json.JSONException;
import org.json.JSONObject;

public final class StateEventParser extends EventParser {
    @Override
    public final BaseEvent2 parseEvent(Enum type, JSONObject json) throws JSONException {
        PlayerEventType eventType = (PlayerEventType) type;
        if (eventType == PlayerEventType.PLAY) {
            // Upper-casing with Locale.US keeps constant matching independent of the device
            // locale. getString throws JSONException if "oldstate" is missing, and valueOf throws
            // IllegalArgumentException for an unknown name.
            MediaItem2 oldState = MediaItem2.valueOf(json.getString("oldstate").toUpperCase(Locale.US));
            return new PlaylistItemEvent(getSource(), oldState);
        } else if (eventType == PlayerEventType.PAUSE) {
            MediaItem2 oldState = MediaItem2.valueOf(json.getString("oldstate").toUpperCase(Locale.US));
            return new ItemEvent(getSource(), oldState);
        } else if (eventType != PlayerEventType.BUFFER) {
            if (eventType == PlayerEventType.IDLE) {
                MediaItem2 oldState = MediaItem2.valueOf(json.getString("oldstate").toUpperCase(Locale.US));
                return new MediaEvent(getSource(), oldState);
            } else if (eventType == PlayerEventType.COMPLETE) {
                return new SignalEvent(getSource());
            } else {
                if (eventType == PlayerEventType.FIRST_FRAME) {
                    return new PositionEvent(getSource(), json.optDouble("loadTime", 0.0d));
                }
                if (eventType == PlayerEventType.ERROR) {
                    // The third argument is always null here, and "exceptionIdentifier" and "code"
                    // default to -1.
                    return new PlayerErrorEvent(getSource(), json.optString("message", ""), null, json.optInt("exceptionIdentifier", -1), json.optInt("code", -1));
                }
                if (eventType == PlayerEventType.WARNING) {
                    return new TextEvent(getSource(), json.optString("message", ""), json.optInt("code", -1));
                }
                if (eventType == PlayerEventType.PLAYBACK_RATE_CHANGED) {
                    // getDouble throws JSONException if "playbackRate" is missing or not numeric.
                    return new VolumeEvent(getSource(), json.getDouble("playbackRate"));
                }
                return null;
            }
        } else {
            String oldStateName = json.getString("oldstate").toUpperCase(Locale.US);
            MediaItem2 oldState = MediaItem2.valueOf(oldStateName);
            return new StateEvent2(getSource(), oldState, LoadPhase.valueOf(json.getString("reason").toUpperCase(Locale.US)));
        }
    }
}
