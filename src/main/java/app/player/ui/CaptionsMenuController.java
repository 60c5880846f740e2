/*
 * Drives the captions submenu of the settings menu. It collects caption tracks from captions-list
 * events and publishes them, with the current selection, through the inherited item and selection
 * states. A user's choice goes to the captions selector as an index. Click index events only move
 * the selection, and item-ready events clear everything. The submenu counts as available only when
 * more than one caption track exists.
 */
package app.player.ui;

import T6.PlaylistEventDispatcher;

import java.util.ArrayList;
import java.util.List;

import app.event.IndexEvent;
import app.event.LevelEvent;
import app.event.PlaylistEvent;

import m6.OnCaptionItemClickListener;
import m6.OnCaptionsListChangedListener;
import m6.OnItemReadyListener;

import app.media.MediaTrack;
import app.media.TrackType;

public final class CaptionsMenuController extends SettingsSubmenuController implements OnCaptionItemClickListener, OnCaptionsListChangedListener, OnItemReadyListener {
    private T6.CaptionsEventDispatcher captionsDispatcher;
    private PlaylistEventDispatcher playlistDispatcher;
    private S5.CaptionsSelector captionSelector;

    public CaptionsMenuController(T6.CaptionsEventDispatcher captionsDispatcher, PlaylistEventDispatcher vastEventDispatcher, T6.ControlsEventDispatcher controlsBus, C6.MenuController settingsController, S5.CaptionsSelector captionSelector) {
        super(controlsBus, h6.MenuGroup.SETTINGS_CAPTIONS_SUBMENU, settingsController);
        this.captionsDispatcher = captionsDispatcher;
        this.playlistDispatcher = vastEventDispatcher;
        this.captionSelector = captionSelector;
    }

    @Override
    public void attach(i6.PlayerConfig playerConfig) {
        super.attach(playerConfig);
        captionsDispatcher.addListener(U6.CaptionsEventType.CAPTIONS_CHANGED, this);
        captionsDispatcher.addListener(U6.CaptionsEventType.CAPTIONS_LIST, this);
        playlistDispatcher.addListener(U6.PlaylistEventType.PLAYLIST_ITEM, this);
        availableState.m(false);
        setEnabled(false);
    }
    @Override
    public void detach() {
        super.detach();
        playlistDispatcher.removeListener(U6.PlaylistEventType.PLAYLIST_ITEM, this);
        captionsDispatcher.removeListener(U6.CaptionsEventType.CAPTIONS_CHANGED, this);
        captionsDispatcher.removeListener(U6.CaptionsEventType.CAPTIONS_LIST, this);
        itemsState.m(null);
        selectedItemState.m(null);
    }
    @Override
    public void release() {
        super.release();
        playlistDispatcher = null;
        captionsDispatcher = null;
        captionSelector = null;
    }
    @Override
    public androidx.lifecycle.x_2 getCaptionsState() {
        return availableState;
    }

    /**
     * The index is looked up in the current item list. A track not in the list gives -1, which
     * Math.max turns into 0, so the first track is selected. Nothing reaches the selector when the
     * value or the list is null.
     */
    public void onTrackSelected(MediaTrack value) {
        super.selectItem(value);
        List<MediaTrack> list = (List<MediaTrack>) itemsState.e();
        if (value != null && list != null) {
            int index = list.indexOf(value);
            captionSelector.select(Math.max(0, index));
        }
    }

    @Override
    public void onCaptionItemClick(IndexEvent captionsSelectedEvent) {
        int index = captionsSelectedEvent.getIndex();
        List<MediaTrack> tracks = (List<MediaTrack>) itemsState.e();
        // Negative or out-of-range indexes are ignored, as are clicks that arrive before any list.
        if (tracks != null && index >= 0 && index < tracks.size()) {
            selectedItemState.m(((List<MediaTrack>) itemsState.e()).get(index));
        }
    }

    @Override
    public void onCaptionsListChanged(PlaylistEvent captionsListEvent) {
        List<MediaTrack> captions = new ArrayList<MediaTrack>();
        // Only tracks of type CAPTIONS are kept, so the event index is applied to this filtered
        // list, not to the event's full item list.
        for (MediaTrack t : (List<MediaTrack>) captionsListEvent.getItems()) {
            if (t.getType() == TrackType.CAPTIONS) {
                captions.add(t);
            }
        }
        itemsState.m(captions);
        // A single caption track leaves the submenu unavailable; for example, 1 track gives false
        // and 2 tracks give true.
        availableState.m(captions.size() > 1);
        int current = captionsListEvent.getIndex();
        if (captions.size() > 0 && current >= 0 && current < captions.size()) {
            MediaTrack current_track = captions.get(current);
            selectedItemState.m(current_track);
        } else {
            selectedItemState.m(null);
        }
    }

    @Override
    public void onItemReady(LevelEvent resetCaptionsEvent) {
        itemsState.m(null);
        selectedItemState.m(null);
        availableState.m(false);
    }
}
