/*
 * Delivers captions events on the handler thread. CAPTIONS_LIST passes a PlaylistEvent to
 * onCaptionsList, and CAPTIONS_CHANGED passes an IndexEvent to onCaptionsChanged, on each
 * registered listener in turn.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.BaseEvent2;
import app.event.IndexEvent;
import app.event.PlaylistEvent;

import app.listener.CaptionsChangedListener;
import app.listener.CaptionsListListener;

import app.player.eventtypes.CaptionsEventType;

public final class CaptionsEventDispatcher extends EventDispatcher {

    public CaptionsEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatch(Enum type, Set set, BaseEvent2 event) {
        CaptionsEventType captionsEventType = (CaptionsEventType) type;
        // The switch has no default, so any other CaptionsEventType value leaves the switch
        // without delivering anything, the same as an explicit default would.
        switch (captionsEventType) {
            case CAPTIONS_LIST:
                PlaylistEvent playlistEvent = (PlaylistEvent) event;
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((CaptionsListListener) it.next()).onCaptionsList(playlistEvent);
                }
                return;
            case CAPTIONS_CHANGED:
                IndexEvent indexEvent = (IndexEvent) event;
                Iterator it2 = set.iterator();
                while (it2.hasNext()) {
                    ((CaptionsChangedListener) it2.next()).onCaptionsChanged(indexEvent);
                }
                return;
        }
    }
}
