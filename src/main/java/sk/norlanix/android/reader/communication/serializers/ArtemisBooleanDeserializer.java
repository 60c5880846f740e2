/*
 * Lenient Gson deserializer for booleans that accepts a JSON boolean, number or string and throws
 * JsonParseException for anything else, including objects, arrays and JSON null.
 */
package sk.norlanix.android.reader.communication.serializers;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class ArtemisBooleanDeserializer implements JsonDeserializer {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null && json.isJsonPrimitive()) {
            JsonPrimitive prim = json.getAsJsonPrimitive();
            if (prim.isBoolean()) {
                return Boolean.valueOf(prim.getAsBoolean());
            } else if (prim.isNumber()) {
                // Only a value of 1 counts as true, and getAsInt truncates first, so 1.7 becomes 1
                // and is true while 0 and 2 are false.
                return Boolean.valueOf(prim.getAsInt() == 1);
            } else if (prim.isString()) {
                // The string must be exactly "1", so "true" or " 1" give false.
                return Boolean.valueOf(Intrinsics.areEqual(prim.getAsString(), "1"));
            }
        }
        throw new JsonParseException("Wrong boolean");
    }
}
