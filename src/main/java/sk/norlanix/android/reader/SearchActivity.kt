/*
 * Runs a search screen in which a typed query, confirmed with the keyboard's search action, or a
 * picked section goes through performSearch. performSearch builds a URL from stored preference
 * data and asks ArticleService for articles. An initial search resets paging, shows a progress bar
 * and, on success, swaps in the results fragment and saves the term to the history database. A
 * load-more search appends articles to the existing results fragment. The loading flag and page
 * counter are shared by onSectionStart and the response callbacks, and history is read off the
 * main thread when the screen opens or text is deleted.
 */
package sk.norlanix.android.reader

import app.analytics.AnalyticsTracker2
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import app.binding.StubListBinding
import app.entity.HistoryItem
import app.extensions.buildSearchUrl
import app.extensions.hideKeyboard
import app.extensions.showSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.reader.RefreshListener
import app.reader.SectionListener
import app.network.ArticleService
import app.billing.PodcastMiniPlayerController
import app.search.SearchHistoryFragment
import search.SearchResultsFragment
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.SearchArticlesData
import sk.norlanix.android.reader.room.AppDatabase

class SearchActivity : BindingActivity<StubListBinding>(StubListBinding::inflate), SectionListener,
    RefreshListener {

    /**
     * Blocks overlapping load-more requests: set in onSectionStart and cleared only by the
     * load-more callbacks.
     */
    private var loading = false
    /**
     * One-based page index: incremented before a load-more, reset to 1 by an initial search, and
     * decremented when a load-more fails so that the next attempt asks for the same page.
     */
    private var page = 1
    private val sortBy: String = "date"
    private val category: String = "all"
    /**
     * These two values pick which branch the success and failure callbacks take.
     */
    private val initialType: Int = 1
    private val loadMoreType: Int = 2

    override fun initContent() {
        super.initContent()

        enableHomeNavigation()
        loadSearchHistory()

        binding.header.searchNavbar.apply {
            requestFocus()
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // count is the number of characters inserted, so any deletion reloads the
                    // history, not just emptying the field.
                    if (count == 0) loadSearchHistory()
                }
            })

            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(text.toString(), initialType)
                }
                // Returning true consumes every editor action, not only the search action.
                true
            }
        }
    }

    override fun onSectionStart() {
        // Example: on page 1 a call moves page to 2 and sends a load-more request, and further
        // calls do nothing until that request's callback clears loading.
        if (!loading) {
            loading = true
            page++
            performSearch(binding.header.searchNavbar.text.toString(), loadMoreType)
        }
    }

    override fun onSection(section: String?) {
        section?.let {
            if (it.isNotEmpty()) {
                // The section text replaces the field text, and the search uses the section text
                // alone.
                binding.header.searchNavbar.setText(it)
                performSearch(it, initialType)
            }
        }
    }

    private fun performSearch(search: String?, type: Int) {
        // Queries of at most two characters are rejected: "ab" shows the error snackbar, while
        // "abc" continues.
        if (search.isNullOrEmpty() || search.length <= 2) {
            binding.mainContainer.showSnackbar(R.string.search_error)
            return
        }

        hideKeyboard()
        binding.header.searchNavbar.clearFocus()

        if (type == initialType) page = 1

        // When no URL data is stored, url stays null and is still passed to searchArticles.
        val urlData = ApiUrlData.loadFromPreferences()
        // buildSearchUrl percent-encodes the raw query, so "&" becomes "%26".
        val url = urlData?.searchPattern?.buildSearchUrl(
            search,
            sortBy,
            category,
            page
        )

        if (type == initialType) binding.progressBar.visibility = View.VISIBLE

        ArticleService.searchArticles(
            url,
            onSuccess = { data ->
                if (type == initialType) {
                    binding.progressBar.visibility = View.GONE

                    showResultsFragment(data)

                    saveSearchTerm(search)
                } else {
                    loading = false
                    updateResultsList(data.articles)
                    // Example: with numberOfPages 3, the load-more that brings page to 3 calls
                    // clearSearchResults after appending that page's articles.
                    if (data.numberOfPages == page) {
                        clearSearchResults()
                    }
                }
            },
            onFailure = {
                if (type == initialType) {
                    binding.progressBar.visibility = View.GONE
                    binding.mainContainer.showSnackbar(R.string.error_occurred)
                } else {
                    loading = false
                    page--
                }
            })

        // The event is logged as soon as the request is sent, for load-more requests as well,
        // whatever the outcome.
        val params = Bundle()
        params.putString("search_term", search)
        AnalyticsTracker2.logEvent(this, "search", params)
    }

    private fun saveSearchTerm(it: String?) {
        if (it.isNullOrEmpty()) return

        // The insert runs on the IO dispatcher in a new scope that is not tied to the activity's
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val searchTerm = HistoryItem(0, it)
            AppDatabase.getInstance(this@SearchActivity).getSearchHistoryDao().insert(searchTerm)
        }
    }

    private fun loadSearchHistory() {
        CoroutineScope(Dispatchers.IO).launch {
            val items = AppDatabase.getInstance(this@SearchActivity).getSearchHistoryDao().getAll()
            runOnUiThread {
                // Without this check, a query finishing after the activity closes would try to
                // replace fragments on a dead activity.
                if (isFinishing || isDestroyed) return@runOnUiThread
                if (items.isNotEmpty()) {
                    showHistoryFragment(items)
                } else {
                    showEmptyState()
                }
            }
        }
    }

    private fun showEmptyState() {
        val title = getString(R.string.search_history_title)
        val subTitle = getString(R.string.no_search_history)
        showInfoView(null, title, subTitle, "", false, "FRG_EMPTY_STATE")
    }
    private fun showHistoryFragment(items: List<HistoryItem>) {
        val fragment = SearchHistoryFragment.newInstance(items)
        replaceContentWithTag(fragment, "FRG_SEARCH_HISTORY")
    }

    private fun showResultsFragment(data: SearchArticlesData) {
        val fragment = SearchResultsFragment.newInstance(data)
        replaceContentWithTag(fragment, "FRG_SEARCH_RESULTS")
    }

    private fun updateResultsList(articles: List<*>?) {
        if (articles != null && articles.isNotEmpty()) {
            // The safe cast yields null when no results fragment carries this tag, and the update
            // is then skipped.
            val fragment = findFragmentByTag("FRG_SEARCH_RESULTS") as? SearchResultsFragment
            fragment?.updateResults(articles)
        }
    }

    private fun clearSearchResults() {
        val fragment = findFragmentByTag("FRG_SEARCH_RESULTS") as? SearchResultsFragment
        fragment?.clearResults()
    }

    override fun onSectionEnd() {
        showEmptyState()
    }

    override fun onRefresh() {
        // do nothing
    }

    override fun onResume() {
        super.onResume()
        // The mini player is bound again on every resume, and analytics tracks the screen each
        // time it returns to the foreground.
        PodcastMiniPlayerController.bind(this, binding.podcastMiniPlayer)
        AnalyticsTracker2.trackScreenAsync(this, getString(R.string.screen_name_search))
        AnalyticsTracker2.initAnalytics(this)
    }
}
