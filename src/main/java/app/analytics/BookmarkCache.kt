/*
 * Keeps an in-memory set of saved-article doc ids that mirrors the favorites table, and wraps that
 * table's insert and delete calls. toggleBookmark looks up the row on an IO coroutine and either
 * deletes it or inserts a row built from the supplied or fetched article. After each change it
 * reloads the id set, posts the new row count on EventBus and runs the caller's callback on the
 * main thread. isBookmarked answers from the set, loading it first while it is still null.
 */
package app.analytics

import android.content.Context
import app.entity.FavoritesArticleEntity
import org.greenrobot.eventbus.EventBus
import app.events.SavedArticlesCountNotification
import app.network.ArticleService
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.data.AnzuArticleData
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.room.AppDatabase

object BookmarkCache {
    // Doc ids of saved articles; null until first loaded from the database.
    private var bookmarkedIds: Set<String>? = null

    fun getBookmarkIcon(bookmarked: Boolean): Int {
        return if (bookmarked) R.drawable.ic_bookmark_high_filled
        else R.drawable.ic_bookmark_high
    }

    private fun insertAnzuArticle(context: Context, anzuArticle: AnzuArticleData?) {
        // Only the id and the article serialized to JSON are filled, and the other columns stay
        // null.
        val row = FavoritesArticleEntity(0, null, anzuArticle?.id, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Gson().toJson(anzuArticle))
        AppDatabase.getInstance(context).getFavoritesDao().insert(row)
        EventBus.getDefault()
            .post(SavedArticlesCountNotification(AppDatabase.getInstance(context).getFavoritesDao().getCount()))
        anzuArticle?.id
    }

    private fun insertArticle(context: Context, article: ArticleData?) {
        val row = FavoritesArticleEntity(0, article?.id, article?.docId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Gson().toJson(article))
        AppDatabase.getInstance(context).getFavoritesDao().insert(row)
        EventBus.getDefault()
            .post(SavedArticlesCountNotification(AppDatabase.getInstance(context).getFavoritesDao().getCount()))
        article?.docId
    }

    /**
     * A cold cache is loaded on an IO coroutine and onReady then runs on Main. A warm cache runs
     * onReady at once on the caller's thread.
     */
    private fun ensureIdsLoaded(context: Context, onReady: () -> Unit) {
        if (bookmarkedIds == null) {
            CoroutineScope(Dispatchers.IO).launch {
                val entities = AppDatabase.getInstance(context).getFavoritesDao().getAll()
                // Rows with a null articleDocId are dropped, so they never count as bookmarked.
                val ids = entities.mapNotNull { it.articleDocId }.toSet()
                bookmarkedIds = ids
                withContext(Dispatchers.Main) { onReady() }
            }
        } else {
            onReady()
        }
    }

    /**
     * Runs a blocking query on the calling thread, so it is called only from IO coroutines. A null
     * context sets the cache back to null, which makes the next isBookmarked reload it.
     */
    private fun loadBookmarkedIds(context: Context?) {
        val ids = context?.let { ctx ->
            AppDatabase.getInstance(ctx).getFavoritesDao().getAll().mapNotNull { it.articleDocId }.toSet()
        }
        bookmarkedIds = ids
    }

    /**
     * A null docId clears the whole table rather than matching nothing.
     */
    private fun deleteBookmarks(context: Context, docId: String?) {
        if (docId == null) {
            AppDatabase.getInstance(context).getFavoritesDao().deleteAll()
        } else {
            AppDatabase.getInstance(context).getFavoritesDao().deleteByDocId(docId)
        }
        EventBus.getDefault()
            .post(SavedArticlesCountNotification(AppDatabase.getInstance(context).getFavoritesDao().getCount()))
    }

    fun toggleBookmark(
        context: Context?,
        articleId: String,
        anzuDocId: String?,
        isAnzu: Boolean,
        anzuArticle: AnzuArticleData?,
        article: ArticleData?,
        onSave: () -> Unit,
        onRemove: () -> Unit,
        onError: () -> Unit
    ) {
        // With no context, no callback is called at all.
        if (context == null) return
        CoroutineScope(Dispatchers.IO).launch {
            // The lookup uses articleId, not anzuDocId, so a row saved under a different id is not
            // found and a second row is inserted.
            val existing = AppDatabase.getInstance(context).getFavoritesDao().getByDocId(articleId)
            if (existing != null) {
                deleteBookmarks(context, articleId)
                loadBookmarkedIds(context)
                withContext(Dispatchers.Main) { onRemove() }
            } else if (anzuArticle != null) {
                insertAnzuArticle(context, anzuArticle)
                loadBookmarkedIds(context)
                withContext(Dispatchers.Main) { onSave() }
            } else if (article != null) {
                insertArticle(context, article)
                loadBookmarkedIds(context)
                withContext(Dispatchers.Main) { onSave() }
            } else if (isAnzu) {
                ArticleService.loadArticle(
                    anzuDocId, {
                        CoroutineScope(Dispatchers.IO).launch {
                            insertAnzuArticle(context, it)
                            loadBookmarkedIds(context)
                            withContext(Dispatchers.Main) { onSave() }
                        }
                    }, {
                        CoroutineScope(Dispatchers.Main).launch {
                            onError()
                        }
                    })
            } else {
                ArticleService.loadArticleSection(anzuDocId, {
                    CoroutineScope(Dispatchers.IO).launch {
                        insertArticle(context, it)
                        loadBookmarkedIds(context)
                        withContext(Dispatchers.Main) { onSave() }
                    }
                }, {
                    CoroutineScope(Dispatchers.Main).launch {
                        onError()
                    }
                })
            }
        }
    }

    fun isBookmarked(
        docId: String?,
        context: Context,
        onBookmarked: (isBookmarked: Boolean) -> Unit
    ) {
        val cached = bookmarkedIds
        if (cached == null) {
            // The answer may arrive later, on the main thread, after the ids are read from the
            // database.
            ensureIdsLoaded(context) {
                onBookmarked(bookmarkedIds?.contains(docId) == true)
            }
        } else {
            // A null docId reports false, since the set holds only non-null ids.
            onBookmarked(cached.contains(docId))
        }
    }

    fun deleteArticle(
        context: Context,
        articleDocId: String?,
        onArticleDeleted: () -> Unit
    ): Job {
        // The Job is returned so the caller can cancel or await it; onArticleDeleted runs on Main
        // after the cache is reloaded.
        return CoroutineScope(Dispatchers.IO).launch {
            deleteBookmarks(context, articleDocId)
            loadBookmarkedIds(context)
            withContext(Dispatchers.Main) {
                onArticleDeleted()
            }
        }
    }
}
