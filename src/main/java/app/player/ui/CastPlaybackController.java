/*
 * Keeps the player's main control overlay in step with playback. On attach it registers for setup,
 * playback, playlist, progress, ad, fullscreen and cast events, and each handler rewrites a set of
 * observable flags: buffering, playing, paused, ad, idle, error, captions, volume, overlay and
 * others. The enabled flag always passes through setEnabled, which consults the playback state,
 * the ad click controller and the suppression config. Private booleans such as adBreakFlag,
 * seekingFlag and endFlag carry state from one event to the next and decide what later handlers
 * and taps do. detach unhooks every listener it added, and release drops the collaborators.
 */
package app.player.ui;

import C6.SetupController;

import T6.PlaybackEventDispatcher;
import T6.PlaylistEventDispatcher;
import T6.FullscreenEventDispatcher;

import U6.ProgressEventType;

import com.google.android.gms.cast.framework.CastSession;

import app.event.BeginEvent;
import app.event.BufferEvent;
import app.event.CastStateEvent;
import app.event.CodeMessageEvent;
import app.event.ConfigEvent;
import app.event.DurationEvent;
import app.event.ErrorEvent;
import app.event.ItemEvent;
import app.event.ItemsEvent;
import app.event.LevelEvent;
import app.event.LoadConfigEvent;
import app.event.MediaEvent;
import app.event.PlaylistItemEvent;
import app.event.PositionRangeEvent;
import app.event.RangeEvent;
import app.event.RateEvent;
import app.event.ToggleEvent;

import app.player3.PreferencesWriter;

import m6.OnAdBreakStartListener;
import m6.OnAdEndListener;
import m6.OnBeforeCompleteListener;
import m6.OnBeforePlayListener;
import m6.OnBeforeSeekListener;
import m6.OnBufferListener;
import m6.OnCastSessionChangedListener;
import m6.OnCastStartListener;
import m6.OnIdleListener;
import m6.OnItemReadyListener;
import m6.OnPlaybackErrorListener;
import m6.OnPlayingListener;
import m6.OnPlaylistItemStartListener;
import m6.OnPlaylistLoadedListener;
import m6.OnPlaylistUpdatedListener;
import m6.OnSetupStartListener;
import m6.OnTimeUpdateListener;

public final class CastPlaybackController extends BaseControlsController implements OnBeforePlayListener, OnBeforeCompleteListener, OnSetupStartListener, OnBeforeSeekListener, OnPlaylistItemStartListener, OnBufferListener, OnAdEndListener, OnCastStartListener, OnPlayingListener, OnPlaylistLoadedListener, OnItemReadyListener, OnPlaylistUpdatedListener, OnPlaybackErrorListener, OnAdBreakStartListener, OnTimeUpdateListener, OnIdleListener, OnCastSessionChangedListener, CastSessionController.CastStateListener {
    public SetupController.Listener setupListener;
    public boolean castFlag;
    private D6.ControlsSuppression castConfig;
    public R6.PlayerCore castManager;
    public final S5.PlaybackControl castSessionManager;
    public PreferencesWriter playbackSource;
    private i6.PlayerConfig playerConfig;
    private PlaybackEventDispatcher eventBus;
    private PlaylistEventDispatcher playlistBus;
    private T6.ProgressEventDispatcher progressBus;
    private T6.SetupEventDispatcher readyBus;
    private T6.AdEventDispatcher adBus;
    private AdClickController playlistManager;
    private FullscreenEventDispatcher fullscreenBus;
    /**
     * Set by onCastStart and cleared by the next onAdEnd or by attach; while it is set, onAdEnd
     * shows neither the overlay nor nextState.
     */
    private boolean pendingFlag;
    private T6.CastEventDispatcher castBus;
    public boolean fullscreenFlag;
    /**
     * True from setup start or playlist load until an ad end or a playback error. While it is
     * true, taps are ignored and cast session changes keep captions and volume off.
     */
    private boolean adBreakFlag = false;
    /**
     * Set at each playlist item start, at each playback error and at a qualifying ad end. The next
     * tap then plays instead of toggling the controls, and onPlaying clears the flag.
     */
    private boolean seekingFlag = false;
    /**
     * Set by a time update whose end is -1; while it is set, onAdBreakStart and onPlaying leave
     * the ad and controls states untouched.
     */
    private boolean endFlag = false;
    /**
     * Set by a time update whose end is below -1, so further updates of that kind return early.
     */
    private boolean errorFlag = false;
    public int itemCount = 0;
    public k7.PlayerViewState.VideoState videoState;
    /**
     * Item count from the last playlist update; more than one item makes onAdBreakStart and
     * onPlaying set pausedState true.
     */
    public int playlistSize = 0;
    public androidx.lifecycle.z_2 bufferingState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 playingState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 pausedState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 adState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 controlsState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 idleState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 errorState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 loadingState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 titleState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 captionsState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 descriptionState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 volumeState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 muteState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 nextState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 castConnectedState = new androidx.lifecycle.z_2();
    public androidx.lifecycle.z_2 overlayState = new androidx.lifecycle.z_2();

    public CastPlaybackController(G6.CastStateReceiver castStateReceiver, D6.ControlsSuppression castConfig, R6.PlayerCore castManager, S5.PlaybackControl castSessionManager, PreferencesWriter castSource, T6.SetupEventDispatcher readyBus, T6.ControlsEventDispatcher settings, PlaybackEventDispatcher eventBus, PlaylistEventDispatcher playlistBus, T6.ProgressEventDispatcher progressBus, T6.AdEventDispatcher adBus, FullscreenEventDispatcher fullscreenBus, T6.CastEventDispatcher castBus, C6.MenuStateTracker controlsEventDispatcher, C6.MenuController adController, AdClickController playlistManager, SetupController.Listener setupListener) {
        super(settings, adController, castStateReceiver, controlsEventDispatcher);
        this.setupListener = setupListener;
        this.castConfig = castConfig;
        this.castManager = castManager;
        this.castSessionManager = castSessionManager;
        this.playbackSource = castSource;
        this.eventBus = eventBus;
        this.playlistBus = playlistBus;
        this.progressBus = progressBus;
        this.readyBus = readyBus;
        this.adBus = adBus;
        this.playlistManager = playlistManager;
        this.fullscreenBus = fullscreenBus;
        this.castBus = castBus;
        this.pendingFlag = false;
    }

    /**
     * Shared by onSetupStart and onPlaylistLoaded. It clears the state flags but leaves loading,
     * next, cast connected, title, description, captions and volume as they are.
     */
    private void resetState() {
        setEnabled(true);
        pausedState.m(false);
        adState.m(false);
        controlsState.m(false);
        idleState.m(false);
        errorState.m(false);
        bufferingState.m(false);
        playingState.m(false);
        muteState.m(false);
        overlayState.m(false);
    }

    @Override
    public void attach(i6.PlayerConfig playerConfig) {
        // Every flag is reset before any listener is added, so no handler sees values left from an
        // earlier attach; only the overlay starts true.
        super.attach(playerConfig);
        this.playerConfig = playerConfig;
        bufferingState.m(false);
        playingState.m(false);
        pausedState.m(false);
        adState.m(false);
        idleState.m(false);
        controlsState.m(false);
        errorState.m(false);
        loadingState.m(false);
        nextState.m(false);
        castConnectedState.m(false);
        overlayState.m(true);
        readyBus.addListener(U6.SetupEventType.READY, this);
        readyBus.addListener(U6.SetupEventType.SETUP_ERROR, this);
        eventBus.addListener(U6.PlaybackEventType.ERROR, this);
        eventBus.addListener(U6.PlaybackEventType.PLAY, this);
        eventBus.addListener(U6.PlaybackEventType.PAUSE, this);
        eventBus.addListener(U6.PlaybackEventType.IDLE, this);
        eventBus.addListener(U6.PlaybackEventType.BUFFER, this);
        playlistBus.addListener(U6.PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistBus.addListener(U6.PlaylistEventType.PLAYLIST_ITEM, this);
        playlistBus.addListener(U6.PlaylistEventType.PLAYLIST, this);
        progressBus.addListener(ProgressEventType.SEEKED, this);
        progressBus.addListener(ProgressEventType.SEEK, this);
        progressBus.addListener(ProgressEventType.TIME, this);
        adBus.addListener(U6.AdEventType.AD_BREAK_START, this);
        adBus.addListener(U6.AdEventType.AD_BREAK_END, this);
        fullscreenBus.addListener(U6.FullscreenEventType.FULLSCREEN, this);
        castBus.addListener(U6.CastEventType.CAST, this);
        // setEnabled runs after registration, so the result depends on the current playback state
        // and the suppression config, not just on the value true.
        setEnabled(true);
        titleState.m("");
        descriptionState.m("");
        // Captions and volume start from the config alone; later handlers also require a connected
        // cast session.
        captionsState.m(playerConfig.isCaptionsEnabled());
        volumeState.m(playerConfig.isVolumeEnabled());
        pendingFlag = false;
        castFlag = playerConfig.getUiConfig().isCastEnabled();
    }

    @Override
    public void detach() {
        super.detach();
        readyBus.removeListener(U6.SetupEventType.SETUP_ERROR, this);
        readyBus.removeListener(U6.SetupEventType.READY, this);
        eventBus.removeListener(U6.PlaybackEventType.PLAY, this);
        eventBus.removeListener(U6.PlaybackEventType.PAUSE, this);
        eventBus.removeListener(U6.PlaybackEventType.ERROR, this);
        eventBus.removeListener(U6.PlaybackEventType.IDLE, this);
        eventBus.removeListener(U6.PlaybackEventType.BUFFER, this);
        playlistBus.removeListener(U6.PlaylistEventType.PLAYLIST_COMPLETE, this);
        playlistBus.removeListener(U6.PlaylistEventType.PLAYLIST_ITEM, this);
        playlistBus.removeListener(U6.PlaylistEventType.PLAYLIST, this);
        progressBus.removeListener(ProgressEventType.SEEK, this);
        progressBus.removeListener(ProgressEventType.SEEKED, this);
        progressBus.removeListener(ProgressEventType.TIME, this);
        adBus.removeListener(U6.AdEventType.AD_BREAK_START, this);
        adBus.removeListener(U6.AdEventType.AD_BREAK_END, this);
        fullscreenBus.removeListener(U6.FullscreenEventType.FULLSCREEN, this);
        castBus.removeListener(U6.CastEventType.CAST, this);
        // playerConfig is nulled here, and onPlaying, onPlaylistItemStart and onCastSessionChanged
        // read it, so those handlers must not run after detach.
        this.playerConfig = null;
    }

    @Override
    public void release() {
        super.release();
        castManager = null;
        playbackSource = null;
        eventBus = null;
        playlistBus = null;
        progressBus = null;
        readyBus = null;
        adBus = null;
        fullscreenBus = null;
        setupListener = null;
        castConfig = null;
    }

    // While playing, controls may only be shown when allowed; a pending suppression hides them once
    @Override
    public void setEnabled(Boolean enabled) {
        // Example: while PLAYING with the ad click controller inactive, setEnabled(true) yields
        // false. In any other state only the argument and the suppression flag decide.
        boolean controlsEnabled = getPlaybackState().e() == h6.PlaybackState.PLAYING ? playlistManager.isActive() : true;
        // The suppression flag is read before it is cleared; clearing it first would let the
        // suppressed call enable the controls.
        super.setEnabled(enabled && controlsEnabled && !castConfig.isSuppressed());
        if (castConfig.isSuppressed()) {
            castConfig.setSuppressed(false);
        }
    }

    @Override
    public void onAdBreakStart(ItemEvent adBreakStartEvent) {
        setEnabled(true);
        bufferingState.m(true);
        playingState.m(false);
        errorState.m(false);
        idleState.m(false);
        // pausedState is true only for playlists of two or more items; for example, 3 items give
        // true and 1 item gives false.
        pausedState.m(playlistSize > 1);
        // After a time update with end -1, endFlag keeps the ad and controls states as they are.
        if (!endFlag) {
            adState.m(true);
            controlsState.m(true);
        }
    }

    @Override
    public void onBeforeComplete(RangeEvent rangeEvent) {
        CastSession session;
        // The current cast session is read through castManager.castHelper. Without a helper the
        // session counts as absent, and the controls are disabled.
        com.longtailvideo.jwplayer.cast.g_2 chromecastController = castManager.castHelper;
        if (chromecastController != null) {
            session = chromecastController.b.b.getSessionManager().getCurrentCastSession();
        } else {
            session = null;
        }
        if (session == null || session.isDisconnected()) {
            setEnabled(false);
        }
    }

    @Override
    public void onAdEnd(MediaEvent adEndEvent) {
        adBreakFlag = false;
        setEnabled(true);
        // The overlay and nextState are shown only when the ad click controller is active, no
        // tap-to-resume is pending, no cast start is pending and castManager does not suppress the
        // idle overlay. seekingFlag is then set, so the next tap resumes playback.
        if (playlistManager.isActive() && !seekingFlag && !pendingFlag && !castManager.suppressIdleOverlay) {
            overlayState.m(true);
            nextState.m(true);
            seekingFlag = true;
        }
        // pendingFlag lasts for exactly one ad end after a cast start.
        pendingFlag = false;
    }

    @Override
    public void onCastStart(ToggleEvent castStartEvent) {
        setEnabled(true);
        pausedState.m(false);
        adState.m(false);
        controlsState.m(false);
        idleState.m(false);
        bufferingState.m(false);
        playingState.m(false);
        // Unlike the other flags, errorState is set true here, and pendingFlag makes the next
        // onAdEnd skip the overlay.
        errorState.m(true);
        pendingFlag = true;
    }

    @Override
    public void onBeforePlay(LoadConfigEvent beforePlayEvent) {
        setEnabled(false);
        // awaitingPlayback stays true until onItemReady, onIdle or a playback error clears it.
        awaitingPlayback = true;
    }

    @Override
    public void onFullscreenChanged(boolean isFullscreen) {
        super.onFullscreenChanged(isFullscreen);
        h6.PlaybackState currentState = (h6.PlaybackState) getPlaybackState().e();
        // Fullscreen changes the controls only in LOADING, PLAYING or PAUSED. Entering fullscreen
        // disables them and leaving enables them, still subject to the filters in setEnabled.
        if (currentState == h6.PlaybackState.LOADING || currentState == h6.PlaybackState.PLAYING || currentState == h6.PlaybackState.PAUSED) {
            setEnabled(!isFullscreen);
        }
    }

    @Override
    public void onSetupStart(CodeMessageEvent setupStartEvent) {
        adBreakFlag = true;
        this.resetState();
    }

    @Override
    public void onPlaylistLoaded(ErrorEvent playlistLoadedEvent) {
        adBreakFlag = true;
        this.resetState();
    }

    @Override
    public void onPlaylistUpdated(ItemsEvent playlistUpdateEvent) {
        // Only the size is kept; it feeds the pausedState decision.
        playlistSize = playlistUpdateEvent.getItems().size();
    }

    /**
     * Calling scheduleHide after play matches what a tap does when seekingFlag is set.
     */
    public void resumePlayback() {
        castSessionManager.play();
        scheduleHide();
    }

    // Toggles the controls on a tap unless a menu is open
    public void onPlayerClicked() {
        // adBreakFlag also blocks taps, from setup start or playlist load until an ad end or a
        // playback error.
        if (!adBreakFlag) {
            C6.MenuStateTracker menus = menuState;
            if (!menus.settingsOpen && !menus.castOpen) {
                overlayState.m(false);
                boolean show = false;
                // A pending seekingFlag turns the tap into a resume: it plays, schedules the hide
                // and skips the toggle.
                if (seekingFlag) {
                    seekingFlag = false;
                    castSessionManager.play();
                    scheduleHide();
                    return;
                }
                // The controls are shown when loading or when currently disabled, and hidden
                // otherwise; for example, a tap while enabled and PLAYING hides them.
                if (getPlaybackState().e() == h6.PlaybackState.LOADING || !(Boolean) getEnabled().e()) {
                    show = true;
                }
                setEnabled(show);
                if (show) {
                    scheduleHide();
                }
            }
        }
    }

    @Override
    public void onBeforeSeek(DurationEvent seekEvent) {
        CastSession session;
        com.longtailvideo.jwplayer.cast.g_2 chromecastController = castManager.castHelper;
        if (chromecastController != null) {
            session = chromecastController.b.b.getSessionManager().getCurrentCastSession();
        } else {
            session = null;
        }
        // With no cast helper or a disconnected session, the controls are enabled before the seek;
        // a connected session leaves them as they are.
        if (session == null || session.isDisconnected()) {
            setEnabled(true);
        }
    }

    @Override
    public void onPlaylistItemStart(BeginEvent event) {
        // Only idleState is true at item start. Captions and volume need both the config flag and
        // a connected cast session, and a null connection value counts as not connected.
        seekingFlag = true;
        setEnabled(true);
        idleState.m(true);
        bufferingState.m(false);
        playingState.m(false);
        pausedState.m(false);
        adState.m(false);
        controlsState.m(false);
        errorState.m(false);
        Boolean castConnected = (Boolean) castConnectedState.e();
        captionsState.m(playerConfig.isCaptionsEnabled() && castConnected != null && castConnected);
        volumeState.m(playerConfig.isVolumeEnabled() && castConnected != null && castConnected);
        overlayState.m(false);
    }

    @Override
    public void onBuffer(BufferEvent bufferEvent) {
        setEnabled(true);
        idleState.m(false);
        bufferingState.m(false);
        playingState.m(false);
        // Here errorState turns on and bufferingState turns off, the reverse of the pairing set by
        // onAdBreakStart and onPlaybackError.
        errorState.m(true);
    }

    @Override
    public void onItemReady(LevelEvent event) {
        String title = event.getLevel().getTitle();
        String description = event.getLevel().getDescription();
        // A null title or description becomes an empty string, matching the values set on attach.
        if (title == null) {
            title = "";
        }
        if (description == null) {
            description = "";
        }
        titleState.m(title);
        descriptionState.m(description);
        // itemCount stores the event index, not a number of items.
        itemCount = event.getIndex();
        awaitingPlayback = false;
    }

    @Override
    public void onPlaying(PlaylistItemEvent event) {
        seekingFlag = false;
        overlayState.m(false);
        setEnabled(true);
        bufferingState.m(false);
        playingState.m(true);
        if (!endFlag) {
            adState.m(true);
            controlsState.m(true);
        }
        errorState.m(false);
        idleState.m(false);
        pausedState.m(playlistSize > 1);
        Boolean castConnected = (Boolean) castConnectedState.e();
        // Captions and volume also require the player from castManager.playerSupplier to be
        // unlocked; each line fetches it separately.
        captionsState.m(playerConfig.isCaptionsEnabled() && castConnected != null && castConnected && !((Z6.PlayerController) castManager.playerSupplier.get()).isLocked());
        volumeState.m(playerConfig.isVolumeEnabled() && castConnected != null && castConnected && !((Z6.PlayerController) castManager.playerSupplier.get()).isLocked());
        // muteState follows fullscreenFlag rather than any volume value.
        muteState.m(fullscreenFlag);
    }

    @Override
    public void onIdle(ConfigEvent idleEvent) {
        awaitingPlayback = false;
        // Idle is handled as playing; onPlaying never reads its argument, so null is accepted.
        this.onPlaying(null);
    }

    // A duration of -1 and durations below -1 switch the ad and controls states once per change
    @Override
    public void onTimeUpdate(PositionRangeEvent timeEvent) {
        // Example: two updates with end -1 arrive in a row. The first sets endFlag and clears the
        // ad and controls states, and the second returns at once. An update with end 5 clears both
        // flags without touching the states.
        if (timeEvent.getEnd() == -1d && endFlag || timeEvent.getEnd() < -1d && errorFlag) {
            return;
        }
        if (timeEvent.getEnd() < -1d) {
            errorFlag = true;
            adState.m(true);
            controlsState.m(true);
        } else {
            errorFlag = false;
        }
        if (timeEvent.getEnd() == -1d) {
            endFlag = true;
            adState.m(false);
            controlsState.m(false);
        } else {
            endFlag = false;
        }
    }

    @Override
    public void onPlaybackError(RateEvent playbackErrorEvent) {
        // A playback error clears adBreakFlag and awaitingPlayback and sets seekingFlag, so the
        // next tap resumes playback; captions, volume and mute are turned off.
        adBreakFlag = false;
        awaitingPlayback = false;
        seekingFlag = true;
        setEnabled(true);
        bufferingState.m(true);
        playingState.m(false);
        idleState.m(false);
        errorState.m(false);
        pausedState.m(false);
        adState.m(false);
        controlsState.m(false);
        captionsState.m(false);
        volumeState.m(false);
        muteState.m(false);
    }

    @Override
    public void onCastSessionChanged(CastStateEvent castChangedEvent) {
        // getPlaying drives the connected, loading, captions and volume states together; captions
        // and volume stay off while adBreakFlag is set.
        castConnectedState.m(castChangedEvent.getPlaying());
        loadingState.m(castChangedEvent.getPlaying());
        captionsState.m(playerConfig.isCaptionsEnabled() && castChangedEvent.getPlaying() && !adBreakFlag);
        volumeState.m(playerConfig.isVolumeEnabled() && castChangedEvent.getPlaying() && !adBreakFlag);
    }
}
