/*
 * Delivers BUFFER_CHANGE events, cast to RangeEvent2, to each BufferListener registered for that
 * type on the handler thread. Any other BufferEventType value is ignored.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.BaseEvent2;
import app.event.RangeEvent2;

import app.listener.BufferListener;

import app.player.eventtypes.BufferEventType;

public final class BufferEventDispatcher extends EventDispatcher {
    public BufferEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatch(Enum type, Set set, BaseEvent2 event) {
        switch ((BufferEventType) type) {
            case BUFFER_CHANGE:
                // An event of any other class for this type throws ClassCastException before a
                // listener is called.
                RangeEvent2 rangeEvent2 = (RangeEvent2) event;
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((BufferListener) it.next()).onBufferChanged(rangeEvent2);
                }
                return;
            default:
                return;
        }
    }
}
