/*
 * Shows the articles of one author in a paged, refreshable list backed by an AdArticleAdapter.
 * loadArguments reads the initial articles, the section and the URL from the arguments, and
 * setupList builds the adapter from them. Pull-to-refresh resets the page counter to 1 and
 * replaces the list, while load-more raises the counter and appends to it. Both go through
 * loadArticles, whose callbacks are told which kind of load started them. After each change to the
 * list, observeArticles hands the adapter's articles to ArticleSyncManager so rows can be updated
 * in place, and the page counter and loadingMore flag are shared between these paths and the
 * callbacks.
 */
package app.article;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker2;
import app.analytics.ArticleSyncManager;
import app.adapters.AdArticleAdapter;
import app.network.ArticleService;
import app.extensions.StringExtensionsKt;
import app.binding.RecyclerRefreshBinding;

import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.AnzuAuthorsArticlesData;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.SectionData;

public final class AuthorArticlesFragment extends ArticleListFragment {
    public static final Companion Companion = new Companion( null);
    /**
     * Read once in loadArguments; every refresh and load-more request is built from it.
     */
    private String articlesUrl;
    /**
     * True while a load-more request is in flight; onLoadMore ignores calls while it is set, and
     * the load-more success and error callbacks clear it.
     */
    private boolean loadingMore;
    /**
     * Page of the last request: 1 after a refresh, raised before each load-more request and
     * lowered again when one fails.
     */
    private int page = 1;

    
    /**
     * Passes the adapter's current article list and an AdArticleTextUpdater wrapping that adapter
     * to ArticleSyncManager; if the current adapter is not an AdArticleAdapter, both are passed as
     * null.
     */
    private final void observeArticles() {
        RecyclerView.Adapter          adapter2           = currentAdapter();
        AdArticleAdapter adArticleAdapter2 = adapter2 instanceof AdArticleAdapter ? (AdArticleAdapter) adapter2 : null;
        List list           = adArticleAdapter2 != null ? adArticleAdapter2.getArticles() : null;

        ArticleSyncManager.INSTANCE.syncArticles( getContext(), list, new AdArticleTextUpdater(adArticleAdapter2));
    }

    /**
     * The current page is added to the URL through addPageParams, so after one load-more the
     * request asks for page 2. A null URL is passed on as null. Both callbacks carry loadingType
     * so they can tell a refresh from a load-more.
     */
    private final void loadArticles(int loadingType, String url) {
        ArticleService.INSTANCE.loadAnzuAuthorArticles(url != null ? StringExtensionsKt.addPageParams(url, this.page) : null, new AuthorArticlesSuccessCallback(loadingType, this),
                                    new AuthorArticlesErrorCallback(loadingType, this));
    }

    /**
     * Replaces the whole list with a mutable copy of articles; null becomes an empty list, so a
     * refresh that returns no data clears the list. Does nothing unless the current adapter is an
     * AdArticleAdapter.
     */
    private final void setArticles(List articles) {
        RecyclerView.Adapter          adapter2        = currentAdapter();
        AdArticleAdapter adArticleAdapter = adapter2 instanceof AdArticleAdapter ? (AdArticleAdapter) adapter2 : null;
        if (adArticleAdapter != null) {
            List list = articles != null ? kotlin.collections.CollectionsKt.toMutableList((Collection) articles) : null;
            if (list == null) {
                list = new ArrayList<>();
            }
            adArticleAdapter.setArticles( list);
        }
    }

    private void setupList(final SectionData sectionData, final List authorArticles) {
        List list;
        // A null argument list starts the adapter with an empty mutable list.
        if (authorArticles == null || (list = kotlin.collections.CollectionsKt.toMutableList((Collection) authorArticles)) == null) {
            list = new ArrayList();
        }

        // Item actions: 1 opens the article detail, 3 toggles the bookmark
        final class ArticleActionHandler extends Lambda implements Function3 {
            ArticleActionHandler() {
                super(3);
            }

            /**
             * For action 1, the tapped position, the current page, the section and the adapter's
             * full article list (empty when there is none) go to openArticleDetail. Action types
             * other than 1 and 3 are ignored.
             */
            public void invoke(int actionType, AnzuArticleData data, final int position) {
                Intrinsics.checkNotNullParameter(data, "data");
                if (actionType == 1) {
                    RecyclerView.Adapter adapter = AuthorArticlesFragment.this.currentAdapter();
                    AdArticleAdapter adArticleAdapter = adapter instanceof AdArticleAdapter ? (AdArticleAdapter) adapter : null;
                    List articles = adArticleAdapter != null ? adArticleAdapter.getArticles() : null;
                    if (articles == null) {
                        articles = kotlin.collections.CollectionsKt.emptyList();
                    }
                    AuthorArticlesFragment.this.openArticleDetail(position, AuthorArticlesFragment.this.page, sectionData, articles);
                } else if (actionType == 3) {
                    AuthorArticlesFragment.this.toggleBookmark(position, data);
                }
            }

            @Override
            public Object invoke(Object actionType, Object data, Object position) {
                invoke(((Number) actionType).intValue(), (AnzuArticleData) data, ((Number) position).intValue());
                return Unit.INSTANCE;
            }
        }
        ArticleActionHandler actionHandler = new ArticleActionHandler();

        // Passed to the adapter; calling it opens the disable-ad purchase screen.
        final class DisableAdClickHandler extends Lambda implements Function0 {
            DisableAdClickHandler() {
                super(0);
            }

            public final void onClick() {
                AuthorArticlesFragment.this.openDisableAdPurchase();
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        DisableAdClickHandler disableAdHandler = new DisableAdClickHandler();

        // The adapter is installed first so that observeArticles, which reads currentAdapter(),
        // works on the new adapter; the load-more listener is attached last.
        showContent( new AdArticleAdapter(sectionData, list, actionHandler, disableAdHandler), true, true, true);
        observeArticles();
        attachLoadMoreListener();
    }

    /**
     * Appends articles to the existing list through appendArticles instead of replacing it; null
     * appends an empty list. Does nothing unless the current adapter is an AdArticleAdapter.
     */
    private final void replaceArticles(List articles) {
        RecyclerView.Adapter          adapter2        = currentAdapter();
        AdArticleAdapter adArticleAdapter = adapter2 instanceof AdArticleAdapter ? (AdArticleAdapter) adapter2 : null;
        if (adArticleAdapter != null) {
            List list = articles;
            if (articles == null) {
                list = new ArrayList<>();
            }
            adArticleAdapter.appendArticles(list);
        }
    }

    // Static forms for Kotlin callers
    public static AuthorArticlesFragment newInstance(final String articlesUrl, final SectionData sectionData, final List authorArticlesData) {
        return Companion.newInstance(articlesUrl, sectionData, authorArticlesData);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Stores the URL, section and initial articles under the keys that loadArguments reads
         * back.
         */
        public final AuthorArticlesFragment newInstance(final String articlesUrl, final SectionData sectionData, final List authorArticlesData) {
            AuthorArticlesFragment authorArticlesFragment = new AuthorArticlesFragment();
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("ARTICLES_URL", articlesUrl), TuplesKt.to("SECTION_DATA", sectionData), TuplesKt.to("AUTHOR_ARTICLES_DATA", authorArticlesData));
            authorArticlesFragment.setArguments(bundle);
            return authorArticlesFragment;
        }
    }

    /**
     * For a refresh this only stops the refresh indicator and leaves the list as it was. For a
     * load-more it clears loadingMore and lowers the page, so if page 2 fails the counter returns
     * to 1 and the next onLoadMore asks for page 2 again. Any other loading type is ignored.
     */
    static final class AuthorArticlesErrorCallback extends Lambda implements Function1 {
        /**
         * Holds the loadingType given by loadArticles, compared against getThirdViewType for a
         * refresh and getSecondViewType for a load-more.
         */
        final int pageNumber;
        final AuthorArticlesFragment fragment;

        AuthorArticlesErrorCallback(int pageNumber, AuthorArticlesFragment authorArticlesFragment) {
            super(1);
            this.pageNumber = pageNumber;
            this.fragment = authorArticlesFragment;
        }

        public final void onError(final ApiError it) {
            Intrinsics.checkNotNullParameter(it, "it");
            if (this.pageNumber == this.fragment.getThirdViewType()) {
                this.fragment.stopRefreshing();
            } else if (this.pageNumber == this.fragment.getSecondViewType()) {
                this.fragment.loadingMore = false;
                // the failed page was not loaded, so step back to retry it
                AuthorArticlesFragment authorArticlesFragment = this.fragment;
                authorArticlesFragment.page = authorArticlesFragment.page - 1;
            }
        }

        @Override
        public Object invoke(Object error) {
            onError((ApiError) error);
            return Unit.INSTANCE;
        }
    }

    /**
     * A refresh replaces the list with the returned data, re-syncs the rows and stops the refresh
     * indicator. A load-more clears loadingMore, appends the data, re-syncs and then initialises
     * analytics with the fragment's context. Any other loading type is ignored.
     */
    static final class AuthorArticlesSuccessCallback extends Lambda implements Function1 {
        final int pageNumber;
        final AuthorArticlesFragment fragment;

        AuthorArticlesSuccessCallback(int pageNumber, AuthorArticlesFragment authorArticlesFragment) {
            super(1);
            this.pageNumber = pageNumber;
            this.fragment = authorArticlesFragment;
        }

        public final void onSuccess(final AnzuAuthorsArticlesData authorArticlesData) {
            Intrinsics.checkNotNullParameter(authorArticlesData, "authorArticlesData");
            if (this.pageNumber == this.fragment.getThirdViewType()) {
                this.fragment.setArticles( authorArticlesData.getData());
                this.fragment.observeArticles();
                this.fragment.stopRefreshing();
            } else if (this.pageNumber == this.fragment.getSecondViewType()) {
                this.fragment.loadingMore = false;
                this.fragment.replaceArticles( authorArticlesData.getData());
                this.fragment.observeArticles();
                AnalyticsTracker2.INSTANCE.initAnalytics(this.fragment.getContext());
            }
        }

        @Override
        public Object invoke(Object data) {
            onSuccess((AnzuAuthorsArticlesData) data);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.Adapter holder, final int position) {
        super.onBindViewHolder(holder, position);
        // A change is notified for the bound position, after the base class has bound it, only
        // when the passed adapter is an AdArticleAdapter.
        if (holder instanceof AdArticleAdapter) {
            holder.notifyItemChanged(position);
        }
    }

    @Override
    public void loadArguments() {
        super.loadArguments();
        Bundle bundle = getArguments();
        // On API 33 and above the type-checked getters are used, and older versions use the
        // untyped ones. Missing arguments give null values, which setupList turns into an empty
        // list.
        List articles = bundle != null
                ? Build.VERSION.SDK_INT >= 33
                ? bundle.getParcelableArrayList("AUTHOR_ARTICLES_DATA", AnzuArticleData.class)
                : bundle.getParcelableArrayList("AUTHOR_ARTICLES_DATA") : null;
        Bundle bundle2       = getArguments();
        SectionData sectionData;
        if (bundle2 != null) {
            Parcelable parcelable;
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = bundle2.getParcelable("SECTION_DATA", SectionData.class);
            } else {
                Parcelable parcelable2 = bundle2.getParcelable("SECTION_DATA");
                parcelable = parcelable2 instanceof SectionData ? parcelable2 : null;
            }
            sectionData = (SectionData) parcelable;
        } else {
            sectionData = null;
        }
        BaseBundle bundle3    = getArguments();
        // Kept for later refresh and load-more requests, not loaded here: until one of those runs,
        // the list shows only the articles passed in.
        this.articlesUrl = bundle3 != null ? bundle3.getString("ARTICLES_URL") : null;
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        RecyclerView   recyclerView =  binding != null ? binding.recyclerView : null;
        if (recyclerView != null) {
            // With no item animator, the per-row change notifications from AdArticleTextUpdater
            // redraw rows without animation.
            recyclerView.setItemAnimator(null);
        }
        setupList(sectionData, articles);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reset before the request so the refreshed list starts again from page 1.
        this.page = 1;
        loadArticles( getThirdViewType(), this.articlesUrl);
    }

    @Override
    public void onRefreshStarted() {
        // Re-syncs the rows already shown as soon as a refresh begins, before new data arrives.
        observeArticles();
    }

    @Override
    public void onLoadMore() {
        if (!this.loadingMore) {
            this.loadingMore = true;
            this.page += 1;
            loadArticles( getSecondViewType(), this.articlesUrl);
        }
    }
}
