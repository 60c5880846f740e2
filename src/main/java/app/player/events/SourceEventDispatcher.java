/*
 * Routes source events of three types, OPEN, CLOSE and PLAY, casting the event to NamedListEvent,
 * MessageEvent or ToggleLevelEvent respectively. Each branch looks only at whether the listener
 * set has a first element, and with an empty set it breaks. The casts run before that check, so an
 * event of the wrong class throws ClassCastException even with no listeners.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.BaseEvent2;
import app.event.BaseListener;
import app.event.MessageEvent;
import app.event.NamedListEvent;
import app.event.ToggleLevelEvent;

import app.player.types.SourceEventType;

public final class SourceEventDispatcher extends EventDispatcher {

  public SourceEventDispatcher(Handler handler) { super(handler); }

  /**
   * Passing an InteractionEventType constant with the same name, such as OPEN, fails the cast to
   * SourceEventType rather than matching a case.
   */
  @Override final void dispatch(Enum type, Set listeners, BaseEvent2 event) {
    switch ((SourceEventType)type) {
      case OPEN: {
        NamedListEvent openEvent = (NamedListEvent)event;
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
          // a registered listener of this kind makes the dispatch throw
          android.support.v4.media.session.c_2.a((BaseListener)iterator.next());
          throw null;
        }
        break;
      }
      case CLOSE: {
        MessageEvent closeEvent = (MessageEvent)event;
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
          android.support.v4.media.session.c_2.a((BaseListener)iterator.next());
          throw null;
        }
        break;
      }
      case PLAY: {
        ToggleLevelEvent playEvent = (ToggleLevelEvent)event;
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
          android.support.v4.media.session.c_2.a((BaseListener)iterator.next());
          throw null;
        }
        break;
      }
    }
  }
}
