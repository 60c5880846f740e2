/*
 * Screen that lists the episodes of one podcast, passed in through its arguments. It loads pages
 * from an episodes URL built from server-provided URL patterns. The first page builds the adapter,
 * scrolling appends later pages, and pull-to-refresh replaces the list. Each response's first
 * episode goes to the host activity through ValueTransformer. After every list change and on each
 * EpisodeEvent, locally stored bookmarks are merged into the episodes, and their download status
 * is checked against DownloadManager and the files on disk. Tapping an episode fetches its media
 * asset and then opens the player.
 */
package app.article;

import app.adapters.PodcastEpisodesAdapter;
import app.analytics.EpisodeRepository;
import app.binding.RecyclerRefreshBinding;
import app.entity.Bookmark;
import app.events.EpisodeEvent;
import app.extensions.StringExtensionsKt;
import app.network.ReaderApi;
import app.reader.ValueTransformer;
import app.ui.list.BaseRecyclerFragment;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.AnzuPodcastData;
import sk.norlanix.android.reader.data.AnzuPodcastEpisodeData;
import sk.norlanix.android.reader.data.AnzuPodcastEpisodesData;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.ApiUrlData;

public final class PodcastListFragment extends BaseRecyclerFragment {

    /**
     * Host activity captured in onAttach; it receives the first episode of every initial and
     * refresh response.
     */
    private ValueTransformer transferListener;
    private AnzuPodcastData podcastData;
    /**
     * One-based page sent to fetchEpisodes: reset to 1 on refresh, raised before a load-more, and
     * lowered again if that load fails.
     */
    private int pageNumber = 1;
    /**
     * True only when the last response's hasNextPage was exactly TRUE; a null response or a null
     * flag makes it false, and it drives the adapter's setShowLoading.
     */
    private boolean hasMorePages = true;
    /**
     * Guards against overlapping load-more requests; it is cleared by appendEpisodes on success or
     * by the error callback on failure.
     */
    private boolean loadingMore;
    /**
     * The three request kinds let one loadEpisodes method choose, inside its callbacks, whether to
     * build, append to or replace the adapter's list.
     */
    private final int requestTypeInitial = 1;
    private final int requestTypeNext = 2;
    private final int requestTypeRefresh = 3;
    /**
     * Tells onResume whether to run the initial load or only refresh the episodes' state.
     */
    private boolean firstLoad = true;
    /**
     * Set to true when DownloadManager reports at least one pending, running or paused download;
     * while true, applyDownloadStatus leaves entries with status 1 unchanged.
     */
    private boolean downloadFinished;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {  }

        /**
         * The "PODCAST_DATA" key must match the one read back in loadArguments.
         */
        public final PodcastListFragment newInstance(AnzuPodcastData podcastData) {
            PodcastListFragment fragment = new PodcastListFragment();
            Bundle args = BundleKt.bundleOf(TuplesKt.to("PODCAST_DATA", podcastData));
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Reads the podcast back from the arguments; a missing bundle or an object of another type
     * leaves podcastData null, which yields a null episodes URL and makes applyDownloadStatus do
     * nothing.
     */
    @Override
    public final void loadArguments() {
        super.loadArguments();
        Bundle args = getArguments();
        AnzuPodcastData podcast = null;
        if (args != null) {
            // API 33 adds the type-checked getParcelable overload; older versions need the untyped
            // call followed by an instanceof check.
            if (Build.VERSION.SDK_INT >= 33) {
                podcast = args.getParcelable("PODCAST_DATA", AnzuPodcastData.class);
            } else {
                Object tmp = args.getParcelable("PODCAST_DATA");
                podcast = tmp instanceof AnzuPodcastData ? (AnzuPodcastData) tmp : null;
            }
        }
        this.podcastData = podcast;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means EpisodeEvents reach this
        // fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because refreshEpisodeState ends by updating the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(EpisodeEvent event) {
        refreshEpisodeState();
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        // A refresh always starts again from page 1, whatever page scrolling had reached.
        pageNumber = 1;
        loadEpisodes(requestTypeRefresh);
    }

    @Override
    public final void onLoadMore() {
        super.onLoadMore();
        // Ignores further scroll triggers until the load-more request finishes and clears the flag.
        if (!loadingMore) {
            loadingMore = true;
            // The page is raised before the request, so page 2 becomes 3; the error callback
            // lowers it back to 2 so the same page is asked for next time.
            pageNumber++;
            loadEpisodes(requestTypeNext);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ValueTransformer; any other host fails fast here rather than
        // later with a null listener in the load callbacks.
        if (!(context instanceof ValueTransformer)) {
            throw new ClassCastException(context + " must implement TransferInterface.");
        } else {
            this.transferListener = (ValueTransformer) context;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        checkDownloadStatus();
        // Only the first resume builds the list; later resumes, for example after returning from
        // the player, re-merge the bookmarks and download status into the existing adapter.
        if (firstLoad) {
            firstLoad = false;
            applyFullWidthLayout();
            setLoadingVisible(true);
            loadEpisodes(requestTypeInitial);
        } else {
            refreshEpisodeState();
        }
    }

    private final void applyFullWidthLayout() {
        RecyclerRefreshBinding binding = (RecyclerRefreshBinding) getBinding();
        View emptyView;
        if (binding != null) {
            emptyView = binding.emptyStub;
        } else {
            emptyView = null;
        }
        if (emptyView == null) {
            return;
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the empty view spans the
        // full width.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    }

    private final void loadEpisodes(int requestType) {
        String pattern = "{id}";
        String targetUrl = null;
        // If the podcast, its id, the stored URLs or the pattern is missing, targetUrl stays null
        // and is still passed to fetchEpisodes.
        if (this.podcastData != null) {
            String podcastId = this.podcastData.getId();
            if (podcastId != null) {
                ApiUrlData apiUrls = ApiUrlData.Companion.loadFromPreferences();
                if (apiUrls != null) {
                    String url = apiUrls.getAnzuPodcastEpisodesPatternUrl();
                    if (url != null) {
                        // Every "{id}" is replaced case-sensitively, so a pattern
                        // ".../podcasts/{id}/episodes" with id "7" becomes
                        // ".../podcasts/7/episodes" before withMidOnly is applied.
                        String target = StringsKt.replace(url, pattern, podcastId, false);
                        targetUrl = StringExtensionsKt.withMidOnly(target);
                    }
                }
            }
        }
        ReaderApi.INSTANCE.fetchEpisodes(targetUrl, pageNumber, new Function1() {
            @Override
            public Object invoke(Object o) {
                onEpisodesLoaded((AnzuPodcastEpisodesData) o);
                return Unit.INSTANCE;
            }

            public final void onEpisodesLoaded(AnzuPodcastEpisodesData episodesData) {
                // Computed before any branch, so the appended or rebuilt list sees the flag from
                // this same response.
                hasMorePages = episodesData != null ? Intrinsics.areEqual(episodesData.getHasNextPage(), Boolean.TRUE) : false;

                if (requestType == requestTypeInitial) {
                    setLoadingVisible(false);
                    if (episodesData != null) {
                        List episodes = episodesData.getData();
                        if (episodes != null) {
                            // getOrNull returns null for an empty list, so an empty page sends
                            // nothing to the host.
                            AnzuPodcastEpisodeData master = (AnzuPodcastEpisodeData) CollectionsKt.getOrNull(episodes, 0);
                            if (master != null) {
                                transferListener.transform(master);
                            }
                        }
                    }

                    List episodesCopy = null;
                    if (episodesData != null) {
                        List episodes = episodesData.getData();
                        if (episodes != null) {
                            episodesCopy = CollectionsKt.toMutableList((Collection) episodes);
                        }
                    }
                    // A null list or null data builds no adapter, though buildAdapter still
                    // attaches the load-more listener.
                    buildAdapter(episodesCopy);

                    refreshEpisodeState();
                } else if (requestType == requestTypeNext) {
                    List nextEpisodes = episodesData != null ? episodesData.getData() : null;
                    appendEpisodes(nextEpisodes);
                } else if (requestType == requestTypeRefresh) {
                    if (episodesData != null) {
                        List episodes = episodesData.getData();
                        if (episodes != null) {
                            AnzuPodcastEpisodeData master = (AnzuPodcastEpisodeData) CollectionsKt.getOrNull(episodes, 0);
                            if (master != null) {
                                transferListener.transform(master);
                            }
                        }
                    }

                    // Without fresh data the old list is kept and only the refresh spinner is
                    // stopped.
                    List freshEpisodes = episodesData != null ? episodesData.getData() : null;
                    if (freshEpisodes != null) {
                        replaceEpisodes(freshEpisodes);
                    } else {
                        stopRefreshing();
                    }
                }

            }
        }, new Function1() {
            @Override
            public Object invoke(Object o) {
                onError((ApiError) o);
                return Unit.INSTANCE;
            }

            public final void onError(ApiError it) {
                // Each request kind undoes its own pending state: refresh stops the spinner,
                // load-more frees the guard and restores the page, and an initial load has no
                // state to undo.
                if (requestType == requestTypeRefresh) {
                    stopRefreshing();
                } else if (requestType == requestTypeNext) {
                    loadingMore = false;
                    pageNumber--;
                }
                // Fragment.getString requires an attached context, so the message is skipped if
                // the response arrives after the fragment is detached.
                if (getContext() != null) {
                    String errorTitle = getString(R.string.error_loading_episodes);
                    String retryLabel = getString(R.string.try_again);

                    showMessage(R.drawable.ic_error, errorTitle, retryLabel, null, false, NoOpErrorAction.INSTANCE);
                }
            }
        });
    }

    private final void buildAdapter(List episodes) {
        setLoadingVisible(false);

        // The list is copied again so the adapter owns a mutable list separate from the one the
        // caller holds.
        List episodesCopy = episodes != null ? CollectionsKt.toMutableList((Collection) episodes) : null;

        PodcastEpisodesAdapter adapter = episodesCopy != null ? new PodcastEpisodesAdapter(episodesCopy, this.podcastData, new Function1() {
            @Override
            public Object invoke(Object o) {
                onEpisodeClicked((AnzuPodcastEpisodeData) o);
                return Unit.INSTANCE;
            }

            public final void onEpisodeClicked(AnzuPodcastEpisodeData episodeData) {
                ApiUrlData apiUrls = ApiUrlData.Companion.loadFromPreferences();
                String assetBaseUrl = apiUrls != null ? apiUrls.getAnzuMediaAssetUrl() : null;
                AnzuPodcastEpisodeData.Asset asset = episodeData.getAsset();
                // The asset URL is the configured base, a slash, and the asset id; a base X with
                // asset id 42 gives X/42 before withMidOnly.
                String assetUrl = StringExtensionsKt.withMidOnly(assetBaseUrl + "/" + (asset != null ? asset.getId() : null));
                String imageUrl = null;
                AnzuPodcastData podcast = podcastData;

                if (podcast != null) {
                    AnzuPodcastData.Thumbnail thumbnail = podcast.getThumbnail();
                    if (thumbnail != null) {
                        List links = thumbnail.getLinks();
                        if (links != null) {
                            Iterator iterator = links.iterator();
                            AnzuPodcastData.Links smallImage = null;

                            // The first link whose type is "image" and whose title is "small"
                            // wins; if there is none, imageUrl stays null and the player gets no
                            // image.
                            while (iterator.hasNext()) {
                                AnzuPodcastData.Links it = (AnzuPodcastData.Links) iterator.next();
                                if (Intrinsics.areEqual(it.getType(), "image") && Intrinsics.areEqual(it.getTitle(), "small")) {
                                    smallImage = it;
                                    break;
                                }
                            }

                            if (smallImage != null) {
                                imageUrl = smallImage.getUrl();
                            }
                        }
                    }
                }

                // On success fetchProfile hands the media asset to PlayerLaunchAction, which
                // starts the player; on failure the same error message as for the list is shown.
                ReaderApi.INSTANCE.fetchProfile(assetUrl, new PlayerLaunchAction(PodcastListFragment.this, episodeData, imageUrl), new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        showError((ApiError) o);
                        return Unit.INSTANCE;
                    }

                    public final void showError(ApiError it) {
                        if (getContext() != null) {
                            String errorTitle = getString(R.string.error_loading_episodes);
                            String retryLabel = getString(R.string.try_again);
                            showMessage(R.drawable.ic_error, errorTitle, retryLabel, null, false, NoOpRetryAction.INSTANCE);
                        }
                    }
                });
            }
        }) : null;
        // setShowLoading receives the hasNextPage flag of the response that built this adapter.
        if (adapter != null) {
            adapter.setShowLoading(hasMorePages);
            showContent(adapter, true, false, true);
        }

        // Called even when no adapter was built, so later scrolling can still reach onLoadMore.
        attachLoadMoreListener();
    }

    private final void appendEpisodes(List newEpisodes) {
        if (newEpisodes != null) {
            RecyclerView.Adapter current = currentAdapter();
            PodcastEpisodesAdapter adapter = current instanceof PodcastEpisodesAdapter ? (PodcastEpisodesAdapter) current : null;
            List episodes = adapter != null ? adapter.getEpisodes() : null;
            // The merge works on a copy of the adapter's current list; with pages of 20 and 15
            // episodes, the adapter ends up with 35 entries, in their original order.
            List merged = episodes != null ? CollectionsKt.toMutableList((Collection) episodes) : null;
            if (merged != null) {
                merged.addAll((Collection) newEpisodes);
            }

            if (merged != null) {
                adapter.setEpisodesCopy(merged);
            }

            if (adapter != null) {
                adapter.setShowLoading(hasMorePages);
            }

            refreshEpisodeState();
        }
        // Cleared on every path, including a null page, so that load-more is not blocked
        // permanently.
        loadingMore = false;
    }

    private final void replaceEpisodes(List freshEpisodes) {
        RecyclerView.Adapter current = currentAdapter();
        PodcastEpisodesAdapter adapter = current instanceof PodcastEpisodesAdapter ? (PodcastEpisodesAdapter) current : null;
        if (adapter != null) {
            // The whole list is replaced with a mutable copy of page 1, which drops any pages
            // appended earlier; pageNumber was already reset to 1 in onRefresh.
            adapter.setEpisodes(CollectionsKt.toMutableList((Collection) freshEpisodes));
        }

        stopRefreshing();
        refreshEpisodeState();
    }

    private final void refreshEpisodeState() {
        // The DownloadManager check runs first so that downloadFinished is up to date when the
        // bookmark callback reads it.
        checkDownloadStatus();
        applyDownloadStatus();
    }

    private final void applyDownloadStatus() {
        AnzuPodcastData podcast = podcastData;
        if (podcast != null) {
            final String podcastId = podcast.getId();
            if (podcastId != null) {
                // Bookmarks are loaded for the whole podcast and then matched to episodes by id in
                // the callback; the adapter is looked up only when the callback runs, so a rebuilt
                // adapter is the one updated.
                EpisodeRepository.INSTANCE.loadPodcastEpisodes(getContext(), podcastId, new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        onExtrasLoaded((List) o);
                        return Unit.INSTANCE;
                    }

                    public final void onExtrasLoaded(List episodesExtras) {
                        RecyclerView.Adapter current = currentAdapter();
                        PodcastEpisodesAdapter adapter = current instanceof PodcastEpisodesAdapter ? (PodcastEpisodesAdapter) current : null;
                        List episodes = adapter != null ? adapter.getEpisodes() : null;

                        if (episodes != null) {
                            // The episode objects in the adapter's list are updated in place, then
                            // the same list is handed back through setEpisodesCopy.
                            for (AnzuPodcastEpisodeData episode : (Iterable<AnzuPodcastEpisodeData>) episodes) {
                                Bookmark extras = null;
                                // Linear search for the first bookmark whose episode id equals
                                // this episode's id; with several matches only the first is used.
                                Iterator iterator = episodesExtras.iterator();

                                while (iterator.hasNext()) {
                                    Bookmark candidate = (Bookmark) iterator.next();
                                    if (Intrinsics.areEqual(candidate.getEpisodeId(), episode.getId())) {
                                        extras = candidate;
                                        break;
                                    }
                                }

                                // An episode without a matching bookmark gets null, which clears
                                // any extras left from an earlier pass.
                                episode.setEpisodeExtras(extras);
                                if (extras != null) {
                                    Integer status = extras.getDownloaded();
                                    if (status != null && status == 1) {
                                        String episodeId = extras.getEpisodeId();
                                        if (episodeId != null) {
                                            // For podcast "7" and episode "12", the path is the
                                            // public Podcasts directory plus
                                            // "/ExampleReader/7-12.mp3".
                                            File episodeFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS).getAbsolutePath()
                                                    + "/ExampleReader/" + extras.getPodcastId() + "-" + extras.getEpisodeId() + ".mp3");

                                            // Entries with status 1 become 2 when the file exists, 0 otherwise
                                            if (!downloadFinished) {
                                                if (episodeFile.exists()) {
                                                    // The stored record is updated as well as the
                                                    // in-memory copy, so the next load already sees
                                                    // status 2 or 0 instead of 1.
                                                    episode.setEpisodeExtras(extras.copy(extras.getUid(), extras.getPodcastId(), extras.getEpisodeId(), extras.getPosition(), 2, extras.getDownloadId()));
                                                    EpisodeRepository.INSTANCE.saveProgress(getContext(), podcastId, episodeId, extras.getDownloadId(), 2, false);
                                                } else {
                                                    episode.setEpisodeExtras(extras.copy(extras.getUid(), extras.getPodcastId(), extras.getEpisodeId(), extras.getPosition(), 0, extras.getDownloadId()));
                                                    EpisodeRepository.INSTANCE.saveProgress(getContext(), podcastId, episodeId, extras.getDownloadId(), 0, false);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (episodes != null) {
                            // Runs even when no episode changed, so the adapter always receives
                            // the freshly merged extras.
                            adapter.setEpisodesCopy(episodes);
                        }
                    }
                });
            }
        }
    }

    private final void checkDownloadStatus() {
        Context context = getContext();
        // With no context or no DownloadManager, no query runs and downloadFinished keeps its
        // previous value.
        DownloadManager downloadManager = context != null ? context.getSystemService(DownloadManager.class) : null;
        Cursor cursor = null;
        if (downloadManager != null) {
            // 7 matches pending, running and paused downloads
            cursor = downloadManager.query(new DownloadManager.Query().setFilterByStatus(7));
        }

        if (cursor != null) {
            // moveToFirst is true when the cursor has at least one row, that is, at least one
            // download in those three states; the cursor is closed right after this check.
            downloadFinished = cursor.moveToFirst();
            cursor.close();
        }
    }
}
