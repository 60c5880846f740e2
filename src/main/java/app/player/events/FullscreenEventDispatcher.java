/*
 * Delivers fullscreen events: dispatch casts the type to FullscreenEventType and, for FULLSCREEN,
 * hands the event as a FullscreenEvent to each FullscreenListener in the set, while the Handler
 * goes to the base class.
 */
package app.player.events;

import android.os.Handler;

import java.util.Set;

import app.event.BaseEvent2;
import app.event.FullscreenEvent;

import app.player.listeners.FullscreenListener;
import app.player.types.FullscreenEventType;

public final class FullscreenEventDispatcher extends EventDispatcher {

  public FullscreenEventDispatcher(Handler handler) { super(handler); }

  @Override final void dispatch(Enum type, Set listeners, BaseEvent2 event) {
    switch ((FullscreenEventType)type) {
      case FULLSCREEN: {
        FullscreenEvent fullscreenEvent = (FullscreenEvent)event;
        for (Object listener : listeners) ((FullscreenListener)listener).onFullscreen(fullscreenEvent);
        break;
      }
    }
  }
}
