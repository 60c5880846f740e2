/*
 * toJson writes five fields of a ParcelableRecord into a JSONObject, and fromJson reads them back
 * from text under the same keys.
 */
package json;

import app.model.ParcelableRecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a ParcelableRecord into the JSON text it travels as through a Parcel, and back.
 */
public final class JsonConverter {

    public JSONObject toJson(ParcelableRecord record) {
        JSONObject json = new JSONObject();
        try {
            // With a null value, put leaves the key out, and fromJson's null default then reads it
            // back as null.
            json.put("sku", record.getSku());
            json.put("title", record.getTitle());
            json.put("description", record.getDescription());
            json.put("active", record.getActive());
            json.put("autoRenew", record.getAutoRenew());
        } catch (JSONException e) {
            // put declares JSONException, which is rethrown unchecked so callers need no handler.
            throw new IllegalStateException(e);
        }
        return json;
    }

    public ParcelableRecord fromJson(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        // Missing booleans read as false, and malformed text throws JSONException from the
        // constructor.
        return new ParcelableRecord(json.optString("sku", null), json.optString("title", null),
                json.optString("description", null), json.optBoolean("active"), json.optBoolean("autoRenew"));
    }
}
