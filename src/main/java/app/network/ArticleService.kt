/*
 * Starts asynchronous article requests. Each function gets ArticleApi from ApiServiceLocator,
 * builds one call for the given url and enqueues it with a callback that parses the response into
 * the type the caller asked for. Most functions send two bearer headers, built from the stored
 * device token and the current access token; loadAnzuGallery, loadGalleryItems and loadComments
 * send only the url. Each function returns at once and keeps no state, and results and errors
 * arrive later through the passed lambdas.
 */
package app.network

import app.api.ArticleApi
import app.extensions.toBearerHeader
import sk.norlanix.android.reader.data.AnzuArticleData
import sk.norlanix.android.reader.data.AnzuAuthorsArticlesData
import sk.norlanix.android.reader.data.AnzuGalleryData
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.AuthorsArticlesData
import sk.norlanix.android.reader.data.DeviceData
import sk.norlanix.android.reader.data.GalleryData
import sk.norlanix.android.reader.data.MostReadArticlesData
import sk.norlanix.android.reader.data.SearchArticlesData
import sk.norlanix.android.reader.data.ThemesArticlesData

object ArticleService {
    fun loadArticle(url: String?, onSuccess: (AnzuArticleData) -> Unit, onFailure: (ApiError) -> Unit) {
        // Both header values are read when the function is called, and either is null when no
        // device token or auth data is stored. ArticleCallback then delivers the result or the
        // error on the main thread.
        ApiServiceLocator.get(ArticleApi::class.java).getSecured(
            url,
            DeviceData.loadToken()?.toBearerHeader(),
            AuthData.getAuthData()?.accessToken?.toBearerHeader()
        )
            .enqueue(ArticleCallback(onSuccess, onFailure))
    }

    /**
     * All getSecured loaders send the same request for url. Only the callback that parses the
     * response differs.
     */
    fun loadArticleList(url: String?, onSuccess: (List<AnzuArticleData>) -> Unit, onFailure: (ApiError) -> Unit) {
        // On success, ArticleListCallback hands over a fresh mutable copy of the parsed list.
        ApiServiceLocator.get(ArticleApi::class.java).getSecured(
            url,
            DeviceData.loadToken()?.toBearerHeader(),
            AuthData.getAuthData()?.accessToken?.toBearerHeader()
        )
            .enqueue(ArticleListCallback(onSuccess, onFailure))
    }

    fun loadAnzuAuthorArticles(url: String?, onSuccess: (AnzuAuthorsArticlesData) -> Unit, onFailure: (ApiError) -> Unit) {
        ApiServiceLocator.get(ArticleApi::class.java).getSecured(
            url,
            DeviceData.loadToken()?.toBearerHeader(),
            AuthData.getAuthData()?.accessToken?.toBearerHeader()
        )
            .enqueue(AuthorArticlesCallback(onSuccess, onFailure))
    }

    fun loadAnzuGallery(url: String?, onSuccess: (AnzuGalleryData) -> Unit, onFailure: (ApiError) -> Unit) {
        // GalleryCallback parses into AnzuGalleryData, while loadGalleryItems makes the same
        // getById call but parses into GalleryData.
        ApiServiceLocator.get(ArticleApi::class.java).getById(
            url
        )
            .enqueue(GalleryCallback(onSuccess, onFailure))
    }

    /**
     * Same request as loadArticle, but ArticleCallback2 parses the body into ArticleData instead
     * of AnzuArticleData.
     */
    fun loadArticleSection(url: String?, onSuccess: (ArticleData) -> Unit, onFailure: (ApiError) -> Unit) {
        ApiServiceLocator.get(ArticleApi::class.java).getSecured(
            url,
            DeviceData.loadToken()?.toBearerHeader(),
            AuthData.getAuthData()?.accessToken?.toBearerHeader()
        )
            .enqueue(ArticleCallback2(onSuccess, onFailure))
    }

    fun loadArticleItems(url: String?, onSuccess: (List<ArticleData>) -> Unit, onFailure: (ApiError) -> Unit) {
        ApiServiceLocator.get(ArticleApi::class.java).getSecured(
            url,
            DeviceData.loadToken()?.toBearerHeader(),
            AuthData.getAuthData()?.accessToken?.toBearerHeader()
        )
            .enqueue(ArticlesCallback(onSuccess, onFailure))
    }

    fun loadAuthorArticles(url: String?, onSuccess: (AuthorsArticlesData) -> Unit, onFailure: (ApiError) -> Unit) {
        // Differs from loadAnzuAuthorArticles only in its callback, which yields
        // AuthorsArticlesData.
        ApiServiceLocator.get(ArticleApi::class.java).getSecured(
            url,
            DeviceData.loadToken()?.toBearerHeader(),
            AuthData.getAuthData()?.accessToken?.toBearerHeader()
        )
            .enqueue(AuthorsCallback(onSuccess, onFailure))
    }

    fun loadArticleContent(
        url: String?,
        onContentLoaded: (Any?) -> Unit,
        onTextItemProcessed: (Any?) -> Unit,
        onComponentItemProcessed: (Any?, Any?) -> Unit,
        onFailure: (ApiError) -> Unit,
        onDone: () -> Unit
    ) {
        // getContentSecured is used here instead of getSecured. MinuteCallback takes the lambdas
        // in a different order than this function's parameters, with onDone second and the
        // component handler before the text handler, so a change to either signature must keep the
        // positions matched.
        ApiServiceLocator.get(ArticleApi::class.java).getContentSecured(
            url,
            DeviceData.loadToken()?.toBearerHeader(),
            AuthData.getAuthData()?.accessToken?.toBearerHeader()
        )
            .enqueue(
                MinuteCallback(
                    onContentLoaded,
                    onDone,
                    onComponentItemProcessed,
                    onTextItemProcessed,
                    onFailure
                )
            )
    }

    fun loadComments(url: String?, onSuccess: (Any?) -> Unit) {
        // The callback gets no failure lambda, so the caller has no separate error path for
        // comments.
        ApiServiceLocator.get(ArticleApi::class.java).getComments(
            url
        )
            .enqueue(DeepDataHeaderCallback(onSuccess))
    }

    /**
     * Like loadAnzuGallery, this calls getById without device or access token headers.
     */
    fun loadGalleryItems(url: String?, onSuccess: (GalleryData) -> Unit, onFailure: (ApiError) -> Unit) {
        ApiServiceLocator.get(ArticleApi::class.java).getById(
            url
        )
            .enqueue(GalleryCallback2(onSuccess, onFailure))
    }

    fun loadMostRead(url: String?, onSuccess: (List<MostReadArticlesData>) -> Unit, onFailure: (ApiError) -> Unit) {
        ApiServiceLocator.get(ArticleApi::class.java).getSecured(
            url,
            DeviceData.loadToken()?.toBearerHeader(),
            AuthData.getAuthData()?.accessToken?.toBearerHeader()
        )
            .enqueue(MostReadCallback(onSuccess, onFailure))
    }

    fun loadNotificationArticles(url: String?, onSuccess: (List<ArticleData>) -> Unit, onFailure: (ApiError) -> Unit) {
        // Yields the same List<ArticleData> type as loadArticleItems, but through
        // ArticlesCallback2.
        ApiServiceLocator.get(ArticleApi::class.java).getSecured(
            url,
            DeviceData.loadToken()?.toBearerHeader(),
            AuthData.getAuthData()?.accessToken?.toBearerHeader()
        )
            .enqueue(ArticlesCallback2(onSuccess, onFailure))
    }

    fun loadThemeArticleItems(url: String?, onSuccess: (ThemesArticlesData) -> Unit, onFailure: (ApiError) -> Unit) {
        ApiServiceLocator.get(ArticleApi::class.java).getSecured(
            url,
            DeviceData.loadToken()?.toBearerHeader(),
            AuthData.getAuthData()?.accessToken?.toBearerHeader()
        )
            .enqueue(ThemesCallback(onSuccess, onFailure))
    }

    fun searchArticles(url: String?, onSuccess: (SearchArticlesData) -> Unit, onFailure: (ApiError) -> Unit) {
        // Any search terms must already be part of url, since only url and the two headers go into
        // the request.
        ApiServiceLocator.get(ArticleApi::class.java).getSecured(
            url,
            DeviceData.loadToken()?.toBearerHeader(),
            AuthData.getAuthData()?.accessToken?.toBearerHeader()
        )
            .enqueue(SearchCallback(onSuccess, onFailure))
    }
}
