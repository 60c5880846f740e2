/*
 * Shows one section's article feed with paging, pull-to-refresh and background polling for new
 * items. The section comes from the fragment arguments, and loadArguments starts the first load.
 * Every load goes through loadSection, where the type constant decides whether the result builds a
 * new adapter, appends a page or replaces the list. The shared state is page, loadingMore, the
 * polling timer and a last-update time in seconds, kept in preferences. While the fragment is
 * resumed, refresh compares the top of the feed with a fresh response. It then either reloads in
 * place or posts a count, and tapping that count jumps to the top and reloads after a delay.
 */
package app.article

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.adapters.ArticleListAdapter2
import app.analytics.AnalyticsTracker2
import app.analytics.PrefsHelper
import app.events.NewMinuteNotification
import app.extensions.addPageAndLastId
import app.extensions.isValidUrl
import app.extensions.openUrl
import app.extensions.shareText
import app.network.ArticleService
import events.HideNewArticlesEvent
import events.NewArticlesClickEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.norlanix.android.reader.AnzuArticleDetailActivity
import sk.norlanix.android.reader.ArticleDetailActivity
import sk.norlanix.android.reader.GalleryDetailActivity
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.SmeApplication
import sk.norlanix.android.reader.VideoActivity
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.data.ContentQueryParam
import sk.norlanix.android.reader.data.GalleryImages
import sk.norlanix.android.reader.data.MinuteFilterData
import sk.norlanix.android.reader.data.MinuteSubData
import sk.norlanix.android.reader.data.SectionData
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timerTask

class MinuteFragment : ArticlesFragment() {
    private var sectionData: SectionData? = null
    /**
     * Guards against overlapping next-page requests. It is set by onLoadMore and cleared when a
     * secondType load succeeds or fails.
     */
    private var loadingMore = false
    /**
     * The page sent with the next request. Every full reload resets it to 1, onLoadMore raises it,
     * and it is rolled back when that load fails.
     */
    private var page = 1
    private val mediaTag = "jwvideo"

    private var timer = Timer()
    private val reloadHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as a field so the same instance can be removed before reposting and again in
     * onDestroyView.
     */
    private val reloadRunnable = Runnable {
        page = 1
        loadSection(thirdType, sectionData)
    }

    override fun loadArguments() {
        super.loadArguments()
        // API 33 and above use the typed overload. Older versions read it untyped and cast, giving
        // null if the stored value is not SectionData.
        sectionData = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("SECTION_DATA", SectionData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("SECTION_DATA") as? SectionData
            }
        }
        // Stamping the time before the first load makes the onResume check see a fresh feed for
        // the next 30 seconds, so it schedules a poll instead of refreshing at once.
        saveLastUpdate(currentTimeSeconds())
        startRefreshing()
        loadSection(firstType, sectionData)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        if (!loadingMore) {
            loadingMore = true
            page += 1
            loadSection(secondType, sectionData)
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        page = 1
        loadSection(thirdType, sectionData)
    }

    private fun loadSection(type: Int, section: SectionData?) {
        // Only next-page loads pass the first article's id as the last id. Initial and refresh
        // loads pass 0.
        val latestId = if (type == secondType) getLatestArticleId() else 0
        // The url is null when the section or its url is missing, and it is handed to the service
        // as is.
        val url = section?.url?.let { it.addPageAndLastId(page, latestId) }
        ArticleService.loadArticleItems(url, {
            when (type) {
                // firstType builds a new adapter, secondType appends a page and logs its number,
                // and thirdType replaces the list in the existing adapter.
                firstType -> {
                    stopRefreshing()
                    showArticles(section, it)
                }

                secondType -> {
                    val params = Bundle().apply {
                        putString("page", page.toString())
                    }
                    AnalyticsTracker2.logEvent(
                        context,
                        "Show_Minuta_Dalsia_Strana",
                        params
                    )
                    loadingMore = false
                    appendToAdapter(it)
                    AnalyticsTracker2.initAnalytics(context)
                }

                thirdType -> {
                    updateAdapter(it)
                    stopRefreshing()
                }
            }
        }, { error ->
            if (type == firstType || type == thirdType) {
                stopRefreshing()
                context?.let {
                    showMessage(
                        R.drawable.ic_info_error,
                        getString(R.string.dialog_error_no_internet_title),
                        getString(R.string.dialog_error_no_internet),
                        getString(R.string.try_again),
                        true
                    ) {
                        reload()
                    }
                }
            } else if (type == secondType) {
                loadingMore = false
                page--
            }
        })
    }

    private fun getLatestArticleId(): Int {
        // Returns 0 when the adapter is not an ArticleListAdapter2 or holds no articles.
        val currentAdapter = currentAdapter() as? ArticleListAdapter2 ?: return 0
        return (currentAdapter.articles as List<ArticleData>).firstOrNull()?.id ?: 0
    }

    private fun updateAdapter(items: List<ArticleData>) {
        val adapter = currentAdapter() as? ArticleListAdapter2 ?: return
        adapter.setArticles(ArrayList(items))
    }

    /**
     * Restarts from page 1 as a firstType load, which rebuilds the adapter rather than updating
     * it.
     */
    private fun reload() {
        hideInfo()
        startRefreshing()
        page = 1
        loadSection(firstType, sectionData)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker2.trackScreenAsync(activity, sectionData?.label)
        AnalyticsTracker2.initAnalytics(context)
        // Polling runs only for sections with a non-empty refreshUrl.
        val refreshUrl = sectionData?.refreshUrl ?: return
        if (refreshUrl.isNotEmpty()) {
            refreshIfStale()
        }
    }

    private fun refreshIfStale() {
        // If the last update was at 100 s: at 125 s the difference is 25, so a poll is scheduled;
        // at 131 s it is 31, so the feed refreshes now.
        val shouldRefresh = currentTimeSeconds() - getLastUpdate() > 30
        if (shouldRefresh) {
            refresh()
        } else {
            timer.cancel()
            // A fresh Timer is needed because a cancelled java.util.Timer cannot schedule again.
            // Cancelling first leaves at most one pending poll.
            timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The task runs on the timer thread, so it hops to the UI thread. It skips the
                    // work if the fragment is no longer resumed and calls refresh without
                    // rechecking staleness.
                    activity?.runOnUiThread { if (isResumed) refresh() }
                }
            }, 30_000)
        }
    }

    private fun refresh() {
        // Because the time is stamped first, the refreshIfStale call at the end always schedules
        // the next poll 30 s later. This runs right after the request starts, not after its
        // result.
        saveLastUpdate(currentTimeSeconds())
        val refreshUrl = sectionData?.refreshUrl
        val currentAdapter = currentAdapter() as? ArticleListAdapter2
        // Only the first five current items with itypeCode 200 are compared.
        val oldArticles = (currentAdapter?.articles as List<ArticleData>?)?.filter { it.itypeCode == 200 }?.take(5)
        // The failure callback does nothing. Polling still continues through the refreshIfStale
        // call below.
        ArticleService.loadArticleItems(refreshUrl?.let { it.addPageAndLastId(0, 0) }, {
            var newCount = 0
            // For example, with new top ids 9,8,7,6,5 and old ids 8,7,6,5,4, only 9 is unmatched,
            // so newCount is 1.
            it.take(5).forEach { newBookmark ->
                if (oldArticles?.any { oldBookmark -> oldBookmark.id == newBookmark.id } != true)
                    newCount++
            }

            // At the top, the list is replaced in place. Otherwise the list stays as it is and
            // only the count is broadcast.
            if (newCount > 0) {
                if (isAtTop()) {
                    page = 1
                    loadSection(thirdType, sectionData)
                } else {
                    EventBus.getDefault().post(NewMinuteNotification(newCount))
                }
            }
        }, {})
        refreshIfStale()
    }

    private fun currentTimeSeconds(): Int {
        return (System.currentTimeMillis() / 1000).toInt()
    }

    private fun getLastUpdate(): Int {
        // Returns 0 when preferences are unavailable or nothing was saved, so the first check
        // counts as stale.
        return SmeApplication.muidPreferences?.getInt("minute_last_update", 0) ?: 0
    }

    private fun saveLastUpdate(timeInSeconds: Int) {
        SmeApplication.muidPreferences?.let {
            PrefsHelper.putValue(it, "minute_last_update", timeInSeconds)
        }
    }

    private fun showArticles(section: SectionData?, items: List<ArticleData>) {

        // The lambdas handle, in order: article taps, sharing, links inside items, embedded media,
        // single images, filter selection and the ad-removal action.
        val adapter = ArticleListAdapter2(ArrayList(items), { article: ArticleData ->
            // Video items open the player only when they carry a valid stream URL
            val url = article.playableVideoUrl
            if (article.itypeCode == 600 && url != null && url.isValidUrl()) {
                openVideo(article.playableVideoUrl)
            } else {
                openArticleDetail(0, 0, section, listOf(article))
            }
        }, { article: ArticleData ->
            context?.shareText(article.webURL, article.title)
        }, { url: String ->
            val contentQueryParam = ContentQueryParam.loadFromPreferences()
            // Links are routed by the first rule that matches: the stored internal marker, then
            // CMS minimal pages, then a numeric article link, and otherwise the external browser.
            // Each logs the url cut to 99 characters.
            if (url.contains(contentQueryParam?.internal.toString())) {
                openArticleDetail(url, section)
                val params = Bundle().apply {
                    putString("url", url.take(99))
                    putString("internal", "true")
                    putString("source", "feed")
                }
                AnalyticsTracker2.logEvent(context, "Tap_Minuta_Odkaz", params)
            } else if (url.contains("core-cms", false) && url.contains("/minimal", false)) {
                openAnzuArticle(url, section)
                val params = Bundle().apply {
                    putString("url", url.take(99))
                    putString("internal", "true")
                    putString("source", "feed")
                }
                AnalyticsTracker2.logEvent(context, "Tap_Minuta_Odkaz", params)
            } else {
                // The digits after "/c/" replace "{id}" in the stored notification pattern. For
                // example, ".../c/123" becomes that pattern with 123 in place of "{id}". If the
                // pattern is not loaded, a null url is passed on.
                val idRegex = "news.example/c/(\\d+)".toRegex()
                val matchResult = idRegex.find(url)

                if (matchResult != null) {
                    val id = matchResult.groupValues[1].toInt()
                    val apiUrlData = ApiUrlData.loadFromPreferences()
                    val articleUrl = apiUrlData?.notificationContentPattern?.replace("{id}", id.toString())
                    openArticleDetail(articleUrl, section)
                    val params = Bundle().apply {
                        putString("url", url.take(99))
                        putString("internal", "true")
                        putString("source", "feed")
                    }
                    AnalyticsTracker2.logEvent(context, "Tap_Minuta_Odkaz", params)
                } else {
                    context?.openUrl(url)
                    val params = Bundle().apply {
                        putString("url", url.take(99))
                        putString("internal", "false")
                        putString("source", "feed")
                    }
                    AnalyticsTracker2.logEvent(context, "Tap_Minuta_Odkaz", params)
                }
            }
        }, { data: MinuteSubData ->
            val ctx = context
            // Items from the mediaTag service get a stream URL built from params.id. Other items
            // open params.url, or failing that embedUrl, and do nothing if both are empty.
            if (data.params?.service == mediaTag) {
                if (ctx != null) {
                    val intent = Intent(ctx, VideoActivity::class.java).apply {
                        putExtra(
                            "STREAM_URL",
                            data.params?.id?.let { "https://cdn.jwplayer.com/manifests/{MEDIA_ID}.m3u8".replace("{MEDIA_ID}", it) }
                        )
                    }
                    ctx.startActivity(intent)
                }
            } else if (!data.params?.url.isNullOrEmpty()) {
                context?.openUrl(data.params?.url)
            } else if (!data.params?.embedUrl.isNullOrEmpty()) {
                context?.openUrl(data.params?.embedUrl)
            }
        }, { params: MinuteSubData ->
            val image = GalleryImages("", "", "", params.params?.src, params.params?.src)
            activity?.let {
                val intent = Intent(it, GalleryDetailActivity::class.java).apply {
                    putExtra("SELECTED_POSITION", 0)
                    putParcelableArrayListExtra("IMAGES_DATA", ArrayList(listOf(image)))
                }
                it.startActivity(intent)
            }
            activity?.overridePendingTransition(R.anim.fade_in, 0)
        }, { filterData: MinuteFilterData ->
            val frg = activity?.supportFragmentManager?.findFragmentByTag("FRG_MINUTE_WRAPPER") as MinuteFilterFragment
            frg.applyFilterData(filterData)
        }, {
            openAdRemovalPurchase()
        })

        // The load-more listener is attached only after the content is shown.
        showContent(adapter, true, true, true)
        attachLoadMoreListener()
    }

    private fun openArticleDetail(articleUrl: String?, section: SectionData?) {
        context?.run {
            val intent = Intent(this, ArticleDetailActivity::class.java).apply {
                putExtra("ARTICLE_URL", articleUrl)
            }
            startActivity(intent)
        }
    }

    private fun openAnzuArticle(articleUrl: String?, section: SectionData?) {
        context?.run {
            val intent = Intent(this, AnzuArticleDetailActivity::class.java).apply {
                putExtra("ARTICLE_URL", articleUrl)
            }
            startActivity(intent)
        }
    }

    private fun appendToAdapter(items: List<ArticleData>) {
        val adapter = currentAdapter() as? ArticleListAdapter2 ?: return
        adapter.addArticles(items)
    }

    /**
     * Registering between onStart and onStop limits event delivery to the started fragment.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NewArticlesClickEvent) {
        // Removing the pending runnable first means repeated taps schedule only one reload, one
        // second after the last tap.
        jumpToTop()
        // The reload waits one second after jumping to the top. It is posted on the main thread.
        reloadHandler.removeCallbacks(reloadRunnable)
        reloadHandler.postDelayed(reloadRunnable, 1000L)
    }

    override fun onDestroyView() {
        // Drops a pending reload so it cannot run against a destroyed view.
        reloadHandler.removeCallbacks(reloadRunnable)
        super.onDestroyView()
    }

    override fun onPause() {
        // Pausing hides the new-articles indicator and stops polling, and onResume starts polling
        // again.
        EventBus.getDefault().post(HideNewArticlesEvent())
        timer.cancel()
        super.onPause()
    }

    companion object {
        /**
         * Stores the section under the key that loadArguments reads.
         */
        fun newInstance(section: SectionData?): MinuteFragment {
            return MinuteFragment().apply {
                arguments = bundleOf("SECTION_DATA" to section)
            }
        }
    }
}
