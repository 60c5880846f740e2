/*
 * Routes interaction events of three types, OPEN, CLOSE and CLICK, each paired with its own event
 * class (ReplayEvent, ResumeEvent, TokenEvent). dispatch casts both the type and the event before
 * touching the listener set, so a mismatched event throws ClassCastException even when no listener
 * is registered. With an empty set every branch reaches its break with no further effect.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.BaseEvent2;
import app.event.BaseListener;
import app.event.ReplayEvent;
import app.event.ResumeEvent;
import app.event.TokenEvent;

import app.player.types.InteractionEventType;

public final class InteractionEventDispatcher extends EventDispatcher {

  public InteractionEventDispatcher(Handler handler) { super(handler); }

  /**
   * A type outside InteractionEventType fails the cast, and a null type makes the switch throw
   * NullPointerException.
   */
  @Override final void dispatch(Enum type, Set listeners, BaseEvent2 event) {
    switch ((InteractionEventType)type) {
      case OPEN: {
        ReplayEvent openEvent = (ReplayEvent)event;
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
          // a registered listener of this kind makes the dispatch throw
          android.support.v4.media.session.c_2.a((BaseListener)iterator.next());
          throw null;
        }
        break;
      }
      case CLOSE: {
        ResumeEvent closeEvent = (ResumeEvent)event;
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
          android.support.v4.media.session.c_2.a((BaseListener)iterator.next());
          throw null;
        }
        break;
      }
      case CLICK: {
        TokenEvent clickEvent = (TokenEvent)event;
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
