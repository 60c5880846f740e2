/*
 * Delivers playback events of nine types, from PLAY through PLAYBACK_RATE_CHANGED, to their
 * listener interfaces. It extends FilteredEventDispatcher, whose constructor also takes the
 * playlist and ad dispatchers plus an array of types, and the base class calls handleEvent here
 * rather than dispatch. Each case casts the event to the class paired with that type and calls one
 * listener method per listener, in the set's iteration order.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.BaseEvent2;
import app.event.BaseListener;
import app.event.ErrorEvent;
import app.event.ItemEvent;
import app.event.MediaEvent;
import app.event.PlaylistItemEvent;
import app.event.PositionEvent;
import app.event.SignalEvent;
import app.event.StateEvent2;
import app.event.TextEvent;
import app.event.VolumeEvent;

import app.player.listeners.BufferListener;
import app.player.listeners.CompleteListener;
import app.player.listeners.ErrorListener;
import app.player.listeners.FirstFrameListener;
import app.player.listeners.IdleListener;
import app.player.listeners.PauseListener;
import app.player.listeners.PlayListener;
import app.player.listeners.PlaybackRateListener;
import app.player.types.PlaybackEventType;

public final class PlaybackEventDispatcher extends FilteredEventDispatcher {

  /**
   * ERROR and WARNING are the two types passed in the array to the base class; SeekEventDispatcher
   * passes an empty array instead.
   */
  public PlaybackEventDispatcher(Handler handler, PlaylistEventDispatcher playlistDispatcher, AdEventDispatcher adDispatcher) {
    super(handler, playlistDispatcher, adDispatcher, new PlaybackEventType[]{PlaybackEventType.ERROR, PlaybackEventType.WARNING});
  }

  /**
   * A listener lacking the expected interface throws ClassCastException mid-loop, so listeners
   * earlier in the iteration have already been called and later ones are skipped.
   */
  @Override final void handleEvent(Enum type, Set listeners, BaseEvent2 event) {
    switch ((PlaybackEventType)type) {
      case PLAY: {
        PlaylistItemEvent playEvent = (PlaylistItemEvent)event;
        for (Object listener : listeners) ((PlayListener)listener).onPlay(playEvent);
        break;
      }
      case PAUSE: {
        ItemEvent pauseEvent = (ItemEvent)event;
        for (Object listener : listeners) ((PauseListener)listener).onPause(pauseEvent);
        break;
      }
      case BUFFER: {
        StateEvent2 bufferEvent = (StateEvent2)event;
        for (Object listener : listeners) ((BufferListener)listener).onBuffer(bufferEvent);
        break;
      }
      case IDLE: {
        MediaEvent idleEvent = (MediaEvent)event;
        for (Object listener : listeners) ((IdleListener) listener).onIdle(idleEvent);
        break;
      }
      case COMPLETE: {
        SignalEvent completeEvent = (SignalEvent)event;
        for (Object listener : listeners) ((CompleteListener)listener).onComplete(completeEvent);
        break;
      }
      case FIRST_FRAME: {
        PositionEvent firstFrameEvent = (PositionEvent)event;
        for (Object listener : listeners) ((FirstFrameListener)listener).onFirstFrame(firstFrameEvent);
        break;
      }
      case ERROR: {
        ErrorEvent errorEvent = (ErrorEvent)event;
        for (Object listener : listeners) ((ErrorListener)listener).onError(errorEvent);
        break;
      }
      case WARNING: {
        TextEvent warningEvent = (TextEvent)event;
        // With no listeners the hasNext check is false and a WARNING ends at the break.
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
          // a registered listener of this kind makes the dispatch throw
          android.support.v4.media.session.c_2.a((BaseListener)iterator.next());
          throw null;
        }
        break;
      }
      case PLAYBACK_RATE_CHANGED: {
        // The pairings are fixed per case, for example PLAYBACK_RATE_CHANGED carries a
        // VolumeEvent; an event of any other class throws before any listener runs.
        VolumeEvent rateEvent = (VolumeEvent)event;
        for (Object listener : listeners) ((PlaybackRateListener)listener).onPlaybackRateChanged(rateEvent);
        break;
      }
    }
  }
}
