/*
 * Context extensions for launching other apps and screens (email, Custom Tabs browsing, app
 * launch, audio playback, sharing), reading screen and Wi-Fi state, and resolving resources. Most
 * launchers catch ActivityNotFoundException and show a toast instead of crashing. openUrl is the
 * shared fallback that openApp and openProfile use when their first choice cannot be opened.
 */
@file:JvmName("ContextUtils")

package app.extensions

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import sk.norlanix.android.reader.R

/**
 * Does nothing if the NotificationManager is unavailable.
 */
fun Context.cancelNotification(id: Int) {
  (ContextCompat.getSystemService(this, NotificationManager::class.java))?.cancel(id)
}

fun Context.getColorCompat(id: Int): Int {
  return ContextCompat.getColor(this, id)
}

/**
 * If the WindowManager is unavailable, the metrics stay at their zero defaults, so getScreenHeight
 * and getScreenWidth return 0.
 */
private fun Context.getDisplayMetrics(): DisplayMetrics {
  val displayMetrics = DisplayMetrics()
  val wm: WindowManager? = ContextCompat.getSystemService(this, WindowManager::class.java)
  @Suppress("DEPRECATION")
  wm?.defaultDisplay?.getMetrics(displayMetrics)
  return displayMetrics
}

/**
 * The result is truncated, not rounded: 10dp at density 2.625 gives 26.25, which is returned as
 * 26.
 */
fun Context.dpToPx(dp: Float): Int =
  TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
  ).toInt()

fun Context.getDrawableCompat(id: Int): Drawable? {
  return ContextCompat.getDrawable(this, id)
}

fun Context.sendEmail(email: String, subject: String = "", text: String? = "") {
  try {
    // SENDTO with a mailto: URI limits the chooser to email apps; if none is installed, a toast is
    // shown.
    val i = Intent(Intent.ACTION_SENDTO)
    i.data = Uri.parse("mailto:")
    i.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    i.putExtra(Intent.EXTRA_SUBJECT, subject)
    i.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(i)
  } catch (e: ActivityNotFoundException) {
    e.printStackTrace()
    showToast(getString(R.string.error_unknown))
  }
}

fun Context.getScreenHeight(): Int = getDisplayMetrics().heightPixels

fun Context.getScreenWidth(): Int = getDisplayMetrics().widthPixels

@Suppress("DEPRECATION")
fun Context.isWifiConnected(): Boolean {
  val wInfo = ContextCompat.getSystemService(this, WifiManager::class.java) ?: return false
  if (wInfo.isWifiEnabled) {
    val wifiInfo: WifiInfo = wInfo.connectionInfo
    // A networkId of -1 means the adapter is on but not associated with any network.
    return wifiInfo.networkId != -1
  }
  return false
}

fun Context.hasPermission(permissionNeeded: String): Boolean =
  ContextCompat.checkSelfPermission(this, permissionNeeded) == PackageManager.PERMISSION_GRANTED

/**
 * Masks out the size bits of screenLayout; LARGE and XLARGE count as tablet, while NORMAL and
 * SMALL do not.
 */
fun Context.isTablet(): Boolean =
  (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

fun Context.openApp(appPackageName: String?, altUrl: String?) {
  val packageManager: PackageManager = packageManager
  // A null package becomes an empty name, which has no launch intent, so altUrl is opened instead.
  val intent = packageManager.getLaunchIntentForPackage(appPackageName ?: "")
  if (intent == null) {
    openUrl(altUrl)
  } else {
    intent.addCategory(Intent.CATEGORY_LAUNCHER)
    startActivity(intent)
  }
}

/**
 * Tries the app deep link first and falls back to the web URL when no app handles it.
 */
fun Context.openProfile(profileAppUrl: String, profileUrl: String) {
  try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(profileAppUrl)))
  } catch (e: ActivityNotFoundException) {
    openUrl(profileUrl)
  }
}

fun Context.openUrl(url: String?) {
  try {
    // Null, empty or malformed URLs fail this check; an invalid URL and a missing browser both
    // show the same bad-link toast.
    if (URLUtil.isValidUrl(url)) {
      val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
      val colorSchemeParams = CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(this, R.color.themePrimary))
        .setNavigationBarColor(ContextCompat.getColor(this, R.color.themePrimary)).build()
      builder.setColorSchemeParams(2, colorSchemeParams)
      builder.setShareState(1)
      val customTabsIntent: CustomTabsIntent = builder.build()
      customTabsIntent.launchUrl(this, Uri.parse(url))
    } else {
      showToast(getString(R.string.error_bad_link))
    }
  } catch (e: ActivityNotFoundException) {
    showToast(getString(R.string.error_bad_link))
  }
}

fun Context.playAudio(link: String?) {
  try {
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    val uri = Uri.parse(link)
    intent.setDataAndType(uri, "audio/*")
    startActivity(intent)
  } catch (e: ActivityNotFoundException) {
    e.printStackTrace()
    showToast(getString(R.string.error))
  }
}

fun Context.shareText(link: String?, message: String? = "", title: String? = null) {
  try {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, message)
    intent.putExtra(Intent.EXTRA_TEXT, link)
    // A null title gives a chooser with the default heading; failure is only logged, with no
    // toast.
    startActivity(Intent.createChooser(intent, title))
  } catch (e: ActivityNotFoundException) {
    e.printStackTrace()
  }
}

fun Context.showToast(message: String?) {
  Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
