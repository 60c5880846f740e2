/*
 * Gson adapter for author lists that hands serialization back to the context unchanged and accepts
 * only JSON arrays when deserializing, returning null and printing the stack trace for anything
 * else.
 */
package sk.norlanix.android.reader.communication.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

public final class ArticleAuthorsSerializerDeserializer implements JsonDeserializer, JsonSerializer {

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeList((List) src, typeOfSrc, context);
    }

    @Override
    public List deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // getAsJsonArray throws IllegalStateException for objects, primitives and JSON null,
            // so those inputs land in the catch block and give null before the isJsonArray check
            // runs.
            JsonElement element = json != null ? json.getAsJsonArray() : null;
            if (element == null || !element.isJsonArray() || context == null) {
                return null;
            }
            // The context maps the array's elements using the requested list type.
            return (List) context.deserialize(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public JsonElement serializeList(List src, Type typeOfSrc, JsonSerializationContext context) {
        // Without a context, serialization gives null instead of throwing.
        return context != null ? context.serialize(src, typeOfSrc) : null;
    }
}
