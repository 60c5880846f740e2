/*
 * Gson hook that builds an AnzuPodcastData.Thumbnail from a JSON object and returns null for a
 * missing element, a JSON null or any non-object such as a string or array.
 */
package sk.norlanix.android.reader.communication.serializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import sk.norlanix.android.reader.data.AnzuPodcastData;

public final class AnzuPodcastThumbnailDeserializer implements JsonDeserializer {
    @Override
    public AnzuPodcastData.Thumbnail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || json.isJsonNull() || !json.isJsonObject()) {
            return null;
        }
        // A fresh default Gson maps the fields, so adapters registered on the calling Gson are not
        // used for the thumbnail's contents.
        return new Gson().fromJson(json.getAsJsonObject(), AnzuPodcastData.Thumbnail.class);
    }
}
