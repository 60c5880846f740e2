/*
 * Search results reuse the list handling of ArticlesFragment. newInstance stores a
 * SearchArticlesData in the arguments, loadArguments reads it back, and showResults puts its
 * articles in a NotificationAdapter. Later pages reach updateResults from the host and are
 * appended to that same adapter. onLoadMore asks the host for more through the SectionListener
 * captured in onAttach, until clearResults sets the flag.
 */
package search

import android.content.Context
import android.os.Build
import androidx.core.os.bundleOf
import app.adapters.NotificationAdapter
import app.article.ArticlesFragment
import app.extensions.isValidUrl
import app.reader.SectionListener
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.data.SearchArticlesData

/**
 * The search results: the articles found, opened like those of the other lists. Scrolling to the
 * end asks the host for the next page until it reports the last one.
 */
class SearchResultsFragment : ArticlesFragment() {
	companion object {
		fun newInstance(data: SearchArticlesData): SearchResultsFragment {
			return SearchResultsFragment().apply {
				arguments = bundleOf("SEARCH_RESULTS_DATA" to data)
			}
		}
	}

	private lateinit var listener: SectionListener
	private var lastPageLoaded = false

	fun updateResults(articles: List<*>) {
		// Results that arrive before showResults has set an adapter are dropped, and items that
		// are not ArticleData are filtered out. Only the new range is announced: 20 shown plus 10
		// new inserts positions 20 to 29.
		val adapter = currentAdapter() as? NotificationAdapter ?: return
		val start = adapter.notifications.size
		adapter.notifications.addAll(articles.filterIsInstance<ArticleData>())
		adapter.notifyItemRangeInserted(start, adapter.notifications.size - start)
	}

	/** The last page is in: no more pages are asked for. */
	fun clearResults() {
		lastPageLoaded = true
	}

	override fun onLoadMore() {
		if (!lastPageLoaded) listener.onSectionStart()
	}

	private fun showResults(articles: List<ArticleData>) {
		// Action 1 plays the video of a 600 item that has a valid playable URL; any other item
		// opens the detail with the whole current list at index i. Action 3 goes to
		// onBookmarkClicked, and other actions are ignored.
		val adapter = NotificationAdapter(articles.toMutableList()) { action: Int, article: ArticleData, i: Int ->
			when (action) {
				1 -> {
					val articleUrl = article.getPlayableVideoUrl()
					if (article.getItypeCode() == 600 && articleUrl != null && articleUrl.isValidUrl()) {
						openVideo(articleUrl)
					} else {
						openArticleDetail(i, 1, null, (currentAdapter() as? NotificationAdapter)?.notifications ?: listOf(article))
					}
				}

				3 -> onBookmarkClicked(i, article)
			}
		}
		showContent(adapter, true, false, false)
		attachLoadMoreListener()
	}

	override fun loadArguments() {
		super.loadArguments()
		val data = arguments?.let {
			if (Build.VERSION.SDK_INT >= 33) {
				it.getParcelable("SEARCH_RESULTS_DATA", SearchArticlesData::class.java)
			} else {
				@Suppress("DEPRECATION")
				it.getParcelable("SEARCH_RESULTS_DATA")
			}
		}
		// Missing arguments or missing data show an empty list.
		showResults(data?.articles.orEmpty())
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The host must implement SectionListener, or this cast throws when the fragment attaches.
		listener = context as SectionListener
	}
}
