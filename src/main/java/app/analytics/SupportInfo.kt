package app.analytics

import android.content.Context
import android.os.Build

/** Device and app details put into the body of a feedback e-mail. */
object SupportInfo {
    fun getInfo(context: Context?): String {
        val version = context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }
        return "\n\n---\nApp: $version\nAndroid: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}"
    }
}
