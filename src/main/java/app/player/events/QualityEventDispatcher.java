/*
 * Delivers stream quality events: LEVELS goes to LevelsListener as a LevelsEvent, LEVELS_CHANGED
 * to LevelsChangedListener as a StateEvent, and VISUAL_QUALITY to VisualQualityListener as a
 * QualityChangeEvent.
 */
package app.player.events;

import android.os.Handler;

import java.util.Set;

import app.event.BaseEvent2;
import app.event.LevelsEvent;
import app.event.QualityChangeEvent;
import app.event.StateEvent;

import app.player.listeners.LevelsChangedListener;
import app.player.listeners.LevelsListener;
import app.player.listeners.VisualQualityListener;
import app.player.types.QualityEventType;

public final class QualityEventDispatcher extends EventDispatcher {

  public QualityEventDispatcher(Handler handler) { super(handler); }

  /**
   * Listeners are called one after another in the set's iteration order; an exception from one
   * listener, or from casting it, stops delivery to the rest of the set.
   */
  @Override final void dispatch(Enum type, Set listeners, BaseEvent2 event) {
    switch ((QualityEventType)type) {
      case LEVELS: {
        LevelsEvent levelsEvent = (LevelsEvent)event;
        for (Object listener : listeners) ((LevelsListener)listener).onLevels(levelsEvent);
        break;
      }
      case LEVELS_CHANGED: {
        StateEvent levelsChangedEvent = (StateEvent)event;
        for (Object listener : listeners) ((LevelsChangedListener)listener).onLevelsChanged(levelsChangedEvent);
        break;
      }
      case VISUAL_QUALITY: {
        QualityChangeEvent qualityEvent = (QualityChangeEvent)event;
        for (Object listener : listeners) ((VisualQualityListener)listener).onVisualQuality(qualityEvent);
        break;
      }
    }
  }
}
