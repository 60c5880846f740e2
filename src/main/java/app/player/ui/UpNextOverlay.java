/*
 * Overlay that offers a feed of follow-up items and can count down to play one on its own. onSetup
 * registers it with the feed model and the completion, playlist, viewability and fullscreen
 * dispatchers, and stores the setup items. onFeedLoaded enables it with the feed list.
 * onPlaylistItemReady reads the feed's auto-advance mode and either starts the once-per-second
 * countdown on the main looper, advances at once, or shows the overlay. setEnabled pauses the
 * player while the overlay is on and resumes it afterwards if it had been playing. All state is
 * exposed to views as LiveData, and onDetach and onDestroy undo setup.
 */
package app.player.ui;

import app.player.events.ControlsEventDispatcher;
import app.player.events.PlaybackEventDispatcher;
import app.player.events.PlaylistEventDispatcher;
import app.player.events.FullscreenEventDispatcher;
import app.player.events.ViewabilityEventDispatcher;

import app.player.events.type.PlaybackEventType;
import app.player.events.type.PlaylistEventType;
import app.player.events.type.ViewabilityEventType;
import app.player.events.type.FullscreenEventType;

import app.player.suspend.PlaybackSuspender;

import app.config.FeedConfig;
import app.feed.FeedAnalytics;
import app.feed.FeedModel;

import app.feed.event.FeedItemEvent;
import app.event.ItemsEvent;

import app.player2.PlayerView;
import app.player2.StateProvider;

import app.player.core.Player;

import app.playlist.PlaylistController;

import app.model.MediaItem2;
import app.media2.PlaylistItem;

import app.setup.FeedData;
import app.setup.SetupParams;

import app.event.ErrorEvent;
import app.event.LevelEvent;
import app.event.PositionEvent;
import app.event.SignalEvent;
import app.event.StateEvent;

import app.json.SerializerProvider;

import app.ui.ViewUtils;

import app.listeners.CompleteListener;
import app.listeners.FullscreenListener;
import app.listeners.PlaylistItemListener;
import app.listeners.PlaylistListener;
import app.player3.ViewableListener;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpNextOverlay extends BaseCastController implements CompleteListener, FullscreenListener, PlaylistItemListener, PlaylistListener, ViewableListener, FeedModel.FeedItemListener {

    private String title;

    private String countdownFormat;

    /**
     * Selected index published by onSetup when the setup has no items.
     */
    private final int noIndex = -1;

    private final int initialIndex = 1;

    private int selectedIndex = 0;

    private int remainingSeconds = 0;

    private boolean inFullscreen = false;

    /**
     * Null until onPlaylistItemReady sees an auto-advance config. While null, view visibility in
     * setEnabled simply follows the enabled flag.
     */
    private Boolean autoAdvanceEnabled = null;

    /**
     * Player state captured when the overlay is enabled; setEnabled(false) resumes playback only
     * if this was PLAYING.
     */
    private MediaItem2 playerState;

    /**
     * Each tick shows the current count, then decrements and reposts itself 1000 ms later. From 3
     * it shows 3, 2 and 1 and reaches the else branch on the fourth run, about three seconds after
     * the start. There, a null auto-advance index is treated as 0 for the event, then feed item 0
     * plays and the overlay hides.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public final void run() {
            if (remainingSeconds > 0) {
                updateTitle();
                remainingSeconds--;
                handler.postDelayed(this, 1000L);
            } else {
                // Get auto-advanced index
                Integer index = feedModel.autoAdvance.getIndex();
                final int partiId = index != null ? index : 0;
                sendAutoAdvanceEvent(partiId);
                // Advance to item
                advanceTo(0);
                hideOverlay();
            }
        }
    };

    /**
     * Passed to the select and shown events; onSetup replaces it with a new empty list.
     */
    private List shownItems = new ArrayList<>();

    private MutableLiveData itemsData = new MutableLiveData();

    private MutableLiveData feedItemsData = new MutableLiveData();

    private MutableLiveData selectedIndexData = new MutableLiveData();

    private int countdownStart = 0;

    private MutableLiveData enabledData = new MutableLiveData();

    private MutableLiveData playlistItemData = new MutableLiveData();

    private MutableLiveData visibilityData = new MutableLiveData();

    private MutableLiveData titleData = new MutableLiveData();

    private MutableLiveData descriptionData = new MutableLiveData();

    private FeedConfig feedConfig;

    private PlaybackSuspender playbackSuspender;

    private PlayerView playerView;

    private PlaylistController playlistController;

    private StateProvider stateProvider;

    public FeedModel feedModel;

    private PlaylistEventDispatcher playlistEvents;

    private PlaybackEventDispatcher completeEvents;

    private ViewabilityEventDispatcher viewabilityEvents;

    private FullscreenEventDispatcher fullscreenEvents;

    /**
     * Bound to the main looper, so countdown ticks run on the UI thread that also owns the
     * LiveData writes.
     */
    private Handler handler;

    /**
     * Views whose visibility setEnabled switches together through ViewUtils.applyToViews.
     */
    private List listeners;

    private final Player player;

    public UpNextOverlay(FeedConfig config, PlaybackSuspender playlistSuspender, ControlsEventDispatcher controlsEvents, PlaylistEventDispatcher playlistEvents, ViewabilityEventDispatcher viewabilityEvents, PlaybackEventDispatcher completeEvents, FullscreenEventDispatcher fullscreenEvents, PlayerView playerView, PlaylistController playlistController, StateProvider stateProvider, List listeners, FeedModel feedModel, Player player) {
        super(controlsEvents);
        this.feedConfig = config;
        this.playbackSuspender = playlistSuspender;
        this.playlistEvents = playlistEvents;
        this.playerView = playerView;
        this.playlistController = playlistController;
        this.stateProvider = stateProvider;
        this.completeEvents = completeEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.viewabilityEvents = viewabilityEvents;
        this.listeners = listeners;
        this.feedModel = feedModel;
        this.handler = new Handler(Looper.getMainLooper());
        this.player = player;
    }

    /**
     * The countdown format is used as a String.format pattern filled with the seconds left, e.g. 5
     * replaces its integer placeholder. At zero the pattern is published unformatted.
     */
    private void updateTitle() {
        String output = countdownFormat;
        if (remainingSeconds > 0) {
            output = String.format(output, remainingSeconds);
        }
        titleData.setValue(output);
    }

    /**
     * The index points into the feed list, not the regular playlist. The select event is sent
     * first, then the feed is marked not playing, and the player view gets the item along with the
     * seconds left on the countdown.
     */
    private void playItem(int index) {
        final PlaylistItem mediaItem = (PlaylistItem) ((List) feedItemsData.getValue()).get(index);
        showItem(mediaItem);
        feedModel.setPlaying(false, "play");
        playerView.playPlaylistItem(mediaItem, index, remainingSeconds);
    }

    /**
     * The ui field is "nextup" for index 0 and "overlay" otherwise. A JSONException is only
     * printed, and the payload, possibly only partly filled, is still sent under
     * "feedAutoAdvance".
     */
    private void sendAutoAdvanceEvent(int index) {
        final String varName = (index == 0) ? "nextup" : "overlay";
        final FeedModel model = feedModel;
        final FeedAnalytics analytics = model.analytics;
        final String mode = model.mode;
        final List items = model.items;
        final PlaylistItem targetItem = model.targetItem;
        final JSONObject feedData = model.feedData;
        final String feedKey = model.feedKey;
        final String feedShownId = model.feedShownId;
        final JSONObject payload = new JSONObject();
        final com.jwplayer.api.c.a.s_2 serializer = SerializerProvider.playlistItemSerializer();
        try {
            payload.put("mode", mode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", feedShownId);
            payload.put("itemsShown", serializer.e(items));
            payload.put("ui", varName);
            payload.put("target", serializer.d(targetItem));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        analytics.client.send("feedAutoAdvance", FeedAnalytics.buildPayload(payload, feedKey));
    }

    public final LiveData getSelectedIndexData() {
        return selectedIndexData;
    }

    public final LiveData getEnabledData() {
        return enabledData;
    }

    public final LiveData getTitleData() {
        return titleData;
    }

    public final LiveData getDescriptionData() {
        return descriptionData;
    }

    public final LiveData getItemsData() {
        return itemsData;
    }

    public final LiveData getFeedItemsData() {
        return feedItemsData;
    }

    public final LiveData getVisibilityData() {
        return visibilityData;
    }

    public final LiveData getPlaylistItemData() {
        return playlistItemData;
    }

    public final void showItem(PlaylistItem item) {
        feedModel.sendSelectEvent("overlay", selectedIndex, shownItems, item, inFullscreen);
    }

    /**
     * Returns quietly when no feed is loaded or the index is past its end. If the overlay is off,
     * the feed model is handed its own items again before the item plays.
     */
    public final void selectItem(int index) {
        if (feedItemsData.getValue() == null || index >= ((List) feedItemsData.getValue()).size()) return;
        if (!(boolean) enabledData.getValue()) {
            feedModel.setItems(feedModel.items);
        }
        playItem(index);
    }

    /**
     * Requires enabledData to hold a value, which onSetup provides. When the overlay is off, the
     * regular playlist plays the index and the overlay is disabled; when it is on, the index
     * selects from the feed list instead.
     */
    public final void advanceTo(int index) {
        if (!(boolean) enabledData.getValue()) {
            playlistController.playItemAt(index);
            setEnabled(false);
            feedModel.setPlaying(false, "play");
        } else {
            playItem(index);
        }
    }

    /**
     * Removing pending callbacks first ensures only one countdown chain runs, and the first tick
     * runs at once rather than after a second.
     */
    public final void startCountdown() {
        visibilityData.setValue(true);
        updateTitle();
        handler.removeCallbacks(countdownRunnable);
        countdownRunnable.run();
    }

    @Override
    public final void onFullscreenChanged(StateEvent event) {
        inFullscreen = event.getPlaying();
    }

    /**
     * The overlay is enabled even when the event has no items, in which case the earlier feed list
     * stays. The auto-advance index is also kept as the countdown start.
     */
    @Override
    public final void onFeedLoaded(ItemsEvent event) {
        final List items = event.items;
        enabledData.setValue(true);
        if (items != null) {
            feedItemsData.setValue(items);
            selectedIndexData.setValue(0);
        }
        final FeedData feedData = feedModel.autoAdvance;
        if (feedData != null) {
            countdownStart = feedData.getIndex();
        }
    }

    /**
     * Clears the description and the item list, so getters report an empty feed after a failure.
     */
    @Override
    public final void onError(ErrorEvent event) {
        enabledData.setValue(false);
        descriptionData.setValue("");
        itemsData.setValue(new ArrayList<>());
    }

    @Override
    public final void onFeedItemChanged(FeedItemEvent event) {
        descriptionData.setValue(event.item.getDescription());
    }

    @Override
    public final void onFeedUpdated(ItemsEvent event) {
        feedItemsData.setValue(event.items);
    }

    /**
     * A new playlist item selects its index, disables the overlay (which may resume playback),
     * restores the plain title and stops any countdown.
     */
    @Override
    public final void onPlaylistItem(LevelEvent event) {
        selectedIndexData.setValue(event.getIndex());
        setEnabled(false);
        titleData.setValue(title);
        hideOverlay();
    }

    /**
     * Defaults are published before the listeners are registered, so callbacks never find
     * enabledData or visibilityData empty. Without setup items the selected index becomes noIndex
     * and itemsData becomes null, which later keeps setEnabled forced off.
     */
    @Override
    public final void onSetup(SetupParams params) {
        super.onSetup(params);
        title = feedConfig.getTitle();
        countdownFormat = feedConfig.getCountdownFormat();
        playerState = MediaItem2.IDLE;
        enabledData.setValue(false);
        visibilityData.setValue(false);
        feedModel.listeners.add(this);
        completeEvents.addListener(PlaybackEventType.COMPLETE, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        viewabilityEvents.addListener(ViewabilityEventType.VIEWABLE, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);

        int index = noIndex;
        final List items = params.getItems();
        if (items != null && items.size() > 0) {
            itemsData.setValue(items);
            index = params.getIndex();
        } else {
            itemsData.setValue(null);
        }
        selectedIndexData.setValue(index);
        shownItems = new ArrayList<>();
        titleData.setValue("");
    }

    /**
     * Clearing empties the stored feed list itself, not just the reference, so any other holder of
     * that same list sees it empty too.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        feedModel.listeners.remove(this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        viewabilityEvents.removeListener(ViewabilityEventType.VIEWABLE, this);
        completeEvents.removeListener(PlaybackEventType.COMPLETE, this);
        fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        if (feedItemsData.getValue() != null) {
            ((List) feedItemsData.getValue()).clear();
        }
    }

    /**
     * Pending ticks are removed before feedModel is cleared, since a late tick reads feedModel.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(countdownRunnable);
        playlistEvents = null;
        viewabilityEvents = null;
        completeEvents = null;
        fullscreenEvents = null;
        playerView = null;
        feedModel = null;
        playlistController = null;
        stateProvider = null;
        feedConfig = null;
        playbackSuspender = null;
    }

    /**
     * With no setup items, views and state are forced off. Otherwise a null argument counts as
     * false. Views stay hidden while autoAdvanceEnabled is true. Example: enabling during playback
     * captures PLAYING and pauses, and a later setEnabled(false) calls play again.
     */
    @Override
    public final void setEnabled(Boolean enabled) {
        if (itemsData.getValue() == null) {
            final boolean value = false;
            super.setEnabled(value);
            ViewUtils.applyToViews(listeners, value);
            return;
        }
        final boolean value = enabled != null ? enabled : false;
        super.setEnabled(value);
        boolean viewVisible = value;
        // The views are only visible while enabled and auto-advance is not on
        if (autoAdvanceEnabled != null) {
            viewVisible = !autoAdvanceEnabled ? value : false;
        }
        ViewUtils.applyToViews(listeners, viewVisible);
        if (value) {
            playerState = stateProvider.getState();
            player.pause();
        } else {
            if (playerState == MediaItem2.PLAYING) player.play();
        }
    }

    @Override
    public final void onPlaylistItemReady(SignalEvent event) {
        // When enabled with items, the mode decides: "autoplay" counts down and shows the overlay,
        // "show" only shows it, "none" counts down without it, and any other mode does neither.
        // Counting needs an unsuspended player. An index above 0 becomes the countdown seconds,
        // while 0 or less advances immediately. Without an overlay, enabling follows the suspended
        // flag.
        if ((boolean) enabledData.getValue() && ((List) itemsData.getValue()).size() > 0) {
            selectedIndexData.setValue(0);
            final FeedData feedData = feedModel.autoAdvance;
            if (feedData != null) {
                final String mode = feedData.getMode();
                boolean playing = mode.equals("autoplay") || mode.equals("none");
                // Show/hide the overlay
                autoAdvanceEnabled = (mode.equals("autoplay") || mode.equals("show"));
                // Fire off countdown if auto-playing
                if (playing && !playbackSuspender.isSuspended()) {
                    if (feedData.getIndex() > 0) {
                        countdownStart = remainingSeconds = feedData.getIndex();
                        startCountdown();
                    } else {
                        autoAdvanceEnabled = false;
                        sendAutoAdvanceEvent(feedData.getIndex());
                        advanceTo(0);
                    }
                }
                if (autoAdvanceEnabled) {
                    sendOverlay("complete", "complete");
                } else {
                    setEnabled(autoAdvanceEnabled || playbackSuspender.isSuspended());
                }
            }
        } else if (!(boolean) enabledData.getValue() && ((List) itemsData.getValue()).size() > 1) {
            // Playback is suspended unless the selected index is the last item: with 4 items,
            // index 1 suspends and index 3 does not.
            final boolean suspended = ((int) selectedIndexData.getValue()) != ((List) itemsData.getValue()).size() - 1;
            playbackSuspender.setSuspended(suspended);
        }
    }

    /**
     * Turns the overlay on if the superclass reports it off, then marks the feed playing and sends
     * the shown event with the seconds left.
     */
    public final void sendOverlay(String partialEvent, String event) {
        if (!(boolean) getEnabledState().getValue()) {
            setEnabled(true);
        }
        feedModel.setPlaying(true, partialEvent);
        feedModel.sendShownEvent(event, "overlay", selectedIndex, shownItems, inFullscreen, remainingSeconds);
    }

    /**
     * The countdown stops along with the overlay, and the plain title is restored only when an
     * auto-advance config exists.
     */
    public final void hideOverlay() {
        visibilityData.setValue(false);
        handler.removeCallbacks(countdownRunnable);
        if (feedModel.autoAdvance != null) {
            titleData.setValue(title);
        }
    }

    /**
     * The null check covers calls made after onDestroy has cleared playerView.
     */
    public final void exitFullscreen() {
        if (playerView != null) {
            playerView.fullscreenController.setFullscreen(false);
            playerView.analytics.get().track("fullscreen", false);
        }
    }

    @Override
    public final void onPlaylistIndex(PositionEvent event) {
        playlistItemData.setValue(event.getIndex());
    }

    /**
     * The value comes from the auto-advance index, set in onFeedLoaded or when a countdown starts.
     */
    public final Integer getCountdownStart() {
        return countdownStart;
    }

    public final Integer getRemainingSeconds() {
        return remainingSeconds;
    }
}
