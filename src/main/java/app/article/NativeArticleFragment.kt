/*
 * Shows one article inside a WebView. The HTML template comes from the activity's shared
 * AnzuDetailViewModel, and once that template finishes loading, the fragment hands the page a JSON
 * configuration through its loadContent function. The page calls back into JsBridge, registered as
 * "javascriptBridge", to play media, open links, start billing or login, bookmark and follow
 * authors. The fragment pushes state back by evaluating page functions such as syncAvizoBookmarks,
 * setFollowAuthorState and setFontSize. The pageLoaded and needsReload flags make sure content is
 * only requested after the template is ready, and the three lastXxxFlag snapshots decide when
 * onResume must rebuild the whole page.
 */
package app.article

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.norlanix.android.reader.AnzuArticleDetailActivity
import sk.norlanix.android.reader.BillingActivity
import sk.norlanix.android.reader.PodcastPlayerActivity
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.SmeApplication
import sk.norlanix.android.reader.VideoActivity
import sk.norlanix.android.reader.data.AnzuArticleData
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.ContentQueryParam
import sk.norlanix.android.reader.data.DeviceData
import sk.norlanix.android.reader.data.MediaChannel
import sk.norlanix.android.reader.data.PodcastEpisodeData
import sk.norlanix.android.reader.data.SectionData
import sk.norlanix.android.reader.databinding.FragmentNativeArticleBinding
import sk.norlanix.android.reader.room.AppDatabase
import sk.norlanix.android.reader.services.ExoplayerService
import app.analytics.AnalyticsTracker2
import app.analytics.ApiEndpoints
import app.analytics.AppSettings
import app.analytics.AuthHelper
import app.analytics.BookmarkCache
import app.analytics.MuidStore
import app.analytics.ObjectDiscarder
import app.analytics.PrefsHelper
import app.billing.PodcastMiniPlayerController
import app.billing.FollowManager
import app.entity.ArticleEntity
import app.events.AdDisableEvent
import app.events.FollowChangedEvent
import app.events.OnShowArticleImage
import app.events.OnShowAuthorArticles
import app.events.OnShowGallery
import app.events.LoginRequiredEvent
import app.events.BuySubscriptionEvent
import app.extensions.getColorCompat
import app.extensions.getScreenHeight
import app.extensions.getScreenWidth
import app.extensions.openUrl
import app.extensions.showToast
import app.extensions.isValidUrl
import app.extensions.setNegativeButton
import app.extensions.setPositiveButton
import app.extensions.normalizeForSearch
import app.extensions.setNeutralButton
import app.extensions.randomShortId
import app.extensions.showDialog
import app.extensions.fromHtml
import app.reader.profile.FeedbackDialog
import app.viewmodel.AnzuDetailViewModel

/**
 * As the swipe refresh listener, a pull-down gesture calls onRefresh, which rebuilds the WebView
 * from the template instead of only re-requesting content.
 */
class NativeArticleFragment : BindingFragment<FragmentNativeArticleBinding>(FragmentNativeArticleBinding::inflate), SwipeRefreshLayout.OnRefreshListener {
    private var articleData: AnzuArticleData? = null
    private var sectionData: SectionData? = null
    /**
     * Template HTML read from the activity-scoped view model in loadArguments and loaded by every
     * setupWebView call.
     */
    private var articleHtml: String? =  null
    /**
     * lastSubscriberFlag holds AuthData.hasNoAdvert(), not the subscription state. The three flags
     * are captured in loadArguments and compared in onResume, and a change in any of them triggers
     * onRefresh.
     */
    private var lastSubscriberFlag = false
    private var lastPremiumFlag = false
    private var lastLoggedInFlag = false
    /**
     * Set in onPageFinished for every finished page, including about:blank. It tells onResume
     * whether loadContent can be called right away.
     */
    private var pageLoaded = false
    /**
     * Set when content is wanted but the template may not be ready yet, by onResume before the
     * first page finish and by forceReload. onPageFinished loads the content whenever this is
     * true.
     */
    private var needsReload = false
    /**
     * Font scale passed to the page is baseFontSize + (level - defaultFontSize) * 0.1, and levels
     * are kept within 1..10 by changeFontSize.
     */
    private val baseFontSize = 1.0f
    private val defaultFontSize = 5
    private var fontSizeLevel = defaultFontSize
    /**
     * Last reading-tracker block and article id reported by logOwlTS, kept so onPause can report
     * where reading stopped.
     */
    private var lastOwlPosition = 0
    private var lastArticleId: String? = null

    companion object {
        /**
         * Keys must match the ones loadArguments reads back. sectionData may be null, and then
         * later section-dependent checks such as service or label see null.
         */
        fun newInstance(articleData: AnzuArticleData, sectionData: SectionData?): NativeArticleFragment {
            return NativeArticleFragment().apply {
                arguments = bundleOf("ARTICLE_DATA" to articleData, "SECTION_DATA" to sectionData)
            }
        }
    }

    /**
     * Used both as the WebView user agent and as the userAgent field of the loadContent JSON, so
     * the page and its requests see the same value. It embeds the device's Android release.
     */
    private val USER_AGENT =
        "NewsReader.example/5.6.9 (sk.norlanix.android.reader; build:25072122; Android ${Build.VERSION.RELEASE}) OkHttpClient/4.11.0"

    /**
     * Methods here are called from page JavaScript on a WebView background thread, not the UI
     * thread. That is why any view or dialog work is wrapped in CoroutineScope(Dispatchers.Main).
     */
    inner class JsBridge {
        @JavascriptInterface
        fun playVideo(type: String, param: String) {
            // For "jwVideo" the param is a media id substituted into the manifest URL template and
            // played in VideoActivity. For any other type, param is treated as a URL and opened
            // directly.
            if (type == "jwVideo") {
                context?.let { ctx ->
                    val intent = Intent(ctx, VideoActivity::class.java)
                    intent.putExtra(
                        "STREAM_URL",
                        "https://cdn.jwplayer.com/manifests/{MEDIA_ID}.m3u8".replace("{MEDIA_ID}", param)
                    )
                    ctx.startActivity(intent)
                }
            } else {
                context?.let { it.openUrl(param) }
            }
        }
        @JavascriptInterface
        fun onLoadContentFinished() {
            // The refresh spinner is a view, so it is cleared on the main thread.
            CoroutineScope(Dispatchers.Main).launch { binding?.refreshLayout?.isRefreshing = false }
            // Runs once the page reports its content rendered. It logs the article view with
            // lockType defaulting to "free", then pushes bookmark ids and the author follow state,
            // which the page can only apply after its content exists.
            val articleId = articleData?.id
            val lockType = articleData?.attributes?.lockType ?: "free"
            AnalyticsTracker2.reportLockDomain(articleId, "articleView", lockType)
            syncBookmarksFromDb()
            followFirstAuthor()
        }

        @JavascriptInterface
        fun showArticleGallery(galleryURL: String, startIndex: Int) {
            EventBus.getDefault().post(OnShowGallery(galleryURL, startIndex))
        }

        @JavascriptInterface
        fun buySubscription() {
            EventBus.getDefault().post(BuySubscriptionEvent())
        }

        @JavascriptInterface
        fun buyPredefinedSubscription() {
            // Opens billing with a fixed product id and the current article id, bypassing the
            // BuySubscriptionEvent path used by buySubscription.
            context?.let { ctx ->
                val intent = Intent(ctx, BillingActivity::class.java)
                intent.putExtra("PRODUCT_ID", "sk.norlanix.premium.month")
                intent.putExtra("ARTICLE_ID", articleData?.id.toString())
                ctx.startActivity(intent)
            }
        }

        @JavascriptInterface
        fun disableAd() {
            EventBus.getDefault().post(AdDisableEvent())
        }

        @JavascriptInterface
        fun userLogin() {
            // For a logged-in user a dialog shows the signed-in email. The neutral button logs out
            // and then posts LoginRequiredEvent so a different account can sign in, and the
            // negative button only closes the dialog.
            if (AuthData.isLoggedIn()) {
                CoroutineScope(Dispatchers.Main).launch {
                    activity?.showDialog {
                        // Sections whose service is "anzu" get their own set of strings. Both
                        // branches behave the same otherwise.
                        if (sectionData?.service == "anzu") {
                            setTitle(R.string.msg_logged_in_title_anzu)
                            setMessage(String.format(getString(R.string.msg_logged_in_message_anzu), AuthData.getUserEmail()))
                            setNegativeButton(getString(R.string.msg_logged_in_cancel_anzu).fromHtml()) { }
                            setNeutralButton(getString(R.string.msg_logged_in_switch_anzu)) {
                                AuthHelper.logout(activity)
                                EventBus.getDefault().post(LoginRequiredEvent())
                            }
                        } else {
                            setTitle(R.string.msg_logged_in_title)
                            setMessage(String.format(getString(R.string.msg_logged_in_message), AuthData.getUserEmail()))
                            setNegativeButton(getString(R.string.msg_logged_in_cancel).fromHtml()) { }
                            setNeutralButton(getString(R.string.msg_logged_in_switch)) {
                                AuthHelper.logout(activity)
                                EventBus.getDefault().post(LoginRequiredEvent())
                            }
                        }
                    }
                }
            } else {
                // Login itself is handled by whichever EventBus subscriber listens for
                // LoginRequiredEvent.
                EventBus.getDefault().post(LoginRequiredEvent())
            }
        }

        @JavascriptInterface
        fun openScribd(documentUrl: String) {
            // Strings that fail isValidUrl are ignored without feedback.
            if (documentUrl.isValidUrl()) {
                context?.let { it.openUrl(documentUrl) }
            }
        }

        @JavascriptInterface
        fun bookmarkAvizo(articleUrl: String, articleId: String) {
            handleAvizoBookmark(articleUrl, articleId)
        }

        @JavascriptInterface
        fun doFollowAuthor() {
            // Following needs an account. Without one, login is requested and the method returns
            // before the analytics event is logged.
            if (!AuthData.isLoggedIn()) {
                AuthHelper.requireLogin(activity) { }
                return
            }
            context?.let {
                val articleData = articleData
                // Follow is only offered for articles with exactly one author. That author's
                // notificationKey is used as the topic id under the "board" type.
                if (articleData?.authors?.size == 1) {
                    val author = articleData.authors?.firstOrNull()
                    val email = author?.notificationKey
                    if (email != null) {
                        FollowManager.followTopic(
                            it, email, "board",
                            onSuccess = {
                                if (binding == null) return@followTopic
                                CoroutineScope(Dispatchers.Main).launch {
                                    FeedbackDialog().apply {
                                        setMessage(getString(R.string.action_article_follow_confirmation))
                                        setEmail(email)
                                    }.show(parentFragmentManager, "FRG_FOLLOW_CONFIRM_DIALOG")
                                    binding?.webView?.evaluateJavascript("setFollowAuthorState(true)", null)
                                }
                            },
                            onFailure = { }
                        )
                    }
                }
            }
            // Logged for every logged-in tap, even when no follow request was made because of
            // author count or a missing key.
            AnalyticsTracker2.logEvent(context, "Tap_Article_Follow", Bundle())
        }

        @JavascriptInterface
        fun doUnfollowAuthor() {
            // Mirrors doFollowAuthor without a login check, using the same single-author rule. On
            // success the page is told the author is no longer followed, and failures are ignored.
            context?.let { ctx ->
                articleData?.let { article ->
                    if (article.authors?.size == 1) {
                        val author = article.authors?.firstOrNull()
                        author?.notificationKey?.let { email ->
                            FollowManager.unfollowTopic(
                                ctx, email,
                                onSuccess = { CoroutineScope(Dispatchers.Main).launch { binding?.webView?.evaluateJavascript("setFollowAuthorState(false)", null) } },
                                onFailure = { }
                            )
                        }
                    }
                }
            }
            AnalyticsTracker2.logEvent(context, "Tap_Article_Unfollow", Bundle())
        }

        @JavascriptInterface
        fun showArticle(articleUrl: String) {
            openArticleDetail(articleUrl)
        }

        @JavascriptInterface
        fun playPodcast(
            sourceUrl: String,
            title: String,
            description: String,
            channelTitle: String,
            imageUrl: String,
            toldoUrl: String,
        ) {
            // The page passes the literal "stringNull" when it has no external URL. A valid
            // external URL first sends command 3 to ExoplayerService through
            // PodcastMiniPlayerController and then opens the URL. Otherwise the episode plays in
            // PodcastPlayerActivity.
            if (toldoUrl != "stringNull" && toldoUrl.isValidUrl()) {
                context?.let { ctx ->
                    val playerIntent = Intent(ctx, ExoplayerService::class.java).putExtra("EXOPLAYER_SERVICE_CMD", 3)
                    PodcastMiniPlayerController.startPlayerService(ctx, playerIntent)
                    ctx.openUrl(toldoUrl)
                }
            } else {
                context?.let { ctx ->
                    val intent = Intent(ctx, PodcastPlayerActivity::class.java)
                    // Only title, channel, description, source URL and image are known from the
                    // page. All other episode fields are null, and the source URL doubles as the
                    // channel's URL.
                    val podcast = PodcastEpisodeData(
                        null,
                        title,
                        null,
                        MediaChannel(channelTitle, null, null, sourceUrl),
                        description,
                        sourceUrl,
                        null,
                        null,
                        imageUrl,
                        null,
                        null,
                        null
                    )
                    intent.putExtra("PODCAST_DATA", podcast)
                    intent.putExtra("silent_init", true)
                    ctx.startActivity(intent)
                }
            }
            // Logged for both branches, with the title normalized through normalizeForSearch.
            AnalyticsTracker2.logEvent(context, "Tap_Episode_From_Article", bundleOf("title" to title.normalizeForSearch()))
        }


        @JavascriptInterface
        fun doRefresh() {
            // onRefresh rebuilds the WebView, which must happen on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                onRefresh()
            }
        }

        @JavascriptInterface
        fun openButtonUrl(buttonUrl: String) {
            // A URL containing the saved internal marker from ContentQueryParam opens in the
            // in-app article screen. Any other URL goes to openUrl.
            val qParam = ContentQueryParam.loadFromPreferences()
            if (buttonUrl.contains(qParam?.internal.toString())) {
                openArticleDetail(buttonUrl)
            } else {
                context?.let { it.openUrl(buttonUrl) }
            }
        }

        @JavascriptInterface
        fun openReadMore(readMoreUrl: String) {
            if (readMoreUrl.isValidUrl()) {
                context?.let { it.openUrl(readMoreUrl) }
            }
        }

        @JavascriptInterface
        fun showAuthorArticles(articlesURL: String) {
            // The current section travels with the event so the author list can be shown in the
            // same section context.
            EventBus.getDefault().post(OnShowAuthorArticles(articlesURL, sectionData))
        }

        @JavascriptInterface
        fun showArticleImage(imageURL: String, description: String) {
            EventBus.getDefault().post(OnShowArticleImage(imageURL, description))
        }

        @JavascriptInterface
        fun logOwlTS(articleId: String, blockId: Int, isVisible: Boolean) {
            // Both branches record the latest block, but only a visible block is reported
            // immediately. A hidden one waits for onPause.
            if (isVisible) {
                lastArticleId = articleId
                lastOwlPosition = blockId
                val lockType = articleData?.attributes?.lockType ?: "free"
                AnalyticsTracker2.reportLock(articleId, blockId, lockType)
            } else {
                lastArticleId = articleId
                lastOwlPosition = blockId
            }

        }

        @JavascriptInterface
        fun logOwlQR(articleId: String) {
            // Reported with the same lockType default as the other lock reports.
            val lockType = articleData?.attributes?.lockType ?: "free"
            AnalyticsTracker2.reportLockDomain(articleId, "articleQualityView", lockType)

        }
    }

    private fun handleAvizoBookmark(articleUrl: String, articleId: String) {
        // Bookmarking needs login. The prompt runs on the main thread because this is reached from
        // the bridge thread.
        if (!AuthData.isLoggedIn()) {
            CoroutineScope(Dispatchers.Main).launch {
                activity?.showDialog {
                    setMessage(R.string.msg_bookmark_login_required)
                    setPositiveButton(getString(R.string.cancel))
                    setNeutralButton(getString(R.string.login)) {
                        AuthHelper.requireLogin(activity) { }
                    }
                }
            }
            return
        }
        // toggleBookmark decides between save and remove. Either outcome re-reads favorites from
        // the database and pushes the full id list to the page, so the page never tracks changes
        // itself.
        BookmarkCache.toggleBookmark(
            context,
            articleId,
            articleUrl,
            true,
            anzuArticle = null,
            article = null,
            onSave = { syncBookmarksFromDb() },
            onRemove = { syncBookmarksFromDb() },
            onError = {
                activity?.let { ctx ->
                    ctx.showToast(getString(R.string.generic_error))
                }
            }
        )
        // Logged only for logged-in users, since the login branch returns earlier.
        AnalyticsTracker2.logEvent(activity, "Tap_Avizo_Bookmark", Bundle())

    }

    /**
     * Called from loadArguments and forceReload. Each call reapplies settings, reloads the
     * template HTML and attaches a new bridge and WebViewClient, which resets any page state.
     */
    private fun setupWebView() {
        binding?.webContainer?.setBackgroundColor(Color.parseColor("#006A51"))
        binding?.let {
            val refreshLayout = it.refreshLayout
            refreshLayout.setOnRefreshListener(this)
            refreshLayout.setColorSchemeColors(refreshLayout.context.getColorCompat(R.color.colorSecondary))

            CookieManager.getInstance()
            val txtBody = articleHtml.toString()
            val smeWebView = it.webView
            smeWebView.settings.javaScriptEnabled = true
            smeWebView.settings.domStorageEnabled = true
            smeWebView.settings.userAgentString = USER_AGENT

            // ApiEndpoints.wwwUrl becomes the page's base URL, so relative URLs in the template
            // resolve against it.
            it.webView.loadDataWithBaseURL(ApiEndpoints.wwwUrl, txtBody, "text/html", "UTF-8", null)

            smeWebView.addJavascriptInterface(
                JsBridge(),
                "javascriptBridge"
            )
            // A fully transparent WebView lets the webContainer background show through it.
            smeWebView.setBackgroundColor(Color.argb(0, 255, 255, 255))
            it.webView.webViewClient = object : WebViewClient() {
                // pageLoaded is set even for about:blank. Dark mode, content loading and font size
                // are only applied to the real template page.
                override fun onPageFinished(view: WebView, url: String?) {
                    pageLoaded = true
                    if (url == "about:blank") return
                    // The dark_mode resource string resolves per configuration, and only "on"
                    // switches the page to dark styling.
                    if (context?.getString(R.string.dark_mode) == "on") {
                        it.webView.evaluateJavascript("handleDarkMode(true)", null)

                    }
                    if (needsReload) {
                        loadArticleContent(articleData?.links?.detailApiUrl, sectionData)
                    }

                    // The stored level is reapplied here because the rebuilt page starts from its
                    // own default size.
                    fontSizeLevel = AppSettings.getFontSize(context)
                    applyFontSize()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // From Android N the WebResourceRequest overload below is used. This legacy
                    // overload only handles URLs on older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return true
                    }
                    return handleUrl(url)

                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url.toString()
                    return handleUrl(url)
                }

                // Always returns true, so the WebView never navigates away from the template
                // itself. Every link goes out through openUrl, and exceptions there are printed
                // and swallowed.
                private fun handleUrl(url: String?): Boolean {
                    try {
                        url?.let {
                            openUrlExternal(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                    return true
                }
            }

        }
    }


    private fun syncBookmarksFromDb() {
        // Reads all favorites on the IO dispatcher and builds a JavaScript expression. For ids a
        // and b it becomes Array("a","b"). The call is then evaluated on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val dao = context?.let { AppDatabase.getDatabase(it).favoritesDao }
            val ids = dao?.getAll()
                ?.map { it.articleDocId }
                ?.toTypedArray()
            val jsonArray = "Array(" + ids?.joinToString(",") {
                "\"$it\""
            } + ")"


            CoroutineScope(Dispatchers.Main).launch {
                binding?.webView?.evaluateJavascript(
                    "syncAvizoBookmarks($jsonArray)",
                    null
                )
            }
        }
    }

    // Asks whether the article's single author is followed and passes the state to the page.
    private fun followFirstAuthor() {
        if (articleData?.authors?.size == 1) {
            val author = articleData?.authors?.firstOrNull()
            val email = author?.notificationKey
            if (email != null) {
                // The result is posted to the main thread before the WebView is touched.
                FollowManager.isFollowed(context, email) { isFollowed ->
                    CoroutineScope(Dispatchers.Main).launch {
                        binding?.webView?.evaluateJavascript("setFollowAuthorState($isFollowed)", null)
                    }
                }
            }
        }
    }

    private fun openUrlExternal(url: String) {
        context?.let { it.openUrl(url) }
    }


    /**
     * Returns at once when the view is gone. The database work and the JSON call run concurrently,
     * and loadContent does not wait for the IO coroutine.
     */
    private fun loadArticleContent(refUrl: String?, refSection: SectionData?) {
        val binding = binding ?: return
        CoroutineScope(Dispatchers.IO).launch {
            // Stores a fresh random tag under articles_extras_set_tag on each content load.
            SmeApplication.defaultPreferences?.let {
                PrefsHelper.putValue(it, "articles_extras_set_tag", "".randomShortId())
            }
            context?.let {
                val articleDao = AppDatabase.getDatabase(it).articleDao
                // Replaces the article's row by deleting and then inserting it with flag 1 and
                // today's ISO date, so each article has at most one entry.
                articleDao.deleteArticle(articleData?.id.toString())
                val articleDao2 = AppDatabase.getDatabase(it).articleDao
                articleDao2.insert(ArticleEntity(articleData?.id.toString(), 1, java.time.LocalDate.now().toString()))
            }
        }

        // The subscription price comes from Firebase Remote Config and is only added when
        // non-empty.
        val subscriptionPrice = FirebaseRemoteConfig.getInstance().getString("article_subscription_price")
        val gson = Gson()
        val responseJson = JsonObject()
        responseJson.addProperty("url", refUrl)
        responseJson.addProperty("deviceToken", DeviceData.loadToken())
        val auth = AuthData.getAuthData()
        responseJson.addProperty("accessToken", auth?.accessToken)
        if (!subscriptionPrice.isNullOrEmpty()) {
            responseJson.addProperty("subscriptionPrice", subscriptionPrice)
        }

        responseJson.addProperty("isUserLogged", AuthData.isLoggedIn())
        responseJson.addProperty("IsUserSubscriber", AuthData.hasActiveSubscription())
        responseJson.addProperty("userCentralId", AuthData.getCentralId())
        responseJson.addProperty("sectionTitle", refSection?.label)

        responseJson.addProperty("baseRempUrl", ApiEndpoints.rempLibUrl)
        responseJson.addProperty("baseRempToken", ApiEndpoints.siteUuid)
        responseJson.addProperty("deviceMUID", MuidStore.getMuid())
        responseJson.addProperty("userAgent", USER_AGENT)
        // Without a context both screen dimensions are sent as 0.
        responseJson.addProperty("displayHeight", context?.let { it.getScreenHeight() } ?: 0)
        responseJson.addProperty("displayWidth", context?.let { it.getScreenWidth() } ?: 0)
        // Sections with service "spect" tell the page to render English content.
        if (refSection?.service == "spect") {
            responseJson.addProperty("contentLang", "en")
        }

        val json = gson.toJson(responseJson)
        ObjectDiscarder.discard("Loading: $refUrl")
        // The JSON object is inserted as a JavaScript literal argument, so the page receives an
        // object, not a string.
        binding.webView.evaluateJavascript("loadContent($json)", null)
    }

    private fun applyFontSize() {
        // Level 5 gives 1.0, level 10 gives 1.0 + 5 × 0.1 = 1.5, and level 1 gives 0.6.
        val newFontSize = baseFontSize + (fontSizeLevel - defaultFontSize) * 0.1f
        binding?.webView?.evaluateJavascript("setFontSize($newFontSize)", null)
    }

    /**
     * Level 2 means larger, capped at 10, and any other value means smaller, floored at 1. The new
     * level is stored before it is applied, and nothing happens without a view.
     */
    fun changeFontSize(level: Int) {
        binding?.let {
            if (level == 2) {
                if (fontSizeLevel < 10) fontSizeLevel++
            } else {
                if (fontSizeLevel > 1) fontSizeLevel--
            }
            AppSettings.setFontSize(context, fontSizeLevel)
            applyFontSize()
        }
    }

    /**
     * Unlike changeFontSize, this runs without a view. applyFontSize then only saves the level,
     * because the WebView call is null-safe.
     */
    fun resetFontSize() {
        fontSizeLevel = defaultFontSize
        AppSettings.setFontSize(context, defaultFontSize)
        applyFontSize()
    }

    /**
     * Opens the URL in AnzuArticleDetailActivity rather than inside this WebView.
     */
    private fun openArticleDetail(url: String) {

        context?.let {
            val intent = Intent(it, AnzuArticleDetailActivity::class.java)
            intent.putExtra("ARTICLE_URL", url)
            it.startActivity(intent)
        }

    }

    override fun onPause() {
        super.onPause()
        // Stops the page's loggers and reports the last tracked reading block. lastArticleId stays
        // null if the page never reported one.
        binding?.webView?.evaluateJavascript("stopBeamLogging()", null)
        binding?.webView?.evaluateJavascript("owlTS.stop()", null)
        val lockType = articleData?.attributes?.lockType ?: "free"
        AnalyticsTracker2.reportLock(lastArticleId, lastOwlPosition, lockType)

        binding?.webView?.evaluateJavascript("owlQR.stop()", null)

    }

    override fun onResume() {
        super.onResume()
        // Loads content now if the template is ready, otherwise defers it to onPageFinished
        // through needsReload.
        if (pageLoaded) {
            loadArticleContent(articleData?.links?.detailApiUrl, sectionData)
        } else {
            needsReload = true
        }

        fontSizeLevel = AppSettings.getFontSize(context)
        applyFontSize()
        // If the ad, subscription and login states all match the snapshot, nothing more is done.
        // Any change updates all three and rebuilds the page, because it was rendered for the old
        // account state. This runs after the content load above.
        if (lastSubscriberFlag == AuthData.hasNoAdvert() && lastPremiumFlag == AuthData.hasActiveSubscription() && lastLoggedInFlag == AuthData.isLoggedIn()) {
            return
        }
        lastPremiumFlag = AuthData.hasActiveSubscription()
        lastSubscriberFlag = AuthData.hasNoAdvert()
        lastLoggedInFlag = AuthData.isLoggedIn()
        onRefresh()



    }


    override fun loadArguments() {
        // The snapshot is taken at creation, so the first onResume only refreshes if the state
        // changed in between.
        lastSubscriberFlag = AuthData.hasNoAdvert()
        lastPremiumFlag = AuthData.hasActiveSubscription()
        lastLoggedInFlag = AuthData.isLoggedIn()

            articleData = arguments?.let {
                // From API 33 the typed getParcelable is used. Older versions use the deprecated
                // call and keep the value only if it has the expected type, otherwise null.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable("ARTICLE_DATA", AnzuArticleData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    val data = it.getParcelable<Parcelable>("ARTICLE_DATA")
                    if (data is AnzuArticleData) data else null
                }
            }

            val arg2 = arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable("SECTION_DATA", SectionData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    val data = it.getParcelable<Parcelable>("SECTION_DATA")
                    if (data is SectionData) data else null
                }
            }

            sectionData = arg2
            // The template must be set before setupWebView, which loads it.
            articleHtml =  ViewModelProvider(requireActivity()).get(AnzuDetailViewModel::class.java).htmlTemplate


        setupWebView()
    }

     override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so FollowChangedEvent is only handled while
        // the fragment is started. Registration happens even when the view is missing.
        EventBus.getDefault().register(this)
        val webView = binding?.webView ?: return
        // The scroll value is treated as per mille of the refresh layout height. For example, 250
        // with a 2000 px layout sets the container height to 500 px.
        webView.setOnScrollPercentageChanged { scrollPercent ->
            val p = binding?.webContainer?.layoutParams
            p?.height = scrollPercent * (binding?.refreshLayout?.height ?: 0) / 1000
            binding?.webContainer?.layoutParams = p
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * needsReload makes the rebuilt template's onPageFinished request the content again.
     */
    fun forceReload() {
        needsReload = true
        setupWebView()
    }


    override fun onRefresh() {
        forceReload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FollowChangedEvent?) {
        followFirstAuthor()
    }
}
