package app.analytics

import android.content.Context
import sk.norlanix.android.reader.SmeApplication

/**
 * The reader's own settings, kept in the default preferences.
 */
class AppSettings {

    companion object Accessor {
        private const val NIGHT_MODE_KEY = "night_mode_enabled"

        /** The same object as [AppSettings.Accessor], under the names its Java callers use. */
        @JvmField
        val Companion: Accessor = this

        @JvmField
        val accessor: Accessor = this

        fun isNightMode(context: Context?): Boolean =
            context != null && SmeApplication.defaultPreferences?.getBoolean(NIGHT_MODE_KEY, false) == true

        fun setNightModeEnabled(context: Context?, enabled: Boolean) {
            SmeApplication.defaultPreferences?.let { PrefsHelper.putValue(it, NIGHT_MODE_KEY, enabled) }
        }
    }
}
