/*
 * Gson deserializer that returns the text of any JSON primitive, so a number 5 becomes "5" and
 * true becomes "true", and returns null for objects, arrays and JSON null.
 */
package sk.norlanix.android.reader.communication.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class ArtemisStringDeserializer implements JsonDeserializer {
    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null && json.isJsonPrimitive()) {
            return json.getAsString();
        }
        return null;
    }
}
