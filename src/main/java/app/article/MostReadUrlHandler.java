package app.article;

import java.util.List;

import app.extensions.StringExtensionsKt;

import app.network.ArticleService;

import sk.norlanix.android.reader.data.ApiUrlData;

/**
 * Second step. It receives the authors list and starts the most-read load.
 */
final class MostReadUrlHandler extends O7.m_2 implements N7.l_2 {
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
        return B7.u_2.a;
    }

    public final void onAuthorsLoaded(List secondList) {
        ArticleService articleService = ArticleService.INSTANCE;
        ApiUrlData companion = ApiUrlData.Companion.loadFromPreferences();
        String mostReadUrl;
        String url;
        // With no stored URL data, or no most-read URL in it, null is passed on as the URL. The
        // chain still proceeds to loadVotes.
        if (companion != null && (mostReadUrl = companion.getMostReadArticlesUrl()) != null) {
            url = StringExtensionsKt.formatUrl(mostReadUrl);
        } else {
            url = null;
        }
        articleService.loadVotes(url, new MostReadSuccessHandler(this.firstList, secondList, this.fragment), MostReadErrorHandler.instance);
    }
}
