/*
 * Shows an ad inside a WebView placed in the fragment's frame container, and lets the user turn
 * ads off by tapping the included content. loadArguments sets the ad unit path and targeting
 * origin. The page-finished script reads both values when the page finishes loading. loadAd builds
 * the WebView once, keeps it in adWebView, and keeps every link navigation out of the WebView. The
 * page script reports the ad size through AdBridge, which resizes the container on the main
 * thread, and onDestroyView destroys the WebView so a later view gets a fresh one.
 */
package app.article

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker2
import app.events.AdDisableEvent
import app.extensions.dpToPx
import app.extensions.openUrl
import app.reader.ArticleCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.SectionData
import app.binding.FrameContentBinding

class ArticleAdFragment : BindingFragment<FrameContentBinding>(FrameContentBinding::inflate) {

    companion object {
        /**
         * Either value may be null; loadArguments then keeps the default path and origin.
         */
        fun newInstance(adUnitId: String?, data: SectionData?): ArticleAdFragment {
            return ArticleAdFragment().apply {
                arguments = bundleOf("AD_UNIT_ID" to adUnitId, "SECTION_DATA" to data)
            }
        }
    }

    /**
     * Default ad unit path, replaced only by a non-empty AD_UNIT_ID argument.
     */
    private var adUnitPath = "/43112356/app_smesk_android/msquarea"
    /**
     * Targeting origin sent to the ad script; it becomes "sportnet" only when the section id is
     * "sport".
     */
    private var origin = "sme"
    private var listener: ArticleCallbacks? = null
    /**
     * Holds the single WebView so repeated onResume calls don't add a second one; cleared in
     * onDestroyView.
     */
    private var adWebView: WebView? = null

    // Called by the ad script with the rendered ad size; resizes the container to match.
    inner class AdBridge {
        @JavascriptInterface
        fun updateAdView(data: String) {
            // Returns silently when the view binding is no longer available.
            val binding = getBinding() ?: return
            val json = try {
                JSONObject(data)
            } catch (e: JSONException) {
                null
            }
            // Both sizes arrive as strings; bad JSON or a non-numeric value gives null and leaves
            // the container unchanged. Example: {"height":"250","width":"300"} yields a 300 by 250
            // dp container, converted to pixels.
            val h = json?.optString("height")?.toFloatOrNull()
            val w = json?.optString("width")?.toFloatOrNull()
            if (h != null && w != null) {
                // JavascriptInterface methods are not called on the main thread, so the layout
                // change is switched to Dispatchers.Main.
                CoroutineScope(Dispatchers.Default).launch {
                    withContext(Dispatchers.Main) {
                        val width = binding.frameContainer.context.dpToPx(w)
                        val height = binding.frameContainer.context.dpToPx(h)
                        binding.frameContainer.layoutParams =
                            LinearLayout.LayoutParams(width, height).apply { gravity = Gravity.CENTER }
                    }
                }
            }
        }
    }

    private fun loadAd() {
        getBinding()?.let { binding ->
            val url = ApiUrlData.loadFromPreferences()
                ?.advertPatternUrl
                ?.replace("{ID}", "80")

            // url is null when no API data or pattern is stored, and then no WebView is built;
            // {ID} in the pattern is replaced with 80.
            if (url != null && adWebView == null) {
                WebView(binding.frameContainer.context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // Registers AdBridge under the name the page uses to reach updateAdView.
                    addJavascriptInterface(AdBridge(), "javascriptBridge")
                    setBackgroundColor(Color.TRANSPARENT)
                    isVerticalScrollBarEnabled = false
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    loadUrl(url)
                    // Both URL overrides return true, so no navigation ever happens inside the
                    // WebView.
                    webViewClient = object : WebViewClient() {
                        private fun openExternal(url: String?) {
                            if (url != null) {
                                try {
                                    this@ArticleAdFragment.context?.let { it.openUrl(url) }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // On N and later the platform calls the request-based overload instead, so
                        // this one only blocks there; below N it opens the link externally.
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                return true
                            }
                            openExternal(url)
                            return true
                        }

                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            openExternal(request?.url.toString())
                            return true
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            // Asks the page's ad manager to display the unit with the current
                            // adUnitPath and origin, naming updateAdView as the size callback.
                            view?.evaluateJavascript(
                                "window.smeAdBridge.cmd.push(() => {   window.smeAdBridge.mngr.display({       'adUnitPath': '$adUnitPath',       'callbackObjectName': 'updateAdView',       'targeting': 'origin=$origin'     })});",
                                null
                            )
                        }
                    }
                    binding.frameContainer.addView(this)
                    adWebView = this
                }
            }

            // A tap turns ads off through the host's ArticleCallbacks when attached, otherwise
            // through an AdDisableEvent on the default EventBus; the tap is logged either way.
            binding.includedContent.root.setOnClickListener {
                if (listener != null) {
                    listener?.onStop2()
                } else {
                    EventBus.getDefault().post(AdDisableEvent())
                }
                AnalyticsTracker2.logEvent(
                    context,
                    "Tap_Vypnut_reklamu",
                    Bundle()
                )
            }
        }
    }

    override fun onDestroyView() {
        // Destroying and nulling the WebView lets loadAd build a new one for the next view.
        adWebView?.destroy()
        adWebView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but the WebView is built only when none exists; the click listener
        // is reset each time.
        loadAd()
        AnalyticsTracker2.trackScreenAsync(activity, "Článok-reklama")
        AnalyticsTracker2.initAnalytics(context)
    }

    override fun loadArguments() {
        val path = arguments?.getString("AD_UNIT_ID")
        // The typed getParcelable exists from Android 13; older versions use the untyped call with
        // a safe cast, so a wrong type gives null.
        val sectionData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("SECTION_DATA", SectionData::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("SECTION_DATA") as? SectionData
        }

        if (sectionData?.id == "sport") {
            origin = "sportnet"
        }
        if (!path.isNullOrEmpty()) {
            adUnitPath = path
        }
        CookieManager.getInstance()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host doesn't implement ArticleCallbacks, listener stays null and taps fall back
        // to EventBus.
        if (context is ArticleCallbacks) {
            listener = context
        }
    }
}
