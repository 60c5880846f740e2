/*
 * Gson deserializer that turns a JSON number or numeric string into an Integer, maps a JSON
 * boolean to 0 and throws JsonParseException for null, objects or arrays.
 */
package sk.norlanix.android.reader.communication.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class ArtemisIntDeserializer implements JsonDeserializer {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null && json.isJsonPrimitive()) {
            JsonPrimitive prim = json.getAsJsonPrimitive();
            if (prim.isNumber()) {
                return Integer.valueOf(prim.getAsInt());
            } else if (prim.isString()) {
                // getAsInt parses the text, so "42" gives 42 while "abc" makes a
                // NumberFormatException escape from this method.
                return Integer.valueOf(prim.getAsInt());
            } else {
                // Only a boolean primitive reaches here, and it gives 0 whether true or false.
                return Integer.valueOf(0);
            }
        }
        throw new JsonParseException("Wrong Int");
    }
}
