/*
 * Controls an overlay shared by four menu providers. It publishes which menus are active, the
 * latest selection values, the playing state and overlay visibility, and it pauses or resumes
 * playback as the overlay opens and closes. attach resets the published values, records the player
 * state and posts observeProviders to the handler, which subscribes eight observers to the
 * providers' active and selected-value sources. detach removes the event listeners, the pending
 * post and those observers. Each selection callback shows the overlay and disables this
 * controller, each active change recomputes anyActive, and the setEnabled override drives
 * animation, pause and resume, and the visibility controller.
 */
package app.player.ui;

import app.config.PlayerConfig;
import app.event.LevelEvent;
import app.event.StateEvent;
import app.playback.PlaybackController;
import app.player.controls.MenuStateProvider;
import app.player.controls.OverlayAnimator;
import app.player.controls.OverlayVisibilityController;
import app.player.core.PlayerStateProvider;
import app.player.eventtypes.FullscreenEventType;
import app.player.eventtypes.PlaylistEventType;
import app.player.events.FullscreenEventDispatcher;
import app.player.events.PlaylistEventDispatcher;
import app.player.events.ControlsEventDispatcher;
import app.player.listeners.OnFullscreenListener;
import app.player.listeners.OnPlaylistItemListener;
import app.player.quality.VideoQuality;
import app.player.state.MenuType;
import app.player.state.PlayerState;

import android.os.Handler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class PlayerOverlayViewModel extends BaseCastController implements OnFullscreenListener, OnPlaylistItemListener {
    private androidx.lifecycle.A_2 quaternaryObserver;
    private androidx.lifecycle.A_2 tertiaryObserver;
    private androidx.lifecycle.A_2 secondaryObserver;
    private androidx.lifecycle.A_2 primaryObserver;
    private androidx.lifecycle.A_2 itemObserver;
    private androidx.lifecycle.A_2 messageObserver;
    private androidx.lifecycle.A_2 completionObserver;
    private androidx.lifecycle.A_2 endObserver;
    /**
     * Player state captured on attach, or when setEnabled pauses playback; if it holds PLAYING,
     * the next disable resumes playback.
     */
    private PlayerState lastPlayerState;
    /**
     * Whether the targets were last animated to the shown state; setEnabled compares against it so
     * the animation runs only when that changes.
     */
    boolean wasShown = false;
    private List toggleTargets;
    private Handler mainHandler;
    /**
     * Kept as one Runnable instance so that detach can cancel the same object that attach posted.
     */
    private final Runnable observeProvidersTask = this::observeProviders;
    private OverlayVisibilityController visibilityController;
    private androidx.lifecycle.z_2 result;
    private androidx.lifecycle.z_2 playing;
    private androidx.lifecycle.z_2 overlayVisible;
    private androidx.lifecycle.z_2 currentItem;
    private androidx.lifecycle.z_2 errorMessage;
    private androidx.lifecycle.z_2 anyActive;
    private androidx.lifecycle.z_2 providerStates;

    private PlaylistEventDispatcher playlistEvents;
    private FullscreenEventDispatcher viewEvents;
    private PlayerStateProvider playerStateSource;
    private final PlaybackController playbackController;
    private HeaderBinding firstProvider;
    private CaptionsMenuController thirdProvider;
    private OverlayMenuController secondProvider;
    private PlaybackRateMenu fourthProvider;

    public PlayerOverlayViewModel(ControlsEventDispatcher controlsEvents, PlaylistEventDispatcher playlistEvents, FullscreenEventDispatcher viewEvents, HeaderBinding headerBinding, CaptionsMenuController captionsMenuController, OverlayMenuController overlayMenuController, PlaybackRateMenu playbackRateMenu, Handler handler, PlaybackController playbackController, PlayerStateProvider playerStateSource, List toggleTargets, OverlayVisibilityController visibilityController) {
        super(controlsEvents);
        this.playlistEvents = playlistEvents;
        this.viewEvents = viewEvents;
        this.playbackController = playbackController;
        this.playerStateSource = playerStateSource;
        this.toggleTargets = toggleTargets;
        this.visibilityController = visibilityController;
        this.mainHandler = handler;
        this.firstProvider = headerBinding;
        this.thirdProvider = captionsMenuController;
        this.secondProvider = overlayMenuController;
        this.fourthProvider = playbackRateMenu;

        providerStates = new androidx.lifecycle.z_2();
        anyActive = new androidx.lifecycle.z_2();
        playing = new androidx.lifecycle.z_2();
        overlayVisible = new androidx.lifecycle.z_2();
        currentItem = new androidx.lifecycle.z_2();
        errorMessage = new androidx.lifecycle.z_2();
        result = new androidx.lifecycle.z_2();
    }

    // MEDIA STATE LISTENERS

    private void observeProviders() {
        primaryObserver = newValue -> onPrimaryChanged(newValue);
        secondaryObserver = newValue -> onSecondaryChanged(newValue);
        tertiaryObserver = newValue -> onTertiaryChanged(newValue);
        quaternaryObserver = newValue -> onQuaternaryChanged(newValue);
        itemObserver = newValue -> onItemChanged(newValue);
        endObserver = newValue -> onEnd(newValue);
        messageObserver = newValue -> onErrorMessage(newValue);
        completionObserver = newValue -> onCompletion(newValue);

        // fourthProvider feeds tertiaryObserver and thirdProvider feeds quaternaryObserver;
        // because all four active observers call updateAnyActive, this pairing does not change the
        // outcome.
        this.firstProvider.getActive().g(this.primaryObserver);
        this.secondProvider.getActive().g(this.secondaryObserver);
        this.fourthProvider.getActive().g(this.tertiaryObserver);
        this.thirdProvider.getActive().g(this.quaternaryObserver);

        // Selection pairing: the first provider's value goes to onItemChanged, the second's to
        // onEnd, the fourth's to onErrorMessage and the third's to onCompletion. Each of these
        // shows the overlay and disables this controller.
        this.firstProvider.getSelectedValue().g(this.itemObserver);
        this.secondProvider.getSelectedValue().g(this.endObserver);
        this.fourthProvider.getSelectedValue().g(this.messageObserver);
        this.thirdProvider.getSelectedValue().g(this.completionObserver);
    }

    private void onCompletion(Object newValue) {
        this.overlayVisible.m(Boolean.TRUE);
        setEnabled(Boolean.FALSE);
    }

    private void onErrorMessage(Object newValue) {
        // The selected value is published as a String. Only this callback and onItemChanged keep
        // the value; onEnd and onCompletion ignore it.
        errorMessage.m((String) newValue);
        overlayVisible.m(Boolean.TRUE);
        setEnabled(Boolean.FALSE);
    }

    private void onEnd(Object newValue) {
        overlayVisible.m(Boolean.TRUE);
        setEnabled(Boolean.FALSE);
    }

    private void onItemChanged(Object newValue) {
        // The first provider's selection is published in currentItem as a VideoQuality.
        currentItem.m((VideoQuality) newValue);
        overlayVisible.m(Boolean.TRUE);
        setEnabled(Boolean.FALSE);
    }

    private void onPrimaryChanged(Object newValue) {
        updateAnyActive();
    }

    private void onSecondaryChanged(Object newValue) {
        updateAnyActive();
    }

    private void onTertiaryChanged(Object newValue) {
        updateAnyActive();
    }

    private void onQuaternaryChanged(Object newValue) {
        updateAnyActive();
    }

    private void updateAnyActive() {
        HashMap providerStates = new HashMap<>();
        MenuType activeProvider = null;
        // Scans the providers in the order first, second, third, fourth. Null active values are
        // skipped, and a later provider with the same menu type overwrites the earlier map entry.
        for (MenuStateProvider provider : Arrays.<MenuStateProvider>asList(this.firstProvider, this.secondProvider, this.thirdProvider, this.fourthProvider)) {
            Boolean isActive = (Boolean) provider.getActive().e();
            if (isActive != null) {
                providerStates.put(provider.getMenuType(), (Boolean) isActive);
                // Only the first active provider is noted, and only to tell whether any was
                // active. For example, states null, false, true, true give anyActive true and a
                // map with three entries when the menu types differ.
                if (isActive && activeProvider == null) {
                    activeProvider = provider.getMenuType();
                }
            }
        }
        final boolean wasFound = activeProvider != null;
        this.anyActive.m(wasFound);
        this.providerStates.m(providerStates);
        // Closing the last active menu disables this controller; opening one does not enable it
        // here.
        if (!wasFound) {
            setEnabled(Boolean.FALSE);
        }
    }

    // PUBLIC INTERFACE

    public final void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible.m(overlayVisible);
    }

    public final void setResult(MenuType menuType) {
        this.result.m(menuType);
    }

    // BACKBONE METHODS

    @Override
    public final void attach(PlayerConfig mediaPlayer) {
        super.attach(mediaPlayer);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.viewEvents.addListener(FullscreenEventType.FULLSCREEN, this);

        // These values are reset on every attach; providerStates and result are not reset and keep
        // what they held.
        this.anyActive.m(Boolean.FALSE);
        this.playing.m(Boolean.FALSE);
        this.overlayVisible.m(Boolean.FALSE);
        this.currentItem.m(null);
        this.errorMessage.m("");
        this.lastPlayerState = this.playerStateSource.getState();

        // Observers are subscribed later, on the handler's queue, rather than inside attach;
        // detach cancels the post if it has not run yet.
        this.mainHandler.post(this.observeProvidersTask);
    }

    @Override
    public final void detach() {
        super.detach();
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.viewEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        this.mainHandler.removeCallbacks(this.observeProvidersTask);

        this.firstProvider.getActive().k(this.primaryObserver);
        this.secondProvider.getActive().k(this.secondaryObserver);
        this.fourthProvider.getActive().k(this.tertiaryObserver);
        this.thirdProvider.getActive().k(this.quaternaryObserver);

        this.firstProvider.getSelectedValue().k(this.itemObserver);
        this.secondProvider.getSelectedValue().k(this.endObserver);
        this.fourthProvider.getSelectedValue().k(this.messageObserver);
        this.thirdProvider.getSelectedValue().k(this.completionObserver);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.viewEvents = null;
        // Only the dispatchers and the state source are dropped here; the providers, handler and
        // playback controller stay referenced.
        playerStateSource = null;
    }

    // OVERLAY EVENT LISTENERS

    @Override
    public final void onPlaylistItem(LevelEvent event) {
        // A new playlist item always closes the overlay.
        setEnabled(Boolean.FALSE);
    }

    @Override
    public final void onPlayerState(StateEvent event) {
        // Stopping playback disables before playing is updated, so setEnabled still sees the
        // previous playing value.
        if (!event.getPlaying()) {
            setEnabled(Boolean.FALSE);
        }

        this.playing.m(event.getPlaying());
    }

    // GETTERS AND SETTERS

    public final androidx.lifecycle.x_2 getAnyActive() {
        return this.anyActive;
    }

    public final androidx.lifecycle.x_2 getPlaying() {
        return this.playing;
    }

    public final androidx.lifecycle.x_2 getOverlayVisible() {
        return this.overlayVisible;
    }

    public final androidx.lifecycle.x_2 getCurrentItem() { return this.currentItem;
    }

    public final androidx.lifecycle.x_2 getErrorMessage() {
        return this.errorMessage;
    }

    public final androidx.lifecycle.x_2 getResult() {
        return this.result;
    }

    public final androidx.lifecycle.x_2 getProviderStates() {
        return this.providerStates;
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        // Null current or requested values count as false, and nothing happens unless the value
        // actually changes.
        Boolean wasEnabled = (Boolean) getEnabled().e();
        boolean wasEn                = wasEnabled != null ? (boolean) wasEnabled : false;
        boolean isEnabled = enabled != null ? enabled : false;

        if (wasEn != isEnabled) {
            super.setEnabled(isEnabled);
            Boolean playing = (Boolean) this.playing.e();
            // The targets animate to shown only when enabling while the published playing flag is
            // false; enabling during playback leaves them hidden.
            final boolean showAnimation = enabled && !(playing != null ? (boolean)playing : false);

            if (showAnimation != wasShown) {
                OverlayAnimator.animate(toggleTargets, showAnimation);
            }

            Boolean playing2 = (Boolean) this.playing.e();
            boolean playing3                = playing2 != null ? (boolean) playing2 : false;

            // Example: enabling while the state source reports PLAYING but the playing value is
            // false pauses playback and stores PLAYING. The later disable sees this, resumes and
            // clears it, so each pause here is matched by one resume.
            if (enabled && playerStateSource.getState() == PlayerState.PLAYING && !playing3) {
                this.lastPlayerState = this.playerStateSource.getState();
                this.playbackController.pause();
            }
            if (!enabled && this.lastPlayerState == PlayerState.PLAYING) {
                this.playbackController.resume();
                this.lastPlayerState = null;
            }

            // The visibility controller hears about every real change, after any pause or resume.
            this.visibilityController.onVisibilityChanged(isEnabled);

            wasShown = showAnimation;
        }
    }
}
