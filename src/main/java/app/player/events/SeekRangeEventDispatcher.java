/*
 * Delivers SEEK_RANGE events, cast to SeekRangeEvent, to each SeekRangeListener registered for
 * that type on the handler thread. Other SeekRangeEventType values are ignored.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.BaseEvent2;

import app.player.setup.SeekRangeEvent;
import app.player.setup.SeekRangeEventType;
import app.player.setup.SeekRangeListener;

/**
 * PlayerFactory hands an instance of this dispatcher to each PlayerController it builds.
 */
public final class SeekRangeEventDispatcher extends EventDispatcher {
    public SeekRangeEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatch(Enum type, Set set, BaseEvent2 event) {
        switch ((SeekRangeEventType) type) {
            case SEEK_RANGE:
                SeekRangeEvent seekRangeEvent = (SeekRangeEvent) event;
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((SeekRangeListener) it.next()).onSeekRange(seekRangeEvent);
                }
                return;
            default:
                return;
        }
    }
}
