/*
 * Delivers CAST events, cast to ToggleEvent, to each CastListener registered for that type on the
 * handler's thread. Other CastEventType values are ignored.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.BaseEvent2;
import app.event.ToggleEvent;

import app.listener.CastListener;

import app.player.eventtypes.CastEventType;

public final class CastEventDispatcher extends EventDispatcher {
    public CastEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatch(Enum type, Set set, BaseEvent2 event) {
        switch ((CastEventType) type) {
            case CAST:
                // A listener that throws here stops delivery of this event to the listeners after
                // it.
                ToggleEvent toggleEvent = (ToggleEvent) event;
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((CastListener) it.next()).onCast(toggleEvent);
                }
                return;
            default:
                return;
        }
    }
}
