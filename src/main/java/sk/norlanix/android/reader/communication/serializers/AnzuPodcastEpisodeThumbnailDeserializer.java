/*
 * Gson hook that builds an AnzuPodcastEpisodeData.Thumbnail from a JSON object and returns null
 * for a missing element, a JSON null or any non-object such as a string or array.
 */
package sk.norlanix.android.reader.communication.serializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import sk.norlanix.android.reader.data.AnzuPodcastEpisodeData;

public final class AnzuPodcastEpisodeThumbnailDeserializer implements JsonDeserializer {
    @Override
    public AnzuPodcastEpisodeData.Thumbnail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || json.isJsonNull() || !json.isJsonObject()) {
            return null;
        }
        // A fresh default Gson maps the fields, so adapters registered on the Gson that called
        // this deserializer are not used for the thumbnail's contents.
        return new Gson().fromJson(json.getAsJsonObject(), AnzuPodcastEpisodeData.Thumbnail.class);
    }
}
