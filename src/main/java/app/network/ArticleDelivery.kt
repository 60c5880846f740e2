/*
 * Hands the given article straight to the success callback, unchanged.
 */
package app.network

import sk.norlanix.android.reader.data.ArticleData

suspend fun ArticleDelivery(onSuccess: (ArticleData)-> Unit, articleData: ArticleData) {
    onSuccess(articleData)
}
