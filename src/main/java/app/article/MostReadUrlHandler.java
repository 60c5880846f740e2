/*
 * Third link of the home load. It receives the authors list, reads the most-read URL from stored
 * URL data, and starts the most-read request with a success handler that carries both lists.
 */
package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;

import app.extensions.StringExtensionsKt;

import app.network.ArticleService;

import sk.norlanix.android.reader.data.ApiUrlData;

final class MostReadUrlHandler extends Lambda implements Function1 {
    final List firstList;
    final HomeFragment fragment;

    MostReadUrlHandler(List list, HomeFragment homeFragment) {
        super(1);
        this.firstList = list;
        this.fragment = homeFragment;
    }

    @Override
    public Object invoke(Object o) {
        onAuthorsLoaded((List) o);
        return Unit.INSTANCE;
    }

    /**
     * The list is not checked; an empty one reaches MostReadSuccessHandler, which then adds no
     * rows.
     */
    public final void onAuthorsLoaded(List secondList) {
        ArticleService articleService = ArticleService.INSTANCE;
        ApiUrlData companion = ApiUrlData.Companion.loadFromPreferences();
        String mostReadUrl;
        String url;
        // With no stored URL data, or no most-read URL in it, null is passed on as the URL. The
        // chain still proceeds to loadMostRead.
        if (companion != null && (mostReadUrl = companion.getMostReadArticlesUrl()) != null) {
            // The stored URL is passed through withMidParam before the request.
            url = StringExtensionsKt.withMidParam(mostReadUrl);
        } else {
            url = null;
        }
        // Failures go to MostReadErrorHandler, which only hides the progress indicator.
        articleService.loadMostRead(url, new MostReadSuccessHandler(this.firstList, secondList, this.fragment), new MostReadErrorHandler(this.fragment));
    }
}
