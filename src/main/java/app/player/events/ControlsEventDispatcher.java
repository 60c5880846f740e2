/*
 * Delivers controls events on the handler thread. CONTROLBAR_VISIBILITY sends an ActiveEvent to
 * onControlBarVisibility, and CONTROLS sends a VisibilityEvent to onControls, on each registered
 * listener. DISPLAY_CLICK expects a StopEvent and returns at once when no listener is registered.
 * Other types are ignored.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.ActiveEvent;
import app.event.BaseEvent2;
import app.event.EventListener;
import app.event.StopEvent;
import app.event.VisibilityEvent;

import app.listener.ControlBarVisibilityListener;
import app.listener.ControlsListener;

import app.player.eventtypes.ControlsEventType;

public final class ControlsEventDispatcher extends EventDispatcher {
    public ControlsEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatch(Enum type, Set set, BaseEvent2 event) {
        switch ((ControlsEventType) type) {

            case DISPLAY_CLICK:
                StopEvent stopEvent = (StopEvent) event;
                Iterator it = set.iterator();
                if (!it.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it.next());
                throw null;
            case CONTROLBAR_VISIBILITY:
                // Control bar visibility is paired with ActiveEvent, while CONTROLS is paired with
                // VisibilityEvent. Posting either with the other's class throws ClassCastException
                // on the handler thread.
                ActiveEvent activeEvent = (ActiveEvent) event;
                Iterator it2 = set.iterator();
                while (it2.hasNext()) {
                    ((ControlBarVisibilityListener) it2.next()).onControlBarVisibility(activeEvent);
                }
                return;
            case CONTROLS:
                VisibilityEvent visibilityEvent = (VisibilityEvent) event;
                Iterator it3 = set.iterator();
                while (it3.hasNext()) {
                    ((ControlsListener) it3.next()).onControls(visibilityEvent);
                }
                return;
            default:
                return;
        }
    }
}
