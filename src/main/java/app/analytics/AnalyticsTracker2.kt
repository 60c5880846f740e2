/*
 * Reports user state, screen views and actions to Firebase Analytics and to OwlTracker. Every
 * Firebase path runs setUserProperties just before logging, so each event goes out with the
 * current login, subscription, display and identifier values. The OwlTracker paths build JSON
 * payloads from that same user state and send them raw. The async entry points launch on a new
 * IO-dispatched CoroutineScope and return its Job; logEvent and the report methods run on the
 * caller's thread.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Base64
import app.extensions.isTablet
import app.network.OwlTracker
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import sk.norlanix.android.reader.data.AuthData
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object AnalyticsTracker2 {

    /**
     * Builds the base payload for button actions. A null context or a non-tablet device yields
     * "app android phone".
     */
    private fun createEventParams(context: Context?, eventName: String?): JSONObject {
        val payload = JSONObject()
        payload.put("event.type", eventName)
        payload.put("sme.user.muid", MuidStore.getMuid())
        payload.put("sme.page.layout", if (context != null && context.isTablet()) "app android tablet" else "app android phone")
        payload.put("sme.page.display", if (AppSettings.isNightMode(context)) "night" else "day")
        return payload
    }

    /**
     * Reads AuthData, AppSettings and MuidStore anew on each call, so the properties follow login
     * and subscription changes. With a null context every Firebase call is skipped.
     */
    private fun setUserProperties(context: Context?) {
        if (!AuthData.getCentralId().isNullOrEmpty()) {
            context?.let { FirebaseAnalytics.getInstance(it).setUserProperty("central_user_id", AuthData.getCentralId()) }
            context?.let { FirebaseAnalytics.getInstance(it).setUserId(AuthData.getCentralId()) }
        }

        // A user counts as a subscriber when either flag holds, so a no-advert user without an
        // active subscription is reported as "true".
        if (AuthData.hasActiveSubscription() || AuthData.hasNoAdvert()) {
            context?.let { FirebaseAnalytics.getInstance(it).setUserProperty("is_subscriber", "true") }
        } else {
            context?.let { FirebaseAnalytics.getInstance(it).setUserProperty("is_subscriber", "false") }
        }

        if (AuthData.isLoggedIn()) {
            context?.let { FirebaseAnalytics.getInstance(it).setUserProperty("logged_in_status", "true") }
        } else {
            context?.let { FirebaseAnalytics.getInstance(it).setUserProperty("logged_in_status", "false") }
        }

        context?.let { FirebaseAnalytics.getInstance(it).setUserProperty("page_display", if (AppSettings.isNightMode(context)) "night" else "day") }

        if (!AuthData.getUserEmail().isNullOrEmpty()) {
            context?.let { FirebaseAnalytics.getInstance(it).setUserProperty("paywall_email", AuthData.getUserEmail()) }
        } else {
            // A missing email is stored as the literal text "null", not left unset.
            context?.let { FirebaseAnalytics.getInstance(it).setUserProperty("paywall_email", "null") }
        }

        context?.let { FirebaseAnalytics.getInstance(it).setUserProperty("user_muid", MuidStore.getMuid()) }
    }

    /**
     * Brings the user properties up to date in the background, as the screens do on each resume.
     */
    fun initAnalytics(context: Context?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            setUserProperties(context)
        }
    }

    /**
     * Runs synchronously; the properties are refreshed first so Firebase attaches the current user
     * state to this event.
     */
    fun logEvent(context: Context?, event: String, bundle: Bundle) {
        setUserProperties(context)
        context?.let { FirebaseAnalytics.getInstance(it).logEvent(event, bundle) }
    }

    fun sendEventAsync(context: Context?, event: String, productAnalyticsJson: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // A null or empty payload sends nothing at all.
            if (!productAnalyticsJson.isNullOrEmpty()) {
                // The payload arrives as Base64-encoded JSON and is enriched with the user's state
                val decodedString = String(Base64.decode(productAnalyticsJson, Base64.DEFAULT), StandardCharsets.UTF_8)
                try {
                    val payload = JSONObject(decodedString)

                    payload.put("event.type", event)
                    // The second put overwrites this key for subscribers. For example, logged in
                    // and subscribed gives "app Android", logged in without a subscription gives
                    // "true", and logged out without a subscription gives "false".
                    payload.put("sme.user.paywall.subscriber", if (AuthData.isLoggedIn()) "true" else "false")

                    if (AuthData.hasActiveSubscription() || AuthData.hasNoAdvert()) {
                        payload.put("sme.user.paywall.subscriber", "app Android")
                    }

                    if (!AuthData.getUserEmail().isNullOrEmpty()) {
                        payload.put("sme.user.paywall.e-mail", AuthData.getUserEmail())
                    }

                    if (!AuthData.getCentralId().isNullOrEmpty()) {
                        payload.put("sme.user.paywall.central-user-id", AuthData.getCentralId())
                    }

                    // The same muid is written under two keys.
                    payload.put("sme.user.muid", MuidStore.getMuid())
                    payload.put("sme.user.paywall.muid", MuidStore.getMuid())
                    payload.put("sme.page.display", if (AppSettings.isNightMode(context)) "night" else "day")

                    OwlTracker.sendRawEvents(payload)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun trackScreenAsync(activity: Activity?, screenName: String?): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            sendScreenView(activity, screenName)
        }
    }

    private fun sendScreenView(activity: Activity?, screenName: String?) {
        // Properties are refreshed before the screen view, matching the order used in logEvent.
        setUserProperties(activity)
        val params = Bundle()
        params.putString("screen_name", screenName)
        // Logs Firebase's "screen_view" event with the name in "screen_name". A null activity
        // skips the logging but still builds the bundle.
        activity?.let { FirebaseAnalytics.getInstance(it).logEvent("screen_view", params) }
    }

    fun trackButtonAction(context: Context?, event: String, articleID: String): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // The event type is fixed. The caller's event string becomes the button content
            // alongside the article ID.
            val payload = createEventParams(context, "sme.app.ui.action")
            payload.put("sme.page.button.content", event)
            payload.put("sme.page.articleID", articleID)
            OwlTracker.sendRawEvents(payload)
        }
    }

    fun reportLockDomain(articleId: String?, domain: String, lockType: String) {
        try {
            // An UnsupportedEncodingException thrown by the sender is printed and swallowed, so
            // the caller never sees it.
            OwlTracker.sendServicePackage(articleId, domain, lockType)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    fun reportUrl(seconds: Int?, url: String?) {
        try {
            // The URL is percent-encoded as UTF-8 before it is handed to the heartbeat sender.
            val encodedUrl = URLEncoder.encode(url, "UTF-8")
            OwlTracker.sendHeartbeat(seconds, encodedUrl)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    fun reportLock(pagePath: String?, timeSpentMillis: Int, lockType: String) {
        try {
            // The time is passed through in milliseconds, unchanged.
            OwlTracker.sendTimeSpent(pagePath, timeSpentMillis, lockType)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }
}
