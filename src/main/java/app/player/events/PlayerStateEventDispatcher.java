/*
 * Delivers player setup events on the handler thread. SETUP_ERROR passes a CodeMessageEvent to
 * onSetupError, READY passes a RateEvent to onReady, and SETUP passes a SetupCompleteEvent to
 * onSetupComplete, on each listener registered for that type. Other SetupEventType values are
 * ignored.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.BaseEvent2;
import app.event.CodeMessageEvent;
import app.event.RateEvent;

import app.player.setup.SetupCompleteEvent;
import app.player.setup.SetupCompleteListener;

import app.listener.PlayerReadyListener;
import app.listener.SetupErrorListener;

import app.player.eventtypes.SetupEventType;

public final class PlayerStateEventDispatcher extends EventDispatcher {
    public PlayerStateEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatch(Enum type, Set set, BaseEvent2 event) {
        // Each case hands one event object to all of its listeners. An exception from any listener
        // ends delivery of that event to the remaining listeners.
        switch ((SetupEventType) type) {
            case SETUP_ERROR:
                CodeMessageEvent codeMessageEvent = (CodeMessageEvent) event;
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((SetupErrorListener) it.next()).onSetupError(codeMessageEvent);
                }
                return;
            case READY:
                RateEvent rateEvent = (RateEvent) event;
                Iterator it2 = set.iterator();
                while (it2.hasNext()) {
                    ((PlayerReadyListener) it2.next()).onReady(rateEvent);
                }
                return;
            case SETUP:
                SetupCompleteEvent setupCompleteEvent = (SetupCompleteEvent) event;
                Iterator it3 = set.iterator();
                while (it3.hasNext()) {
                    ((SetupCompleteListener) it3.next()).onSetupComplete(setupCompleteEvent);
                }
                return;
            default:
                return;
        }
    }
}
