/*
 * Merges locally stored article data into a mixed list of fetched items off the main thread, then
 * hands the same list back on the main thread. Items are matched by string id against every row
 * from the article DAO and updated in place through setExtras.
 */
package app.analytics

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.norlanix.android.reader.data.AnzuArticleData
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.data.BookmarkData
import sk.norlanix.android.reader.room.AppDatabase

object ArticleSyncManager {
    fun syncArticles(
        context: Context?,
        articles: List<*>?,
        onSuccess: (List<*>) -> Unit
    ) {
        // A fresh scope on the Default pool runs the database read; the job is not returned, so
        // callers cannot await or cancel it.
        CoroutineScope( Dispatchers.Default ).launch {

            // Check if context is available
            context?.let {
                // Load the articles stored in the local database
                val existingArticles = AppDatabase.getInstance(it)!!.articleDao.all

                articles?.let {
                    for (article in articles) {
                        if (article is ArticleData) {
                            // Each item scans the whole table, and with no matching row setExtras
                            // receives null.
                            val existingArticle = existingArticles.firstOrNull { it.id == article.docId.toString() }
                                article.setExtras(existingArticle)
                        } else if (article is AnzuArticleData) {
                            val existingArticle = existingArticles.firstOrNull { it.id == article.id.toString() }
                            article.setExtras(existingArticle)
                        } else if (article is BookmarkData) {
                            val book = article;
                            // A bookmark holding both kinds only updates anzuArticle.
                            if(article.anzuArticle != null) {
                                val existingArticle = existingArticles.firstOrNull { it.id == article.anzuArticle.id.toString() }
                                book.anzuArticle.setExtras(existingArticle)
                            } else if(article.artemisArticle != null) {
                                val existingArticle = existingArticles.firstOrNull { it.id == article.artemisArticle.docId.toString() }
                                article.artemisArticle.setExtras(existingArticle)
                            }
                        }
                    }
                }
                // onSuccess fires only when context and articles are both non-null, and it gets
                // the same list instance; items of other types pass through untouched.
                articles?.let {
                    withContext(Dispatchers.Main) {
                        onSuccess(it)
                    }
                }
            }

        }
    }
}
