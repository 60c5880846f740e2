/*
 * Tracks whether the player view is viewable. ViewabilityPoller runs every INTERVAL milliseconds
 * on a handler, measures the view on screen and calls notifyViewable when the result changes.
 * notifyViewable tells each ViewableListener and fires a 'viewable' event in the player's script
 * layer. On ad play and on ready, the last known state is sent again.
 */
package app.player3;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import app.event.MediaPairEvent;
import app.event.RateEvent;
import app.player.events.AdEventDispatcher;
import app.player.events.PlayerStateEventDispatcher;
import app.player.listeners.AdPlayListener;
import app.player.listeners.ReadyListener;
import app.player.types.AdEventType;
import app.player.types.PlayerEventType;
import app.player2.PlayerCoreHandle;

import com.jwplayer.pub.view.JWPlayerView;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ViewabilityTracker implements AdPlayListener, ReadyListener {
    JWPlayerView playerView;
    private final PlayerCoreHandle jsBridge;
    private ControllerLifecycleObserver lifecycleObserver;
    public final Set listeners;
    final PlayerStateEventDispatcher playerEvents;
    final AdEventDispatcher adEvents;
    /**
     * null until the first poll finishes, which keeps onAdPlay and onReady from sending anything;
     * the poller compares each new result against it to detect a change.
     */
    Boolean viewable = null;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the tracker must be
     * built on a thread that has one, and polling runs on that thread.
     */
    Handler handler = null;

    /**
     * Delay in milliseconds between polls; the poller also uses it to re-post itself.
     */
    static final long INTERVAL = 500L;

    private void initLifecycleObserver(Lifecycle lifecycle) {
        this.lifecycleObserver = new ControllerLifecycleObserver(lifecycle, this);
    }

    final void notifyViewable(boolean visible) {
        Iterator iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ViewableListener listener = (ViewableListener)iterator.next();
            listener.onViewableChanged(visible);
        }

        PlayerCoreHandle bridge = this.jsBridge;
        // JSON: '{ "viewable": 1 }'
        String json = "{ \"viewable\": " + (visible ? 1 : 0) + " }";
        // For true the call becomes playerInstance.trigger('viewable', { "viewable": 1 }); and
        // false gives 0.
        String script = "trigger('viewable', " + json + ");";
        bridge.core.runJavascript("playerInstance.".concat(String.valueOf(script)), true, true);
    }

    @Override
    public final void onAdPlay(MediaPairEvent event) {
        if (this.viewable != null) {
            this.notifyViewable(this.viewable.booleanValue());
        }
    }

    @Override
    public final void onReady(RateEvent event) {
        if (this.viewable != null) {
            this.notifyViewable(this.viewable.booleanValue());
        }
    }

    public ViewabilityTracker(Lifecycle lifecycle, Handler postHandler, JWPlayerView playerView, PlayerCoreHandle jsBridge, PlayerStateEventDispatcher playerEvents, AdEventDispatcher adEvents) {
        super();

        this.listeners = new CopyOnWriteArraySet();

        this.playerView = playerView;
        this.jsBridge = jsBridge;
        this.playerEvents = playerEvents;
        this.adEvents = adEvents;
        this.handler = new Handler();

        // The lifecycle observer is created later, on postHandler, rather than inside the
        // constructor.
        postHandler.post(() -> this.initLifecycleObserver(lifecycle));

        adEvents.addListener(AdEventType.AD_PLAY, this);
        playerEvents.addListener(PlayerEventType.READY, this);

        // The first poll runs INTERVAL after construction, and each poll re-posts itself on the
        // same handler.
        this.handler.postDelayed(new ViewabilityPoller(this), INTERVAL);
    }

    public interface ViewableListener {
        void onViewableChanged(boolean viewable);
    }
}
