/*
 * Advertising settings parsed from JSON, holding a Google ad ID, an end-of-article ad ID and two
 * VAST URLs. The object is cached as a Gson JSON string in the application's default
 * SharedPreferences under the key advert_data. save writes the current object, and
 * Companion.loadFromPreferences reads it back, so both must use the same key and the same Gson
 * field names. When the application has no default preferences, save skips the write and loading
 * returns null.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import app.analytics.PrefsHelper;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import sk.norlanix.android.reader.SmeApplication;

public final class Advert {
    public static final Companion Companion = new Companion(null);
    @SerializedName("googleAdID")
    private String defaultAdID;
    @SerializedName("endArticleAd")
    private String defaultEndArticleAdID;
    /**
     * Only vastURL has a getter; the other three fields are used only by Gson, equals, hashCode
     * and toString.
     */
    @SerializedName("vastUrl")
    private String vastURL;
    @SerializedName("vastExternalUrl")
    private String vastExternalURL;

    public final String getVastURL() {
        return this.vastURL;
    }

    public final void save() {
        // Gson writes each field under its SerializedName key, for example vastURL as vastUrl,
        // which is the name fromJson expects on load.
        String json = new Gson().toJson(this);
        SharedPreferences prefs = SmeApplication.Companion.getDefaultPreferences();
        // Without default preferences nothing is stored and no error is raised.
        if (prefs != null) {
            PrefsHelper.INSTANCE.putValue(prefs, "advert_data", json);
        }
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Advert)) {
            return false;
        } else {
            Advert other = (Advert) object;
            if (!Intrinsics.areEqual(this.defaultAdID, other.defaultAdID)) {
                return false;
            } else if (!Intrinsics.areEqual(this.defaultEndArticleAdID, other.defaultEndArticleAdID)) {
                return false;
            } else if (!Intrinsics.areEqual(this.vastURL, other.vastURL)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.vastExternalURL, other.vastExternalURL);
            }
        }
    }

    public int hashCode() {
        String adId = this.defaultAdID;
        int adIdHash = adId == null ? 0 : adId.hashCode();

        String value = this.defaultEndArticleAdID;
        int endArticleHash = value == null ? 0 : value.hashCode();
        value = this.vastURL;
        int vastHash = value == null ? 0 : value.hashCode();
        // Same 31-multiplier fold as the other field hashes, with 0 standing for a null
        // vastExternalURL.
        return ((adIdHash * 31 + endArticleHash) * 31 + vastHash) * 31 + (this.vastExternalURL == null ? 0 : this.vastExternalURL.hashCode());
    }

    public String toString() {
        String adId = this.defaultAdID;
        return "Advert(defaultAdID=" + adId + ", defaultEndArticleAdID=" + this.defaultEndArticleAdID + ", vastURL=" + this.vastURL + ", vastExternalURL=" + this.vastExternalURL + ")";
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only delegates to the private one,
         * which lets the outer class create its single Companion instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rebuilds the Advert most recently stored by save from the advert_data string.
         */
        public final Advert loadFromPreferences() {
            Gson gson = new Gson();
            SharedPreferences prefs = SmeApplication.Companion.getDefaultPreferences();
            String json;
            if (prefs != null) {
                PrefsHelper helper = PrefsHelper.INSTANCE;
                Object value;
                // Typed preference read; only the String branch is taken here
                KClass kClass = Reflection.getOrCreateKotlinClass(String.class);
                if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
                    // A missing key yields the empty default string rather than null.
                    value = prefs.getString("advert_data", "");
                } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                    value = prefs.getInt("advert_data", -1);
                } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                    value = prefs.getBoolean("advert_data", false);
                } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                    value = prefs.getFloat("advert_data", -1F);
                } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                    value = prefs.getLong("advert_data", -1L);
                } else {
                    throw new UnsupportedOperationException("Not yet implemented");
                }

                json = (String) value;
            } else {
                json = null;
            }

            // Gson returns null for null input, so missing preferences give a null Advert, and
            // malformed stored JSON makes fromJson throw JsonSyntaxException.
            return (Advert) gson.fromJson(json, Advert.class);
        }

        private Companion() {}
    }
}
