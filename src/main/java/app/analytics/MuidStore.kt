package app.analytics

import sk.norlanix.android.reader.SmeApplication

/**
 * The MUID that device registration gives this installation, kept in the MUID preferences.
 */
object MuidStore {
    private const val MUID_KEY = "muid"

    fun getMuid(): String? = SmeApplication.muidPreferences?.getString(MUID_KEY, null)

    fun setMuid(muid: String?) {
        SmeApplication.muidPreferences?.let { PrefsHelper.putValue(it, MUID_KEY, muid) }
    }
}
