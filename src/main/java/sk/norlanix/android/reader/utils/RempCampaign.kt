/*
 * A WebView subclass that shows a campaign page built from the bundled asset remp.html and reports
 * what that page does back to the host app. At construction it hides itself and collects settings:
 * first from application manifest meta-data, then from XML attributes, which override it. The
 * public rc* properties can override both. loadIfReady checks that the five required settings are
 * present and then calls loadContent. loadContent fills the template with a generated JavaScript
 * config, loads it and registers JavascriptBridge. Page script then shows, hides or resizes the
 * view through that bridge, and every link navigation is passed to the Listener instead of
 * loading.
 */
package sk.norlanix.android.reader.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.norlanix.android.reader.R

class RempCampaign @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : WebView(context, attrs) {
    /**
     * onHide and onShow run on the thread that calls JavascriptBridge, which is not the main
     * thread. onUrlMessage runs from the WebViewClient callbacks.
     */
    interface Listener {
        fun onHide()
        fun onShow()
        fun onUrlMessage(message: String)
    }

    private val tag = "REMP:"
    /**
     * token, url, library, divId and wvBaseUrl must all be non-empty before loadIfReady will load
     * anything. The user fields below are optional.
     */
    private var token: String? = null
        set(value) {
            field = value
        }
    private var url: String? = null
        set(value) {
            field = value
        }
    private var library: String? = null
        set(value) {
            field = value
        }
    private var divId: String? = null
        set(value) {
            field = value
        }
    private var wvBaseUrl: String? = null
        set(value) {
            field = value
        }

    /**
     * When false, height messages from the page are ignored and the layout height stays as
     * declared.
     */
    private var autoHeight = false
        set(value) {
            field = value
        }
    private var userId: String? = null
        set(value) {
            field = value
        }
    private var userEmail: String? = null
        set(value) {
            field = value
        }
    private var browserId: String? = null
        set(value) {
            field = value
        }
    /**
     * This is a tri-state value: null leaves userSubscribed out of the config, while true or false
     * is written as a JavaScript boolean.
     */
    private var subscriber: Boolean? = null
        set(value) {
            field = value
        }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    inner class JavascriptBridge {
        @JavascriptInterface
        fun onRcHide() {
            // Calls on a JavascriptInterface arrive off the main thread, so the visibility change
            // is posted to Dispatchers.Main. As a result the listener below runs before the view
            // is actually hidden.
            CoroutineScope(Dispatchers.Main).launch {
                visibility = View.GONE
            }
            listener?.onHide()
        }

        @JavascriptInterface
        fun onRcShow() {
            CoroutineScope(Dispatchers.Main).launch {
                visibility = View.VISIBLE
            }
            listener?.onShow()
        }

        @JavascriptInterface
        fun onRcSetHeight(height: Int) {
            // rcAutoHeight is read at the moment of each call, so toggling it after load takes
            // effect right away. Heights are in dp: for example, 100 at a density of 2.0 becomes
            // 200 px.
            if (rcAutoHeight) {
                CoroutineScope(Dispatchers.Main).launch {
                    layoutParams.height =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            height.toFloat(),
                            resources.displayMetrics,
                        ).toInt()
                    requestLayout()
                }
            }
        }
    }

    private fun loadContent() {
        // The generated config asks for local_storage, which needs DOM storage as well as
        // JavaScript.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        val inputStream = context.assets.open("remp.html")
        // use closes the reader. Each placeholder is replaced with a plain text substitution, and
        // no escaping is applied.
        val html =
            inputStream.bufferedReader().use {
                it.readText()
                    .replace("{{rcConfig}}", getConfig())
                    .replace("{{rcLib}}", "$library")
                    .replace("{{rcDivId}}", "$divId")
            }
        // The page gets wvBaseUrl as its origin, so relative references in the template resolve
        // against it. No history URL is given.
        loadDataWithBaseURL(
            wvBaseUrl,
            html,
            "text/html",
            "UTF-8",
            null,
        )
        // Page script reaches the bridge under the name javascriptBridge.
        addJavascriptInterface(JavascriptBridge(), "javascriptBridge")

        webViewClient =
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String,
                ): Boolean {
                    // From SDK 24 the WebResourceRequest overload below does the forwarding, so
                    // this overload only blocks the navigation.
                    return if (Build.VERSION.SDK_INT >= 24) {
                        // intercepted already in second version of this callback
                        "$rcTag: OverrideUrl new"
                        true
                    } else {
                        handleUrl(url)
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // The request's Uri is converted to a string before it is forwarded.
                    return handleUrl(request?.url.toString())
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                }

                // Any exception thrown by the listener is caught and printed so it does not escape
                // into the WebView callback. The method always returns true, so the view itself
                // never navigates.
                private fun handleUrl(url: String?): Boolean {
                    url?.let {
                        try {
                            listener?.onUrlMessage(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    return true
                }
            }
    }

    /**
     * Order sets precedence: meta-data values are written first, then any XML attribute that is
     * present replaces them. divId and autoHeight come only from XML, and the user fields come
     * only from the setters.
     */
    private fun readAttributes(
        attrs: AttributeSet,
        defStyle: Int,
    ) {
        // hide until remp campaign is rendered
        visibility = View.GONE
        val applicationManager = context.packageManager
        val packageName = context.packageName
        val applicationInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationManager.getApplicationInfo(
                    packageName,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()),
                )
            } else {
                @Suppress("DEPRECATION")
                applicationManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            }
        // If the app has no meta-data, an empty Bundle makes every lookup return null, so the
        // fields keep their defaults.
        val bundle = applicationInfo.metaData ?: Bundle()

        bundle.getString("remp.campaign.token")?.let { token = it }
        bundle.getString("remp.campaign.url")?.let { url = it }
        bundle.getString("remp.campaign.library")?.let { library = it }
        bundle.getString("remp.campaign.wvBaseUrl")?.let { wvBaseUrl = it }

        val a = context.obtainStyledAttributes(attrs, R.styleable.rempCampaign, defStyle, 0)

        a.getString(R.styleable.rempCampaign_rcToken)?.let { token = it }
        a.getString(R.styleable.rempCampaign_rcCampaignUrl)?.let { url = it }
        a.getString(R.styleable.rempCampaign_rcLibrary)?.let { library = it }
        a.getString(R.styleable.rempCampaign_rcWvBaseUrl)?.let { wvBaseUrl = it }
        a.getString(R.styleable.rempCampaign_rcDivId)?.let { divId = it }
        // This is always assigned, unlike the fields above, and falls back to false when the
        // attribute is absent.
        autoHeight = a.getBoolean(R.styleable.rempCampaign_rcAutoHeight, false)
        // A TypedArray from obtainStyledAttributes must be recycled once it has been read.
        a.recycle()
    }

    /**
     * These setters only store values. Nothing reloads until loadIfReady is called again.
     */
    var rcToken: String?
        get() = token
        set(value) {
            token = value
        }

    var rcUrl: String?
        get() = url
        set(value) {
            url = value
        }

    var rcLib: String?
        get() = library
        set(value) {
            library = value
        }

    var rcDivId: String?
        get() = divId
        set(value) {
            divId = value
        }

    var rcWvBaseUrl: String?
        get() = wvBaseUrl
        set(value) {
            wvBaseUrl = value
        }

    var rcAutoHeight: Boolean
        get() = autoHeight
        set(value) {
            autoHeight = value
        }

    var rcUserId: String?
        get() = userId
        set(value) {
            userId = value
        }

    var rcUserEmail: String?
        get() = userEmail
        set(value) {
            userEmail = value
        }

    var rcBrowserId: String?
        get() = browserId
        set(value) {
            browserId = value
        }

    var rcIsSubscriber: Boolean?
        get() = subscriber
        set(value) {
            subscriber = value
        }

    val rcTag: String
        get() = tag

    /**
     * Builds JavaScript source text, not JSON. Values are put inside double quotes as they are.
     * For example, token abc with no user data produces var rempConfig = { token: "abc",
     * storage..., campaign: { url: "..." } };
     */
    private fun getConfig(): String {
        // required
        var config = "var rempConfig = {\n    token: \"$token\",\n"
        // opt
        if (!userId.isNullOrEmpty()) {
            config += "    userId: \"$userId\",\n"
        }
        if (subscriber != null) {
            config += "    userSubscribed: $subscriber,\n"
        }
        if (!browserId.isNullOrEmpty()) {
            config += "    browserId: \"$browserId\",\n"
        }
        config += "    storage: \"local_storage\",\n" +
            "    storageExpiration: {\n" +
            "        \"default\": 15,\n" +
            "        \"keys\": {\n" +
            "            \"browser_id\": 1051200,\n" +
            "            \"campaigns\": 1051200\n" +
            "        }\n" +
            "    },\n" +
            "    campaign: {\n" +
            "        url: \"$url\",\n"
        // opt
        if (!userEmail.isNullOrEmpty()) {
            // When present, the variables block is nested inside the campaign object, after url.
            config += "    variables: {\n" +
                "        email: {\n" +
                "            value: function() {\n" +
                "                return \"$userEmail\"\n" +
                "            }\n" +
                "        },\n" +
                "    },"
        }
        // This closes the campaign object and then rempConfig itself.
        config += "    }\n};"
        return config
    }

    /**
     * If any required setting is null or empty, the method does nothing and reports nothing. Each
     * successful call rebuilds the page and registers the bridge again.
     */
    fun loadIfReady() {
        if (!divId.isNullOrEmpty() && !library.isNullOrEmpty() && !url.isNullOrEmpty() && !token.isNullOrEmpty() && !wvBaseUrl.isNullOrEmpty()) {
            loadContent()
        }
    }

    /**
     * Only delegates to WebView drawing.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Runs after the WebView constructor. Content is not loaded here, so callers must set any rc*
     * values they need and then call loadIfReady.
     */
    init {
        readAttributes(attrs, 0)
    }
}
