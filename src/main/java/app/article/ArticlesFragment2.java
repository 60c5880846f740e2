/*
 * Fragment that lists a section's articles in a SectionArticleAdapter and loads further pages from
 * a URL. loadArguments reads the initial articles, section and URL from the bundle that
 * Companion.newInstance builds, then creates the adapter. onRefresh reloads page 1 under the third
 * type, while onLoadMore asks for the next page under the second type. Results come back through
 * ThemeArticlesSuccessCallback and ThemeArticlesErrorCallback, which use the static accessors here
 * to replace or append rows and to reset page and loading. After setup and after each successful
 * load, refreshArticleMarks syncs the shown articles and redraws the affected rows.
 */
package app.article;

import app.adapters.SectionArticleAdapter;
import app.analytics.ArticleSyncManager;
import app.binding.RecyclerRefreshBinding;
import app.extensions.ContextUtils;
import app.extensions.StringExtensionsKt;
import app.network.ArticleService;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.SectionData;

/**
 * Shows articles from a section.
 */
public final class ArticlesFragment2 extends ArticlesFragment {

    public static final Companion Companion = new Companion();
    /**
     * Base URL for paged requests, read from the ARTICLES_URL argument; when it is null,
     * loadThemeArticles passes a null URL to the service.
     */
    private String articlesUrl;
    /**
     * Guards onLoadMore so only one next-page request runs at a time; the success and error
     * callbacks for the second type clear it.
     */
    private boolean loading;
    /**
     * Number of the last requested page: it starts at 1, is reset to 1 on refresh, and is stepped
     * back by one when a next-page request fails.
     */
    private int page = 1;

    /**
     * Static entry points that the request callbacks in this package use to reach the fragment's
     * private state and helpers.
     */
    public static void onArticlesRefreshed(ArticlesFragment2 fragment) {
        fragment.refreshArticleMarks();
    }

    public static void onArticlesLoaded(ArticlesFragment2 fragment) {
        fragment.stopRefreshing();
    }

    public static int getPage(ArticlesFragment2 fragment) {
        return fragment.page;
    }

    /**
     * Replaces every row; the success callback uses it after a refresh.
     */
    public static void setArticles(ArticlesFragment2 fragment, List articles) {
        fragment.replaceArticles(articles);
    }

    public static void setPage(ArticlesFragment2 fragment, int page) {
        fragment.page = page;
    }

    public static void setLoading(ArticlesFragment2 fragment, boolean loading) {
        fragment.loading = loading;
    }

    /**
     * Appends rows; the success callback uses it after a next page arrives.
     */
    public static void setThemeArticles(ArticlesFragment2 fragment, List articles) {
        fragment.updateArticles(articles);
    }

    /**
     * After the base handling, the touched row is redrawn so its new state shows at once; other
     * adapter types are left to the base class.
     */
    @Override
    public void onArticleItem(RecyclerView.Adapter adapter, int position, boolean isBookmark) {
        super.onArticleItem(adapter, position, isBookmark);

        if (adapter instanceof SectionArticleAdapter) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void loadArguments() {
        super.loadArguments();

        Bundle bundle = getArguments();
        List parcelable;
        Object parcelable2;
        if (bundle != null) {
            // From API 33 the typed getters are used; older versions use the untyped ones, and the
            // section is kept only if it really is a SectionData, otherwise null.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = bundle.getParcelableArrayList("THEME_ARTICLES_DATA", ArticleData.class);
            } else {
                parcelable = bundle.getParcelableArrayList("THEME_ARTICLES_DATA");
            }
        } else {
            parcelable = null;
        }

        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable2 = bundle2.getParcelable("SECTION_DATA", SectionData.class);
            } else {
                Object parcelable3 = bundle2.getParcelable("SECTION_DATA");
                parcelable2 = (SectionData) (parcelable3 instanceof SectionData ? parcelable3 : null);
            }
        } else {
            parcelable2 = null;
        }

        Bundle bundle3 = getArguments();
        articlesUrl = bundle3 != null ? bundle3.getString("ARTICLES_URL") : null;

        RecyclerView recyclerView = getBinding() != null
                ? ((RecyclerRefreshBinding) getBinding()).recyclerView
                : null;

        // Item animations are turned off, so the frequent notifyItemChanged calls redraw rows
        // without the change animation.
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
        }

        // Missing arguments are allowed: a null article list becomes an empty one in
        // setupArticleList.
        setupArticleList((SectionData) parcelable2, parcelable);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Paging restarts at 1 and the third type is used, so the success callback replaces the
        // rows instead of appending them.
        page = 1;
        loadThemeArticles(getThirdType(), articlesUrl);
    }

    @Override
    public void onRefreshStarted() {
        refreshArticleMarks();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request so the URL carries the new number. Example: on page 3
        // a call requests page 4, and if that fails the error callback sets page back to 3.
        if (!loading) {
            loading = true;
            page++;
            loadThemeArticles(getSecondType(), articlesUrl);
        }
    }

    /**
     * When the current adapter is not a SectionArticleAdapter, both the list and the callback's
     * adapter are null, and the callback then does nothing.
     */
    private void refreshArticleMarks() {
        RecyclerView.Adapter listAdapter = currentAdapter();
        SectionArticleAdapter articlesAdapter = null;
        if (listAdapter instanceof SectionArticleAdapter) {
            articlesAdapter = (SectionArticleAdapter) listAdapter;
        }

        List articles;
        if (articlesAdapter != null) {
            articles = articlesAdapter.getArticles();
        } else {
            articles = null;
        }

        ArticleSyncManager.INSTANCE.syncArticles(
                getContext(),
                articles,
                new ArticlesChangedCallback(articlesAdapter));
    }

    /**
     * Returns the id of the first article in the adapter, or 0 when there is no such adapter, no
     * list, no first article or no id.
     */
    private int getLastArticleId() {
        int lastId = 0;
        RecyclerView.Adapter listAdapter = currentAdapter();
        SectionArticleAdapter articlesAdapter = null;
        if (listAdapter instanceof SectionArticleAdapter) {
            articlesAdapter = (SectionArticleAdapter) listAdapter;
        }

        if (articlesAdapter != null) {
            List articles = articlesAdapter.getArticles();
            if (articles != null) {
                ArticleData firstArticle = (ArticleData) CollectionsKt.firstOrNull(articles);

                if (firstArticle != null) {
                    Integer id = firstArticle.getId();
                    if (id != null) {
                        lastId = id;
                    }
                }
            }
        }

        return lastId;
    }

    private void loadThemeArticles(int type, String articlesUrl) {
        // Only next-page requests (second type) carry that id; refreshes send 0. Example: with
        // page 2 and a first article id of 500, the URL comes from addPageAndLastId(url, 2, 500).
        int lastId = type == getSecondType() ? getLastArticleId() : 0;

        ArticleService.INSTANCE.loadThemeArticleItems(articlesUrl != null ? StringExtensionsKt.addPageAndLastId(articlesUrl, page, lastId) : null, new ThemeArticlesSuccessCallback(type, this), new ThemeArticlesErrorCallback(type, this));
    }

    private void setupArticleList(SectionData sectionData, List<ArticleData> articles) {
        List<ArticleData> articlesMutable;

        if (articles != null) {
            // The incoming list is copied into a new mutable list, which the adapter receives.
            articlesMutable = CollectionsKt.toMutableList(articles);
        } else {
            articlesMutable = new ArrayList<>();
        }

        Function3<Integer, ArticleData, Integer, Unit> actionCallback2 = new Function3<Integer, ArticleData, Integer, Unit>() {
            @Override
            public Unit invoke(Integer action, ArticleData data, Integer position) {
                Intrinsics.checkNotNullParameter(data, "data");
                // Action 1 opens the item, action 3 goes to onBookmarkClicked, and any other
                // action is ignored.
                if (action == 1) {
                    String url;
                    // type 600 articles with a valid link open the link instead of the article detail
                    if (data.getType() == 600 && (url = data.getUrl()) != null && StringExtensionsKt.isValidUrl(url)) {
                        openVideo(data.getUrl());
                    } else {
                        RecyclerView.Adapter listAdapter = currentAdapter();
                        SectionArticleAdapter articlesAdapter = null;
                        if (listAdapter instanceof SectionArticleAdapter) {
                            articlesAdapter = (SectionArticleAdapter) listAdapter;
                        }

                        List shownArticles;
                        // The detail screen gets the adapter's whole current list, or an empty
                        // list when there is none, together with the current page and the section.
                        if (articlesAdapter == null || (shownArticles = articlesAdapter.getArticles()) == null) {
                            shownArticles = CollectionsKt.emptyList();
                        }

                        openArticleDetail(position, page, sectionData, shownArticles);
                    }

                    // After opening, any notification whose id equals the article's id is
                    // cancelled.
                    Integer id = data.getId();
                    if (id != null) {
                        Context context = getContext();
                        if (context != null) {
                            ContextUtils.cancelNotification(context, id.intValue());
                        }
                    }
                } else if (action == 3) {
                    onBookmarkClicked(position, data);
                }

                return Unit.INSTANCE;
            }
        };
        // Given to the adapter as its end-reached callback; it only calls onLoadMore, whose
        // loading flag drops repeated calls while a page is pending.
        Function0<Unit> endReachedCallback2 = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onLoadMore();
                return Unit.INSTANCE;
            }
        };
        SectionArticleAdapter sectionAdapter = new SectionArticleAdapter(sectionData, articlesMutable, actionCallback2, endReachedCallback2);

        showContent(sectionAdapter, true, true, true);
        // The sync runs after showContent because refreshArticleMarks finds the adapter through
        // currentAdapter.
        refreshArticleMarks();

        attachLoadMoreListener();
    }

    /**
     * A null list clears the rows; nothing happens when the current adapter is of another type.
     */
    private void replaceArticles(List<ArticleData> articles) {
        RecyclerView.Adapter listAdapter = currentAdapter();
        SectionArticleAdapter articlesAdapter = null;
        if (listAdapter instanceof SectionArticleAdapter) {
            articlesAdapter = (SectionArticleAdapter) listAdapter;
        }
        if (articlesAdapter != null) {
            List<ArticleData> articlesMutable;

            if (articles != null) {
                articlesMutable = CollectionsKt.toMutableList(articles);
            } else {
                articlesMutable = new ArrayList<>();
            }

            articlesAdapter.setArticles(articlesMutable);
        }
    }

    /**
     * Appends rather than replaces; a null list appends nothing.
     */
    private void updateArticles(List<ArticleData> articles) {
        RecyclerView.Adapter listAdapter = currentAdapter();
        SectionArticleAdapter articlesAdapter = null;
        if (listAdapter instanceof SectionArticleAdapter) {
            articlesAdapter = (SectionArticleAdapter) listAdapter;
        }

        if (articlesAdapter != null) {
            articlesAdapter.addArticles(articles != null ? articles : new ArrayList<>());
        }
    }

    // Static forms for Kotlin callers
    public static ArticlesFragment2 newInstance(String articlesUrl, SectionData sectionData, List themeArticlesData) {
        return Companion.newInstance(articlesUrl, sectionData, themeArticlesData);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Stores the three values under the keys that loadArguments reads back: ARTICLES_URL,
         * SECTION_DATA and THEME_ARTICLES_DATA.
         */
        public final ArticlesFragment2 newInstance(String articlesUrl, SectionData sectionData, List<ArticleData> themeArticlesData) {
            ArticlesFragment2 fragment = new ArticlesFragment2();
            Bundle arg = BundleKt.bundleOf(TuplesKt.to("ARTICLES_URL", articlesUrl),
                    TuplesKt.to("SECTION_DATA", sectionData),
                    TuplesKt.to("THEME_ARTICLES_DATA", themeArticlesData));
            fragment.setArguments(arg);
            return fragment;
        }
    }
}
