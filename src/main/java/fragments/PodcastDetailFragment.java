/*
 * Pages are requested through ReaderApi.fetchEpisodes with pageNumber, starting at 1. The first
 * successful page creates the adapter, hands its first episode to the host and attaches the
 * load-more listener. Later pages are appended to a copy of the adapter's list. loadingMore allows
 * only one extra page request at a time and is undone on failure, so the same page can be asked
 * for again.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleKt;

import java.util.Collection;
import java.util.List;

import app.adapters.PodcastEpisodesAdapter;
import app.network.ReaderApi;
import app.ui.list.BaseRecyclerFragment;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listeners.EpisodeReceiver;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.AnzuPodcastEpisodeData;
import sk.norlanix.android.reader.data.AnzuPodcastEpisodesData;
import sk.norlanix.android.reader.data.PodcastData;

/**
 * Episodes of one legacy podcast (PodcastData) in PodcastDetailActivity, loaded page by page from
 * the podcast's episode URL. A tapped episode, and the first one of the first page, go to the
 * host's EpisodeReceiver.
 */
public final class PodcastDetailFragment extends BaseRecyclerFragment {
    /**
     * Holds the factory, reached from Java as PodcastDetailFragment.Companion.
     */
    public static final Companion Companion = new Companion();
    /**
     * Read from the arguments. It is null when the argument is absent or of another type, and then
     * a null URL is requested.
     */
    private PodcastData podcastData;
    private EpisodeReceiver episodeReceiver;
    /**
     * Null until the first page has loaded, and onLoadMore does nothing before then.
     */
    private PodcastEpisodesAdapter adapter;
    /**
     * The page to request next. It is raised before a load-more and lowered again if that request
     * fails.
     */
    private int pageNumber = 1;
    /**
     * True while a load-more request is in flight.
     */
    private boolean loadingMore;

    public static final class Companion {
        private Companion() {
        }

        public final PodcastDetailFragment newInstance(PodcastData podcastData) {
            PodcastDetailFragment fragment = new PodcastDetailFragment();
            // "PODCAST_DATA" is the key that loadArguments reads back.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("PODCAST_DATA", podcastData)));
            return fragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked at attach time, so a wrong host fails here instead of at the first
        // tap.
        if (!(context instanceof EpisodeReceiver)) {
            throw new ClassCastException(context + " must implement EpisodeReceiver.");
        }
        this.episodeReceiver = (EpisodeReceiver) context;
    }

    @Override
    public void loadArguments() {
        super.loadArguments();
        Bundle args = getArguments();
        Parcelable podcast = args != null ? args.getParcelable("PODCAST_DATA") : null;
        this.podcastData = podcast instanceof PodcastData ? (PodcastData) podcast : null;
        setLoadingVisible(true);
        loadEpisodes();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // No second request starts while one runs, and none before the first page has created the
        // adapter.
        if (!loadingMore && adapter != null) {
            loadingMore = true;
            // After page 1 this requests page 2. If that fails, pageNumber drops back to 1 and the
            // next scroll asks for page 2 again.
            pageNumber++;
            loadEpisodes();
        }
    }

    private void loadEpisodes() {
        String url = podcastData != null ? podcastData.getEpisodeUrl() : null;
        ReaderApi.INSTANCE.fetchEpisodes(url, pageNumber, new Function1() {
            @Override
            public Object invoke(Object o) {
                onEpisodesLoaded((AnzuPodcastEpisodesData) o);
                return Unit.INSTANCE;
            }
        }, new Function1() {
            @Override
            public Object invoke(Object o) {
                // Only a load-more failure is rolled back, so a failed first page keeps pageNumber
                // at 1.
                if (loadingMore) {
                    loadingMore = false;
                    pageNumber--;
                }
                // getString needs an attached context, and the error can arrive after the fragment
                // has been detached.
                if (getContext() != null) {
                    showMessage(R.drawable.ic_error, getString(R.string.error_loading_episodes), getString(R.string.try_again), null, false, () -> Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        });
    }

    private void onEpisodesLoaded(AnzuPodcastEpisodesData data) {
        setLoadingVisible(false);
        List episodes = data != null ? data.getData() : null;
        // Only an explicit TRUE counts, so a null hasNextPage means no further pages and the
        // loading row is hidden.
        boolean hasMore = data != null && Intrinsics.areEqual(data.getHasNextPage(), Boolean.TRUE);
        if (adapter == null) {
            // A first page with no data list shows nothing and leaves the adapter null, so paging
            // never starts.
            if (episodes == null) {
                return;
            }
            // The first episode of the first page is handed on without a tap, with the podcast's
            // image URL.
            AnzuPodcastEpisodeData first = (AnzuPodcastEpisodeData) CollectionsKt.firstOrNull(episodes);
            if (first != null) {
                episodeReceiver.setEpisode(first.toPodcastEpisodeData(null, imageUrl()));
            }
            // The adapter gets its own mutable copy of the response list.
            adapter = new PodcastEpisodesAdapter(CollectionsKt.toMutableList((Collection) episodes), null, new Function1() {
                @Override
                public Object invoke(Object o) {
                    episodeReceiver.setEpisode(((AnzuPodcastEpisodeData) o).toPodcastEpisodeData(null, imageUrl()));
                    return Unit.INSTANCE;
                }
            });
            adapter.setShowLoading(hasMore);
            showContent(adapter, true, false, false);
            attachLoadMoreListener();
        } else {
            if (episodes != null) {
                // The merge goes into a fresh list: for example, 20 shown plus 20 loaded means 40
                // episodes passed to setEpisodesCopy.
                List merged = CollectionsKt.toMutableList((Collection) adapter.getEpisodes());
                merged.addAll(episodes);
                adapter.setEpisodesCopy(merged);
            }
            adapter.setShowLoading(hasMore);
            // loadingMore is cleared even when the page carried no episodes.
            loadingMore = false;
        }
    }

    /**
     * The podcast's image URL, used for every episode handed on.
     */
    private String imageUrl() {
        return podcastData != null ? podcastData.getImageUrl() : null;
    }
}
