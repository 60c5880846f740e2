package sk.norlanix.android.reader.data;

import M5.c_2;

import O7.g_2;
import O7.l_2;
import O7.w_2;

import V7.b_2;

import app.analytics.PrefsHelper;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import sk.norlanix.android.reader.SmeApplication;

public final class Advert {
    public static final Companion Companion = new Companion(null);
    @c_2("googleAdID")
    private String defaultAdID;
    @c_2("endArticleAd")
    private String defaultEndArticleAdID;
    @c_2("vastUrl")
    private String vastURL;
    @c_2("vastExternalUrl")
    private String vastExternalURL;

    public final String getVastURL() {
        return this.vastURL;
    }

    /**
     * The whole object is stored as JSON under "advert_data". Nothing is written when the default
     * preferences are unavailable.
     */
    public final void save() {
        String json = new Gson().toJson(this);
        SharedPreferences prefs = SmeApplication.Companion.getDefaultPreferences();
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
            if (!l_2.a(this.defaultAdID, other.defaultAdID)) {
                return false;
            } else if (!l_2.a(this.defaultEndArticleAdID, other.defaultEndArticleAdID)) {
                return false;
            } else if (!l_2.a(this.vastURL, other.vastURL)) {
                return false;
            } else {
                return l_2.a(this.vastExternalURL, other.vastExternalURL);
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
        return ((adIdHash * 31 + endArticleHash) * 31 + vastHash) * 31 + this.vastExternalURL.hashCode();
    }

    public String toString() {
        String adId = this.defaultAdID;
        return "Advert(defaultAdID=" + adId + ", defaultEndArticleAdID=" + this.defaultEndArticleAdID + ", vastURL=" + this.vastURL + ", vastExternalURL=" + this.vastExternalURL + ")";
    }

    public static final class Companion {
        /**
         * The argument is ignored. This constructor only delegates to the private no-argument one.
         */
        public Companion(g_2 marker) {
            this();
        }

        public final Advert loadFromPreferences() {
            Gson gson = new Gson();
            SharedPreferences prefs = SmeApplication.Companion.getDefaultPreferences();
            String json;
            if (prefs != null) {
                PrefsHelper helper = PrefsHelper.INSTANCE;
                Object value;
                // Typed preference read; only the String branch is taken here
                b_2 kClass = w_2.b(String.class);
                if (l_2.a(kClass, w_2.b(String.class))) {
                    // A missing key yields an empty string, not null.
                    value = prefs.getString("advert_data", "");
                } else if (l_2.a(kClass, w_2.b(Integer.TYPE))) {
                    value = prefs.getInt("advert_data", -1);
                } else if (l_2.a(kClass, w_2.b(Boolean.TYPE))) {
                    value = prefs.getBoolean("advert_data", false);
                } else if (l_2.a(kClass, w_2.b(Float.TYPE))) {
                    value = prefs.getFloat("advert_data", -1F);
                } else if (l_2.a(kClass, w_2.b(Long.TYPE))) {
                    value = prefs.getLong("advert_data", -1L);
                } else {
                    throw new UnsupportedOperationException("Not yet implemented");
                }

                json = (String) value;
            } else {
                json = null;
            }

            // Gson parses both a null string and an empty string to null. So this returns null
            // when preferences are unavailable or nothing was saved, and callers must handle that.
            return (Advert) gson.fromJson(json, Advert.class);
        }

        private Companion() {}
    }
}
