/*
 * Reads every favorites row on an IO coroutine, then switches to the main thread to show either an
 * empty message or a BookmarkAdapter over the bookmark data. The adapter reports taps as action
 * codes: 1 opens a bookmark and 3 removes it. Opening prefers the Artemis article through the
 * inherited openArticleDetail and otherwise starts AnzuArticleDetailActivity with a one-item list.
 * Deletions go through BookmarkCache.deleteArticle, and their callbacks touch the adapter only
 * while the fragment is still added. Loading starts from loadArguments, after the base class has
 * handled its own arguments.
 */
package sk.norlanix.android.reader.fragments

import android.content.Intent
import android.os.Build
import androidx.core.os.bundleOf
import app.adapters.BookmarkAdapter
import app.analytics.BookmarkCache
import app.article.ArticlesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.norlanix.android.reader.AnzuArticleDetailActivity
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.data.BookmarkData
import sk.norlanix.android.reader.data.SectionData
import sk.norlanix.android.reader.room.AppDatabase

/**
 * The saved articles (the favorites table): a tap opens one, its flag removes it, and
 * resetSelection (the screen's erase action) removes them all.
 */
class BookmarksFragment : ArticlesFragment() {
	companion object {
		/**
		 * The section, which may be null, is stored under "SECTION_DATA"; sectionData reads the
		 * same key, so the two must stay in step.
		 */
		fun create(data: SectionData?): BookmarksFragment {
			return BookmarksFragment().apply {
				arguments = bundleOf("SECTION_DATA" to data)
			}
		}
	}

	private fun sectionData(): SectionData? = arguments?.let {
		// API 33 added the typed getParcelable overload, and older versions fall back to the
		// deprecated untyped one.
		if (Build.VERSION.SDK_INT >= 33) {
			it.getParcelable("SECTION_DATA", SectionData::class.java)
		} else {
			@Suppress("DEPRECATION")
			it.getParcelable("SECTION_DATA")
		}
	}

	/**
	 * Each call launches on a new scope that is not tied to the fragment's lifecycle, so the
	 * result can arrive after the fragment is gone; the isAdded check below covers that case.
	 */
	private fun loadBookmarks() = CoroutineScope(Dispatchers.IO).launch {
		// After detach, context is null, so bookmarks is null, and if the fragment is still added
		// the empty message is shown.
		val bookmarks = context?.let { ctx ->
			AppDatabase.getInstance(ctx).getFavoritesDao().getAll().map { it.bookmarkData }
		}
		withContext(Dispatchers.Main) {
			if (!isAdded) return@withContext
			// A null list and an empty list both show the empty message; otherwise the adapter
			// gets a mutable copy of the list.
			if (bookmarks.isNullOrEmpty()) showEmpty() else showBookmarks(bookmarks.toMutableList())
		}
	}

	private fun showEmpty() {
		showMessage(
			R.drawable.ic_bookmarks,
			getString(R.string.title_no_bookmarks),
			getString(R.string.text_no_bookmarks),
			null,
			false
		) {}
	}

	private fun showBookmarks(bookmarks: MutableList<BookmarkData>) {
		// Action codes other than 1 and 3 are ignored.
		val adapter = BookmarkAdapter(bookmarks) { action: Int, bookmark: BookmarkData, i: Int ->
			when (action) {
				1 -> openBookmark(bookmark)
				3 -> removeBookmark(bookmark, i)
			}
		}
		showContent(adapter, true, false, false)
	}

	private fun openBookmark(bookmark: BookmarkData) {
		val article = bookmark.artemisArticle
		if (article != null) {
			// openArticleDetail is given a one-article list together with this fragment's section,
			// if it has one.
			openArticleDetail(0, 1, sectionData(), listOf(article))
			return
		}
		// A bookmark with neither an Artemis nor an Anzu article does nothing when tapped.
		val anzuArticle = bookmark.anzuArticle ?: return
		context?.let {
			val intent = Intent(it, AnzuArticleDetailActivity::class.java)
			intent.putExtra("SELECTED_POSITION", 0)
			// The one-item list holds only this article, so position 0 selects it.
			intent.putParcelableArrayListExtra("ARTICLES_DATA", arrayListOf(anzuArticle))
			it.startActivity(intent)
		}
	}

	private fun removeBookmark(bookmark: BookmarkData, position: Int) {
		val ctx = context ?: return
		// A bookmark without a doc id is kept: a null id would remove every saved article.
		val docId = bookmark.artemisArticle?.docId ?: bookmark.anzuArticle?.id ?: return
		// The callback can run after the fragment has left, hence the isAdded check; position is
		// the row index the adapter passed at tap time.
		BookmarkCache.deleteArticle(ctx, docId) {
			if (!isAdded) return@deleteArticle
			val adapter = currentAdapter() as? BookmarkAdapter
			adapter?.removeBookmark(position)
			// Removing the last row switches to the empty message; with no BookmarkAdapter,
			// itemCount is null and nothing changes.
			if (adapter?.itemCount == 0) showEmpty()
		}
	}

	/** Removes all saved articles. */
	fun resetSelection() {
		val ctx = context ?: return
		// Passing a null doc id is what requests the full wipe, which is the case the guard in
		// removeBookmark keeps single removals from reaching.
		BookmarkCache.deleteArticle(ctx, null) {
			if (!isAdded) return@deleteArticle
			(currentAdapter() as? BookmarkAdapter)?.setBookmarks(mutableListOf())
			showEmpty()
		}
	}

	/**
	 * Bookmarks are reloaded each time loadArguments runs, after the base class has read its
	 * arguments.
	 */
	override fun loadArguments() {
		super.loadArguments()
		loadBookmarks()
	}
}
