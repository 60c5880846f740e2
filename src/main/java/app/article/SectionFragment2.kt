/*
 * Shows the bookmarked entries stored in the local favorites table. Tapping an entry opens a
 * detail screen, and swiping it or using adapter action 3 removes the bookmark. onResume reads the
 * bookmarks on the IO dispatcher, then switches to Main to show either an empty message or the
 * list. The first call to populateList builds the adapter, and later calls only replace its list,
 * with dataLoaded choosing between the two. onResume also starts two chains that fetch header data
 * for stored entries and write it back through the DAO, and each chain relaunches itself after
 * every successful write.
 */
package app.article

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BookmarkAdapter
import app.analytics.AnalyticsTracker2
import app.analytics.ArticleSyncManager
import app.analytics.AuthHelper
import app.analytics.BookmarkCache
import app.binding.RecyclerRefreshBinding
import app.extensions.setNeutralButton
import app.extensions.showDialog
import app.network.ArticleService
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.norlanix.android.reader.AnzuArticleDetailActivity
import sk.norlanix.android.reader.ArticleDetailActivity
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.BookmarkData
import sk.norlanix.android.reader.data.SectionData
import sk.norlanix.android.reader.room.AppDatabase

class SectionFragment2 : ArticlesFragment() {
    companion object FACTORY {
        /**
         * Stores sectionData under "SECTION_DATA", the same key loadArguments reads it back from.
         */
        fun newInstance(sectionData: SectionData): SectionFragment2 {
            return SectionFragment2().apply {
                arguments = bundleOf(
                    "SECTION_DATA" to sectionData
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes the sectionData field set in loadArguments, and a null value is passed on to the
        // detail intents as it is.
        loadBookmarks(sectionData)
        // Each resume starts both header chains again, so a resume can begin a new chain while an
        // earlier one is still running.
        this.loadNextArticle();
        this.loadPreviousArticle();
        AnalyticsTracker2.trackScreenAsync(activity, "Uložené články")
        AnalyticsTracker2.initAnalytics(this.context);
    }

    /**
     * Stays false until the first populateList builds and installs the adapter, and from then on
     * populateList only swaps the adapter's list.
     */
    private var dataLoaded = false
    private var sectionData: SectionData? = null

    private fun loadBookmarks(sectionData: SectionData?) = CoroutineScope(Dispatchers.IO).launch {
        // If the fragment is detached, context is null, so both notifications and bookmarks are
        // null.
        val notifications = context?.let { AppDatabase.getInstance(it).favoritesDao.all }
        val bookmarks = notifications?.map { it.bookmarkData }
        withContext(Dispatchers.Main) {
            // A null result (no context) and an empty one both take this branch, but the message
            // is shown only while the fragment is attached.
            if (bookmarks.isNullOrEmpty()) {
                if (context != null) {
                    showMessage(R.drawable.img_icon_bookmark, getString(R.string.bookmark_blank_title), getString(R.string.bookmark_blank_message), null, false) {}
                }
            } else {
                populateList(sectionData, bookmarks)
                (binding as? RecyclerRefreshBinding)?.loadingStub?.visibility = View.GONE
            }
        }
    }

    private fun populateList(sectionData: SectionData?, bookmarks: List<BookmarkData>) {
        if (!dataLoaded) {
            // The adapter reports actions by code: 1 opens the entry and 3 removes it, and any
            // other code is ignored.
            val adapter = BookmarkAdapter(bookmarks.toMutableList()) { action: Int, data: BookmarkData, position: Int ->
                when (action) {
                    1 -> {
                        // An entry can carry an artemis article, an anzu article or both, and each
                        // one that is present starts its own detail activity, so an entry holding
                        // both opens two screens.
                        data.artemisArticle?.let { article -> context?.let { context ->
                            context.startActivity(Intent(context, ArticleDetailActivity::class.java).apply {
                                putExtra("SELECTED_POSITION", 0)
                                putExtra("CURRENT_PAGE ", 1)
                                putExtra("SECTION_DATA", sectionData)
                                // The detail screen receives a one-element list, so
                                // SELECTED_POSITION 0 always points at this article.
                                putParcelableArrayListExtra("ARTICLES_DATA", arrayListOf(article))
                            })
                        } }
                        data.anzuArticle?.let { article -> context?.let { context ->
                            context.startActivity(Intent(context, AnzuArticleDetailActivity::class.java).apply {
                                putExtra("SELECTED_POSITION", 0)
                                putExtra("CURRENT_PAGE ", 1)
                                putExtra("SECTION_DATA", sectionData)
                                putParcelableArrayListExtra("ARTICLES_DATA", arrayListOf(article))
                            })
                        } }
                    }
                    3 -> openBookmarkArticle(position, data)
                }
            }
            showContent(adapter, true, true, false)
            // Runs after showContent because refreshBookmarkStates finds the adapter through
            // currentAdapter().
            refreshBookmarkStates()
            setupSwipeToDelete { position ->
                val bookmark = adapter.getBookmark(position as Int)
                openBookmarkArticle(position, bookmark)
            }
            dataLoaded = true
        } else {
            (binding as? RecyclerRefreshBinding)?.recyclerView?.visibility = View.VISIBLE
            // The list is replaced only if the installed adapter is a BookmarkAdapter, and
            // otherwise the new bookmarks are dropped.
            val adapter = currentAdapter() as? BookmarkAdapter
            adapter?.bookmarks = bookmarks.toMutableList()
            refreshBookmarkStates()
        }
    }

    private fun refreshBookmarkStates() {
        val adapter = currentAdapter() as? BookmarkAdapter
        // When the sync finishes, each row whose article has a non-empty extras id is redrawn, and
        // a row with both article types set is notified twice.
        ArticleSyncManager.syncArticles(context, adapter?.bookmarks) {
            adapter?.bookmarks?.forEachIndexed { index, bookmarkData ->
                if (bookmarkData.anzuArticle?.extras?.id?.isNotEmpty() == true)
                    adapter.notifyItemChanged(index)
                if (bookmarkData.artemisArticle?.extras?.id?.isNotEmpty() == true)
                    adapter.notifyItemChanged(index)
            }
        }
    }

    // Loads the header of the stored entry, saves it and then repeats for the next one
    private fun loadPreviousArticle() {
        CoroutineScope(Dispatchers.IO).launch {
            // Each header load that updates its entry calls this method again, so the chain runs
            // until the DAO's previous returns null, the fragment has no context, or an entry
            // can't be updated. The error callback is empty, so one failed load ends the chain.
            context?.let { AppDatabase.getInstance(it).favoritesDao.randomWithoutDocId }?.let { notification ->
                ArticleService.loadArticleSection(
                    notification.articleContentURL?.replace("article", "article-header"),
                    { articleData ->
                        if (notification.articleId != null && articleData.docId != null && context != null) {
                            // The next call starts once the DAO writes are done. Entries are
                            // marked read only when both ids are non-null, and before the header
                            // JSON is stored.
                            CoroutineScope(Dispatchers.IO).launch {
                                // Each DAO call checks context again because the fragment can
                                // detach while the header request is in flight.
                                context?.let {
                                    AppDatabase.getInstance(it).favoritesDao.updateDocId(articleData.docId, notification.articleId)
                                }
                                context?.let {
                                    AppDatabase.getInstance(it).favoritesDao.updateRawData(
                                        Gson().toJson(articleData), notification.articleId)
                                }
                                this@SectionFragment2.loadPreviousArticle()
                            }
                        }
                    }, {})
            }
        }
    }

    // Loads the header of the stored entry, saves it and then repeats for the next one
    private fun loadNextArticle() {
        CoroutineScope(Dispatchers.IO).launch {
            // This chain picks entries that have no raw data and needs only articleId, and it
            // stores the header JSON without writing a docId. It stops when the DAO returns null,
            // when context is gone or when a load fails, because the error callback is empty.
            context?.let { AppDatabase.getInstance(it).favoritesDao.randomWithoutRawData }?.let { notification ->
                ArticleService.loadArticleSection(
                    notification.articleContentURL?.replace("article", "article-header"),
                    { articleData ->
                        if (notification.articleId != null && context != null) {
                            CoroutineScope(Dispatchers.IO).launch {
                                context?.let {
                                    AppDatabase.getInstance(it).favoritesDao.updateRawData(
                                        Gson().toJson(articleData), notification.articleId)
                                }
                                this@SectionFragment2.loadNextArticle()
                            }
                        }
                    }, {})
            }
        }
    }

    private fun openBookmarkArticle(itemPosition: Int, data: BookmarkData) {
        // When the user is not logged in, nothing is deleted, and the login started from the
        // dialog has an empty callback, so the removal is not retried after login.
        if (!AuthData.isLoggedIn()) {
            activity?.showDialog {
                setTitle(R.string.bookmark_login_title)
                setMessage(getString(R.string.bookmark_login_message))
                setNeutralButton(getString(R.string.authentication_default_button)) { AuthHelper.requireLogin(activity) {} }
            }
        } else {
            // An anzu article is deleted by its id and an artemis article by its docId, and each
            // completed deletion calls updateArticleItem, so an entry holding both triggers two
            // updates for the same position.
            context?.let { context ->
                data.anzuArticle?.let { article ->
                    BookmarkCache.deleteArticle(context, article.id) {
                        updateArticleItem(itemPosition, false)
                    }
                }
                data.artemisArticle?.let { article ->
                    BookmarkCache.deleteArticle(context, article.docId) {
                        updateArticleItem(itemPosition, false)
                    }
                }
            }
        }
    }

    override fun onArticleItem(adapter: RecyclerView.Adapter<*>?, position: Int, showPaywall: Boolean) {
        super.onArticleItem(adapter, position, showPaywall)
        // After the base handling, a BookmarkAdapter drops the row at position, and removing the
        // last row shows the same empty message that loadBookmarks uses.
        if (adapter is BookmarkAdapter) {
            adapter.removeBookmark(position)
            if (adapter.itemCount == 0 && context != null) {
                showMessage(R.drawable.img_icon_bookmark, getString(R.string.bookmark_blank_title), getString(R.string.bookmark_blank_message), null, false) {}
            }
        }
    }

    /**
     * Calls dedupeBookmarks on the current adapter and does nothing when that adapter is not a
     * BookmarkAdapter.
     */
    fun resetSelection() {
        (currentAdapter() as? BookmarkAdapter)?.dedupeBookmarks()
    }

    /**
     * Also clears the RecyclerView's item animator, so the notifyItemChanged calls in
     * refreshBookmarkStates redraw rows without a change animation.
     */
    override fun loadArguments() {
        super.loadArguments()
        sectionData = when {
            // On API 33 and above the typed getParcelable is used. Older versions use the untyped
            // call with a safe cast, so a value of the wrong type leaves sectionData null.
            Build.VERSION.SDK_INT >= 33 -> {
                arguments?.getParcelable("SECTION_DATA", SectionData::class.java)
            }
            else -> {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>("SECTION_DATA") as? SectionData
            }
        }
        (binding as? RecyclerRefreshBinding)?.recyclerView?.itemAnimator = null
    }
}
