package app.analytics

import android.content.Context
import sk.norlanix.android.reader.SmeApplication

/**
 * The app's version, and the details of this installation that the about screen offers to send
 * by e-mail.
 */
object AppInfo {
    fun getVersionName(): String {
        val context = SmeApplication.getInstance()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }

    fun requestShareText(context: Context?, onShareText: (String) -> Unit) {
        onShareText("MUID: ${MuidStore.getMuid().orEmpty()}${SupportInfo.getInfo(context)}")
    }
}
