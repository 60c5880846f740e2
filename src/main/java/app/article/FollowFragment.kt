/*
 * Shows a searchable list of FollowData items passed in through the fragment arguments. From this
 * list the user can open an item's articles, follow it or unfollow it, and the follow flags are
 * kept in sync. loadArguments reads the list into allItems, points visibleItems at it and builds
 * the FollowAdapter, whose tap callback dispatches on a string key. Search text is debounced
 * through a Timer whose tasks filter allItems into a new visibleItems. onResume and
 * FollowChangedEvent, received only between onStart and onStop, reload stored follows and redraw
 * the list, while the resumed flag gates follow and unfollow success updates.
 */
package app.article

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import app.adapters.FollowAdapter
import app.analytics.AnalyticsTracker2
import app.analytics.AuthHelper
import app.billing.FollowManager
import app.binding.RecyclerRefreshBinding
import app.events.FollowChangedEvent
import app.extensions.removeDiacritics
import app.extensions.showSnackbar
import app.ui.list.BaseRecyclerFragment
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.norlanix.android.reader.AuthorArticlesActivity
import sk.norlanix.android.reader.FollowAuthorsSettingsActivity
import sk.norlanix.android.reader.FollowThemesSettingsActivity
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.ThemeArticlesActivity
import sk.norlanix.android.reader.data.FollowData
import sk.norlanix.android.reader.data.SectionData
import sk.norlanix.android.reader.data.ThemeData

class FollowFragment : BaseRecyclerFragment() {

	/**
	 * Full unfiltered list, and every search filters from it, so earlier searches never narrow
	 * later ones.
	 */
	private var allItems: List<FollowData>? = null

	/**
	 * Adapter positions index into this list, so they refer to filtered positions; filter keeps
	 * the same element objects, so isFollowing changes show in both lists.
	 */
	private var visibleItems: List<FollowData>? = null

	/**
	 * Time of the latest keystroke; each SearchTask compares its captured time against this to
	 * drop stale searches.
	 */
	private var lastSearchTime: Long = 0

	private var resumed: Boolean = false

	/**
	 * Created on the first keystroke and cancelled in onDestroy.
	 */
	private var searchTimer: Timer? = null

	private fun setupAdapter() {
		// For keys 3 to 5 the value is a position in visibleItems. For search, typing "ab" then
		// "abc" within 500 ms schedules two tasks, but when the first runs lastSearchTime already
		// belongs to "abc", so only "abc" is applied.
		showContent(FollowAdapter(visibleItems ?: emptyList(), { (key, value) ->
			when (key as String) {
				"1" -> {
					context?.let {
						it.startActivity(Intent(it, FollowAuthorsSettingsActivity::class.java))
					}
					AnalyticsTracker2.logEvent(context, "Tap_All_Authors", Bundle())
				}
				"2" -> {
					context?.let {
						it.startActivity(Intent(it, FollowThemesSettingsActivity::class.java))
					}
					AnalyticsTracker2.logEvent(context, "Tap_All_Themes", Bundle())
				}
				"3" -> {
					val data = visibleItems?.get(value as Int)
					val themeData =
							ThemeData(null, data?.followId, data?.name, data?.url, data?.photo, null, null)

					// cType 2 opens theme articles with the theme data, cType 1 opens author
					// articles without it, and any other cType opens nothing.
					data?.takeIf { it.cType == 2 }?.let {
						val itemData = SectionData(null, null, null, null, null, null, null, null, null)

						context?.let {
							val intentArticles = Intent(it, ThemeArticlesActivity::class.java)
							intentArticles.putExtra("ARTICLES_URL", data.url)
							intentArticles.putExtra("SECTION_DATA", itemData)
							intentArticles.putExtra("THEME_DATA", themeData)
							it.startActivity(intentArticles)
						}
						AnalyticsTracker2.logEvent(context, "Tap_Theme", Bundle())
					}

					data?.takeIf { it.cType == 1 }?.let {
						val itemData = SectionData(null, null, null, null, null, null, null, null, null)

						context?.let {
							val intentArticles = Intent(it, AuthorArticlesActivity::class.java)
							intentArticles.putExtra("ARTICLES_URL", data.url)
							intentArticles.putExtra("SECTION_DATA", itemData)
							it.startActivity(intentArticles)
						}
						AnalyticsTracker2.logEvent(context, "Tap_Author", Bundle())
					}
				}
				"4" -> {
					val valueInt = value as Int
					visibleItems?.get(valueInt)?.followId?.let {
						context?.let { ctx ->
							AuthHelper.requireLogin(requireActivity()) {
								FollowManager.followTopic(
										ctx,
										it,
										"board",
										{ onFollowSucceeded(valueInt) },
										{ showErrorSnackbar() }
								)
							}
						}
					}

					// Analytics is logged on the tap itself, whether or not login completes or the
					// follow succeeds.
					visibleItems?.get(valueInt)?.takeIf { it.cType == 2 }?.let {
						AnalyticsTracker2.logEvent(context, "Tap_Follow_Theme", Bundle())
					}
					visibleItems?.get(valueInt)?.takeIf { it.cType == 1 }?.let {
						AnalyticsTracker2.logEvent(context, "Tap_Follow_Author", Bundle())
					}
				}

				"5" -> {
					val valueInt = value as Int
					// Unlike following, unfollowing is not wrapped in requireLogin.
					visibleItems?.get(valueInt)?.followId?.let {
						context?.let { ctx ->
							FollowManager.unfollowTopic(ctx,
									it,
									{ onUnfollowSucceeded(valueInt) },
									{ showErrorSnackbar() })
						}
					}

					visibleItems?.get(valueInt)?.takeIf { it.cType == 2 }?.let {
						AnalyticsTracker2.logEvent(context, "Tap_Unfollow_Theme", Bundle())
					}
					visibleItems?.get(valueInt)?.takeIf { it.cType == 1 }?.let {
						AnalyticsTracker2.logEvent(context, "Tap_Unfollow_Author", Bundle())
					}
				}
			}
		}, { searchString ->
			lastSearchTime = System.currentTimeMillis()

			(searchTimer ?: Timer().also { searchTimer = it })
					.schedule(SearchTask(lastSearchTime, searchString), 500L)
		}), true, false, false)
	}

	companion object {
		/**
		 * The list is stored under "follow_items", the key loadArguments reads back.
		 */
		fun newInstance(items: List<FollowData>?) =
				FollowFragment().apply {
					arguments = bundleOf("follow_items" to items)
				}
	}

	/**
	 * When not resumed, the flag is left alone, and onResume later recomputes every visible flag
	 * from stored follows.
	 */
	private fun onFollowSucceeded(pos: Int) {
		// skip the update while the fragment is not resumed
		if (resumed) {
			visibleItems?.get(pos)?.isFollowing = true
			currentAdapter()?.notifyItemChanged(pos)
		}
	}

	private fun onUnfollowSucceeded(pos: Int) {
		// skip the update while the fragment is not resumed
		if (resumed) {
			visibleItems?.get(pos)?.isFollowing = false
			currentAdapter()?.notifyItemChanged(pos)
		}
	}

	private fun showErrorSnackbar() {
		(binding as RecyclerRefreshBinding?)?.root?.showSnackbar(R.string.server_error)
	}

	private inner class SearchTask(private val time: Long, private val searchString: String) :
			TimerTask() {
		override fun run() {
			// only the latest search typed is applied
			if (time == lastSearchTime) {
				CoroutineScope(Dispatchers.Main).launch {
					// Names and the search text both go through removeDiacritics and
					// lowercase(Locale.ROOT), so "Tea" matches "TE". An empty search matches every
					// named item, and items with iType above 1 are always kept. Items with a null
					// name and iType of 1 or less are dropped.
					visibleItems = allItems?.filter {
						(it.name?.removeDiacritics()?.lowercase(Locale.ROOT)
								?.contains(searchString.removeDiacritics().lowercase(Locale.ROOT))
								?: false) || it.iType > 1
					}?.toMutableList()

					withContext(Dispatchers.Main) {
						applyItemsToAdapter(visibleItems)
					}
				}
			}
		}
	}

	/**
	 * Does nothing when the list is null or the current adapter is not a FollowAdapter, and
	 * otherwise hands the adapter its own mutable copy.
	 */
	private fun applyItemsToAdapter(resultList: List<FollowData>?) {
		resultList?.let {
			currentAdapter()?.takeIf { it is FollowAdapter }?.let {
				(it as FollowAdapter).setFollows(resultList.toMutableList())
			}
		}
	}

	override fun onPause() {
		super.onPause()
		resumed = false
	}

	override fun onDestroy() {
		// Cancelling stops pending SearchTasks from touching the fragment after it is destroyed.
		searchTimer?.cancel()
		searchTimer = null
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		resumed = true
		// Each visible item is marked as following when its followId is in the stored list; a null
		// result leaves the flags unchanged but the list is still redrawn.
		FollowManager.loadStoredFollows(context) { result ->
			result?.let { list ->
				visibleItems?.forEachIndexed { index, item ->
					visibleItems?.get(index)?.isFollowing = item.followId in list
				}
			}
			// The list is redrawn on the main thread, the only one that may touch its views.
			CoroutineScope(Dispatchers.Main).launch {
				currentAdapter()?.notifyDataSetChanged()
			}
		}
	}

	override fun loadArguments() {
		super.loadArguments()

		// API 33 and later use the typed getter, older versions the untyped one; without arguments
		// allItems stays null and the adapter gets an empty list.
		allItems = arguments.let {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				it?.getParcelableArrayList(
						"follow_items",
						FollowData::class.java
				)?.toMutableList()
			} else {
				it?.getParcelableArrayList<FollowData>("follow_items")?.toMutableList()
			}
		}
		visibleItems = allItems

		// Must run after visibleItems is set, because the adapter reads it at construction.
		setupAdapter()
	}

	override fun onStart() {
		super.onStart()
		// Events sent while the fragment is stopped are missed, but onResume reloads stored
		// follows anyway.
		EventBus.getDefault().register(this)
	}

	override fun onStop() {
		super.onStop()
		EventBus.getDefault().unregister(this)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: FollowChangedEvent) {
		// Performs the same flag refresh as onResume, for follow changes made elsewhere while this
		// fragment is started.
		FollowManager.loadStoredFollows(context) { result ->
			result?.let { list ->
				visibleItems?.forEachIndexed { index, item ->
					visibleItems?.get(index)?.isFollowing = item.followId in list
				}
			}

			// The list is redrawn on the main thread, the only one that may touch its views.
			CoroutineScope(Dispatchers.Main).launch {
				currentAdapter()?.notifyDataSetChanged()
			}
		}
	}
}
