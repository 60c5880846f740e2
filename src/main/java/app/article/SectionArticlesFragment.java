/*
 * Shows one section's article list, paged through the section's URL. loadArguments reads the
 * SectionData argument and loads the first page, onRefresh reloads page one, and onLoadMore asks
 * for the next page; all three go through loadArticles. The loadArticles callbacks tell the cases
 * apart by the view type passed in: the first load builds a new WidgetArticleAdapter in
 * showArticles, a refresh swaps the adapter's whole list, and a load-more appends to it. The
 * fields page, isLoadingMore and refreshCount are shared by these paths, so only one load-more
 * runs at a time and results from before a refresh are dropped. After each successful load,
 * notifyItemsWithContent syncs the shown articles through ArticleSyncManager and then redraws the
 * rows that have an id.
 */
package app.article;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import app.adapters.WidgetArticleAdapter;
import app.analytics.AnalyticsTracker2;
import app.analytics.ArticleSyncManager;
import app.binding.RecyclerRefreshBinding;
import app.entity.ArticleEntity;
import app.extensions.ContextUtils;
import app.extensions.StringExtensionsKt;
import app.network.ArticleService;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.SectionData;

public final class SectionArticlesFragment extends ArticleListFragment {
    /**
     * Page number added to the section URL. It starts at 1, is raised before each load-more
     * request, and is lowered again when that request fails.
     */
    private int page = 1;
    /**
     * Filled in by loadArguments and may stay null. In that case loadArticles passes a null URL to
     * the service.
     */
    private SectionData sectionData;
    /**
     * Set before a load-more request and cleared in both its success and error callbacks or by a
     * refresh, so further onLoadMore calls are ignored while one request is running.
     */
    private boolean isLoadingMore;
    /**
     * Raised on every refresh; load-more results from before the latest refresh are ignored.
     */
    private int refreshCount;

    /**
     * Creates fragments with the section stored under the SECTION_DATA argument key, which
     * loadArguments reads back.
     */
    public static final Factory factory =  new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Putting the section in the arguments bundle, not in a field, means it can be read back
         * after the framework re-creates the fragment.
         */
        public final SectionArticlesFragment newInstance(SectionData sectionData) {
            SectionArticlesFragment fragment = new SectionArticlesFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("SECTION_DATA", sectionData)));
            return fragment;
        }
    }

    @Override
    public void onRefreshStarted() {
        // A refresh first re-syncs and redraws the rows already on screen.
        notifyItemsWithContent();
    }

    /**
     * Passes the current adapter's article list to ArticleSyncManager, or null if the adapter is
     * not a WidgetArticleAdapter. When the sync calls back, the list is read again from the
     * captured adapter, so items added in the meantime are included. Without a
     * WidgetArticleAdapter the callback does nothing.
     */
    private final void notifyItemsWithContent() {
        WidgetArticleAdapter widgetArticleAdapter;
        RecyclerView.Adapter listAdapter = currentAdapter();
        if (listAdapter instanceof WidgetArticleAdapter) {
            widgetArticleAdapter = (WidgetArticleAdapter) listAdapter;
        } else {
            widgetArticleAdapter = null;
        }
        ArticleSyncManager articleSyncManager = ArticleSyncManager.INSTANCE;
        Context context = getContext();
        List articleList = widgetArticleAdapter != null ? widgetArticleAdapter.getArticles() : null;
        final WidgetArticleAdapter adapterCopy = widgetArticleAdapter;
        articleSyncManager.syncArticles(context, articleList, new Function1<List<?>, Unit>() {
            @Override
            public Unit invoke(List<?> list) {
                invoke2(list);
                return Unit.INSTANCE;
            }

            public final void invoke2(List<?> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (adapterCopy != null) {
                    List articles = adapterCopy.getArticles();
                    if (articles != null) {
                        // The index follows list order. For example, with articles A, B and C
                        // where only B's extras carry an id, only position 1 is notified.
                        int index = 0;
                        for (Object item : articles) {
                            int nextIndex = index + 1;
                            // Guards the position counter against int overflow. This needs more
                            // than Integer.MAX_VALUE items and throws instead of wrapping around.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            // Every element is cast to AnzuArticleData, so a list holding another
                            // type would throw ClassCastException here.
                            ArticleEntity extras = ((AnzuArticleData) item).getExtras();
                            CharSequence id = extras != null ? extras.getId() : null;
                            // only rows whose extras carry an id are redrawn
                            if (id != null && id.length() != 0) {
                                adapterCopy.notifyItemChanged(index);
                            }
                            index = nextIndex;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.Adapter viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof WidgetArticleAdapter) {
            viewHolder.notifyItemChanged(position);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Raising refreshCount makes any load-more still in flight drop its result. Clearing
        // isLoadingMore lets a new load-more start straight away.
        this.refreshCount++;
        this.isLoadingMore = false;
        // Restarts at page 1, because a refresh replaces the whole list through setAdapterItems
        // rather than appending to it.
        this.page = 1;
        loadArticles(getThirdViewType(), this.sectionData);
    }

    @Override
    public void loadArguments() {
        super.loadArguments();
        Bundle arguments = getArguments();
        SectionData sectionData;
        if (arguments != null) {
            // the typed getParcelable overload exists only from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                sectionData = arguments.getParcelable("SECTION_DATA", SectionData.class);
            } else {
                Parcelable parcelable = arguments.getParcelable("SECTION_DATA");
                sectionData = parcelable instanceof SectionData ? (SectionData) parcelable : null;
            }
        } else {
            sectionData = null;
        }
        this.sectionData = sectionData;
        RecyclerView recyclerView = null;
        RecyclerRefreshBinding fragmentRecyclerBinding = (RecyclerRefreshBinding) getBinding();
        if (fragmentRecyclerBinding != null) {
            recyclerView = fragmentRecyclerBinding.recyclerView;
        }
        if (recyclerView != null) {
            // With no item animator, the per-row notifyItemChanged calls after each sync redraw
            // rows without change animations.
            recyclerView.setItemAnimator(null);
        }
        // The loading indicator stays until the first-load callback hides it, which happens on
        // both success and error.
        setLoadingVisible(true);
        loadArticles(getFirstViewType(), this.sectionData);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Ignored while a load-more is pending. The flag is cleared by that request's callbacks or
        // by onRefresh.
        if (!this.isLoadingMore) {
            this.isLoadingMore = true;
            // Raised before the request because loadArticles reads page when it builds the URL.
            // The error callback lowers it again.
            this.page++;
            loadArticles(getSecondViewType(), this.sectionData);
        }
    }

    /**
     * Builds the request URL from the section URL plus paging parameters, then handles the result
     * by viewType. requestRefreshCount captures refreshCount when the request starts, so load-more
     * callbacks can tell whether a refresh happened in between. First-load and refresh callbacks
     * skip that check.
     */
    private final void loadArticles(final int viewType, final SectionData section) {
        String str;
        ArticleService companion = ArticleService.INSTANCE;
        final int requestRefreshCount = this.refreshCount;
        String url = section != null ? section.getUrl() : null;
        if (url != null) {
            // page is read here, when the request is sent, so later changes to the field do not
            // affect this URL.
            str = StringExtensionsKt.addPageParams(url, this.page);
        } else {
            str = null;
        }
        companion.loadArticleList(str, (Function1<? super List<AnzuArticleData>, Unit>) new Function1<List<? extends AnzuArticleData>, Unit>() {
            @Override
            public Unit invoke(List<? extends AnzuArticleData> list) {
                invoke2((List<AnzuArticleData>) list);
                return Unit.INSTANCE;
            }

            public final void invoke2(List<AnzuArticleData> articlesData) {
                Intrinsics.checkNotNullParameter(articlesData, "articlesData");
                // First load: hide the indicator, build the adapter from scratch, then sync and
                // redraw.
                if (viewType == getFirstViewType()) {
                    setLoadingVisible(false);
                    showArticles(section, articlesData);
                    notifyItemsWithContent();
                    return;
                }
                // Refresh: replace the adapter's whole list with page one, sync, and end the
                // pull-to-refresh state.
                if (viewType == getThirdViewType()) {
                    setAdapterItems(articlesData);
                    notifyItemsWithContent();
                    stopRefreshing();
                    return;
                }
                if (viewType == getSecondViewType()) {
                    // Example: a load-more sent while refreshCount was 2 returns after a refresh
                    // raised it to 3. It is dropped, so isLoadingMore and page keep the values the
                    // refresh set.
                    if (requestRefreshCount != refreshCount) {
                        return;
                    }
                    isLoadingMore = false;
                    // replaceItems appends this page to the items already shown.
                    replaceItems(articlesData);
                    notifyItemsWithContent();
                }
            }
        }, (Function1<? super ApiError, Unit>) new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError apiError) {
                invoke2(apiError);
                return Unit.INSTANCE;
            }

            public final void invoke2(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // On a first-load failure, the message's action retries through loadFirstPage.
                if (viewType == getFirstViewType()) {
                    setLoadingVisible(false);
                    // getString needs an attached context. Without one, no message is shown and
                    // the error ends here.
                    if (getContext() != null) {
                        String string = getString(R.string.dialog_error_no_internet_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String string2 = getString(R.string.dialog_error_no_internet);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        String string3 = getString(R.string.dialog_error_footer_short);
                        showMessage(R.drawable.ic_info_error, string, string2, string3, true, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                invoke2();
                                return Unit.INSTANCE;
                            }

                            public final void invoke2() {
                                loadFirstPage();
                            }
                        });
                        return;
                    }
                    return;
                }
                if (viewType == getThirdViewType()) {
                    // A failed refresh ends the refresh state and shows the same retry message.
                    // Its retry runs the first-load path, which builds a new adapter.
                    stopRefreshing();
                    if (getContext() != null) {
                        String string4 = getString(R.string.dialog_error_no_internet_title);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        String string5 = getString(R.string.dialog_error_no_internet);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        String string6 = getString(R.string.dialog_error_footer_short);
                        showMessage(R.drawable.ic_info_error, string4, string5, string6, true, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                invoke2();
                                return Unit.INSTANCE;
                            }

                            public final void invoke2() {
                                loadFirstPage();
                            }
                        });
                        return;
                    }
                    return;
                }
                if (viewType == getSecondViewType()) {
                    // A stale load-more error is ignored too, so it cannot undo the page reset
                    // done by onRefresh.
                    if (requestRefreshCount != refreshCount) {
                        return;
                    }
                    isLoadingMore = false;
                    // Undoes the increment from onLoadMore so the same page is asked for again.
                    // For example, page 3 fails, page goes back to 2, and the next onLoadMore
                    // requests 3.
                    page = page - 1;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker2 analyticsTracker = AnalyticsTracker2.INSTANCE;
        FragmentActivity activity = getActivity();
        SectionData sectionData = this.sectionData;
        // The screen label comes from the section and is null when no section argument was given.
        analyticsTracker.trackScreenAsync(activity, sectionData != null ? sectionData.getLabel() : null);
        AnalyticsTracker2.INSTANCE.initAnalytics(getContext());
    }

    private final void loadFirstPage() {
        // Clears the error message before the first page is requested again.
        hideInfo();
        loadArticles(getFirstViewType(), this.sectionData);
    }

    /**
     * Replaces the adapter's list with a new mutable list of the refreshed articles. Does nothing
     * when the current adapter is not a WidgetArticleAdapter.
     */
    private final void setAdapterItems(List<AnzuArticleData> articles) {
        WidgetArticleAdapter widgetArticleAdapter;
        RecyclerView.Adapter listAdapter = currentAdapter();
        if (listAdapter instanceof WidgetArticleAdapter) {
            widgetArticleAdapter = (WidgetArticleAdapter) listAdapter;
        } else {
            widgetArticleAdapter = null;
        }
        if (widgetArticleAdapter != null) {
            widgetArticleAdapter.setArticles(CollectionsKt.toMutableList((Collection) articles));
        }
    }

    /**
     * Creates the WidgetArticleAdapter with three callbacks, installs it through showContent, and
     * then attaches the load-more listener so that scrolling can reach onLoadMore.
     */
    private final void showArticles(final SectionData section, List<AnzuArticleData> articles) {
        Function3<Integer, AnzuArticleData, Integer, Unit> onClickListener = new Function3<Integer, AnzuArticleData, Integer, Unit>() {
            @Override
            public Unit invoke(Integer num, AnzuArticleData anzuArticleData, Integer num2) {
                invoke(num.intValue(), anzuArticleData, num2.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int type, AnzuArticleData data, int position) {
                WidgetArticleAdapter widgetArticleAdapter;
                List listEmptyList;
                Intrinsics.checkNotNullParameter(data, "data");
                // Click type 1 opens the article detail and type 3 toggles a bookmark. Other types
                // are ignored.
                switch (type) {
                    case 1:
                        RecyclerView.Adapter listAdapter = currentAdapter();
                        if (listAdapter instanceof WidgetArticleAdapter) {
                            widgetArticleAdapter = (WidgetArticleAdapter) listAdapter;
                        } else {
                            widgetArticleAdapter = null;
                        }
                        SectionData sectionData = section;
                        // The detail screen gets the adapter's full list, or an empty list when
                        // there is no WidgetArticleAdapter or no list. page is passed as it stands
                        // at click time.
                        if (widgetArticleAdapter == null || (listEmptyList = widgetArticleAdapter.getArticles()) == null) {
                            listEmptyList = CollectionsKt.emptyList();
                        }
                        openArticleDetail(position, page, sectionData, listEmptyList);
                        break;
                    case 3:
                        toggleBookmark(position, data);
                        break;
                }
            }
        };
        Function0<Unit> refresh = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                openDisableAdPurchase();
            }
        };
        Function1<String, Unit> openUrl = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String str) {
                invoke2(str);
                return Unit.INSTANCE;
            }

            public final void invoke2(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                Context context = getContext();
                // The URL is opened only while the fragment has a context.
                if (context != null) {
                    ContextUtils.openUrl(context, url);
                }
            }
        };
        // toMutableList gives the adapter a new list rather than the list the service returned.
        WidgetArticleAdapter adapter = new WidgetArticleAdapter(section, CollectionsKt.toMutableList((Collection) articles), onClickListener, refresh, openUrl);
        showContent(adapter, true, true, true);
        attachLoadMoreListener();
    }

    /**
     * Appends a loaded page to the adapter's existing list through appendArticles. Does nothing
     * without a WidgetArticleAdapter.
     */
    private final void replaceItems(List<AnzuArticleData> articles) {
        WidgetArticleAdapter widgetArticleAdapter;
        RecyclerView.Adapter listAdapter = currentAdapter();
        if (listAdapter instanceof WidgetArticleAdapter) {
            widgetArticleAdapter = (WidgetArticleAdapter) listAdapter;
        } else {
            widgetArticleAdapter = null;
        }
        if (widgetArticleAdapter != null) {
            widgetArticleAdapter.appendArticles(articles);
        }
    }
}
