/*
 * Shows past search keywords passed in as a fragment argument and reports the user's choices to
 * the hosting context. newInstance stores the list under a key that loadArguments reads back,
 * using the typed getter on API 33 and later. onAttach must bind the listener before any click,
 * because both item taps and the clear action call it.
 */
package app.search

import android.content.Context
import android.os.Build
import androidx.core.os.bundleOf
import app.adapters.HistoryAdapter
import app.entity.HistoryItem
import app.reader.SectionListener
import app.ui.list.BaseRecyclerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.norlanix.android.reader.room.AppDatabase

class SearchHistoryFragment: BaseRecyclerFragment() {
	companion object {
		fun newInstance(historyList: List<HistoryItem>?): SearchHistoryFragment {
			return SearchHistoryFragment().apply {
				arguments = bundleOf("SEARCH_HISTORY_DATA" to historyList)
			}
		}
	}

	private lateinit var listener: SectionListener

	private fun clearHistory() {
		CoroutineScope(Dispatchers.IO).launch {
			context?.also {
				AppDatabase.getInstance(it).getSearchHistoryDao().clear()
			}
			// This runs on the main thread and fires even when context was null and nothing was
			// deleted.
			withContext(Dispatchers.Main) { listener.onSectionEnd() }
		}
	}

	/**
	 * A null list is shown as empty rather than failing.
	 */
	private fun showHistory(historyList: List<HistoryItem>?) = showContent(HistoryAdapter(historyList ?: emptyList(), { item ->
		listener.onSection(item.keyword)
	}, { clearHistory() }), true, false, false)

	override fun loadArguments() {
		super.loadArguments()
		showHistory(arguments?.let {
			if (Build.VERSION.SDK_INT >= 33) {
				it.getParcelableArrayList("SEARCH_HISTORY_DATA", HistoryItem::class.java)
			} else {
				@Suppress("DEPRECATION")
				it.getParcelableArrayList("SEARCH_HISTORY_DATA")
			}
		})
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The host must implement SectionListener, or attaching throws.
		listener = if (context is SectionListener) {
			context
		} else {
			throw ClassCastException("$context must implement SearchInterface.")
		}
	}
}
