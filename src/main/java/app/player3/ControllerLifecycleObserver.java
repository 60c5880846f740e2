/*
 * Drives a ViewabilityTracker's polling from an AndroidX Lifecycle. Resume posts a
 * ViewabilityPoller to run after 500 ms, and pause drops every pending callback and message on the
 * tracker's handler. Destroy does the same and also removes the tracker as an AD_PLAY and READY
 * listener. The observer registers itself with the lifecycle in its constructor, so constructing
 * it is all that is needed.
 */
package app.player3;

import app.eventtypes.AdEventType;
import app.eventtypes.PlayerEventType;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ControllerLifecycleObserver implements LifecycleObserver {
    private ViewabilityTracker playerHolder;

    public ControllerLifecycleObserver(Lifecycle lifecycle, ViewabilityTracker viewabilityTracker) {
        this.playerHolder = viewabilityTracker;
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        ViewabilityTracker viewabilityTracker = this.playerHolder;
        // A null token makes the handler remove every pending callback and message, not just those
        // of one poller.
        viewabilityTracker.handler.removeCallbacksAndMessages(null);
        viewabilityTracker.adEvents.removeListener(AdEventType.AD_PLAY, viewabilityTracker);
        viewabilityTracker.playerEvents.removeListener(PlayerEventType.READY, viewabilityTracker);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        this.playerHolder.handler.removeCallbacksAndMessages(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        ViewabilityTracker viewabilityTracker = this.playerHolder;
        viewabilityTracker.handler.postDelayed(new ViewabilityTracker.ViewabilityPoller(viewabilityTracker), 500L);
    }
}
