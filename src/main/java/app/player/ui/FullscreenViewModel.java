/*
 * Tracks whether the fullscreen view should show, and switches playback between the fullscreen and
 * normal modes. Whenever visibility or the enabled flag inherited from BaseCastController is set,
 * it works out the fullscreen value before handing the change to the superclass. An explicit false
 * visibility forces fullscreen off; otherwise fullscreen follows the enabled flag. Entering
 * fullscreen enables the controller and pauses the PlaybackController, and exiting disables it and
 * resumes play. While attached it listens for FULLSCREEN events, and thumbnail and seek requests
 * both use the timestamp of a TimedToken.
 */
package app.player.ui;

import android.graphics.Bitmap;

import app.event.StateEvent;

import app.player.events.ControlsEventDispatcher;
import app.player.events.FullscreenEventDispatcher;

import app.player.eventtypes.FullscreenEventType;

import app.subtitle.ChapterSubtitleController;

import app.imaging.TimeFormatter;

import app.config.AttachConfig;

import timing.TimedToken;

import app.listeners.PlayerStateListener;

import app.playback.PlaybackController;

import app.viewmodel.ViewModelLifecycle;

public final class FullscreenViewModel extends BaseCastController implements PlayerStateListener, ViewModelLifecycle {
    private androidx.lifecycle.z_2 active = new androidx.lifecycle.z_2(false);
    public androidx.lifecycle.z_2 fullscreen = new androidx.lifecycle.z_2(false);
    private FullscreenEventDispatcher fullscreenBus;
    private ChapterSubtitleController states;
    private TimeFormatter thumbnails;
    private final PlaybackController playback;

    public FullscreenViewModel(ControlsEventDispatcher controlsEvents, FullscreenEventDispatcher fullscreenBus, ChapterSubtitleController states, TimeFormatter thumbnails, PlaybackController playback) {
        super(controlsEvents);
        this.fullscreenBus = fullscreenBus;
        this.states = states;
        this.thumbnails = thumbnails;
        this.playback = playback;
    }

    @Override
    public androidx.lifecycle.x_2 getLoadingState() {
        return states.cueActive;
    }

    @Override
    public androidx.lifecycle.x_2 getIdleState() {
        return states.cueText;
    }

    @Override
    public void attach(AttachConfig config) {
        super.attach(config);
        fullscreenBus.addListener(FullscreenEventType.FULLSCREEN, this);
    }

    @Override
    public void setVisible(Boolean flag) {
        Boolean enabled = (Boolean) getEnabled().e();
        boolean currentEnabled = enabled == null ? false : enabled.booleanValue();
        // A null flag takes the else branch, so it is handled like true: fullscreen follows the
        // enabled flag, with a null enabled counted as false.
        if (flag == null ? false : !flag.booleanValue()) {
            fullscreen.m(false);
        } else {
            fullscreen.m(currentEnabled);
        }
        // fullscreen is worked out before the superclass records the flag, so it depends on the
        // incoming visibility together with the enabled value from getEnabled().
        super.setVisible(flag);
    }

    @Override
    public void detach() {
        super.detach();
        fullscreenBus.removeListener(FullscreenEventType.FULLSCREEN, this);
    }

    @Override
    public void release() {
        super.release();
        // After release the bus and thumbnail source are null, so detach must run before release
        // and getThumbnail cannot be used afterwards.
        fullscreenBus = null;
        thumbnails = null;
    }

    @Override
    public void setEnabled(Boolean flag) {
        boolean newEnabled = flag == null ? false : flag.booleanValue();
        Boolean visible = (Boolean) visibleState.e();
        // Only a false visibility forces fullscreen off; null visibility counts as visible, so
        // setEnabled(true) with no visibility recorded gives fullscreen true.
        if (visible == null ? false : !visible.booleanValue()) {
            fullscreen.m(false);
        }
        else {
            fullscreen.m(newEnabled);
        }

        super.setEnabled(flag);
    }

    @Override
    public void enterFullscreen() {
        this.setEnabled(Boolean.valueOf(true));
        this.playback.pause();
    }

    public Bitmap getThumbnail(TimedToken token) {
        return this.thumbnails.getBitmap(token.getTimestamp());
    }

    public void exitFullscreen() {
        this.setEnabled(Boolean.valueOf(false));
        this.playback.play();
    }

    public androidx.lifecycle.x_2 getActive() {
        return this.active;
    }

    public void seek(TimedToken token) {
        this.playback.seek(token.getTimestamp());
    }

    @Override
    public androidx.lifecycle.x_2 getErrorState() {
        return this.states.cues;
    }

    @Override
    public void onPlayerState(StateEvent event) {
        active.m(Boolean.valueOf(event.getPlaying()));
    }
}
