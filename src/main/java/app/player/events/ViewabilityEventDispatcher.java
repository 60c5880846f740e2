/*
 * Filters viewability events against state pushed in through ViewableListener: onViewableChanged
 * records the latest value, and dispatch forwards a VIEWABLE ExpandEvent to each
 * ViewabilityListener only while that value is set and equal to the event's expanded flag.
 */
package app.player.events;

import android.os.Handler;

import java.util.Set;

import app.event.BaseEvent2;
import app.event.ExpandEvent;

import app.player.listeners.ViewabilityListener;
import app.player.types.ViewabilityEventType;
import app.player3.ViewabilityTracker.ViewableListener;

public final class ViewabilityEventDispatcher extends EventDispatcher implements ViewableListener {

  public ViewabilityEventDispatcher(Handler handler) { super(handler); }

  /**
   * Null until the first onViewableChanged call, so VIEWABLE events before then are dropped; after
   * onViewableChanged(true), an event whose getExpanded() is false is dropped too.
   */
  private Boolean viewable;
  @Override public final void onViewableChanged(boolean isViewable) { viewable = isViewable; }

  @Override final void dispatch(Enum type, Set listeners, BaseEvent2 event) {
    switch ((ViewabilityEventType)type) {
      case VIEWABLE:
        ExpandEvent viewableEvent = (ExpandEvent)event;
        // only forwarded when it matches the last reported viewability
        if (viewable != null && viewableEvent.getExpanded() == viewable) {
          for (Object listener : listeners) {
            ((ViewabilityListener)listener).onViewable((ExpandEvent)event);
          }
        }
        break;
    }
  }
}
