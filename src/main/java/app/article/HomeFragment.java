/*
 * Hosts the home list. It sets up an ArticleListAdapter holding a single placeholder item, starts
 * the three-request load, and routes the adapter's click callbacks to the search, theme, author,
 * article detail, video and bookmark actions. The callback classes in this package reach the
 * fragment's private state only through the static accessors, and each load step passes the
 * fragment on to the next. The VisibilityListener captured in onAttach is the shared handle that
 * the load's success and error handlers use to hide the progress indicator.
 */
package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.reader.VisibilityListener;

import app.analytics.AnalyticsTracker2;
import app.analytics.ArticleSyncManager;

import app.binding.RecyclerRefreshBinding;

import app.adapters.ArticleListAdapter;

import app.extensions.StringExtensionsKt;

import app.network.ReaderApi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import sk.norlanix.android.reader.AuthorArticlesActivity;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.SearchActivity;
import sk.norlanix.android.reader.ThemeArticlesActivity;
import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.AuthorData;
import sk.norlanix.android.reader.data.ThemeData;

/**
 * Home screen list. Loading runs as a chain: fetchThemes, then fetchAuthors, then loadMostRead. Each
 * step starts only from the previous step's success callback, so a failure anywhere ends the
 * chain.
 */
public final class HomeFragment extends ArticlesFragment {
    /**
     * Set in onAttach from the host context and read by the load callbacks through getListener.
     */
    private VisibilityListener listener;
    public static final Companion Companion = new Companion(null);

    /**
     * Holds the factory; newInstance builds a fragment with no arguments set.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter only tells this constructor apart from the private one, and its
         * value is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final HomeFragment newInstance() {
            return new HomeFragment();
        }
    }

    // Accessors used by the callback classes of this package
    public static final void refreshArticleBodies(HomeFragment fragment) {
        fragment.updateArticleBodies();
    }

    /**
     * Returns whatever adapter is currently shown, which need not be an ArticleListAdapter, so
     * callers check the type themselves.
     */
    public static final RecyclerView.Adapter getAdapter(HomeFragment fragment) {
        return fragment.currentAdapter();
    }

    public static final VisibilityListener getListener(HomeFragment fragment) {
        return fragment.listener;
    }

    /**
     * Starts a body sync for the items already in the adapter. When the adapter is not an
     * ArticleListAdapter, both the item list and the updater's adapter are null.
     */
    private final void updateArticleBodies() {
        ArticleListAdapter articleListAdapter;
        RecyclerView.Adapter adapter = currentAdapter();
        if (adapter instanceof ArticleListAdapter) {
            articleListAdapter = (ArticleListAdapter) adapter;
        } else {
            articleListAdapter = null;
        }
        // The updater gets the same adapter, so it can redraw rows once the sync reports back.
        ArticleSyncManager.INSTANCE.syncArticles(getContext(), articleListAdapter != null ? articleListAdapter.getItems() : null, new ArticleTextUpdater(articleListAdapter));
    }

    /**
     * Shows the list with one Boolean.FALSE item before any data arrives; the success handler
     * later passes further items to addItems on this adapter.
     */
    private final void setupAdapter() {
        List itemList = kotlin.collections.CollectionsKt.toMutableList((Collection) kotlin.collections.CollectionsKt.emptyList());
        itemList.add(Boolean.FALSE);
        // The four click handlers are inner classes, so each one holds this fragment and forwards
        // to its private open or handle methods.
        showContent(new ArticleListAdapter(itemList, new SearchClickHandler(), new ThemeClickHandler(), new AuthorClickHandler(), new ArticleClickHandler()), true, false, false);
    }

    /**
     * First link of the load. Themes arrive in MostReadLoadHandler, and a failure goes to
     * LoadErrorHandler, which stops the load there.
     */
    private final void loadMostReadArticles() {
        ReaderApi.INSTANCE.fetchThemes(new MostReadLoadHandler(), new LoadErrorHandler(this));
    }

    /**
     * actionType 1 opens the item and 3 goes to onBookmarkClicked; any other value does nothing.
     * An item with itype code 600 and a valid playable URL opens the video instead of the detail
     * screen. For example, code 600 with a null URL falls through to the detail screen.
     */
    private final void handleArticleAction(int actionType, ArticleData data, int position) {
        if (actionType == 1) {
            if (data.getItypeCode() == 600) {
                String videoUrl = data.getPlayableVideoUrl();
                if (videoUrl != null && StringExtensionsKt.isValidUrl(videoUrl)) {
                    openVideo(data.getPlayableVideoUrl());
                    return;
                }
            }
            // Detail opens with a one-element list holding just this article, with zeros and null
            // for the other arguments.
            openArticleDetail(0, 0, null, kotlin.collections.CollectionsKt.arrayListOf(new ArticleData[]{data}));
        } else if (actionType == 3) {
            onBookmarkClicked(position, data);
        }
    }

    /**
     * Does nothing while the fragment has no context, as do openSearch and openThemeArticles.
     */
    private final void openAuthorArticles(AuthorData author) {
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, AuthorArticlesActivity.class);
            intent.putExtra("ARTICLES_URL", author.getArticlesURL());
            context.startActivity(intent);
        }
    }

    private final void openSearch() {
        Context context = getContext();
        if (context != null) {
            context.startActivity(new Intent(context, SearchActivity.class));
        }
        // The fade transition is applied whenever an activity is present, separately from whether
        // the search screen was started.
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private final void openThemeArticles(ThemeData theme) {
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, ThemeArticlesActivity.class);
            // The theme screen receives both the articles URL and the ThemeData object, while the
            // author screen receives only the URL.
            intent.putExtra("ARTICLES_URL", theme.getArticlesURL());
            intent.putExtra("THEME_DATA", theme);
            context.startActivity(intent);
        }
    }

    @Override
    public void onArticleItem(RecyclerView.Adapter adapter, int item_position, boolean is_article) {
        super.onArticleItem(adapter, item_position, is_article);
        // The changed row is redrawn only for an ArticleListAdapter, after the base handling has
        // run.
        if (adapter instanceof ArticleListAdapter) {
            adapter.notifyItemChanged(item_position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker2.INSTANCE.initAnalytics(getContext());
    }

    /**
     * With the item animator removed, notifyItemChanged redraws rows without change animations.
     * setupAdapter must run before the load starts, because the success handler finds the adapter
     * through getAdapter.
     */
    @Override
    public void loadArguments() {
        RecyclerView recyclerView;
        super.loadArguments();
        RecyclerRefreshBinding it = (RecyclerRefreshBinding) getBinding();
        if (it != null && (recyclerView = it.recyclerView) != null) {
            recyclerView.setItemAnimator(null);
        }
        setupAdapter();
        loadMostReadArticles();
    }

    /**
     * Pull-to-refresh only resyncs article bodies for the rows already shown; it does not repeat
     * the three-request load.
     */
    @Override
    public void onRefreshStarted() {
        updateArticleBodies();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The listener is required later to hide the progress bar. A context without
        // VisibilityListener fails here, early.
        if (context instanceof VisibilityListener) {
            this.listener = (VisibilityListener) context;
            return;
        }
        throw new ClassCastException(context + " must implement VisibilityListener.");
    }

    final class AuthorClickHandler extends Lambda implements Function1 {
        AuthorClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            onAuthorClicked((AuthorData) o);
            return Unit.INSTANCE;
        }

        public final void onAuthorClicked(AuthorData authorData) {
            Intrinsics.checkNotNullParameter(authorData, "authorData");
            HomeFragment.this.openAuthorArticles(authorData);
        }
    }

    /**
     * Adapts the adapter's three-argument callback of action type, article and position by
     * unboxing the two numbers for handleArticleAction.
     */
    final class ArticleClickHandler extends Lambda implements Function3 {
        ArticleClickHandler() {
            super(3);
        }

        @Override
        public Object invoke(Object num, Object articledata, Object num2) {
            onArticleAction(((Number) num).intValue(), (ArticleData) articledata, ((Number) num2).intValue());
            return Unit.INSTANCE;
        }

        public final void onArticleAction(int actionType, ArticleData data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            HomeFragment.this.handleArticleAction(actionType, data, position);
        }
    }

    /**
     * Second link of the load: it hands the themes list to MostReadUrlHandler, so the authors
     * callback can carry both lists forward. Errors go to ApiUrlErrorHandler.
     */
    final class MostReadLoadHandler extends Lambda implements Function1 {
        MostReadLoadHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            onThemesLoaded((List) o);
            return Unit.INSTANCE;
        }

        public final void onThemesLoaded(List firstList) {
            ReaderApi.INSTANCE.fetchAuthors(new MostReadUrlHandler(firstList, HomeFragment.this), new ApiUrlErrorHandler(HomeFragment.this));
        }
    }

    final class SearchClickHandler extends Lambda implements Function0 {
        SearchClickHandler() {
            super(0);
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }

        public final void onClick() {
            HomeFragment.this.openSearch();
        }
    }

    final class ThemeClickHandler extends Lambda implements Function1 {
        ThemeClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            onThemeClicked((ThemeData) o);
            return Unit.INSTANCE;
        }

        public final void onThemeClicked(ThemeData themeData) {
            Intrinsics.checkNotNullParameter(themeData, "themeData");
            HomeFragment.this.openThemeArticles(themeData);
        }
    }
}
