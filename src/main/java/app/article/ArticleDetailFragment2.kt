/*
 * Shows an article's web page in a WebView under a pull-to-refresh layout, and pushes bookmark,
 * follow and text-size state into that page by running JavaScript. newInstance stores the article
 * in the arguments; loadArguments reads it back, sets up the WebView, applies the saved text size
 * and loads the article URL. Outside callers then report follow, bookmark and login events, which
 * become dialogs, toasts or page function calls. The text-size level is shared by changeFontSize,
 * resetFontSize and applyFontSize and saved through AppSettings.
 */
package app.article

import android.os.Build
import android.os.Parcelable
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker2
import app.analytics.AppSettings
import app.analytics.AuthHelper
import app.extensions.showDialog
import app.extensions.fromHtml
import app.extensions.setNegativeButton
import app.extensions.setPositiveButton
import app.extensions.setNeutralButton
import app.extensions.showToast
import app.reader.ArticleCallbacks
import app.reader.profile.FeedbackDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.SectionData
import sk.norlanix.android.reader.databinding.FragmentNativeArticleBinding

import sk.norlanix.android.reader.R
class ArticleDetailFragment2() : BindingFragment<FragmentNativeArticleBinding>(FragmentNativeArticleBinding::inflate) {

    /**
     * Set only in loadArguments, and only when the host activity implements ArticleCallbacks;
     * reading it before that throws, because it is lateinit.
     */
    private lateinit var listener: ArticleCallbacks

    /**
     * Null until loadArguments runs, or when the arguments hold no ArticleData; the URL and the
     * analytics call both read it.
     */
    private var articleData2: ArticleData? = null

    /**
     * Level 5 is the neutral level: applyFontSize turns it into a textZoom of 100.
     */
    private val defaultFontSize = 5
    private var fontSizeLevel = defaultFontSize

    companion object {
        fun newInstance(articleData: ArticleData, sectionData: SectionData?): ArticleDetailFragment2 {
            return ArticleDetailFragment2().apply {
                arguments = bundleOf("ARTICLE_DATA" to articleData, "SECTION_DATA" to sectionData)
            }
        }
    }

    /** Entity that the article's follow button refers to. */
    private var followId: String? = null

    /**
     * Shows the follow confirmation dialog and marks the entity as followed in the page.
     */
    fun onFollowed(entity: String) {
        // Checked once here and again with binding?. inside the coroutine, because the view may be
        // gone by the time the launched block runs.
        if (binding != null) {
            CoroutineScope(Dispatchers.Main).launch {
                val dialog = FeedbackDialog()
                dialog.setMessage(getString(R.string.action_article_follow_confirmation))
                dialog.setEmail(entity)
                dialog.show(parentFragmentManager, "FRG_FOLLOW_CONFIRM_DIALOG")
                binding?.webView?.evaluateJavascript("setFollowState(\"$entity\",true)", null)
            }
        }
    }

    fun onFollowFailed(entity: String) {
        CoroutineScope(Dispatchers.Main).launch {
            binding?.webView?.evaluateJavascript("setFollowState(\"$entity\",false)", null)
        }
    }

    /**
     * Tells the user which account is signed in and offers to log out of it.
     */
    fun showLogoutAlert() {
        CoroutineScope(Dispatchers.Main).launch {
            activity?.showDialog {
                setTitle(R.string.msg_logged_in_title)
                // String.format fills the message's placeholder with the signed-in user's email.
                setMessage(String.format(getString(R.string.msg_logged_in_message), AuthData.getUserEmail()))
                setNegativeButton(getString(R.string.msg_logged_in_cancel).fromHtml()) {}
                setNeutralButton(getString(R.string.msg_logged_in_switch)) {
                    AuthHelper.logout(activity)
                    listener.onStart2()
                }
            }
        }
    }

    fun showLoginAlert() {
        activity?.showDialog {
            setMessage(R.string.msg_bookmark_login_required)
            setPositiveButton(getString(R.string.cancel))
            setNeutralButton(getString(R.string.login)) {
                AuthHelper.requireLogin(activity) {}
            }
        }
    }

    fun onBookmarkAdded(article: ArticleData) {
        binding?.webView?.evaluateJavascript("setAvizoBookmark(\"" + article.id + "\",\"true\")", null)
    }

    fun onBookmarkRemoved(article: ArticleData) {
        binding?.webView?.evaluateJavascript("setAvizoBookmark(\"" + article.id + "\",\"false\")", null)
    }

    fun onBookmarkFailed() {
        activity?.showToast(getString(R.string.generic_error))
    }

    fun showError() {
        CoroutineScope(Dispatchers.Main).launch {
            activity?.showToast(getString(R.string.generic_error))
        }
    }

    /**
     * Passes the bookmarked ids to the page, each id quoted as a string.
     */
    fun syncBookmarks(ids: Collection<Int>) {
        // For ids {3, 7} this builds ["3","7"], and for an empty collection it builds [].
        val quotedIds = ids.joinToString(",", "[", "]") { "\"$it\"" }
        CoroutineScope(Dispatchers.Main).launch {
            binding?.webView?.evaluateJavascript("syncAvizoBookmarks($quotedIds)", null)
        }
    }

    fun setFollowState(entity: String, followed: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            binding?.webView?.evaluateJavascript("setFollowState(\"$entity\",$followed)", null)
        }
    }

    fun updateFollowState(followed: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            // Uses the followId field rather than a parameter; while that field is null, the
            // Kotlin template writes the text null into the script.
            binding?.webView?.evaluateJavascript("setFollowState(\"$followId\",$followed)", null)
        }
    }

    /**
     * Reports the article quality view, optionally after the given number of seconds.
     */
    fun trackQualityView(delaySeconds: Int?) {
        CoroutineScope(Dispatchers.Main).launch {
            if (delaySeconds != null) {
                // Converts seconds to milliseconds, so 5 becomes 5000; a null delay reports at
                // once.
                delay((delaySeconds * 1000).toLong())
            }
            // Falls back to "free" when either the article or its access level is null.
            AnalyticsTracker2.reportLockDomain(
                articleData2?.contentId,
                "articleQualityView",
                articleData2?.accessLevel ?: "free"
            )
        }
    }

    fun onHtmlLoaded(binding: FragmentNativeArticleBinding, html: String) {
        // Stops the pull-to-refresh spinner before the new HTML is shown.
        binding.refreshLayout.isRefreshing = false
        showHtml(html)
    }

    /** Errors while loading are ignored. */
    fun onLoadError(error: ApiError) {
    }

    private fun showHtml(html: String) {
        // With a null base URL, the page has no origin for resolving relative links.
        binding?.webView?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    override fun loadArguments() {
        (activity as? ArticleCallbacks)?.let { listener = it }
        // On API 33 and later, the typed getParcelable is used; on older versions, the untyped
        // result is cast, giving null if it is not ArticleData.
        articleData2 = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("ARTICLE_DATA", ArticleData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("ARTICLE_DATA") as? ArticleData
            }
        }
        // Without a view, setup and loading are skipped, although the article has already been
        // read.
        val binding = binding ?: return
        binding.webView.settings.javaScriptEnabled = true
        // Replaces any earlier client; it only stops the refresh spinner once a page finishes
        // loading.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.refreshLayout.isRefreshing = false
            }
        }
        binding.refreshLayout.setOnRefreshListener { reloadArticle() }
        // The saved level is applied before the first load, so the page opens at the stored zoom.
        fontSizeLevel = AppSettings.getFontSize(context)
        applyFontSize()
        reloadArticle()
    }

    /** Loads the article's web page again. */
    fun reloadArticle() {
        articleData2?.webURL?.let { binding?.webView?.loadUrl(it) }
    }

    /** Level 2 makes the text one step larger, any other level one step smaller. */
    fun changeFontSize(level: Int) {
        if (level == 2) {
            // Capped at 10, so repeated increases stop there, at a zoom of 150.
            if (fontSizeLevel < 10) fontSizeLevel++
        } else {
            // Floor of 1, which gives a zoom of 60.
            if (fontSizeLevel > 1) fontSizeLevel--
        }
        AppSettings.setFontSize(context, fontSizeLevel)
        applyFontSize()
    }

    fun resetFontSize() {
        fontSizeLevel = defaultFontSize
        AppSettings.setFontSize(context, defaultFontSize)
        applyFontSize()
    }

    private fun applyFontSize() {
        // Each level adds or removes 10 percent around the default: level 7 gives 100 + 2 × 10 =
        // 120, and level 3 gives 80.
        binding?.webView?.settings?.textZoom = 100 + (fontSizeLevel - defaultFontSize) * 10
    }
}
