/*
 * Ties a MediaPlayerController to an AndroidX Lifecycle. On pause the audio capability receiver is
 * unregistered. On resume it is re-registered, and the callbacks get state 0 if the playback state
 * is idle or 4 otherwise. On destroy the controller is marked destroyed, the receiver unregistered
 * and the player torn down through setAutoStart(true).
 */
package app.player3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.MediaItem2;

public class PlayerLifecycleObserver implements LifecycleObserver {
    private MediaPlayerController controller;

    public PlayerLifecycleObserver(Lifecycle lifecycle, MediaPlayerController controller) {
        this.controller = controller;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        MediaPlayerController mediaPlayerController = this.controller;
        // Marking the controller destroyed first makes any later load() call build nothing.
        mediaPlayerController.destroyed = true;
        mediaPlayerController.setReceiverRegistered(false);
        this.controller.setAutoStart(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        this.controller.setReceiverRegistered(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        MediaPlayerController mediaPlayerController = this.controller;
        mediaPlayerController.callbacks.setState(mediaPlayerController.settings.state == MediaItem2.IDLE ? 0 : 4);
        this.controller.setReceiverRegistered(true);
    }
}
