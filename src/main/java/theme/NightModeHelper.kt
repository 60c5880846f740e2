package theme

import android.content.Context
import app.analytics.AppSettings

/**
 * The night-mode flag that the server's pages take as a query parameter.
 */
object NightModeHelper {
    fun nightMode(context: Context?): String = if (AppSettings.isNightMode(context)) "1" else "0"
}
