/*
 * Models a token response (type, lifetime, access and refresh token) and persists it as JSON in
 * the app's auth preferences, beside user identity and expiration values kept under separate keys.
 * save writes an instance and Companion.getAuthData reads it back, and isLoggedIn builds on that.
 * saveCredentials stores the user id, email and an expiration that isCtExpired checks, and
 * clearAuthData removes the stored entries. hasActiveSubscription and hasNoAdvert each read two
 * expiration values and pass when either has not yet passed. Each method fetches the preferences
 * from SmeApplication and skips its write or falls back to a fixed result when they are null.
 */
package sk.norlanix.android.reader.data;

import app.analytics.PrefsHelper;

import app.extensions.StringExtensionsKt;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.text.Charsets;

import android.content.SharedPreferences;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Date;

import sk.norlanix.android.reader.SmeApplication;

public final class AuthData {
    /**
     * Gson uses these key names both when parsing the response and when save serializes the
     * object, so stored JSON and server JSON share one shape.
     */
    @SerializedName("token_type")
    private String tokenType;
    /**
     * Kept as the raw String and never parsed here; the expiration checks below rely on separate
     * preference keys instead.
     */
    @SerializedName("expires_in")
    private String expiresIn;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * Single shared instance through which the static wrappers below and other callers reach the
     * preference helpers.
     */
    public static final AuthData.Companion Companion = new AuthData.Companion((DefaultConstructorMarker)null);
    /**
     * These constants hold the key names, but the methods below write the same literal strings
     * directly, so renaming a key means changing both places.
     */
    private static final String USER_EMAIL_KEY = "user_email_key";
    private static final String CENTRAL_ID_KEY = "central_id_key";
    private static final String CT_EXPIRES_IN = "ct_expires_in";

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    /**
     * Changes only the in-memory value; call save afterwards or the next getAuthData still returns
     * the old token.
     */
    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public final void save() {
        // Gson writes all four fields under their JSON names and leaves out null fields, producing
        // the string that getAuthData later parses.
        String payload = new Gson().toJson(this);
        SharedPreferences preferences = SmeApplication.Companion.getAuthPreferences();
        // Without preferences nothing is persisted and no error is reported.
        if (preferences != null) {
            PrefsHelper.INSTANCE.putValue(preferences, "auth_data", payload);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthData)) {
            return false;
        } else {
            AuthData data = (AuthData)other;
            if (!Intrinsics.areEqual(this.tokenType, data.tokenType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.expiresIn, data.expiresIn)) {
                return false;
            } else if (!Intrinsics.areEqual(this.accessToken, data.accessToken)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.refreshToken, data.refreshToken);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the multiply-by-31 scheme over the four fields in declaration order, with nulls
        // counting as 0, so equal objects hash alike.
        int refreshTokenHash = 0;
        if (this.refreshToken != null) {
            refreshTokenHash = this.refreshToken.hashCode();
        }

        return (((this.tokenType == null ? 0 : this.tokenType.hashCode()) * 31 + (this.expiresIn == null ? 0 : this.expiresIn.hashCode())) * 31 + (this.accessToken == null ? 0 : this.accessToken.hashCode())) * 31 + refreshTokenHash;
    }

    @Override
    public String toString() {
        return "AuthData(tokenType=" + this.tokenType + ", expiresIn=" + this.expiresIn + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ")";
    }

    // Static forms of the Companion's members, for the Kotlin callers that call them on the class.
    public static final String getCentralId() {
        return Companion.getCentralId();
    }

    public static final String getUserEmail() {
        return Companion.getUserEmail();
    }

    public static final boolean isLoggedIn() {
        return Companion.isLoggedIn();
    }

    public static final boolean hasActiveSubscription() {
        return Companion.hasActiveSubscription();
    }

    public static final boolean hasNoAdvert() {
        return Companion.hasNoAdvert();
    }

    public static final AuthData getAuthData() {
        return Companion.getAuthData();
    }

    public static final boolean isCtExpired() {
        return Companion.isCtExpired();
    }

    public static final void saveCredentials(String centralId, String userEmail, Date expiresIn) {
        Companion.saveCredentials(centralId, userEmail, expiresIn);
    }

    /**
     * Each helper reads the preferences afresh on every call and keeps no state of its own, so
     * results always reflect what is currently stored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Expiration timestamps are stored in seconds.
        private final boolean isNotExpired(long seconds) {
            // Compares whole seconds. At 5000 s since the epoch, a stored 5000 still counts as
            // valid and 4999 as expired, so the default 0 is expired for any current time.
            return System.currentTimeMillis() / 1000 <= seconds;
        }

        /**
         * Removes the token JSON, the identity keys, the ct expiration and several subscription
         * and advert expiration keys in one editor batch; apply updates the in-memory preferences
         * at once and writes to disk in the background.
         */
        public final void clearAuthData() {
            SharedPreferences preferences = SmeApplication.Companion.getAuthPreferences();
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    editor.remove("auth_data");
                    editor.remove("central_id_key");
                    editor.remove("user_email_key");
                    editor.remove("ct_expires_in");
                    editor.remove("is_ct_subscriber_expiration");
                    editor.remove("is_ct_premium_subscriber_expiration");
                    editor.remove("is_ct_premium_audio_subscriber_expiration");
                    editor.remove("no_advert_ct_expiration");
                    editor.apply();
                }
            }
        }

        public final void saveCredentials(String centralId, String userEmail, Date expiresIn){
            // Only expiresIn is checked up front; centralId and userEmail are passed to putValue
            // as given, null included.
            Intrinsics.checkNotNullParameter(expiresIn, "expiresIn");
            // The preferences are fetched again for each value, so each write is skipped on its
            // own when they are null.
            SharedPreferences centralIdPreferences = SmeApplication.Companion.getAuthPreferences();
            if (centralIdPreferences != null) {
                PrefsHelper.INSTANCE.putValue(centralIdPreferences, "central_id_key", centralId);
            }

            SharedPreferences emailPreferences = SmeApplication.Companion.getAuthPreferences();
            if (emailPreferences != null) {
                PrefsHelper.INSTANCE.putValue(emailPreferences, "user_email_key", userEmail);
            }

            SharedPreferences expiresPreferences = SmeApplication.Companion.getAuthPreferences();
            if (expiresPreferences != null) {
                // Stores the Date in milliseconds since the epoch, the unit isCtExpired compares
                // in, unlike the second-based values read through isNotExpired.
                PrefsHelper.INSTANCE.putValue(expiresPreferences, "ct_expires_in", expiresIn.getTime());
            }

        }

        public final String generateRandomString() {
            SecureRandom random = new SecureRandom();
            random.nextBytes(new byte[1024]);
            // The result is built from 1024 seed bytes decoded as UTF-8, where invalid byte
            // sequences become replacement characters, and is then passed through sanitize.
            byte[] seed = random.generateSeed(1024);
            Intrinsics.checkNotNull(seed);
            Charset charset = Charsets.UTF_8;
            return StringExtensionsKt.sanitize(new String(seed, charset));
        }

        /**
         * Returns the stored id, an empty string when none was saved, or null when the preferences
         * are unavailable.
         */
        public final String getCentralId() {
            SharedPreferences preferences = SmeApplication.Companion.getAuthPreferences();
            if (preferences != null) {
                // The value is always read as a String; the other branches follow the generic preference reader.
                KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
                    return preferences.getString("central_id_key", "");
                }
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                    return (String) (Object) Integer.valueOf(preferences.getInt("central_id_key", -1));
                }
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                    return (String) (Object) Boolean.valueOf(preferences.getBoolean("central_id_key", false));
                }
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                    return (String) (Object) Float.valueOf(preferences.getFloat("central_id_key", -1.0F));
                }
                if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                    throw new UnsupportedOperationException("Not yet implemented");
                }
                return (String) (Object) Long.valueOf(preferences.getLong("central_id_key", -1L));
            }
            return null;
        }

        /**
         * Same lookup as getCentralId for the email key: the stored value, an empty string if it
         * is absent, or null without preferences.
         */
        public final String getUserEmail() {
            SharedPreferences preferences = SmeApplication.Companion.getAuthPreferences();
            if (preferences != null) {
                KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
                    return preferences.getString("user_email_key", "");
                }
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                    return (String) (Object) Integer.valueOf(preferences.getInt("user_email_key", -1));
                }
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                    return (String) (Object) Boolean.valueOf(preferences.getBoolean("user_email_key", false));
                }
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                    return (String) (Object) Float.valueOf(preferences.getFloat("user_email_key", -1.0F));
                }
                if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                    throw new UnsupportedOperationException("Not yet implemented");
                }
                return (String) (Object) Long.valueOf(preferences.getLong("user_email_key", -1L));
            }
            return null;
        }

        public final boolean isLoggedIn() {
            AuthData data = this.getAuthData();
            CharSequence accessToken;
            if (data != null) {
                accessToken = data.getAccessToken();
            } else {
                accessToken = null;
            }
            // True only when stored AuthData exists and its access token is non-empty; missing
            // preferences, no saved JSON or an empty token all give false.
            return !(accessToken == null || accessToken.length() == 0);
        }

        public final AuthData getAuthData() {
            Gson gson = new Gson();
            SharedPreferences preferences = SmeApplication.Companion.getAuthPreferences();
            // Parses the JSON written by save. A null input, when there are no preferences, and
            // the empty default, when nothing is stored, both make Gson return null, and malformed
            // JSON makes it throw JsonSyntaxException.
            return (AuthData)gson.fromJson(preferences != null ? preferences.getString("auth_data", "") : null, AuthData.class);
        }

        public final boolean isCtExpired() {
            SharedPreferences preferences = SmeApplication.Companion.getAuthPreferences();
            Long expiresAt;
            if (preferences != null) {
                // The default 0 is taken when saveCredentials has never run or clearAuthData
                // removed the key.
                expiresAt = preferences.getLong("ct_expires_in", 0L);
            } else {
                expiresAt = null;
            }

            // A stored value of 0 means no expiration is known.
            if (expiresAt == null || expiresAt.longValue() != 0L) {
                // Treats the expiration moment itself as expired. Without preferences the current
                // time stands in and is compared with a Date made a moment later, so the result is
                // true. A stored 1000 ms lies long in the past and also gives true.
                Date existsDate = new Date(expiresAt != null ? expiresAt.longValue() : new Date().getTime());
                return existsDate.compareTo(new Date()) <= 0;
            }

            return false;
        }

        /**
         * Reads two second-based expirations stored as numeric strings, one under the dt key and
         * one under the ct key, and reports a subscription when either has not yet passed.
         */
        public final boolean hasActiveSubscription() {
            SharedPreferences preferences = SmeApplication.Companion.getAuthPreferences();
            Class<Long> longClass = long.class;
            Class<Float> floatClass = float.class;
            Class<Boolean> booleanClass = boolean.class;
            Class<Integer> intClass = int.class;
            long dtExpiresAt;
            if (preferences != null) {
                KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
                String value;
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
                    // An absent key yields "0", which isNotExpired treats as expired.
                    value = preferences.getString("is_dt_subscriber_expiration", "0");
                } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(intClass))) {
                    value = (String) (Object) Integer.valueOf(preferences.getInt("is_dt_subscriber_expiration", -1));
                } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(booleanClass))) {
                    value = (String) (Object) Boolean.valueOf(preferences.getBoolean("is_dt_subscriber_expiration", false));
                } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(floatClass))) {
                    value = (String) (Object) Float.valueOf(preferences.getFloat("is_dt_subscriber_expiration", -1.0F));
                } else {
                    if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(longClass))) {
                        throw new UnsupportedOperationException("Not yet implemented");
                    }
                    value = (String) (Object) Long.valueOf(preferences.getLong("is_dt_subscriber_expiration", -1L));
                }
                // Long.parseLong throws NumberFormatException when the stored text is not a whole
                // number, such as "12.5"; a null value gives 0.
                dtExpiresAt = value != null ? Long.parseLong(value) : 0L;
            } else {
                dtExpiresAt = 0L;
            }

            // The preferences are fetched again for the ct key, so a null result here falls back
            // to 0 regardless of the first read.
            SharedPreferences ctPreferences = SmeApplication.Companion.getAuthPreferences();
            long ctExpiresAt;
            if (ctPreferences != null) {
                KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
                String value;
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
                    value = ctPreferences.getString("is_ct_subscriber_expiration", "0");
                } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(intClass))) {
                    value = (String) (Object) Integer.valueOf(ctPreferences.getInt("is_ct_subscriber_expiration", -1));
                } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(booleanClass))) {
                    value = (String) (Object) Boolean.valueOf(ctPreferences.getBoolean("is_ct_subscriber_expiration", false));
                } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(floatClass))) {
                    value = (String) (Object) Float.valueOf(ctPreferences.getFloat("is_ct_subscriber_expiration", -1.0F));
                } else {
                    if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(longClass))) {
                        throw new UnsupportedOperationException("Not yet implemented");
                    }
                    value = (String) (Object) Long.valueOf(ctPreferences.getLong("is_ct_subscriber_expiration", -1L));
                }
                ctExpiresAt = value != null ? Long.parseLong(value) : 0L;
            } else {
                ctExpiresAt = 0L;
            }

            // For example, at 5000 s a dt value of 0 and a ct value of 6000 give false || true, so
            // the result is true.
            return this.isNotExpired(dtExpiresAt) || this.isNotExpired(ctExpiresAt);
        }

        /**
         * Same two-key pattern as hasActiveSubscription, for the no-advert expirations: true while
         * either the dt or the ct value is at or after the current second.
         */
        public final boolean hasNoAdvert() {
            SharedPreferences preferences = SmeApplication.Companion.getAuthPreferences();
            Class<Long> longClass = long.class;
            Class<Float> floatClass = float.class;
            Class<Boolean> booleanClass = boolean.class;
            Class<Integer> intClass = int.class;
            long expiresAt;
            if (preferences != null) {
                KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
                String value;
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
                    value = preferences.getString("no_advert_dt_expiration", "0");
                } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(intClass))) {
                    value = (String) (Object) Integer.valueOf(preferences.getInt("no_advert_dt_expiration", -1));
                } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(booleanClass))) {
                    value = (String) (Object) Boolean.valueOf(preferences.getBoolean("no_advert_dt_expiration", false));
                } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(floatClass))) {
                    value = (String) (Object) Float.valueOf(preferences.getFloat("no_advert_dt_expiration", -1.0F));
                } else {
                    if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(longClass))) {
                        throw new UnsupportedOperationException("Not yet implemented");
                    }
                    value = (String) (Object) Long.valueOf(preferences.getLong("no_advert_dt_expiration", -1L));
                }
                // As above, a stored string that is not a whole number makes parseLong throw,
                // while a missing key yields "0" and so false for this half.
                expiresAt = value != null ? Long.parseLong(value) : 0L;
            } else {
                expiresAt = 0L;
            }

            SharedPreferences ctPreferences = SmeApplication.Companion.getAuthPreferences();
            long expiresAtCT;
            if (ctPreferences != null) {
                KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
                String value;
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
                    value = ctPreferences.getString("no_advert_ct_expiration", "0");
                } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(intClass))) {
                    value = (String) (Object) Integer.valueOf(ctPreferences.getInt("no_advert_ct_expiration", -1));
                } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(booleanClass))) {
                    value = (String) (Object) Boolean.valueOf(ctPreferences.getBoolean("no_advert_ct_expiration", false));
                } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(floatClass))) {
                    value = (String) (Object) Float.valueOf(ctPreferences.getFloat("no_advert_ct_expiration", -1.0F));
                } else {
                    if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(longClass))) {
                        throw new UnsupportedOperationException("Not yet implemented");
                    }
                    value = (String) (Object) Long.valueOf(ctPreferences.getLong("no_advert_ct_expiration", -1L));
                }
                expiresAtCT = value != null ? Long.parseLong(value) : 0L;
            } else {
                expiresAtCT = 0L;
            }

            // Both values are in seconds; when neither key is stored both are 0 and the result is
            // false.
            return this.isNotExpired(expiresAt) || this.isNotExpired(expiresAtCT);
        }

        private Companion() {
        }
    }
}
