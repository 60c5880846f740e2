/*
 * Holds a title and description for an error view and enables the view when either error callback
 * fires, filling the title with the event's message and the description with its code. attach
 * subscribes to setup-error, playback-error and playlist-item events and resets both values. A new
 * playlist item clears them and disables the view again, and detach and release undo the
 * subscriptions and drop the dispatchers.
 */
package app.player.ui;

import app.config.PlayerConfig;
import app.event.CodeMessageEvent;
import app.event.ErrorEvent;
import app.event.LevelEvent;
import app.player.eventtypes.PlaybackEventType;
import app.player.eventtypes.PlayerStateEventType;
import app.player.eventtypes.PlaylistEventType;
import app.player.events.PlaybackEventDispatcher;
import app.player.events.PlayerStateEventDispatcher;
import app.player.events.PlaylistEventDispatcher;
import app.player.events.ControlsEventDispatcher;
import app.player.listeners.OnErrorListener;
import app.player.listeners.OnPlaylistItemListener;
import app.player.listeners.OnSetupErrorListener;

public final class PlaylistInfoViewModel extends BaseCastController implements OnErrorListener, OnPlaylistItemListener, OnSetupErrorListener {
    private PlaybackEventDispatcher playerEvents;
    private PlaylistEventDispatcher playlistEvents;
    private PlayerStateEventDispatcher setupEvents;
    private androidx.lifecycle.z_2 title;
    private androidx.lifecycle.z_2 description;

    public PlaylistInfoViewModel(PlayerStateEventDispatcher setupEvents, ControlsEventDispatcher controlsEvents, PlaybackEventDispatcher playerEvents, PlaylistEventDispatcher playlistEvents) {
        super(controlsEvents);
        this.playerEvents = playerEvents;
        this.playlistEvents = playlistEvents;
        this.setupEvents = setupEvents;
        title = new androidx.lifecycle.z_2();
        description = new androidx.lifecycle.z_2();
    }

    @Override
    public final void onMessage(CodeMessageEvent event) {
        // onMessage and onError fill the values the same way; each enables the view only after
        // both values are set.
        title.m(event.getMessage());
        description.m(event.getCode());
        setEnabled(Boolean.TRUE);
    }

    @Override
    public final void onError(ErrorEvent event) {
        title.m(event.getMessage());
        description.m(event.getCode());
        setEnabled(Boolean.TRUE);
    }

    @Override
    public final void onPlaylistItem(LevelEvent event) {
        // Disables first, then resets to the same values attach uses: an empty title and a
        // description of -1.
        setEnabled(Boolean.FALSE);
        title.m("");
        description.m(-1);
    }

    @Override
    public final void attach(PlayerConfig mediaPlayer) {
        super.attach(mediaPlayer);
        this.setupEvents.addListener(PlayerStateEventType.SETUP_ERROR, this);
        this.playerEvents.addListener(PlaybackEventType.ERROR, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.title.m("");
        // description holds a code value, so its reset value is -1 rather than a string.
        this.description.m(-1);
    }

    @Override
    public final void detach() {
        super.detach();
        this.setupEvents.removeListener(PlayerStateEventType.SETUP_ERROR, this);
        this.playerEvents.removeListener(PlaybackEventType.ERROR, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public final void release() {
        // detach uses these dispatchers, so it has to run before release nulls them.
        super.release();
        this.playerEvents = null;
        this.playlistEvents = null;
        this.setupEvents = null;
    }

    /**
     * Observers get the same instances that the callbacks update.
     */
    public final androidx.lifecycle.x_2 getTitle() {
        return this.title;
    }

    public final androidx.lifecycle.x_2 getDescription() {
        return this.description;
    }
}
