/*
 * Maps quality event types to events. LEVELS parses the "levels" list, LEVELS_CHANGED reads only
 * "currentQuality", and VISUAL_QUALITY builds trigger, reason and the parsed "level". Other types
 * return null.
 */
package playerevents;

import event.BaseEvent2;
import app.event.ProgressEvent;
import app.event.QualityChangeEvent;
import app.event.QueueEvent;
import eventtype.QualityEventType;
import parser.QualityLevelParser;
import quality.VideoQuality;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QualityEventParser extends EventParser {
    /**
     * One static parser is shared by every instance of this class.
     */
    private static final QualityLevelParser qualityParser = new QualityLevelParser();

    @Override
    public final BaseEvent2 parseEvent(Enum type, JSONObject json) throws JSONException {
        QualityEventType eventType = (QualityEventType) type;
        if (eventType != QualityEventType.LEVELS) {
            if (eventType != QualityEventType.LEVELS_CHANGED) {
                if (eventType != QualityEventType.VISUAL_QUALITY) {
                    return null;
                }
                // Only "manual" in any case gives MANUAL. Any other text, including the "" that
                // optString returns for a missing key, gives AUTO.
                QualityChangeEvent.Trigger trigger = json.optString("mode").equalsIgnoreCase("manual") ? QualityChangeEvent.Trigger.MANUAL : QualityChangeEvent.Trigger.AUTO;
                String reasonText = json.optString("reason");
                // "initial choice", "api" and "auto" are matched ignoring case; anything else
                // becomes UNKNOWN.
                QualityChangeEvent.Reason reason = reasonText.equalsIgnoreCase("initial choice") ? QualityChangeEvent.Reason.INITIAL : reasonText.equalsIgnoreCase("api") ? QualityChangeEvent.Reason.API : reasonText.equalsIgnoreCase("auto") ? QualityChangeEvent.Reason.AUTO : QualityChangeEvent.Reason.UNKNOWN;
                // optJSONObject returns null when "level" is missing or not an object, and that
                // null goes straight to parseLevel.
                JSONObject levelJson = json.optJSONObject("level");
                VideoQuality videoQuality = qualityParser.parseLevel(levelJson);
                return new QualityChangeEvent(getSource(), trigger, reason, videoQuality);
            }
            // A missing "currentQuality" defaults to 0 here but to -1 for LEVELS.
            return new ProgressEvent(getSource(), json.optInt("currentQuality", 0));
        }
        JSONArray levels = json.optJSONArray("levels");
        return new QueueEvent(getSource(), qualityParser.parseLevels(levels), json.optInt("currentQuality", -1));
    }
}
