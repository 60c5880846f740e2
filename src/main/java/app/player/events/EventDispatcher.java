/*
 * Base for the typed event dispatchers. It keeps one listener set per event type and delivers
 * posted events on a Handler's thread. Listeners are added through d and removed through e, and
 * both check that the listener implements the class the type reports. postEvent looks up the set
 * and posts the subclass's dispatch with it. Sets are keyed by enum ordinal alone, so types from
 * different enums that have equal ordinals would share one set.
 */
package app.player.events;

import android.os.Handler;

import com.longtailvideo.jwplayer.core.a.a.h_2;

import j$.util.Objects;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.event.BaseEvent2;
import app.event.EventListener;

import app.player.eventtypes.TypedEventType;

public abstract class EventDispatcher implements h_2 {
    private final Handler handler;
    /**
     * Maps an Integer ordinal to a CopyOnWriteArraySet of listeners. Sets are created lazily and
     * never removed, so calling e on a type that was never used still creates an empty set.
     */
    private final Map listeners = new HashMap();

    public EventDispatcher(Handler handler) {
        this.handler = handler;
    }

    /**
     * Returns false when the same listener is already registered for the type, because the set
     * ignores duplicates.
     */
    @Override
    public final boolean d(Enum type, EventListener eventListener) {
        checkListenerType(type, eventListener);
        int ordinal = type.ordinal();
        ensureSet(ordinal);
        Set set = (Set) this.listeners.get(Integer.valueOf(ordinal));
        Objects.requireNonNull(set);
        return set.add(eventListener);
    }

    abstract void dispatch(Enum type, Set set, BaseEvent2 event);

    @Override
    public final boolean e(Enum type, EventListener eventListener) {
        checkListenerType(type, eventListener);
        int ordinal = type.ordinal();
        ensureSet(ordinal);
        Set set = (Set) this.listeners.get(Integer.valueOf(ordinal));
        Objects.requireNonNull(set);
        return set.remove(eventListener);
    }

    public final void postEvent(Enum type, BaseEvent2 event) {
        Set set = (Set) this.listeners.get(Integer.valueOf(type.ordinal()));
        // If no one is registered when the event is posted, the event is dropped, and a listener
        // added afterwards never sees it. The live set is captured rather than a copy, so
        // listeners added before the posted task runs do receive the event.
        if (set == null || set.size() == 0) {
            return;
        }
        this.handler.post(() -> runDispatch(type, set, event));
    }

    private void runDispatch(Enum type, Set set, BaseEvent2 event) {
        dispatch(type, set, event);
    }

    /**
     * A mismatched listener throws a RuntimeException whose message names the listener's class and
     * the required interface.
     */
    private static void checkListenerType(Enum type, EventListener eventListener) {
        Class listenerClass = ((TypedEventType) type).listenerClass();
        if (!listenerClass.isInstance(eventListener)) {
            throw new RuntimeException(eventListener.getClass().getSimpleName() + " must implement the " + listenerClass.getSimpleName() + " interface!");
        }
    }

    private void ensureSet(int i) {
        if (this.listeners.get(Integer.valueOf(i)) == null) {
            this.listeners.put(Integer.valueOf(i), new CopyOnWriteArraySet());
        }
    }
}
