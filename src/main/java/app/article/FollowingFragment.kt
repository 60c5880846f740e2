/*
 * Shows the user's followed authors and topics above a paged list of articles from them. A rebuild
 * happens when FollowManager's sync version differs from the last one seen, or when a
 * FollowChangedEvent arrives: setupAdapter installs a fresh FollowListAdapter, and handleTab loads
 * the follows from Room. It then asks FollowManager for notification URIs and, from those, for
 * articles. Load-more pages reuse the request token stored in lastRequest, and fetchPending stops
 * them from overlapping.
 */
package app.article

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FollowListAdapter
import app.analytics.AnalyticsTracker2
import app.analytics.ArticleSyncManager
import app.billing.FollowManager
import app.binding.RecyclerRefreshBinding
import app.entity.FollowingEntity
import app.events.FollowChangedEvent
import app.extensions.isValidUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import sk.norlanix.android.reader.AnzuAuthorArticlesActivity
import sk.norlanix.android.reader.AuthorArticlesActivity
import sk.norlanix.android.reader.FollowSettingsActivity
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.ThemeArticlesActivity
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.data.ThemeData
import sk.norlanix.android.reader.room.AppDatabase

class FollowingFragment : ArticlesFragment() {

	companion object Factory {
		fun newInstance(): FollowingFragment = FollowingFragment()
	}

	/**
	 * Sync version the current adapter was built for; starting at 0 means the first onResume
	 * rebuilds unless FollowManager reports 0.
	 */
	private var lastSyncVersion = 0
	/**
	 * Set only by onLoadMore, and cleared on every completion path of fetchFollowing: an empty URI
	 * list, loaded articles, or an error.
	 */
	private var fetchPending = false
	/**
	 * Token handed back by FollowManager after a fetch, sent as the query for the next page.
	 */
	private var lastRequest: String? = null

	override fun onArticleItem(adapter: RecyclerView.Adapter<*>?, type: Int, likeState: Boolean) {
		super.onArticleItem(adapter, type, likeState)
		// Uses the type argument as the row index to refresh.
		if (adapter is FollowListAdapter) adapter.notifyItemChanged(type)
	}

	private fun onArticleAction(action: Int, item: ArticleData, position: Int) {
		when (action) {
			1 -> {
				val url = item.playableVideoUrl
				// Only itypeCode 600 items with a valid playable URL open the video; everything
				// else opens the detail screen with a one-item list.
				if (item.itypeCode == 600 && url != null && url.isValidUrl()) {
					openVideo(url)
				} else {
					openArticleDetail(0, 0, null, listOf(item))
				}
				AnalyticsTracker2.logEvent(context, "Tap_Article_My_Sme", Bundle())
			}
			3 -> onBookmarkClicked(position, item)
		}
	}

	override fun onResume() {
		super.onResume()
		(binding as? RecyclerRefreshBinding)?.recyclerView?.itemAnimator = null
		// Rebuilding only on a version change keeps the existing list when nothing about follows
		// changed.
		if (FollowManager.readSyncVersion() != lastSyncVersion) {
			lastSyncVersion = FollowManager.readSyncVersion()
			setupAdapter()
			handleTab(getFirstType())
		}
		AnalyticsTracker2.initAnalytics(context)
	}

	override fun onStart() {
		super.onStart()
		// Events are received only while started; changes made while stopped are picked up by
		// onResume's version check.
		EventBus.getDefault().register(this)
	}

	override fun onStop() {
		super.onStop()
		EventBus.getDefault().unregister(this)
	}

	override fun onRefreshStarted() = showEmptyStateIfNeeded()

	override fun onLoadMore() {
		super.onLoadMore()
		// Blocks overlapping page loads until the started fetch finishes and clears the flag.
		if (!fetchPending) {
			fetchPending = true
			handleTab(getSecondType())
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: FollowChangedEvent) {
		// Storing the version here stops the next onResume from rebuilding a second time.
		lastSyncVersion = FollowManager.readSyncVersion()
		setupAdapter()
		handleTab(getFirstType())
	}

	private fun showEmptyStateIfNeeded() {
		val followAdapter = currentAdapter() as? FollowListAdapter
		// After syncing, only rows holding ArticleData with a non-empty extras id are redrawn.
		ArticleSyncManager.syncArticles(context, followAdapter?.items) { _ ->
			followAdapter?.items?.forEachIndexed { index, item ->
				if (item is ArticleData && item.extras?.id?.isNotEmpty() == true) {
					followAdapter.notifyItemChanged(index)
				}
			}
		}
	}

	private fun setupAdapter() {
		// The single false entry is a placeholder at index 0, which checkDatabaseThen replaces
		// with the follow list.
		val items = mutableListOf<Any>(false)
		FollowListAdapter(items, { openFollowingTarget(it) }, { action, item, position ->
			onArticleAction(action, item, position)
		}).also { showContent(it, true, false, false) }
		attachLoadMoreListener()
	}

	private fun fetchFollowing(query: String? = null) {
		val onErrorCallback = { error: ApiError ->
			fetchPending = false
			if (isAdded) showMessage(
				R.drawable.ic_error_state,
				getString(R.string.follow_empty),
				getString(R.string.follow_empty_desc),
				getString(R.string.edit),
				false
			) { reload() }
			error.toString()
			Unit
		}
		FollowManager.fetchNotifications(query, { uris ->
			if (uris?.isEmpty() == true) {
				fetchPending = false
				(currentAdapter() as? FollowListAdapter)?.apply {
					endReached = true
					notifyDataSetChanged()
				}
			} else {
				// The URIs are sent as one JSON array string, for example ["a","b"].
				val queryString = JSONArray(uris).toString()
				FollowManager.fetchArticles(queryString, { posts ->
					fetchPending = false
					(currentAdapter() as? FollowListAdapter)?.addItems(posts.toMutableList())
					showEmptyStateIfNeeded()
				}, onErrorCallback)
			}
		}, onErrorCallback) { setLastRequest(it) }
	}

	private fun openFollowingTarget(following: FollowingEntity) {
		// The author and topic checks are separate ifs, so an id containing both words launches
		// both screens.
		if (following.id?.contains("author") == true) {
			if (following.uri?.contains("core-cms") == true) {
				context?.let { ctx ->
					ctx.startActivity(Intent(ctx, AnzuAuthorArticlesActivity::class.java).also { intent ->
						intent.putExtra("ARTICLES_URL", following.uri)
					})
				}
			} else {
				context?.let { ctx ->
					// Fill in the list version placeholder of the URL
					ctx.startActivity(Intent(ctx, AuthorArticlesActivity::class.java).also { intent ->
						intent.putExtra("ARTICLES_URL", following.uri?.replace("%7Bapp_exp_list_version%7D", "v21"))
					})
				}
			}
			AnalyticsTracker2.logEvent(context, "Tap_Active_Follow_Author", Bundle())
		}
		if (following.id?.contains("topic") == true) {
			context?.startActivity(Intent(context, ThemeArticlesActivity::class.java).also { intent ->
				intent.putExtra("ARTICLES_URL", following.uri?.replace("%7Bapp_exp_list_version%7D", "v21"))
				// The theme data gets the same placeholder-substituted URL as the ARTICLES_URL
				// extra.
				intent.putExtra("THEME_DATA", ThemeData(null, following.id, following.title, following.uri?.replace("%7Bapp_exp_list_version%7D", "v21"), following.image, true, null))
			})
			AnalyticsTracker2.logEvent(context, "Tap_Active_Follow_Theme", Bundle())
		}
	}

	private fun reload() = handleTab(getFirstType())

	private fun handleTab(value: Int) {
		when (value) {
			// The first type reloads follows from the database and then fetches without a query;
			// the second pages on from lastRequest.
			getFirstType() -> checkDatabaseThen { fetchFollowing() }
			getSecondType() -> {
				fetchFollowing(lastRequest)
			}
		}
	}

	private fun checkDatabaseThen(executeTask: () -> Unit) {
		// The database read runs off the main thread in a scope not tied to the fragment, hence
		// the isAdded check before touching views.
		CoroutineScope(Dispatchers.Default).launch {
			val favorites = context?.let {
				AppDatabase.getInstance(it).followingDao.getAll()
			}
			withContext(Dispatchers.Main) {
				if (!isAdded) return@withContext
				// With stored follows, the placeholder row is replaced and the fetch continues;
				// with none, a prompt opens follow settings instead and no fetch runs.
				if (!favorites.isNullOrEmpty()) {
					(currentAdapter() as? FollowListAdapter)?.replaceItem(0, favorites)
					(binding as? RecyclerRefreshBinding)?.loadingStub?.visibility = View.GONE
					executeTask()
				} else if (context != null) {
					showMessage(
						R.drawable.icon_follow_empty,
						getString(R.string.follow_no_bookmarks),
						getString(R.string.follow_no_bookmarks_desc),
						getString(R.string.follow_set_topics),
						false
					) {
						context?.startActivity(Intent(context, FollowSettingsActivity::class.java))
						AnalyticsTracker2.logEvent(context, "Tap_Setup_Follow", Bundle())
					}
				}
			}
		}
	}

	private fun setLastRequest(value: String?) {
		lastRequest = value
	}
}
