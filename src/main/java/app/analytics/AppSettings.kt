/*
 * Reads and writes the reader's settings through calls on the companion. Each getter reads
 * SmeApplication.defaultPreferences directly, and each setter writes through PrefsHelper.putValue.
 * When the default preferences are null, the getters return their defaults (false, an empty
 * string, DEFAULT_FONT_SIZE or 0f) and the setters write nothing. Only isNightMode looks at its
 * context argument; every other method ignores it.
 */
package app.analytics

import android.content.Context
import sk.norlanix.android.reader.SmeApplication

/**
 * The reader's own settings, kept in the default preferences.
 */
class AppSettings {

    /**
     * The class has no instance members, so all of its state lives as keys in the default
     * preferences.
     */
    companion object Accessor {
        /**
         * These names are the stored keys, so renaming one leaves the value saved under the old
         * name unread.
         */
        private const val NIGHT_MODE_KEY = "night_mode_enabled"
        private const val IMAGES_WIFI_ONLY_KEY = "load_images_wifi_only"
        private const val HOLIDAY_KEY = "is_holiday"
        private const val NAME_DAYS_KEY = "name_days"
        private const val FONT_SIZE_KEY = "font_size_level"
        private const val SHOW_PROFILE_PROMPT_KEY = "show_profile_prompt"
        private const val FORCE_DEV_ENVIRONMENT_KEY = "force_dev_environment"
        private const val USER_LAT_KEY = "user_lat"
        private const val USER_LNG_KEY = "user_lng"

        /** The font size level of native articles when none is stored: the middle of 1..10. */
        private const val DEFAULT_FONT_SIZE = 5

        /** The same object as [AppSettings.Accessor], under the names its Java callers use. */
        @JvmField
        val Companion: Accessor = this

        @JvmField
        val accessor: Accessor = this

        /**
         * Unlike the other getters, a null context returns false even when night mode is stored as
         * on, and == true turns missing preferences into false.
         */
        fun isNightMode(context: Context?): Boolean =
            context != null && SmeApplication.defaultPreferences?.getBoolean(NIGHT_MODE_KEY, false) == true

        /**
         * Ignores context; the write goes through apply, so a read made right after this already
         * sees the new value in memory.
         */
        fun setNightModeEnabled(context: Context?, enabled: Boolean) {
            SmeApplication.defaultPreferences?.let { PrefsHelper.putValue(it, NIGHT_MODE_KEY, enabled) }
        }

        fun loadImagesOnWifiOnly(context: Context?): Boolean =
            SmeApplication.defaultPreferences?.getBoolean(IMAGES_WIFI_ONLY_KEY, false) == true

        fun isHoliday(context: Context?): Boolean =
            SmeApplication.defaultPreferences?.getBoolean(HOLIDAY_KEY, false) == true

        fun setHoliday(context: Context?, holiday: Boolean) {
            SmeApplication.defaultPreferences?.let { PrefsHelper.putValue(it, HOLIDAY_KEY, holiday) }
        }

        /** The holiday name or the name days, joined with ", "; empty until fetched. */
        fun getNameDays(context: Context?): String =
            SmeApplication.defaultPreferences?.getString(NAME_DAYS_KEY, null) ?: ""

        fun setNameDays(context: Context?, nameDays: String) {
            SmeApplication.defaultPreferences?.let { PrefsHelper.putValue(it, NAME_DAYS_KEY, nameDays) }
        }

        /**
         * Returns the stored level without checking it against 1..10; DEFAULT_FONT_SIZE covers
         * both a missing key and missing preferences.
         */
        fun getFontSize(context: Context?): Int =
            SmeApplication.defaultPreferences?.getInt(FONT_SIZE_KEY, DEFAULT_FONT_SIZE) ?: DEFAULT_FONT_SIZE

        /**
         * Stores the level exactly as given; nothing here keeps it within 1..10.
         */
        fun setFontSize(context: Context?, level: Int) {
            SmeApplication.defaultPreferences?.let { PrefsHelper.putValue(it, FONT_SIZE_KEY, level) }
        }

        /** No code sets this key; a missing value means no prompt. */
        fun isShowProfilePrompt(context: Context?): Boolean =
            SmeApplication.defaultPreferences?.getBoolean(SHOW_PROFILE_PROMPT_KEY, false) == true

        fun isForceDevEnvironment(context: Context?): Boolean =
            SmeApplication.defaultPreferences?.getBoolean(FORCE_DEV_ENVIRONMENT_KEY, false) == true

        fun setForceDevEnvironment(context: Context?, enabled: Boolean) {
            SmeApplication.defaultPreferences?.let { PrefsHelper.putValue(it, FORCE_DEV_ENVIRONMENT_KEY, enabled) }
        }

        /**
         * Latitude and longitude are separate keys written by separate calls, so one can change
         * while the other still holds its old value.
         */
        fun setUserLat(context: Context?, latitude: Float) {
            SmeApplication.defaultPreferences?.let { PrefsHelper.putValue(it, USER_LAT_KEY, latitude) }
        }

        fun setUserLng(context: Context?, longitude: Float) {
            SmeApplication.defaultPreferences?.let { PrefsHelper.putValue(it, USER_LNG_KEY, longitude) }
        }

        /**
         * 0f is returned both for a value never set and for a real zero coordinate, so callers
         * cannot tell the two apart.
         */
        fun getUserLat(context: Context?): Float = SmeApplication.defaultPreferences?.getFloat(USER_LAT_KEY, 0f) ?: 0f

        fun getUserLng(context: Context?): Float = SmeApplication.defaultPreferences?.getFloat(USER_LNG_KEY, 0f) ?: 0f
    }
}
