/*
 * Exposes the current item's title, description and poster address, plus paused and inactive
 * flags, as observable values for the player UI, and decides when the media-info view is enabled.
 * attach resets the text values to empty, seeds paused and inactive from the config, and
 * subscribes to playlist, playback, player-state, ad, fullscreen and cast events. detach removes
 * the same subscriptions, and release drops the dispatchers and the player core. The enabled state
 * mostly follows whether the current PlayerController is active. userInteracted keeps it on during
 * buffering and state changes once a user toggle was seen while a poster was held.
 */
package app.player.ui;

import app.config.PlayerConfig;
import app.event.BeginEvent;
import app.event.CodeMessageEvent;
import app.event.LevelEvent;
import app.event.PlaylistItemEvent;
import app.event.RateEvent;
import app.event.StateEvent;
import app.event.StateEvent2;
import app.event.StopEvent2;
import app.event.ToggleEvent;
import app.player.controller.PlayerController;
import app.player.core.PlayerCore;
import app.player.eventtypes.AdEventType;
import app.player.eventtypes.CastEventType;
import app.player.eventtypes.FullscreenEventType;
import app.player.eventtypes.PlaybackEventType;
import app.player.eventtypes.PlayerStateEventType;
import app.player.eventtypes.PlaylistEventType;
import app.player.events.AdEventDispatcher;
import app.player.events.CastEventDispatcher;
import app.player.events.ControlsEventDispatcher;
import app.player.events.FullscreenEventDispatcher;
import app.player.events.PlaybackEventDispatcher;
import app.player.events.PlayerStateEventDispatcher;
import app.player.events.PlaylistEventDispatcher;
import app.player.listeners.OnBeforePlayListener;
import app.player.listeners.OnBufferListener;
import app.player.listeners.OnCastListener;
import app.player.listeners.OnFullscreenListener;
import app.player.listeners.OnPlayListener;
import app.player.listeners.OnPlaylistCompleteListener;
import app.player.listeners.OnPlaylistItemListener;
import app.player.listeners.OnReadyListener;
import app.player.listeners.OnSetupErrorListener;

public final class MediaInfoViewModel extends BaseCastController implements OnBeforePlayListener, OnBufferListener, OnPlaylistCompleteListener, OnPlaylistItemListener, OnCastListener, OnPlayListener, OnFullscreenListener, OnReadyListener, OnSetupErrorListener {
    /**
     * Set by onToggle, and only while a non-empty poster address is held. It lets onBuffer and
     * onPlayerStateChanged keep the view enabled when the controller is not active.
     */
    private boolean userInteracted;
    private PlaybackEventDispatcher playerEvents;
    private PlaylistEventDispatcher playlistEvents;
    private AdEventDispatcher adEvents;
    private PlayerStateEventDispatcher setupEvents;
    private FullscreenEventDispatcher viewEvents;
    private CastEventDispatcher castEvents;
    private PlayerCore sessionManager;
    private androidx.lifecycle.z_2 title;
    private androidx.lifecycle.z_2 description;
    private androidx.lifecycle.z_2 posterUrl;
    private androidx.lifecycle.z_2 inactive;
    private androidx.lifecycle.z_2 paused;

    public MediaInfoViewModel(PlayerCore sessionManager, PlaybackEventDispatcher playerEvents, PlaylistEventDispatcher playlistEvents, PlayerStateEventDispatcher setupEvents, ControlsEventDispatcher controlsEvents, AdEventDispatcher adEvents, FullscreenEventDispatcher viewEvents, CastEventDispatcher castEvents) {
        super(controlsEvents);
        this.userInteracted = false;
        this.title = new androidx.lifecycle.z_2();
        this.paused = new androidx.lifecycle.z_2();
        this.description = new androidx.lifecycle.z_2();
        this.inactive = new androidx.lifecycle.z_2();
        this.posterUrl = new androidx.lifecycle.z_2();

        this.playerEvents = playerEvents;
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
        this.setupEvents = setupEvents;
        this.viewEvents = viewEvents;
        this.castEvents = castEvents;
        this.sessionManager = sessionManager;
    }

    // BACKBONE METHODS

    @Override
    public final void release() {
        // Call order matters: detach dereferences every dispatcher that this method nulls, so
        // detach must run before release.
        super.release();
        this.playerEvents = null;
        this.playlistEvents = null;
        this.adEvents = null;
        this.setupEvents = null;
        this.viewEvents = null;
        this.castEvents = null;
        this.sessionManager = null;
    }

    // MEDIA INFO EVENT LISTENERS

    @Override
    public final void attach(PlayerConfig mediaPlayer) {
        super.attach(mediaPlayer);
        // Observers see empty text until the first playlist item of this attachment arrives.
        this.title.m("");
        this.description.m("");
        this.posterUrl.m("");
        // paused and inactive start from the config's initial values, and afterwards both follow
        // onPlayerState.
        this.paused.m(mediaPlayer.getInitialPaused());
        this.inactive.m(mediaPlayer.getInitialInactive());

        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);

        this.playerEvents.addListener(PlaybackEventType.PLAY, this);
        this.playerEvents.addListener(PlaybackEventType.BUFFER, this);

        this.setupEvents.addListener(PlayerStateEventType.READY, this);
        this.setupEvents.addListener(PlayerStateEventType.SETUP_ERROR, this);

        this.adEvents.addListener(AdEventType.BEFORE_PLAY, this);

        this.viewEvents.addListener(FullscreenEventType.FULLSCREEN, this);

        this.castEvents.addListener(CastEventType.CAST, this);
    }

    @Override
    public final void detach() {
        super.detach();
        this.playerEvents.removeListener(PlaybackEventType.PLAY, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.setupEvents.removeListener(PlayerStateEventType.READY, this);
        this.setupEvents.removeListener(PlayerStateEventType.SETUP_ERROR, this);
        this.adEvents.removeListener(AdEventType.BEFORE_PLAY, this);
        this.playerEvents.removeListener(PlaybackEventType.BUFFER, this);
        this.viewEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        this.castEvents.removeListener(CastEventType.CAST, this);
    }

    @Override
    public final void onPlayerState(StateEvent event) {
        // Both flags are the negation of getPlaying(), so a playing event sets each to false and
        // any other state sets each to true.
        this.paused.m(!event.getPlaying());
        this.inactive.m(!event.getPlaying());
    }

    @Override
    public final void onBegin(BeginEvent event) {
        // Both this callback and onRate enable the view without checking the controller's state.
        this.setEnabled(Boolean.TRUE);
    }

    @Override
    public final void onRate(RateEvent event) {
        this.setEnabled(Boolean.TRUE);
    }

    @Override
    public final void onStop(StopEvent2 event) {
        // Unlike onBuffer, this ignores userInteracted and uses only the active flag of the
        // controller obtained from the player core's provider.
        this.setEnabled(((PlayerController) this.sessionManager.controllerProvider.get()).isActive());
    }

    @Override
    public final void onPlaylistItem(LevelEvent event) {
        String str;
        String str2;
        String str3;

        // Mapping: title gets the item title, description gets its description, and the poster
        // gets its image. Null values become "".
        str = event.getLevel().getTitle();
        str2 = str != null ? str : "";
        str = event.getLevel().getDescription();
        str3 = str != null ? str : "";
        str = event.getLevel().getImage();

        str = str != null ? str : "";

        this.title.m(str2);
        this.description.m(str3);
        // A poster value starting with "//" gets "https:" put in front of it; any other value,
        // including the empty fallback, is published unchanged.
        this.posterUrl.m(str.startsWith("//") ? "https:".concat(str) : str);
    }

    @Override
    public final void onBuffer(PlaylistItemEvent event) {
        // Enabled if the controller is active or a user toggle was recorded; for example, an
        // inactive controller with userInteracted true still enables the view.
        this.setEnabled(((PlayerController) this.sessionManager.controllerProvider.get()).isActive() || this.userInteracted);
    }

    @Override
    public final void onPlayerStateChanged(StateEvent2 event) {
        this.setEnabled(((PlayerController) this.sessionManager.controllerProvider.get()).isActive() || this.userInteracted);
    }

    @Override
    public final void onToggle(ToggleEvent event) {
        String data;

        // The poster is read back from its own observable value, with null treated as empty. With
        // no poster the toggle is ignored and userInteracted keeps its previous value.
        data = (String) this.getPosterUrl().e();
        data = data != null ? data : "";

        if (!data.isEmpty()) {
            // Stores the toggle's enabled flag, so a toggle to off also clears an earlier true.
            this.userInteracted = event.getEnabled();
        }
    }

    @Override
    public final void onMessage(CodeMessageEvent event) {
        // Any coded message event disables the view unconditionally.
        this.setEnabled(Boolean.FALSE);
    }

    /**
     * The getters hand out the same observable instances for the object's whole life, so observers
     * can subscribe once after construction.
     */
    public final androidx.lifecycle.x_2 getDescription() {
        return this.description;
    }

    public final androidx.lifecycle.x_2 getPosterUrl() {
        return this.posterUrl;
    }

    public final androidx.lifecycle.x_2 getTitle() {
        return this.title;
    }

    public final androidx.lifecycle.x_2 getInactive() {
        return this.inactive;
    }

    public final androidx.lifecycle.x_2 getPaused() {
        return this.paused;
    }

}
