/*
 * Hands onSuccess a new mutable copy of the parsed list, so the caller can change it without
 * changing list.
 */
package app.network

internal suspend fun ArticleListCallback.ArticleListSuccessHandler(
    onSuccess: (List<Any?>) -> Unit,
    list: List<Any?>
) {
    onSuccess(list.toMutableList())
}
