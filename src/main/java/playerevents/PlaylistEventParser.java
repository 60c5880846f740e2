/*
 * Maps playlist event types to events, handing nested JSON to the injected playlistParser.
 * PLAYLIST parses the "playlist" array, PLAYLIST_ITEM the "index" and "item", and
 * PLAYLIST_COMPLETE carries nothing. Other types return null.
 */
package playerevents;

import event.BaseEvent2;
import app.event.BeginEvent;
import app.event.ItemsEvent;
import app.event.LevelEvent;
import eventtype.PlaylistEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistEventParser extends EventParser {

    private com.jwplayer.api.c.a.s_2 playlistParser;

    public PlaylistEventParser(com.jwplayer.api.c.a.s_2 playlistParser) {
        this.playlistParser = playlistParser;
    }

    @Override
    public final BaseEvent2 parseEvent(Enum type, JSONObject json) throws JSONException {
        PlaylistEventType eventType = (PlaylistEventType) type;
        if (eventType == PlaylistEventType.PLAYLIST) {
            // getJSONArray throws JSONException when "playlist" is missing, and the exception
            // propagates to the caller.
            return new ItemsEvent(getSource(), this.playlistParser.a(json.getJSONArray("playlist")));
        } else if (eventType == PlaylistEventType.PLAYLIST_ITEM) {
            // Both "index" and "item" are required; either missing throws JSONException.
            return new LevelEvent(getSource(), json.getInt("index"), this.playlistParser.c(json.getJSONObject("item")));
        } else {
            if (eventType != PlaylistEventType.PLAYLIST_COMPLETE) {
                return null;
            }
            return new BeginEvent(getSource());
        }
    }
}
