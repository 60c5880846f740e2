/*
 * Handles CLOSE and OPEN events on the handler thread. CLOSE events are cast to SetupEvent and
 * OPEN events to IdleEvent, and an event of the wrong class throws ClassCastException there. Each
 * case returns at once when no listener is registered, and any other type is ignored.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.BaseEvent2;
import app.event.EventListener;
import app.event.IdleEvent;
import app.event.SetupEvent;

import app.player.eventtypes.OpenCloseEventType;

public final class OpenCloseEventDispatcher extends EventDispatcher {
    public OpenCloseEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatch(Enum type, Set set, BaseEvent2 event) {
        // The type must be an OpenCloseEventType, or this cast throws ClassCastException.
        switch ((OpenCloseEventType) type) {
            case CLOSE:
                SetupEvent setupEvent = (SetupEvent) event;
                Iterator it = set.iterator();
                if (!it.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it.next());
                throw null;
            case OPEN:
                IdleEvent idleEvent = (IdleEvent) event;
                Iterator it2 = set.iterator();
                if (!it2.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it2.next());
                throw null;
            default:
                return;
        }
    }
}
