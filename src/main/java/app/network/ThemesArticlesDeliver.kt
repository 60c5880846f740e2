/*
 * Hands already-parsed themes data to the success callback unchanged, as a suspend call.
 */
package app.network

import sk.norlanix.android.reader.data.ThemesArticlesData

suspend fun ThemesArticlesDeliver(
    onSuccess: (themesArticles: ThemesArticlesData) -> Unit,
    themesArticles: ThemesArticlesData
) = onSuccess(themesArticles)
