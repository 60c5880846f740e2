/*
 * Shows a paged two-column grid of podcasts, with a header item for the latest episodes, and opens
 * the detail or billing screen on taps. loadArguments requests the first page, and its response
 * builds the adapter and grid in setupPodcastList. That method then fetches up to five latest
 * episodes for the header. Reaching the end calls onLoadMore, which advances page and requests
 * more; applyPodcasts appends the result and sets the footer from hasMore. The callbacks share the
 * loading flag, the page counter and hasMore, and an ad-free change seen in onResume calls
 * onRefresh.
 */
package app.article;

import app.adapters.PodcastsAdapter;
import app.analytics.AnalyticsTracker2;
import app.analytics.SpacingItemDecoration;
import app.extensions.StringExtensionsKt;
import app.network.ReaderApi;
import app.ui.list.BaseRecyclerFragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import sk.norlanix.android.reader.AnzuPodcastDetailActivity;
import sk.norlanix.android.reader.BillingActivity;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.AnzuPodcastData;
import sk.norlanix.android.reader.data.AnzuPodcastEpisodesData;
import sk.norlanix.android.reader.data.AnzuPodcastsData;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.AuthData;
import app.binding.RecyclerRefreshBinding;

public final class PodcastsFragment extends BaseRecyclerFragment {
    /**
     * These are request types handed to loadPage to choose how a response is applied. They are not
     * page numbers; the number sent comes from page.
     */
    private final int firstPage = 1;
    private final int nextPage = 2;
    private final int refreshPage = 3;
    private PodcastsAdapter podcastsAdapter;
    /**
     * Ad-free state recorded at attach or at the last resume that saw a change. onResume compares
     * against it to decide whether to redraw.
     */
    private boolean wasLoggedIn;
    /**
     * Page number sent to fetchPodcasts, starting at 1. onLoadMore increments it before
     * requesting, and a failed next-page request decrements it again.
     */
    private int page = 1;
    /**
     * Blocks onLoadMore from starting a second request while one is in flight; a response or an
     * error clears it.
     */
    private boolean loading;
    /**
     * Taken from each response's hasNextPage; a null response or a missing flag counts as no more
     * pages. It drives the footer and the span of the last grid item.
     */
    private boolean hasMore = true;

    @Override
    public void loadArguments() {
        super.loadArguments();
        // The first page builds the list; next-page handling relies on the adapter that this
        // response creates.
        loadPage(firstPage);
    }

    @Override
    public void onRefresh() {
        // Only redraws the loaded items and footer without fetching again; it just stops refreshing
        // if no first page has produced an adapter yet.
        super.onRefresh();
        if (podcastsAdapter == null) {
            stopRefreshing();
            return;
        }
        podcastsAdapter.notifyDataSetChanged();
        podcastsAdapter.setShowFooter(hasMore);
        stopRefreshing();
    }

    /**
     * A null or empty list shows the error state instead of a grid. Otherwise it sets a 2-span
     * grid on the RecyclerView, builds the adapter over a mutable copy of the list and attaches
     * the load-more listener. It then fetches the latest episodes for the header.
     */
    private void setupPodcastList(List list) {
        RecyclerView recyclerView;
        if (list != null) {
            if (!list.isEmpty()) {
                Context context;
                RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
                if (binding != null && (recyclerView = binding.recyclerView) != null) {
                    recyclerView.setHasFixedSize(true);
                    context = recyclerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                    // The lookup reads hasMore from this fragment on every layout pass, so span
                    // sizes follow the latest response.
                    layoutManager.setSpanSizeLookup(new PodcastSpanSizeLookup(recyclerView, this));
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.addItemDecoration(new SpacingItemDecoration());
                }

                class OnPodcastClick extends Lambda implements Function1 {
                    OnPodcastClick() {
                        super(1);
                    }

                    /**
                     * Opens the detail screen with the tapped podcast under "PODCAST_DATA".
                     * Nothing happens when the fragment has no activity.
                     */
                    public final void onClick(AnzuPodcastData podcastData) {
                        Intrinsics.checkNotNullParameter(podcastData, "podcastData");
                        Activity activity = PodcastsFragment.this.getActivity();
                        if (activity != null) {
                            Intent intent = new Intent(activity, AnzuPodcastDetailActivity.class);
                            intent.putExtra("PODCAST_DATA", podcastData);
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public Object invoke(Object p1) {
                        this.onClick((AnzuPodcastData) p1);
                        return Unit.INSTANCE;
                    }
                }

                class OnBuyClick extends Lambda implements Function0 {
                    OnBuyClick() {
                        super(0);
                    }

                    /**
                     * Opens the billing screen with a fixed product id and a referrer tag. Nothing
                     * happens when the fragment has no activity.
                     */
                    public final void onClick() {
                        Activity activity = PodcastsFragment.this.getActivity();
                        if (activity != null) {
                            Intent intent = new Intent(activity, BillingActivity.class);
                            intent.putExtra("PRODUCT_ID", "sk.norlanix.premiumnoad.month");
                            intent.putExtra("PRODUCT_BUY_REFERRER", "ref_podcast");
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public Object invoke() {
                        this.onClick();
                        return Unit.INSTANCE;
                    }
                }

                Function1 onPodcastClick = new OnPodcastClick();
                Function0 onBuyClick = new OnBuyClick();
                podcastsAdapter = new PodcastsAdapter(CollectionsKt.toMutableList(list), (Function1)onPodcastClick, onBuyClick);
                showContent(podcastsAdapter, true, false, false);
                attachLoadMoreListener();
                ReaderApi api = ReaderApi.INSTANCE;
                // A missing stored URL setting or a missing episodes URL leaves the fetch URL
                // null. Otherwise withMidOnly is applied to it.
                ApiUrlData urlData = ApiUrlData.Companion.loadFromPreferences();
                String podcastUrl;
                if (urlData != null && (podcastUrl = urlData.getAnzuLatestEpisodesUrl()) != null) {
                    podcastUrl = StringExtensionsKt.withMidOnly(podcastUrl);
                } else {
                    podcastUrl = null;
                }

                // Puts the latest episodes into the header item of the list.
                class EpisodesCallback extends Lambda implements Function1 {
                    EpisodesCallback() {
                        super(1);
                    }

                    /**
                     * Keeps at most the first five episodes: 8 returned gives 5, and 3 returned
                     * gives 3. A null response or null list sets null. Position 0, the header, is
                     * then redrawn to show them.
                     */
                    public final void onLoaded(AnzuPodcastEpisodesData data) {
                        PodcastsAdapter adapter = podcastsAdapter;
                        // podcastsAdapter is assigned before this request is made, so the lateinit
                        // check passes here.
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("podcastsAdapter");
                            adapter = null;
                        }

                        List episodes;
                        List latestEpisodes;
                        if (data != null && (episodes = data.getData()) != null) {
                            latestEpisodes = CollectionsKt.take(episodes, 5);
                        } else {
                            latestEpisodes = null;
                        }

                        adapter.setProducts(latestEpisodes);
                        adapter = podcastsAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("podcastsAdapter");
                            adapter = null;
                        }

                        adapter.notifyItemChanged(0);
                    }

                    @Override
                    public Object invoke(Object p1) {
                        this.onLoaded((AnzuPodcastEpisodesData) p1);
                        return Unit.INSTANCE;
                    }
                }

                // Requests episode page 1. Errors go to NoOpErrorHandler, which ignores them.
                api.fetchEpisodes(podcastUrl, 1, new EpisodesCallback(), NoOpErrorHandler.INSTANCE);
                return;
            }
        }

        // The error state's retry action is NoOpAction, whose invoke does nothing.
        String title = this.getString(R.string.unable_to_load_podcasts);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String retry = this.getString(R.string.button_retry);
        Intrinsics.checkNotNullExpressionValue(retry, "getString(...)");
        showMessage(R.drawable.ic_error_state, title, retry, null, false, NoOpAction.INSTANCE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Compares the current ad-free state with the stored one. For example, false stored and
        // true now records true and calls onRefresh. Screen tracking runs on every resume.
        boolean hasNoAdvert = AuthData.Companion.hasNoAdvert();
        if (hasNoAdvert != wasLoggedIn) {
            wasLoggedIn = AuthData.Companion.hasNoAdvert();
            onRefresh();
        }

        AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
        Activity activity = this.getActivity();
        String title = this.getString(R.string.page_analytics_podcasts);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        tracker.trackScreenAsync(activity, title);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // This only ever sets true; false is the field default.
        if (AuthData.Companion.hasNoAdvert()) {
            wasLoggedIn = true;
        }

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // While a request is pending, further calls are ignored. This keeps page advancing once
        // per request, e.g. from 2 to 3 and not straight to 4.
        if (!loading) {
            loading = true;
            ++page;
            loadPage(nextPage);
        }

    }

    /**
     * requestType only decides how the response is applied. The page number sent is the current
     * page field, and both callbacks capture requestType.
     */
    private void loadPage(int requestType) {
        Context context = this.getContext();

        class PodcastsCallback extends Lambda implements Function1 {
            PodcastsCallback() {
                super(1);
            }

            public final void onLoaded(AnzuPodcastsData data) {
                // Example: hasNextPage true gives hasMore true; false, null or a null response
                // give false.
                PodcastsFragment.this.hasMore = data != null ? Intrinsics.areEqual(data.getHasNextPage(), Boolean.TRUE) : false;
                // A response of any other type updates only hasMore and loading.
                if (requestType == PodcastsFragment.this.firstPage) {
                    PodcastsFragment.this.setupPodcastList(data != null ? data.getData() : null);
                } else if (requestType == PodcastsFragment.this.nextPage) {
                    PodcastsFragment.this.applyPodcasts(data != null ? data.getData() : null);
                }

                // Cleared on every successful response, including first-page ones that never set
                // it.
                PodcastsFragment.this.loading = false;
            }

            @Override
            public Object invoke(Object p1) {
                this.onLoaded((AnzuPodcastsData)p1);
                return Unit.INSTANCE;
            }
        }

        class ErrorCallback extends Lambda implements Function1 {
            ErrorCallback() {
                super(1);
            }

            public final void onError(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PodcastsFragment.this.loading = false;
                // A failed next page undoes onLoadMore's increment, and the loaded list stays. For
                // example, page 3 failing sets page back to 2, so the next onLoadMore asks for 3
                // again.
                if (requestType == PodcastsFragment.this.nextPage) {
                    PodcastsFragment.this.page--;
                    return;
                }
                String title = PodcastsFragment.this.getString(R.string.unable_to_load_podcasts);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String retry = PodcastsFragment.this.getString(R.string.button_retry);
                Intrinsics.checkNotNullExpressionValue(retry, "getString(...)");
                // On other failures the error message replaces the list.
                PodcastsFragment.this.showMessage(R.drawable.ic_error_state, title, retry, null, false, NoOpCallback.INSTANCE);
            }

            @Override
            public Object invoke(Object p1) {
                this.onError((ApiError)p1);
                return Unit.INSTANCE;
            }
        }

        ReaderApi.INSTANCE.fetchPodcasts(context, page, new PodcastsCallback(), new ErrorCallback());
    }

    /**
     * A null list appends nothing but still updates the footer from hasMore.
     */
    private void applyPodcasts(List list) {
        if (list != null) {
            PodcastsAdapter adapter = podcastsAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("podcastsAdapter");
                adapter = null;
            }

            adapter.appendPodcasts(list);
            loading = false;
        }

        // The footer is shown only while more pages remain.
        PodcastsAdapter adapter = podcastsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("podcastsAdapter");
            adapter = null;
        }

        adapter.setShowFooter(hasMore);
    }

    // The header and, when more pages follow an even item count, the last item span both columns.
    public final class PodcastSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        final RecyclerView recyclerView;
        final PodcastsFragment fragment;

        public PodcastSpanSizeLookup(RecyclerView recyclerView, PodcastsFragment fragment) {
            super();
            this.recyclerView = recyclerView;
            this.fragment = fragment;
        }

        @Override
        public int getSpanSize(int position) {
            int itemCount = 0;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                itemCount = adapter.getItemCount();
            }

            if (position != 0) {
                return position == itemCount - 1 && (itemCount % 2 == 0) && fragment.hasMore ? 2 : 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * Empty action used as the retry callback for the error shown by setupPodcastList. invoke runs
     * the empty perform and returns Unit.
     */
    static final class NoOpAction extends Lambda implements Function0 {
        static final NoOpAction INSTANCE = new NoOpAction();

        NoOpAction() {
            super(0);
        }

        public final void perform() {
        }

        @Override
        public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Error handler for the episodes fetch. It only checks its argument for null and otherwise
     * ignores the error.
     */
    static final class NoOpErrorHandler extends Lambda implements Function1 {
        static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

        NoOpErrorHandler() {
            super(1);
        }

        public final void onError(ApiError it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }

        @Override
        public Object invoke(Object p1) {
            this.onError((ApiError)p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Empty action used as the retry callback for the error shown by loadPage's error callback.
     */
    static final class NoOpCallback extends Lambda implements Function0 {
        static final NoOpCallback INSTANCE = new NoOpCallback();

        NoOpCallback() {
            super(0);
        }

        public final void perform() {
        }

        @Override
        public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
        }
    }


}
