/*
 * Maps playlist-item event types to events through the injected playlistParser. OPEN yields a
 * NamedListEvent, CLOSE a MessageEvent with "method", and PLAY a ToggleLevelEvent. Other types
 * return null.
 */
package playerevents;

import event.BaseEvent2;
import app.event.MessageEvent;
import app.event.NamedListEvent;
import app.event.ToggleLevelEvent;
import eventtype.PlaylistItemEventType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistItemEventParser extends EventParser {

    private com.jwplayer.api.c.a.s_2 playlistParser;

    public PlaylistItemEventParser(com.jwplayer.api.c.a.s_2 playlistParser) {
        this.playlistParser = playlistParser;
    }

    @Override
    public final BaseEvent2 parseEvent(Enum type, JSONObject json) throws JSONException {
        PlaylistItemEventType eventType = (PlaylistItemEventType) type;
        if (eventType == PlaylistItemEventType.OPEN) {
            // When "items" is absent, an empty array is passed, so playlistParser.a always
            // receives a non-null array.
            JSONArray items = new JSONArray();
            if (json.has("items")) {
                items = json.getJSONArray("items");
            }
            return new NamedListEvent(getSource(), json.optString("method", ""), json.optString("relatedFile", ""), this.playlistParser.a(items));
        } else if (eventType == PlaylistItemEventType.CLOSE) {
            return new MessageEvent(getSource(), json.optString("method", ""));
        } else {
            if (eventType != PlaylistItemEventType.PLAY) {
                return null;
            }
            // "item" is required and throws JSONException if missing, while "auto" defaults to
            // true and "position" to 0.
            return new ToggleLevelEvent(getSource(), this.playlistParser.c(json.getJSONObject("item")), json.optBoolean("auto", true), json.optInt("position", 0));
        }
    }
}
