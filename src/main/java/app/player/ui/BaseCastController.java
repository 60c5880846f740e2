/*
 * Base for cast-related controls: it holds an enabled flag and a visible flag, subscribes itself
 * to the controls dispatcher's CONTROLS events on attach, and copies each incoming visibility
 * event into the visible flag. release detaches first and then drops the dispatcher reference.
 */
package app.player.ui;

import app.event.VisibilityEvent;

import m6.OnStateChangedListener;

public abstract class BaseCastController implements OnStateChangedListener {
    protected T6.ControlsEventDispatcher eventDispatcher;
    protected boolean attached;
    private androidx.lifecycle.z_2 enabledState;
    public androidx.lifecycle.z_2 visibleState;

    public BaseCastController(T6.ControlsEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
        enabledState = new androidx.lifecycle.z_2();
        visibleState = new androidx.lifecycle.z_2();
    }

    public androidx.lifecycle.x_2 getEnabled() {
        return enabledState;
    }

    public void setEnabled(Boolean enabled) {
        enabledState.m(enabled);
    }

    public void setVisible(Boolean visible) {
        visibleState.m(visible);
    }

    /**
     * Attaching while already attached detaches first, so the listener is not registered twice;
     * the controls then start disabled and visible.
     */
    public void attach(i6.PlayerConfig playerConfig) {
        if (attached) {
            detach();
        }
        setEnabled(false);
        eventDispatcher.addListener(U6.ControlsEventType.CONTROLS, this);
        setVisible(true);
        attached = true;
    }

    public void detach() {
        eventDispatcher.removeListener(U6.ControlsEventType.CONTROLS, this);
        attached = false;
    }

    public void release() {
        detach();
        eventDispatcher = null;
    }

    @Override
    public void onStateChanged(VisibilityEvent event) {
        setVisible(event.getVisible());
    }
}
