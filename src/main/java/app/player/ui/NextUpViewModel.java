/*
 * Drives the next-up view: it works out which item follows the current one, shows the view once
 * playback crosses a configured offset, and starts that item when asked. Items come either from
 * the regular playlist (onItems) or from a next-up list (onNextUpItems), and nextUpMode records
 * which of the two currentIndex points into. Time events feed checkNextUpThreshold, which toggles
 * the inherited enabled state, while inhibition, suspension and a new playlist item all force it
 * off. The tracker receives shown and play reports. playNextUp sends playback either to the player
 * core or to the playlist controller, depending on the mode.
 */
package app.player.ui;

import app.autoplay.AutoPlayController;
import app.config.PlayerConfig;
import app.event.ExpandEvent;
import app.event.ItemsEvent;
import app.event.LevelEvent;
import app.event.PositionRangeEvent;
import app.event.RangeEvent;
import app.media2.PlaylistItem;
import app.nextup.NextUpTracker;
import app.nextup.event.NextUpItemEvent;
import app.nextup.event.NextUpPlaylistEvent;
import app.player.controls.InhibitListener;
import app.player.core.PlayerCore;
import app.player.eventtypes.PlaylistEventType;
import app.player.eventtypes.SeekEventType;
import app.player.eventtypes.ViewabilityEventType;
import app.player.events.ControlsEventDispatcher;
import app.player.events.PlaylistEventDispatcher;
import app.player.events.SeekEventDispatcher;
import app.player.events.ViewabilityEventDispatcher;
import app.player.listeners.OnPlaylistItemListener;
import app.player.listeners.OnPlaylistListener;
import app.player.listeners.OnSeekListener;
import app.player.listeners.OnTimeListener;
import app.player.listeners.OnViewableListener;
import app.playlist.PlaylistController;

import java.util.ArrayList;
import java.util.List;

public final class NextUpViewModel extends BaseCastController implements OnPlaylistItemListener, OnPlaylistListener, OnSeekListener, OnTimeListener, OnViewableListener, InhibitListener, NextUpTracker.Listener {
    /**
     * Copied from the config on each attach. With a value of -10 and a 120-second item, the view
     * becomes due at 110 seconds.
     */
    private int triggerOffset;
    private boolean inhibited;
    /**
     * Index of the upcoming item in playlist or nextUpItems, depending on nextUpMode, not of the
     * item now playing.
     */
    private int currentIndex;
    private PlaylistEventDispatcher playlistEvents;
    private SeekEventDispatcher playbackEvents;
    private ViewabilityEventDispatcher viewEvents;
    private PlayerCore nextUpController;
    private PlaylistController playlistController;
    private NextUpTracker nextUpTracker;
    private androidx.lifecycle.z_2 remainingSeconds;
    private androidx.lifecycle.z_2 title;
    private AutoPlayController autoPlayController;
    private androidx.lifecycle.z_2 description;
    /**
     * Whole seconds left, truncated from a double in checkNextUpThreshold, and passed both to
     * tracking and to playNextUpItem.
     */
    private int remaining;
    /**
     * -1.0 until the first position-range event; while it is negative the threshold check never
     * reports the view as due.
     */
    private double itemDuration;
    private double lastPosition;
    private List nextUpItems;
    private boolean suspended;
    private List playlist;
    private PlaylistItem currentItem;
    private boolean autoPlay;
    private boolean nextUpMode;

    public NextUpViewModel(ControlsEventDispatcher controlsEvents, PlaylistEventDispatcher playlistEvents, SeekEventDispatcher playbackEvents, ViewabilityEventDispatcher viewEvents, PlayerCore nextUpController, PlaylistController playlistController, NextUpTracker nextUpTracker, AutoPlayController autoPlayController) {
        super(controlsEvents);
        this.nextUpItems = new ArrayList();
        this.itemDuration = -1.0;
        this.lastPosition = -1.0;
        this.autoPlay = false;
        this.nextUpMode = false;
        this.playlistEvents = playlistEvents;
        this.playbackEvents = playbackEvents;
        this.viewEvents = viewEvents;
        this.nextUpController = nextUpController;
        this.autoPlayController = autoPlayController;
        this.playlistController = playlistController;
        this.nextUpTracker = nextUpTracker;

        title = new androidx.lifecycle.z_2();
        description = new androidx.lifecycle.z_2();
        remainingSeconds = new androidx.lifecycle.z_2();
    }

    // PRIVATE METHODS

    private void checkNextUpThreshold(double elapsed) {
        // There is nothing to announce without a next item, and a suspension lasts until the next
        // playlist item clears it.
        if (currentItem == null || suspended) {
            return;
        } else {
            // A positive offset counts from the start, otherwise from the end of the item
            boolean inThreshold = false;
            if (!(itemDuration < 0.0)) {
                if (triggerOffset > 0) {
                    // Example with triggerOffset 10: elapsed 9.5 is outside and 10.0 is inside,
                    // whatever the item length.
                    inThreshold = elapsed >= (double) triggerOffset;
                } else {
                    inThreshold = elapsed >= itemDuration + (double) triggerOffset;
                }
            }

            // Computed even when the threshold is not met; with duration 120.0 and elapsed 119.4,
            // the cast truncates 0.6 to 0.
            remaining = (int) (itemDuration - elapsed);

            // Acts only when the shown state differs from the current enabled state, and never
            // while inhibited. With under one second left, remaining is 0 and the card stays
            // hidden.
            boolean shown = inThreshold && remaining != 0;
            if (!inhibited && shown != (boolean) getEnabled().e()) {
                setEnabled(shown);
                if (shown && nextUpMode) {
                    // Shown reports go to the tracker only in next-up mode, and only on the change
                    // to shown, not on every time event.
                    nextUpTracker.trackShown("time", "nextup", currentIndex, getCurrentPlaylistWindow(), autoPlay, remaining);
                }
            }
        }
    }

    private void updateItemInfo(PlaylistItem item) {
        title.m(item == null ? null : item.getTitle());
        description.m(item != null ? item.getDescription() : null);
    }

    private List getCurrentPlaylistWindow() {
        // Always a one-element window holding the upcoming item, taken from the list that matches
        // the current mode.
        return nextUpMode ? nextUpItems.subList(currentIndex, currentIndex + 1) : playlist.subList(currentIndex, currentIndex + 1);
    }

    // BACKBONE METHODS

    @Override
    public final void attach(PlayerConfig mediaPlayer) {
        super.attach(mediaPlayer);
        // Registers as a tracker listener, then subscribes to playlist, seek, time and viewability
        // events; detach undoes each step.
        this.nextUpTracker.listeners.add(this);
        this.triggerOffset = mediaPlayer.getNextUpOffset();
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playbackEvents.addListener(SeekEventType.SEEK, this);
        this.playbackEvents.addListener(SeekEventType.TIME, this);
        this.viewEvents.addListener(ViewabilityEventType.VIEWABLE, this);
    }

    @Override
    public final void detach() {
        super.detach();
        this.nextUpTracker.listeners.remove(this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playbackEvents.removeListener(SeekEventType.SEEK, this);
        this.playbackEvents.removeListener(SeekEventType.TIME, this);
        this.viewEvents.removeListener(ViewabilityEventType.VIEWABLE, this);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.playbackEvents = null;
        this.viewEvents = null;
        this.nextUpController = null;
        this.playlistController = null;
        this.nextUpTracker = null;
        this.autoPlayController = null;
    }

    // NEXT UP EVENT LISTENERS

    @Override
    public final void onItems(ItemsEvent event) {
        // A regular playlist replaces the source and leaves next-up mode, but currentIndex and
        // currentItem stay as they are until the next playlist-item event.
        nextUpMode = false;
        playlist = event.getItems();
    }

    @Override
    public final void onPlaylistItem(LevelEvent event) {
        suspended = false;
        autoPlayController.setSuspended(false);
        // Each new item hides the view and lifts any suspension, both here and in the autoplay
        // controller.
        setEnabled(Boolean.FALSE);

        currentIndex = event.getIndex();
        // The event index is the item now starting, so one is added to point at its successor. For
        // example, index 2 in a three-item playlist gives 3, which equals the size, so there is no
        // regular next item.
        ++currentIndex;
        currentItem = currentIndex == playlist.size() ? null : (PlaylistItem) playlist.get(currentIndex);
        if (currentItem == null && nextUpItems.size() > 0) {
            // The fallback uses the first item of nextUpItems, as onNextUpItems does.
            currentIndex = 0;
            currentItem = (PlaylistItem) nextUpItems.get(currentIndex);
        }
        updateItemInfo(currentItem);
    }

    @Override
    public final void onRangeChanged(RangeEvent event) {
        checkNextUpThreshold(event.getEnd());
    }

    @Override
    public final void onPositionRange(PositionRangeEvent event) {
        itemDuration = event.getEnd();
        lastPosition = event.getStart();
        checkNextUpThreshold(event.getStart());
        // Recomputed from the stored values for the published countdown. Duration 60.0 and start
        // 59.5 give 0, which publishes 0 and hides the view.
        int remaining = (int) (itemDuration - lastPosition);
        remainingSeconds.m(remaining);
        if (remaining == 0) {
            setEnabled(Boolean.FALSE);
        }
    }

    @Override
    public final void onExpand(ExpandEvent event) {
        this.autoPlay = event.getExpanded();
    }

    @Override
    public final void onInhibitChanged(boolean event) {
        this.inhibited = event;
        if (this.inhibited) {
            this.setEnabled(Boolean.FALSE);
            return;
        }
        // Lifting inhibition re-runs the check at the last known position, so a view that became
        // due in the meantime appears at once.
        this.checkNextUpThreshold(this.lastPosition);
    }

    @Override
    public final void onNextUpItems(NextUpPlaylistEvent event) {
        nextUpMode = true;
        nextUpItems = event.items;
        // An empty next-up list still switches the mode, but it keeps the previous currentIndex
        // and currentItem.
        if (nextUpItems.size() > 0) {
            currentIndex = 0;
            currentItem = (PlaylistItem) nextUpItems.get(currentIndex);
        }
    }

    @Override
    public final void onItemInfo(NextUpItemEvent event) {
        updateItemInfo(event.item);
    }

    // PUBLIC INTERFACE

    public final void suspendNextUp() {
        setEnabled(Boolean.FALSE);
        // The flag blocks checkNextUpThreshold until onPlaylistItem resets it.
        suspended = true;
        autoPlayController.setSuspended(true);
    }

    public final void playNextUp() {
        PlaylistItem item;
        // An empty next-up list falls back to the regular playlist path, using currentIndex as an
        // index into playlist.
        if (nextUpMode && nextUpItems.size() > 0) {
            item = (PlaylistItem) nextUpItems.get(currentIndex);
            this.nextUpTracker.trackPlay("nextup", currentIndex, getCurrentPlaylistWindow(), item, autoPlay);
            nextUpController.playNextUpItem(item, currentIndex, remaining);
        } else {
            item = (PlaylistItem) playlist.get(currentIndex);
            nextUpTracker.trackPlay("nextup", currentIndex, getCurrentPlaylistWindow(), item, autoPlay);
            playlistController.playItem(currentIndex);
        }
        // The view is hidden after playback is requested on either path.
        setEnabled(Boolean.FALSE);
    }

    // GETTERS AND SETTERS

    public final boolean isNextUpMode() { return this.nextUpMode; }

    public final androidx.lifecycle.x_2 getDescription() { return this.description; }

    public final androidx.lifecycle.x_2 getRemainingSeconds() { return this.remainingSeconds; }

    public final androidx.lifecycle.x_2 getTitle() { return this.title; }

}
