/*
 * Delivers volume events: MUTE goes to each MuteListener as a MuteEvent and VOLUME to each
 * VolumeListener as a BytesEvent, after the type is cast to VolumeEventType.
 */
package app.player.events;

import android.os.Handler;

import java.util.Set;

import app.event.BaseEvent2;
import app.event.BytesEvent;
import app.event.MuteEvent;

import app.player.listeners.MuteListener;
import app.player.listeners.VolumeListener;
import app.player.types.VolumeEventType;

public final class VolumeEventDispatcher extends EventDispatcher {

  public VolumeEventDispatcher(Handler handler) { super(handler); }

  /**
   * Any other enum type fails the cast, and an event of the wrong class throws before any listener
   * is called.
   */
  @Override final void dispatch(Enum type, Set listeners, BaseEvent2 event) {
    switch ((VolumeEventType) type) {
      case MUTE: {
        MuteEvent muteEvent = (MuteEvent)event;
        for (Object listener : listeners) ((MuteListener)listener).onMute(muteEvent);
        break;
      }
      case VOLUME: {
        BytesEvent volumeEvent = (BytesEvent)event;
        for (Object listener : listeners) ((VolumeListener)listener).onVolume(volumeEvent);
        break;
      }
    }
  }
}
