/*
 * Event that records an ad-schedule request's position, naming, source and media details. During
 * construction it parses the JSON response and passes the parsed schedule on, but only when the
 * response carries an adschedule key. The parse runs before any field is assigned, and its result
 * is not kept in the event.
 */
package app.event;

import app.player.PlayerContext;
import org.json.JSONException;
import org.json.JSONObject;
import app.config.PlayerConfig;
import app.config.SourceInfo;
import app.ads.AdScheduleParser;

public class AdScheduleEvent extends BaseEvent2 {

    private final PlayerConfig config;
    private final String name;
    private final String type;
    private final int position;

    private final SourceInfo source;
    private final String title;
    private final int width;
    private final int height;
    private final String url;
    private final String label;
    private final int duration;
    private final String mime;
    private final String codec;

    public AdScheduleEvent(PlayerContext context, int position, JSONObject response, String name, String type, PlayerConfig config, SourceInfo source, String title, int width, int height, String url, String label, int duration, String mime, String codec, AdScheduleParser adScheduleParser) {
        super(context);

        // A null response, or one without the adschedule key, skips parsing entirely, and the
        // event is still built.
        if (response != null && response.has("adschedule")) {
            try {
                // keeps the JSONException catch legal
                if (false) {
                    throw (JSONException) null;
                }
                // The parser's output goes straight to c_2.a. A JSONException from parsing is
                // printed and swallowed, so construction still continues to the field assignments
                // below.
                android.support.v4.media.session.c_2.a(adScheduleParser.parse(response));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        this.position = position;
        this.name = name;
        this.type = type;
        this.config = config;
        this.source = source;
        this.title = title;
        this.width = width;
        this.height = height;
        this.url = url;
        this.label = label;
        this.duration = duration;
        this.mime = mime;
        this.codec = codec;

    }

}
