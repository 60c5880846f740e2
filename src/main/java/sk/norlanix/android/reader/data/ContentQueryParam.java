/*
 * Carries seven optional string values that Gson reads from and writes to JSON, and keeps a copy
 * of them in the app's default shared preferences. saveToPreferences serializes the whole object
 * under the key "content_query_params". Companion.loadFromPreferences reads the same key back and
 * parses it, so the two must agree on the key and on the field annotations. The static
 * loadFromPreferences on the class forwards to the Companion. equals, hashCode and toString cover
 * all seven fields, including internalURL, which has no getter.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.analytics.PrefsHelper;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import sk.norlanix.android.reader.SmeApplication;

public final class ContentQueryParam {

    /**
     * This is the single shared Companion; its constructor is private, so this is the only
     * instance.
     */
    public static final Companion Companion = new Companion();

    // Static forms for Kotlin callers
    public static final ContentQueryParam loadFromPreferences() {
        return Companion.loadFromPreferences();
    }

    @SerializedName("internal")
    private String internal;
    @SerializedName("video")
    private String video;
    @SerializedName("audio")
    private String audio;
    @SerializedName("image")
    private String image;
    @SerializedName("comments")
    private String comments;
    @SerializedName("gallery")
    private String gallery;
    /**
     * It is serialized under "internalUrl", so it is part of the stored JSON and of equality even
     * though no getter reads it.
     */
    @SerializedName("internalUrl")
    private String internalURL;

    public final String getAudio() {
        return audio;
    }

    public final String getComments() {
        return comments;
    }

    public final String getGallery() {
        return gallery;
    }

    public final String getImage() {
        return image;
    }

    public final String getInternal() {
        return internal;
    }

    public final String getVideo() {
        return video;
    }

    public final void saveToPreferences() {
        // Gson writes every non-null field under its annotated name. By default null fields are
        // left out of the JSON, so they come back as null on load.
        String interestsStr = (new Gson()).toJson(this);
        SmeApplication.Companion companion = SmeApplication.Companion;
        SharedPreferences pref = companion.getDefaultPreferences();
        // With no default preferences available, nothing is written and no error is raised.
        if (pref != null)
            PrefsHelper.INSTANCE.putValue(pref, "content_query_params", interestsStr);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ContentQueryParam))
            return false;

        ContentQueryParam contentQueryParam = (ContentQueryParam) other;
        if (!Intrinsics.areEqual(internal, contentQueryParam.internal))
            return false;
        if (!Intrinsics.areEqual(video, contentQueryParam.video))
            return false;
        if (!Intrinsics.areEqual(audio, contentQueryParam.audio))
            return false;
        if (!Intrinsics.areEqual(image, contentQueryParam.image))
            return false;
        if (!Intrinsics.areEqual(comments, contentQueryParam.comments))
            return false;
        if (!Intrinsics.areEqual(gallery, contentQueryParam.gallery))
            return false;
        if (!Intrinsics.areEqual(internalURL, contentQueryParam.internalURL))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based scheme as the other data classes: fields in declaration order,
        // null counted as 0, and internalURL added last without a final multiply.
        int internalHash = 0;
        if (internal != null)
            internalHash = internal.hashCode();
        int result = internalHash * 31;
        int videoHash = 0;
        if (video != null)
            videoHash = video.hashCode();
        result = (result + videoHash) * 31;
        int audioHash = 0;
        if (audio != null)
            audioHash = audio.hashCode();
        result = (result + audioHash) * 31;
        int imageHash = 0;
        if (image != null)
            imageHash = image.hashCode();
        result = (result + imageHash) * 31;
        int commentsHash = 0;
        if (comments != null)
            commentsHash = comments.hashCode();
        result = (result + commentsHash) * 31;
        int galleryHash = 0;
        if (gallery != null)
            galleryHash = gallery.hashCode();
        result = (result + galleryHash) * 31;
        int internalURLHash = 0;
        if (internalURL != null)
            internalURLHash = internalURL.hashCode();
        result = result + internalURLHash;

        return result;
    }

    @Override
    public String toString() {
        return "ContentQueryParam(internal=" + internal + ", video=" + video + ", audio=" + audio + ", image=" + image + ", comments=" + comments + ", gallery=" + gallery + ", internalURL=" + internalURL + ")";
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Returns null when preferences are unavailable, because Gson parses a null string to
         * null. A missing key yields the empty default, which Gson also parses to null, so callers
         * must handle a null result.
         */
        public final ContentQueryParam loadFromPreferences() {
            Gson gson = new Gson();
            SmeApplication.Companion companion = SmeApplication.Companion;
            SharedPreferences pref = companion.getDefaultPreferences();
            String json = null;
            if (pref != null) {
                PrefsHelper ph = PrefsHelper.INSTANCE;
                // typed preference lookup, resolved here for String
                KClass type = Reflection.getOrCreateKotlinClass(String.class);
                // Because type is set to String one line above, only this branch runs; the later
                // branches are never reached.
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class)))
                    json = pref.getString("content_query_params", "");
                else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Integer.TYPE)))
                    json = (String) (Object) (pref.getInt("content_query_params", -1));
                else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Boolean.TYPE)))
                    json = (String) (Object) (pref.getBoolean("content_query_params", false));
                else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Float.TYPE)))
                    json = (String) (Object) (pref.getFloat("content_query_params", -1.0F));
                else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Long.TYPE)))
                    json = (String) (Object) (pref.getLong("content_query_params", -1L));
                else
                    throw new UnsupportedOperationException("Not yet implemented");
            }
            // Parses whatever was read; malformed stored JSON surfaces as a Gson exception here
            // rather than as a null result.
            return gson.fromJson(json, ContentQueryParam.class);
        }
    }
}
