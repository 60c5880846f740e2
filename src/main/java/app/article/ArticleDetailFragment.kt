/*
 * Hosts a WebView that loads the URL passed in its arguments, shows pull-to-refresh progress while
 * pages load, and routes link taps through handleUrl to login, an ad-free purchase screen or an
 * external browser. Page scripts call the JsBridge object, which triggers refreshAccessToken; that
 * method refreshes the stored token when needed, and sendAccessTokenToWeb then pushes it into the
 * page on the main thread. The text-size methods are called from outside and only run scripts in
 * the loaded page, so they rely on loadArguments having set up the WebView first.
 */
package app.article

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsTracker2
import app.analytics.AuthHelper
import app.extensions.addAppParams
import app.extensions.getColorCompat
import app.extensions.openUrl
import app.network.AuthManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.norlanix.android.reader.BillingActivity
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.data.AuthData
import app.binding.WebRefreshBinding

class ArticleDetailFragment :
    BindingFragment<WebRefreshBinding>(WebRefreshBinding::inflate),
    SwipeRefreshLayout.OnRefreshListener {

  private var currentUrl: String = ""

  /**
   * Reads the product id from Remote Config at tap time and starts BillingActivity with it and a
   * fixed referrer; nothing starts if the fragment has no activity.
   */
  private fun openAdFreeSubscription() {
    val bundle = Bundle()
    AnalyticsTracker2.logEvent(this.context, "Tap_Vypnut_Reklamu", bundle)
    val productId = FirebaseRemoteConfig.getInstance()
      .getString("disable_ad_product_id")
    activity?.let {
      val intent = Intent(it, BillingActivity::class.java).apply {
        putExtra("PRODUCT_ID", productId)
        putExtra("PRODUCT_BUY_REFERRER", "ref_disable_ad")
      }
      it.startActivity(intent)
    }
  }

  /**
   * Maps page state to the spinner: loaded true hides it, false shows it.
   */
  private fun setLoadingIndicator(loaded: Boolean) {
    binding?.refreshLayout?.isRefreshing = !loaded
  }

  private fun evaluateScript(script: String) {
    binding?.webView?.evaluateJavascript(script, this::onScriptResult)
  }

  /**
   * Script results are ignored; evaluateScript only needs a callback to pass.
   */
  @Suppress("EmptyFunctionBlock")
  private fun onScriptResult(result: String) {
  }

  /**
   * Always returns true, so the WebView never navigates on its own. Login and hideAd links are
   * handled in the app, links off the publisher host open via openUrl, and links on it are
   * dropped. A null URL reaches openUrl as the text "null", which fails its validity check and
   * shows the bad-link toast.
   */
  private fun handleUrl(urlValue: String?): Boolean {
    if (urlValue.toString().contains("publisher-app://login")) {
      AuthHelper.requireLogin(activity) {}
    } else if (urlValue.toString().contains("app://hideAd")) {
      openAdFreeSubscription()
    } else if (urlValue == null || !isPublisherHost(urlValue)) {
      context?.openUrl(urlValue.toString())
    }
    return true
  }

  private fun isPublisherHost(url: String?): Boolean {
    // A null URL, or a URL with no host, counts as off-host; lowercasing lets an upper-case host
    // still match.
    val host = url?.let { Uri.parse(it).host }?.lowercase() ?: return false
    return host == "publisher.example" || host.endsWith(".publisher.example")
  }

  private fun sendAccessTokenToWeb(accessToken: String) {
    // Runs on Main because JsBridge calls arrive on a WebView background thread and
    // evaluateJavascript must run on the UI thread. The token goes only to pages on the publisher
    // host, while the bottom padding is set on any page.
    CoroutineScope(Dispatchers.Main).launch {
      if (isPublisherHost(binding?.webView?.url)) {
        binding?.webView?.evaluateJavascript(
            "window.anzu.forum.putAccessToken('$accessToken')", null
        )
      }
      binding?.webView?.evaluateJavascript(
          "document.body.style.paddingBottom = '70px';", null
      )
    }
  }

  override fun loadArguments() {
    binding?.let {
      val refreshLayout = it.refreshLayout
      refreshLayout.setOnRefreshListener(this)
      refreshLayout.setColorSchemeColors(refreshLayout.context.getColorCompat(R.color.themePrimary))
      val webView = it.webView
      webView.setBackgroundColor(webView.context.getColorCompat(R.color.bodyBackground))
      webView.settings.userAgentString =
          "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.114 Mobile Safari/537.36"
      webView.settings.javaScriptEnabled = true
      webView.settings.domStorageEnabled = true
      webView.webViewClient = ArticleWebViewClient()
      webView.addJavascriptInterface(JsBridge(), "javascriptBridge")

      // A missing argument gives an empty URL, which is still loaded.
      val commentUrl = this.arguments?.getString("COMMENTS_URL")?.addAppParams(context) ?: ""
      currentUrl = commentUrl
      webView.loadUrl(commentUrl)
    }
  }

  override fun onRefresh() {
    binding?.webView?.reload()
  }

  /**
   * Sends an empty token when none is stored or the refresh fails. An expired token is refreshed
   * first and then re-read from AuthData in the success callback. requireContext throws if the
   * fragment is detached.
   */
  fun refreshAccessToken() {
    var accessToken = AuthData.getAuthData()?.getAccessToken()
    if (accessToken.isNullOrEmpty()) {
      sendAccessTokenToWeb("")
      return
    }
    if (AuthData.isCtExpired()) {
      AuthManager.refreshToken(requireContext(), {
        accessToken = AuthData.getAuthData()?.getAccessToken()
        sendAccessTokenToWeb(accessToken.toString())
      }, {
        sendAccessTokenToWeb("")
      })
    } else {
      sendAccessTokenToWeb(accessToken.toString())
    }
  }

  fun resetTextSize() {
    evaluateScript("resizeTextClass.resetValues()")
  }

  /**
   * A value of 1 shrinks the text one step; any other value, such as 0 or 2, enlarges it.
   */
  fun toggleTextSize(textSize: Int) {
    if (textSize == 1) {
      evaluateScript("resizeTextClass.toggleValues(-1)")
    } else {
      evaluateScript("resizeTextClass.toggleValues(1)")
    }
  }

  companion object ArticleDetailFactory {
    fun newInstance(commentsUrl: String?): ArticleDetailFragment {
      val fragment = ArticleDetailFragment()
      fragment.arguments = bundleOf("COMMENTS_URL" to commentsUrl)
      return fragment
    }
  }

  inner class ArticleWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
      super.onPageFinished(view, url)
      setLoadingIndicator(true)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
      super.onPageStarted(view, url, favicon)
      setLoadingIndicator(false)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
      super.onReceivedError(view, request, error)
    }

    /**
     * On N and above the framework calls the WebResourceRequest overload, so this one only reports
     * the load as handled; older versions route through handleUrl.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
      super.shouldOverrideUrlLoading(view, url)
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        true
      } else {
        handleUrl(url)
      }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
      return handleUrl(request?.url.toString())
    }
  }

  inner class JsBridge {

    /**
     * Called by page script under the name javascriptBridge, which loadArguments registers.
     */
    @JavascriptInterface
    fun anzuForumWidget() {
      refreshAccessToken()
    }
  }
}
