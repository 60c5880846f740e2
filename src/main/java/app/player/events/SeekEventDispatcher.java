/*
 * Delivers seek and time events through FilteredEventDispatcher, which calls handleEvent: SEEK
 * reaches SeekListener as a RangeEvent, SEEKED reaches SeekedListener as a DurationEvent, and TIME
 * reaches TimeListener as a PositionRangeEvent.
 */
package app.player.events;

import android.os.Handler;

import java.util.Set;

import app.event.BaseEvent2;
import app.event.DurationEvent;
import app.event.PositionRangeEvent;
import app.event.RangeEvent;

import app.player.listeners.SeekListener;
import app.player.listeners.SeekedListener;
import app.player.listeners.TimeListener;
import app.player.types.SeekEventType;

public final class SeekEventDispatcher extends FilteredEventDispatcher {

  public SeekEventDispatcher(Handler handler, PlaylistEventDispatcher playlistDispatcher, AdEventDispatcher adDispatcher) {
    // Unlike PlaybackEventDispatcher, no types are listed in the array handed to the base class
    // along with the playlist and ad dispatchers.
    super(handler, playlistDispatcher, adDispatcher, new SeekEventType[0]);
  }

  @Override final void handleEvent(Enum type, Set listeners, BaseEvent2 event) {
    // A null type throws NullPointerException at the switch, and a type from another enum fails
    // the cast.
    switch ((SeekEventType) type) {
      case SEEK: {
        RangeEvent seekEvent = (RangeEvent)event;
        for (Object listener : listeners) ((SeekListener)listener).onSeek(seekEvent);
        break;
      }
      case SEEKED: {
        DurationEvent seekedEvent = (DurationEvent)event;
        for (Object listener : listeners) ((SeekedListener)listener).onSeeked(seekedEvent);
        break;
      }
      case TIME: {
        PositionRangeEvent timeEvent = (PositionRangeEvent)event;
        for (Object listener : listeners) ((TimeListener)listener).onTime(timeEvent);
        break;
      }
    }
  }
}
