/*
 * Delivers playlist events: dispatch casts the type to PlaylistEventType and sends PLAYLIST,
 * PLAYLIST_ITEM and PLAYLIST_COMPLETE to PlaylistListener, PlaylistItemListener and
 * PlaylistCompleteListener respectively, with the event cast to ItemsEvent, LevelEvent or
 * BeginEvent.
 */
package app.player.events;

import android.os.Handler;

import java.util.Set;

import app.event.BaseEvent2;
import app.event.BeginEvent;
import app.event.ItemsEvent;
import app.event.LevelEvent;

import app.player.listeners.PlaylistCompleteListener;
import app.player.listeners.PlaylistItemListener;
import app.player.listeners.PlaylistListener;
import app.player.types.PlaylistEventType;

public final class PlaylistEventDispatcher extends EventDispatcher {

  public PlaylistEventDispatcher(Handler handler) { super(handler); }

  /**
   * An event of the wrong class throws ClassCastException before the loop, so no listener sees it;
   * an empty listener set makes the call do nothing beyond the casts.
   */
  @Override final void dispatch(Enum type, Set listeners, BaseEvent2 event) {
    switch ((PlaylistEventType)type) {
      case PLAYLIST: {
        ItemsEvent playlistEvent = (ItemsEvent)event;
        for (Object listener : listeners) ((PlaylistListener)listener).onPlaylist(playlistEvent);
        break;
      }
      case PLAYLIST_ITEM: {
        LevelEvent playlistItemEvent = (LevelEvent)event;
        for (Object listener : listeners) ((PlaylistItemListener)listener).onPlaylistItem(playlistItemEvent);
        break;
      }
      case PLAYLIST_COMPLETE: {
        BeginEvent playlistCompleteEvent = (BeginEvent)event;
        for (Object listener : listeners) ((PlaylistCompleteListener)listener).onPlaylistComplete(playlistCompleteEvent);
        break;
      }
    }
  }
}
