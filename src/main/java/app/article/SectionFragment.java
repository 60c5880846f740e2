/*
 * Shows one section's article feed in a recycler list, loaded page by page from the section URL
 * held in the fragment arguments. loadArguments reads the SectionData and starts the first load.
 * onRefresh, onLoadMore and reload all go through loadSection, which labels each request with a
 * type. Its success and error callbacks use that type to decide whether to bind a new adapter,
 * replace the adapter's items or append to them. The page counter and loadingMore flag are shared
 * between these paths: a load-more bumps the page before the request, and the error path undoes
 * it. After each successful change, notifyChangedItems runs the article sync and redraws the
 * affected rows.
 */
package app.article;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ArticleAdapter;
import app.analytics.AnalyticsTracker2;
import app.analytics.ArticleSyncManager;
import app.binding.RecyclerRefreshBinding;
import app.entity.ArticleEntity;
import app.extensions.ContextUtils;
import app.extensions.StringExtensionsKt;
import app.network.ArticleService;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.ArticleData;
import sk.norlanix.android.reader.data.SectionData;

/**
 * Overrides ArticlesFragment hooks. getFirstType, getSecondType and getThirdType come from there;
 * here they label the first load (loadArguments, reload), the next-page load (onLoadMore) and the
 * refresh (onRefresh).
 */
public class SectionFragment extends ArticlesFragment {

    public static final Companion Companion = new Companion(null);
    // Static form of the Companion's factory, for the Kotlin callers that call it on the class.
    public static final SectionFragment newInstance(SectionData section) {
        return Companion.newInstance(section);
    }
    /**
     * True while a next-page request is in flight. onLoadMore ignores calls while it is set, and
     * both callbacks of a second-type load clear it.
     */
    private boolean loadingMore;
    /**
     * 1-based page put into the section URL. onRefresh resets it to 1 and onLoadMore increments
     * it. If that page fails it is decremented again, so a failed load of page 3 leaves it at 2.
     */
    private int page = 1;
    /**
     * Set from the arguments in loadArguments and may be null; loadSection then requests with a
     * null URL.
     */
    private SectionData section;

    @Override
    public void onArticleItem(RecyclerView.Adapter adapter, int position, boolean showComments) {
        // After the base handling, the tapped row is redrawn so its changed state shows, but only
        // when the adapter is an ArticleAdapter.
        super.onArticleItem(adapter, position, showComments);
        if (adapter instanceof ArticleAdapter) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SectionData data = this.section;
        // The screen is tracked under the section label, or null when no section was passed.
        AnalyticsTracker2.INSTANCE.trackScreenAsync(getActivity(), data != null ? data.getLabel() : null);
        AnalyticsTracker2.INSTANCE.initAnalytics(getContext());
    }

    @Override
    public void loadArguments() {
        super.loadArguments();
        Bundle arguments = getArguments();
        SectionData sectionData = null;
        if (arguments != null) {
            // API 33 added the typed getParcelable overload. Older releases use the untyped one
            // and drop any value that is not a SectionData.
            if (Build.VERSION.SDK_INT >= 33) {
                sectionData = arguments.getParcelable("SECTION_DATA", SectionData.class);
            } else {
                Object parcelable = arguments.getParcelable("SECTION_DATA");
                if (!(parcelable instanceof SectionData)) {
                    parcelable = null;
                }
                sectionData = (SectionData) parcelable;
            }
        }
        this.section = sectionData;
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        RecyclerView recyclerView = binding != null ? binding.recyclerView : null;
        if (recyclerView != null) {
            // With no item animator, the frequent notifyItemChanged calls from the sync redraw
            // rows without change animations.
            recyclerView.setItemAnimator(null);
        }
        // The loading indicator stays up until a first-type callback, success or error, hides it.
        setLoadingVisible(true);
        loadSection(getFirstType(), this.section);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting the page makes the refresh fetch page 1 again instead of the last page
        // reached.
        page = 1;
        loadSection(getThirdType(), section);
    }

    @Override
    public void reloadItems() {
        // Re-runs the sync, so rows with extras are redrawn without reloading the list.
        notifyChangedItems();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Guards against overlapping next-page requests. The page is bumped before the call, so
        // the URL asks for the following page.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        page++;
        loadSection(getSecondType(), section);
    }

    // type tells whether this is the first load, the next page or a refresh
    private final void loadSection(final int type, final SectionData sectionData) {
        String url;
        // Only next-page loads send an article id; first loads and refreshes pass 0. The id comes
        // from lastArticleId, which reads the first item in the adapter.
        int lastArticleId = type == getSecondType() ? lastArticleId() : 0;
        ArticleService articleService = ArticleService.INSTANCE;
        String str;
        // With no section or no section URL, the request goes out with a null URL. Otherwise
        // addPageAndLastId extends the URL with the current page and that id.
        if (sectionData != null && (url = sectionData.getUrl()) != null) {
            str = StringExtensionsKt.addPageAndLastId(url, page, lastArticleId);
        } else {
            str = null;
        }
        articleService.loadArticleItems(str, new Function1<List<ArticleData>, Unit>() {
            @Override
            public Unit invoke(List<ArticleData> articlesData) {
                // The first page of the home section may get the minute widget, placed as set remotely
                if (page == 1 && sectionData != null && "hp".equals(sectionData.getId())) {
                    boolean widgetsEnabled = FirebaseRemoteConfig.getInstance().getBoolean("main_feed_widgets_enabled");
                    int widgetPosition = (int) FirebaseRemoteConfig.getInstance().getLong("minute_widget_position");
                    if (widgetsEnabled && !articlesData.isEmpty() && widgetPosition >= 0 && widgetPosition <= articlesData.size()) {
                        // The widget entry is a copy of the first article marked
                        // "feedWidgetMinute", inserted at the remotely set index when the list
                        // has articles and that index lies within it. Both remote
                        // values are read on every first-page load. A refresh also qualifies
                        // because it resets page to 1.
                        articlesData.add(widgetPosition,
                                ArticleData.copy$default(articlesData.get(0), null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, "feedWidgetMinute", null, null, null, null, null,
                                null, null, null, -1, 65407, null));
                    }
                }
                // A first load builds a fresh adapter, a refresh swaps the adapter's list, and a
                // next-page load appends to it and re-inits analytics. Each then runs the sync.
                if (type == getFirstType()) {
                    setLoadingVisible(false);
                    bindSection(sectionData, articlesData);
                    notifyChangedItems();
                } else if (type == getThirdType()) {
                    replaceItems(articlesData);
                    notifyChangedItems();
                    stopRefreshing();
                } else if (type == getSecondType()) {
                    loadingMore = false;
                    appendItems(articlesData);
                    notifyChangedItems();
                    AnalyticsTracker2.INSTANCE.initAnalytics(getContext());
                }
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError apiError) {
                // A failed first load or refresh shows a message whose action calls reload. This
                // only happens while the fragment still has a context, since the fragment's
                // getString needs one.
                if (type == getFirstType()) {
                    setLoadingVisible(false);
                    if (getContext() != null) {
                        final SectionFragment sectionFragment = SectionFragment.this;
                        String string = sectionFragment.getString(R.string.error_title);
                        String string2 = sectionFragment.getString(R.string.error_message);
                        showMessage(R.drawable.ic_reader_logo, string, string2, sectionFragment.getString(R.string.btn_contact_us), true, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                sectionFragment.reload();
                                return Unit.INSTANCE;
                            }
                        });
                    }
                } else if (type == getThirdType()) {
                    stopRefreshing();
                    if (getContext() != null) {
                        final SectionFragment sectionFragment2 = SectionFragment.this;
                        String string3 = sectionFragment2.getString(R.string.error_title);
                        String string4 = sectionFragment2.getString(R.string.error_message);
                        showMessage(R.drawable.ic_reader_logo, string3, string4, sectionFragment2.getString(R.string.btn_contact_us), true, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                sectionFragment2.reload();
                                return Unit.INSTANCE;
                            }
                        });
                    }
                } else if (type == getSecondType()) {
                    // A failed next page clears the guard and rolls the page back, so the next
                    // onLoadMore asks for the same page again.
                    loadingMore = false;
                    SectionFragment sectionFragment3 = SectionFragment.this;
                    sectionFragment3.page--;
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Used by the error message action. It clears the info view and repeats a first-type load,
     * which binds a new adapter.
     */
    private final void reload() {
        hideInfo();
        loadSection(getFirstType(), this.section);
    }

    /**
     * Replaces the list with a mutable copy of items. Does nothing when the current adapter isn't
     * an ArticleAdapter.
     */
    private final void replaceItems(List<ArticleData> items) {
        ArticleAdapter mArticleAdapter = currentAdapter() instanceof ArticleAdapter ? (ArticleAdapter) currentAdapter() : null;
        if (mArticleAdapter != null) {
            mArticleAdapter.setArticles(CollectionsKt.toMutableList(items));
        }
    }

    private final void appendItems(List<ArticleData> items) {
        ArticleAdapter mArticleAdapter = currentAdapter() instanceof ArticleAdapter ? (ArticleAdapter) currentAdapter() : null;
        if (mArticleAdapter != null) {
            mArticleAdapter.appendArticles(items);
        }
    }

    // Redraws the items that carry extras once the sync has answered
    private final void notifyChangedItems() {
        // The adapter is captured before the sync, so the callback works on the adapter that was
        // current when the sync started. A row is redrawn when its extras carry a non-empty id.
        // With no ArticleAdapter, the sync receives null and the callback does nothing.
        final ArticleAdapter mArticleAdapter = currentAdapter() instanceof ArticleAdapter ? (ArticleAdapter) currentAdapter() : null;
        ArticleSyncManager.INSTANCE.syncArticles(getContext(), mArticleAdapter != null ? mArticleAdapter.getArticles() : null, new Function1<List<?>, Unit>() {
            @Override
            public Unit invoke(List<?> list) {
                ArticleAdapter articleAdapter = mArticleAdapter;
                if (articleAdapter != null) {
                    List<ArticleData> articles = articleAdapter.getArticles();
                    if (articles != null) {
                        int i = 0;
                        for (ArticleData articleData : articles) {
                            int i2 = i + 1;
                            ArticleEntity articleEntity = articleData.getExtras();
                            CharSequence str = null;
                            if (articleEntity != null) {
                                str = articleEntity.getId();
                            }
                            if (!(str == null || str.length() == 0)) {
                                articleAdapter.notifyItemChanged(i);
                            }
                            i = i2;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    private final void bindSection(final SectionData data, List<ArticleData> items) {
        // Builds the adapter from a mutable copy of items, with callbacks for item actions, the
        // ad-removal purchase and opening links.
        ArticleAdapter articleAdapter = new ArticleAdapter(data, CollectionsKt.toMutableList(items), new Function3<Integer, ArticleData, Integer, Unit>() {
            @Override
            public Unit invoke(Integer num, ArticleData articleData, Integer num2) {
                invoke(num.intValue(), articleData, num2.intValue());
                return Unit.INSTANCE;
            }

            public void invoke(int action, ArticleData data2, int position) {
                // Action 1 opens the item. An item with itype code 600 and a valid playable video
                // URL goes to the video player. Anything else goes to the article detail, with the
                // current page and the adapter's list (empty if there is none). In both cases, the
                // notification whose id equals the article id is cancelled. Action 3 goes to
                // onBookmarkClicked, and other actions are ignored.
                if (action == 1) {
                    if (data2.getItypeCode() == 600 && data2.getPlayableVideoUrl() != null && StringExtensionsKt.isValidUrl(data2.getPlayableVideoUrl())) {
                        String playableVideoUrl = data2.getPlayableVideoUrl();
                        openVideo(playableVideoUrl);
                    } else {
                        RecyclerView.Adapter adapter = currentAdapter();
                        ArticleAdapter articleAdapter2 = adapter instanceof ArticleAdapter ? (ArticleAdapter) adapter : null;
                        List<ArticleData> articles;
                        if (articleAdapter2 == null || (articles = articleAdapter2.getArticles()) == null) {
                            articles = CollectionsKt.emptyList();
                        }
                        openArticleDetail(position, page, data, articles);
                    }
                    Integer id = data2.getId();
                    if (id != null) {
                        final SectionFragment sectionFragment = SectionFragment.this;
                        int intValue = id.intValue();
                        Context context = sectionFragment.getContext();
                        if (context != null) {
                            ContextUtils.cancelNotification(context, intValue);
                        }
                    }
                } else if (action == 3) {
                    onBookmarkClicked(position, data2);
                }
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                openAdRemovalPurchase();
                return Unit.INSTANCE;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String str) {
                String str2 = str;
                Context context = SectionFragment.this.getContext();
                if (context != null) {
                    ContextUtils.openUrl(context, str2);
                }
                return Unit.INSTANCE;
            }
        });
        // Shows the new adapter first, then attaches the load-more listener.
        showContent(articleAdapter, true, true, true);
        attachLoadMoreListener();
    }

    /**
     * Returns the id of the first article in the adapter. It returns 0 when there is no
     * ArticleAdapter, no list, an empty list or a null id.
     */
    private final int lastArticleId() {
        ArticleAdapter articleAdapter = currentAdapter() instanceof ArticleAdapter ? (ArticleAdapter) currentAdapter() : null;
        if (articleAdapter != null) {
            List<ArticleData> articles = articleAdapter.getArticles();
            if (articles != null) {
                ArticleData articleData = CollectionsKt.firstOrNull(articles);
                if (articleData != null) {
                    Integer id = articleData.getId();
                    if (id != null) {
                        return id.intValue();
                    }
                }
            }
        }
        return 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the section under SECTION_DATA, the key that loadArguments reads.
         */
        public final SectionFragment newInstance(SectionData section) {
            SectionFragment sectionFragment = new SectionFragment();
            sectionFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("SECTION_DATA", section)));
            return sectionFragment;
        }
    }
}
