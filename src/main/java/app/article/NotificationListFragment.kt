/*
 * Lists notification articles from the Room database in a NotificationAdapter, showing either
 * unread ones (type 1) or all of them. loadArguments reads the list type and starts loadArticles.
 * That method queries on an IO coroutine, then switches to the main thread to show the rows or an
 * empty-state message. Tapping a row opens a video or the article detail, then marks that
 * notification read. After content is shown or a refresh starts, ArticleSyncManager syncs the
 * adapter's articles and redraws the affected rows.
 */
package app.article

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.adapters.NotificationAdapter
import app.analytics.AnalyticsTracker2
import app.analytics.ArticleSyncManager
import app.binding.RecyclerRefreshBinding
import app.entity.NotificationArticleEntity
import app.extensions.isValidUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.room.AppDatabase

class NotificationListFragment : ArticlesFragment() {
  /**
   * Null when the fragment has no arguments bundle, and 0 when the key is missing; only 1 selects
   * the unread query.
   */
  var notificationListType: Int? = 0
    private set

  companion object {
    /**
     * The type is stored under the same key that loadArguments reads back.
     */
    fun newInstance(type: Int): NotificationListFragment =
      NotificationListFragment()
        .apply { arguments = bundleOf("NOTIFICATION_LIST_TYPE" to type) }
  }

  private fun loadArticles(listType: Int?) = CoroutineScope(Dispatchers.IO).launch {
    val articles =
      when (listType) {
        1 -> context?.let { AppDatabase.getDatabase(it).getNotificationDao().unread }
        else -> context?.let { AppDatabase.getDatabase(it).getNotificationDao().all }
      }

    withContext(Dispatchers.Main) {
      // The fragment may have detached while the query ran, and getString needs an attached
      // context.
      if (!isAdded) return@withContext
      if (articles != null && articles.isNotEmpty()) {
        // filterNotNull drops null rows returned by the DAO before they are handed to the adapter.
        articles.filterNotNull().toList().let { showArticles(it) }
      } else {
        showMessage(
          R.drawable.ic_bookmarks,
          getString(R.string.title_notification_list_fragment),
          getString(R.string.text_no_notifications),
          null,
          false
        ) {}
      }
    }
  }

  /**
   * Marks the notification read in the database, and in the unread list also removes its row.
   */
  private fun deleteArticleAt(articleId: Int?, position: Int) = CoroutineScope(Dispatchers.IO).launch {
    context?.let { AppDatabase.getDatabase(it).getNotificationDao().markRead(articleId ?: 0) }
    // Other list types keep the row on screen, since they are not limited to unread items.
    if (notificationListType == 1) {
      withContext(Dispatchers.Main) { (currentAdapter() as? NotificationAdapter)?.removeAt(position) }
    }
  }

  private fun showArticles(notifications: List<NotificationArticleEntity>) {

    val adapter: NotificationAdapter =
      NotificationAdapter(
        notifications.map { it.articleData }.toList()
      ) { action: Int, article: ArticleData, i: Int ->
        when (action) {
          1 -> {
            val articleId = article.id
            val articleUrl = article.getPlayableVideoUrl()
            // Type code 600 with a valid playable URL opens the video player; anything else opens
            // the detail screen with this single article.
            if (article.getItypeCode() == 600 && articleUrl != null && articleUrl.isValidUrl()) {
              openVideo(articleUrl)
            } else {
              openArticleDetail(0, 1, null, listOf(article))
            }

            // Runs after navigation is started, so the tap both opens the item and marks it read.
            deleteArticleAt(articleId, i)
          }

          3 -> {
            onBookmarkClicked(i, article)
          }
        }
      }
    showContent(adapter, true, true, false)
    // Called after showContent because updateItemsChanged finds the adapter through
    // currentAdapter().
    updateItemsChanged()
  }

  override fun onArticleItem(adapter: RecyclerView.Adapter<*>?, position: Int, add: Boolean) {
    super.onArticleItem(adapter, position, add)
    // A full redraw follows the base class's handling of the bookmark change.
    adapter?.notifyDataSetChanged()
  }


  /**
   * Does nothing when there is no adapter or it is empty; otherwise it marks each held
   * notification read, then clears the list and shows the empty-state message.
   */
  fun markAllRead() = CoroutineScope(Dispatchers.IO).launch {
    val adapter = currentAdapter() as? NotificationAdapter
    val articles = adapter?.notifications
    if (adapter != null && articles != null && articles.isNotEmpty()) {
      for (article in articles) {
        context?.let { AppDatabase.getDatabase(it).getNotificationDao().markRead(article.id ?: 0) }
      }
      withContext(Dispatchers.Main) {
        if (!isAdded) return@withContext
        adapter.clear()
        showMessage(
          R.drawable.ic_bookmarks,
          getString(R.string.title_notification_list_fragment),
          getString(R.string.text_no_notifications),
          null,
          false
        ) {}
      }
    }
  }

  override fun onResume() {
    super.onResume()
    AnalyticsTracker2.initAnalytics(context)
  }

  override fun loadArguments() {
    super.loadArguments()
    (binding as RecyclerRefreshBinding?)?.recyclerView?.itemAnimator = null
    // Bundle.getInt returns 0 for a missing key, which loads the full list.
    notificationListType = arguments?.getInt("NOTIFICATION_LIST_TYPE")
    loadArticles(notificationListType)
  }

  /**
   * A refresh only resyncs the shown rows; it does not query the database again.
   */
  override fun onRefreshStarted() {
    updateItemsChanged()
  }

  /**
   * Once syncing finishes, only rows whose extras id is non-empty are redrawn: with three rows
   * where only row 1 has one, just notifyItemChanged(1) fires.
   */
  private fun updateItemsChanged() {
    val adapter = currentAdapter() as? NotificationAdapter
    ArticleSyncManager.syncArticles(
      this.context,
      adapter?.notifications
    ) {
      adapter?.notifications?.forEachIndexed { i, _ ->
        if (adapter.notifications[i].extras?.id.isNullOrEmpty().not()) adapter.notifyItemChanged(i)
      }
    }
  }
}
