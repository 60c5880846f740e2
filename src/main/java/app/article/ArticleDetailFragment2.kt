package app.article

import app.analytics.AnalyticsTracker2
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
import sk.norlanix.android.reader.databinding.FragmentNativeArticleBinding

/**
 * Renders article HTML in a WebView and pushes follow and bookmark state into it through
 * JavaScript calls.
 */
class ArticleDetailFragment2() : BindingFragment<FragmentNativeArticleBinding>(FragmentNativeArticleBinding::inflate) {

    private lateinit var listener: ArticleCallbacks

    private var articleData2: ArticleData? = null

    /** Entity that the article's follow button refers to. */
    private var followId: String? = null

    /**
     * Shows the follow confirmation dialog and marks the entity as followed in the page.
     */
    fun onFollowed(entity: String) {
        if (binding != null) {
            // WebView and dialog calls must run on the main thread, so this hops there from any
            // caller.
            CoroutineScope(Dispatchers.Main).launch {
                val dialog = FeedbackDialog()
                dialog.setTitle(getString(2131951879))
                dialog.setMessage(entity)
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
                setTitle(2131952032)
                setMessage(String.format(getString(2131952030), AuthData.getUserEmail()))
                setNegativeButton(getString(2131952026).fromHtml()) {}
                setNeutralButton(getString(2131952028)) {
                    AuthHelper.logout(activity)
                    // listener is lateinit and throws if this runs before it is assigned.
                    listener.onLoggedOut()
                }
            }
        }
    }

    fun showLoginAlert() {
        activity?.showDialog {
            setMessage(2131952025)
            setPositiveButton(getString(2131951784))
            setNeutralButton(getString(2131952034)) {
                AuthHelper.requireLogin(activity) {}
            }
        }
    }

    fun onBookmarkAdded(article: ArticleData) {
        // The state goes to the page as the string "true", whereas setFollowState gets a bare
        // boolean.
        binding?.webView?.evaluateJavascript("setAvizoBookmark(\"" + article.id + "\",\"true\")", null)
    }

    fun onBookmarkRemoved(article: ArticleData) {
        binding?.webView?.evaluateJavascript("setAvizoBookmark(\"" + article.id + "\",\"false\")", null)
    }

    fun onBookmarkFailed() {
        activity?.showToast(getString(2131952008))
    }

    fun showError() {
        CoroutineScope(Dispatchers.Main).launch {
            activity?.showToast(getString(2131952008))
        }
    }

    /**
     * Passes the bookmarked ids to the page, each id quoted as a string.
     */
    fun syncBookmarks(ids: Collection<Int>) {
        // Each id is quoted, so ids 3 and 7 give ["3","7"]; an empty collection gives [].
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
            // Uses the stored followId, so until it is set the page receives the text "null" as
            // the entity.
            binding?.webView?.evaluateJavascript("setFollowState(\"$followId\",$followed)", null)
        }
    }

    /**
     * Reports the article quality view, optionally after the given number of seconds.
     */
    fun trackQualityView(delaySeconds: Int?) {
        CoroutineScope(Dispatchers.Main).launch {
            if (delaySeconds != null) {
                // Seconds become milliseconds in Int before widening, so 5 gives 5000 ms; a zero
                // or negative value makes delay return at once.
                delay((delaySeconds * 1000).toLong())
            }
            // A missing article or access level is reported as "free"; the content id may go out
            // as null.
            AnalyticsTracker2.logEvent(
                articleData2?.contentId,
                "articleQualityView",
                articleData2?.accessLevel ?: "free"
            )
        }
    }

    fun onHtmlLoaded(binding: FragmentNativeArticleBinding, html: String) {
        // Stops the pull-to-refresh spinner before the new page is loaded.
        binding.swipeRefreshLayout.isRefreshing = false
        showHtml(html)
    }

    /** Errors while loading are ignored. */
    fun onLoadError(error: ApiError) {
    }

    private fun showHtml(html: String) {
        binding?.webView?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
