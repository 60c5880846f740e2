/*
 * Parses backend-shaped JSON into NameDaysData and GalleryData, then checks each value through the
 * getter the app reads. Name days go through Retrofit's Gson converter, as a network response
 * would. The gallery goes through a bare Gson. The JSON keys differ from the getters, for example
 * "title" is read by getHoliday and "thumbImage" by getThumbURL, so each assertion checks one
 * key-to-field mapping.
 */
package sk.norlanix.android.reader.data;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's JSON keys differ from the models' field names: the @SerializedName keys map them.
 */
public class SerializedNamesTest {

    @Test
    public void nameDaysParseThroughTheRetrofitGsonConverter() throws Exception {
        // The factory returns a converter typed with wildcards, so the cast to the NameDaysData
        // converter is unchecked. No annotations and no Retrofit instance are passed, since only
        // the target type is needed here.
        @SuppressWarnings("unchecked")
        Converter<ResponseBody, NameDaysData> converter = (Converter<ResponseBody, NameDaysData>)
                GsonConverterFactory.create().responseBodyConverter(NameDaysData.class, new java.lang.annotation.Annotation[0], null);
        // The body is built as a network response would arrive, as JSON text with an
        // application/json media type.
        NameDaysData data = converter.convert(ResponseBody.create(
                "{\"title\":\"Holiday\",\"nameDays\":[\"Jan\",\"Maria\"]}", MediaType.get("application/json")));

        assertEquals("Holiday", data.getHoliday());
        assertEquals(List.of("Jan", "Maria"), data.getNameDays());
    }

    @Test
    public void galleryParsesWithPlainGson() {
        // The gallery's fields sit in a nested "gallery" object and its images in a separate list,
        // the shape the backend sends.
        GalleryData data = new Gson().fromJson("{\"gallery\":{\"galleryName\":\"Floods\",\"galleryDesc\":\"River\","
                + "\"galleryAuthor\":\"Ann\"},\"images\":[{\"imageName\":\"One\",\"thumbImage\":\"https://img.example/1s.jpg\","
                + "\"largeImage\":\"https://img.example/1.jpg\"}]}", GalleryData.class);

        assertEquals("Floods", data.getGallery().getName());
        assertEquals("River", data.getGallery().getDescription());
        assertEquals("Ann", data.getGallery().getAuthor());
        assertEquals("https://img.example/1s.jpg", data.getImages().get(0).getThumbURL());
        assertEquals("https://img.example/1.jpg", data.getImages().get(0).getFullSizeURL());
    }
}
