/*
 * Keeps a device token in the app's default shared preferences, along with its expiry time and the
 * time it was last saved. Gson can also read a token from JSON into the single deviceToken field.
 * The Companion does the storage work: saveToken writes the token, expiry and save time under
 * three keys. loadToken and isExpired read the first two, clearToken removes them, and
 * isNotUpdatedToday compares the save time with the current day. The static methods on the class
 * forward three of these calls to the Companion.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.analytics.PrefsHelper;

import android.content.SharedPreferences;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import java.util.Date;

import sk.norlanix.android.reader.SmeApplication;

public final class DeviceData {
    private static final int refreshTokenInterval = 7;
    /**
     * This is the only instance of the Companion, used by the static forwarders below.
     */
    public static final Companion Companion = new Companion();
    @SerializedName("token")
    private String deviceToken;

    public final String getDeviceToken() {
        return deviceToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DeviceData))
            return false;

        DeviceData deviceData = (DeviceData) other;
        if (!Intrinsics.areEqual(deviceToken, deviceData.deviceToken))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int deviceTokenHash = 0;
        if (deviceToken != null)
            deviceTokenHash = deviceToken.hashCode();
        int result = deviceTokenHash;

        return result;
    }

    @Override
    public String toString() {
        return "DeviceData(deviceToken=" + deviceToken + ")";
    }

    // Static forms of the Companion's members, for the Kotlin callers that call them on the class.
    public static final String loadToken() {
        return Companion.loadToken();
    }

    public static final void saveToken(String newDeviceToken, Date expiresIn) {
        Companion.saveToken(newDeviceToken, expiresIn);
    }

    public static final boolean isNotUpdatedToday() {
        return Companion.isNotUpdatedToday();
    }

    public static final class Companion {
        private Companion() { }

        /**
         * dt_last_update is not removed, so isNotUpdatedToday still compares against the
         * last save. apply() updates memory at once and writes to disk later.
         */
        public final void clearToken() {
            SmeApplication.Companion companion = SmeApplication.Companion;
            SharedPreferences pref = companion.getDefaultPreferences();
            if (pref != null) {
                SharedPreferences.Editor editor = pref.edit();
                if (editor != null) {
                    editor.remove("device_token");
                    editor.remove("dt_expires_in");
                    editor.apply();
                }
            }
        }

        /**
         * Returns the stored token, or the empty default when none has been saved or after
         * clearToken. It returns null only when preferences are unavailable.
         */
        public final String loadToken() {
            SmeApplication.Companion companion = SmeApplication.Companion;
            SharedPreferences pref = companion.getDefaultPreferences();
            if (pref != null) {
                PrefsHelper ph = PrefsHelper.INSTANCE;
                // typed preference lookup, resolved here for String
                KClass type = Reflection.getOrCreateKotlinClass(String.class);
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class)))
                    return pref.getString("device_token", "");
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Integer.TYPE)))
                    return (String) (Object) (pref.getInt("device_token", -1));
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Boolean.TYPE)))
                    return (String) (Object) (pref.getBoolean("device_token", false));
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Float.TYPE)))
                    return (String) (Object) (pref.getFloat("device_token", -1.0F));
                if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Long.TYPE)))
                    return (String) (Object) (pref.getLong("device_token", -1L));
                throw new UnsupportedOperationException("Not yet implemented");
            }

            return null;
        }

        /**
         * dt_expires_in holds epoch milliseconds, written by saveToken despite the variable
         * name. A stored 0 or a missing key means "not expired". With no preferences the value is
         * now, which counts as expired, because a time equal to now is treated as past.
         */
        public final boolean isExpired() {
            SmeApplication.Companion companion = SmeApplication.Companion;
            SharedPreferences pref = companion.getDefaultPreferences();
            Long expiresInSeconds = null;
            if (pref != null)
                expiresInSeconds = pref.getLong("dt_expires_in", 0L);

            // The null check comes first because comparing a null Long to 0 would unbox it and
            // throw a NullPointerException. With no preferences the value stays null and falls
            // through to the now-based date.
            if (expiresInSeconds != null &&  expiresInSeconds == 0)
                return false;

            Date calendar = new Date(expiresInSeconds != null ? expiresInSeconds : new Date().getTime());
            // Example: a stored expiry of 1,000 ms past the epoch gives a date long past, so
            // compareTo returns a negative number and the method returns true. An expiry one hour
            // ahead gives a positive number and false.
            return calendar.compareTo(new Date()) <= 0;
        }

        public final void saveToken(String newDeviceToken, Date expiresIn) {
            // Only expiresIn is checked here; a null token is passed on to PrefsHelper as it is.
            Intrinsics.checkNotNullParameter(expiresIn, "expiresIn");
            SmeApplication.Companion companion = SmeApplication.Companion;
            SharedPreferences pref = companion.getDefaultPreferences();
            if (pref != null)
                PrefsHelper.INSTANCE.putValue(pref, "device_token", newDeviceToken);

            // Preferences are fetched again before each write, so each of the three keys is
            // written only if preferences are available at that moment.
            pref = companion.getDefaultPreferences();
            if (pref != null)
                PrefsHelper.INSTANCE.putValue(pref, "dt_expires_in", expiresIn.getTime());

            pref = companion.getDefaultPreferences();
            // dt_last_update is stamped with the save time, not the expiry, and it is the value
            // isNotUpdatedToday reads.
            if (pref != null)
                PrefsHelper.INSTANCE.putValue(pref, "dt_last_update", new Date().getTime());
        }

        // true when the token was last stored on a different calendar day than today
        public final boolean isNotUpdatedToday() {
            SmeApplication.Companion companion = SmeApplication.Companion;
            long lastUpdateLong = 0;
            SharedPreferences pref = companion.getDefaultPreferences();
            if (pref != null)
                lastUpdateLong = pref.getLong("dt_last_update", new Date().getTime());
            else
                lastUpdateLong = new Date().getTime();

            Date lastUpdate = new Date(lastUpdateLong);

            Date currentDate = new Date();

            Instant lastUpdateInstant = lastUpdate.toInstant();
            // Instant.truncatedTo(DAYS) cuts to midnight UTC, so the day changes at UTC midnight,
            // not local midnight. Example: a save at 23:50 UTC checked at 00:05 UTC the next day
            // gives true after fifteen minutes.
            return !lastUpdateInstant.truncatedTo(ChronoUnit.DAYS).equals(currentDate.toInstant().truncatedTo(ChronoUnit.DAYS));
        }
    }
}
