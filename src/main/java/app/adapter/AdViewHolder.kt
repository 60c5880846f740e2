/*
 * Shows an advert inside a RecyclerView row by building a WebView at bind time, loading a page
 * whose URL comes from stored API settings, and asking that page through evaluated JavaScript to
 * display an ad unit. The page answers through the AdBridge JavaScript interface with the ad's
 * size in dp, which the holder turns into pixel layout params for the ad container. The script is
 * built from the origin and ad unit path fields when the page finishes loading, so bind sets them
 * before loadAd starts the page. unbind tears the WebView down and drops the close listener so a
 * recycled row starts empty.
 */
package app.adapter

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker2
import app.binding.ArticleImageBinding
import app.extensions.dpToPx
import app.extensions.openUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import sk.norlanix.android.reader.data.ApiUrlData

class AdViewHolder(private val binding: ArticleImageBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Targeting value sent with the ad request; every bind overwrites it.
     */
    private var origin: String = "sme"
    /**
     * Used when bind gets a null or empty path; a non-empty path replaces it and stays for later
     * binds that pass none.
     */
    private var adUnitPath: String = "/AD_NETWORK_CODE/app_example_android/msquarea"

    fun bind(contentType: String?, path: String?, adSlotState: Int, onHideAdClickListener: () -> Unit) {

        // make sure the cookie manager is initialized before the WebView is created
        CookieManager.getInstance()

        // Any content type other than exactly "sport", null included, picks the default origin.
        origin = if (contentType == "sport") "sportnet" else "sme"


        if (path != null && path.isNotEmpty()) {
            adUnitPath = path
        }

        // Each call adds one more WebView to the container, so unbind must run before the next
        // bind or the row holds more than one ad.
        loadAd()

        binding.adCloseButton.closeButton.setOnClickListener { onHideAdClick(onHideAdClickListener, it) }
    }


    fun unbind() {

        // remove the ad WebView and destroy it
        binding.adWebView.removeAndDestroyWebViews()

        // remove listener
        binding.adCloseButton.closeButton.setOnClickListener(null)
    }

    /**
     * Runs the caller's hide callback first, then logs a tap event with an empty parameter bundle;
     * the clicked view is not used.
     */
    private fun onHideAdClick(onHideAdClickListener: () -> Unit, view: View) {
        onHideAdClickListener()

        AnalyticsTracker2.logEvent(
            itemView.context,
            "Tap_Vypnut_reklamu",
            Bundle()
        )

    }

    private fun loadAd() {
        // Nothing is shown when no settings are stored or they lack the pattern; otherwise the
        // {ID} placeholder in the pattern is filled with a fixed value.
        val advertUrl = ApiUrlData.loadFromPreferences()?.advertPatternUrl?.replace("{ID}", "80")

        if (advertUrl != null) {
            val adWebView = WebView(itemView.context).apply {

                // config WebView
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // The page reaches AdBridge under this name, and updateAdView is the callback
                // named in the script sent from onPageFinished.
                addJavascriptInterface(AdBridge(), "javascriptBridge")
                setBackgroundColor(Color.TRANSPARENT);
                setVerticalScrollBarEnabled(false);

                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

                loadUrl(advertUrl)
            }


            adWebView.webViewClient = object : WebViewClient() {

                // Hands any link to the context's openUrl extension instead of the WebView and
                // prints any failure; a null url opens nothing, and the WebView is always told not
                // to load it.
                private fun openUrl(url: String?): Boolean {

                    try {
                        url?.let {
                            itemView.context.openUrl(url)
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // the WebView itself never loads the url
                    return true
                }


                // Only older API levels call this overload; from N upward it just blocks
                // navigation, since the request-based overload below opens the link.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        true
                    } else {
                        @Suppress("DEPRECATION")
                        openUrl(url)
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request turns into the string "null", which is passed on as the url.
                    return openUrl(request?.url.toString())
                }


                // Runs after each page load and queues a display call on the page's ad bridge;
                // adUnitPath and origin are read from the fields at that moment, not when the
                // client was created.
                override fun onPageFinished(view: WebView?, url: String?) {

                    val adFetchPattern = "window.smeAdBridge.cmd.push(() => {" +
                            "   window.smeAdBridge.mngr.display({" +
                            "       'adUnitPath': '$adUnitPath'," +
                            "       'callbackObjectName': 'updateAdView'," +
                            "       'targeting': 'origin=$origin'" +
                            "     })" +
                            "});"

                    view?.evaluateJavascript(adFetchPattern, null)
                }
            }



            binding.adWebView.addView(adWebView)
            adWebView.clearFocus()
        }
    }


    /**
     * Page JavaScript calls this on a WebView background thread, which is why the layout change is
     * moved to the main dispatcher.
     */
    inner class AdBridge {

        @JavascriptInterface
        fun updateAdView(data: String) {

            // parse json and update UI height/width

            val advertDimension = try {
                JSONObject(data)
            } catch (e: JSONException) {
                null
            }

            val height = advertDimension?.optString("height")?.toFloatOrNull()
            val width = advertDimension?.optString("width")?.toFloatOrNull()

            if (height != null && width != null) {

                // update UI, convert dp to px
                CoroutineScope(Dispatchers.Default).launch {

                    withContext(Dispatchers.Main) {
                        val w = itemView.context.dpToPx(width)
                        val h = itemView.context.dpToPx(height)
                        // These params suit a container whose parent is a LinearLayout, and the
                        // gravity centres the resized ad there.
                        val newAdLayoutParams = LinearLayout.LayoutParams(w, h).apply {
                            gravity = Gravity.CENTER
                        }
                        binding.adWebView.layoutParams = newAdLayoutParams
                    }
                }

            }
        }


    }

}

/** Removes every child and destroys the WebViews among them, once they are out of the hierarchy. */
internal fun ViewGroup.removeAndDestroyWebViews() {
    // WebViews are collected before removal, because the child indices no longer apply once
    // removeAllViews has run.
    val webViews = (0 until childCount).mapNotNull { getChildAt(it) as? WebView }
    removeAllViews()
    webViews.forEach { it.destroy() }
}
