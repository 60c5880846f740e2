/*
 * A metadata event dispatcher built on FilteredEventDispatcher with an empty allowed list, so
 * while an IMA DAI ad break is active every metadata event is dropped before handleEvent.
 * Otherwise META expects a TrackEvent and METADATA_CUE_PARSED expects a TrackListEvent. Each case
 * returns at once when no listener is registered.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.BaseEvent2;
import app.event.EventListener;
import app.event.TrackEvent;
import app.event.TrackListEvent;

import app.player.eventtypes.MetadataEventType;

public final class MetadataEventDispatcher extends FilteredEventDispatcher {

    public MetadataEventDispatcher(Handler handler, PlaylistEventDispatcher playlistEventDispatcher, AdEventDispatcher adEventDispatcher) {
        // The zero-length array is what makes the filter drop every type during such a break.
        super(handler, playlistEventDispatcher, adEventDispatcher, new MetadataEventType[0]);
    }

    @Override
    final void handleEvent(Enum type, Set set, BaseEvent2 event) {
        switch ((MetadataEventType) type) {
            case META:
                TrackEvent trackEvent = (TrackEvent) event;
                Iterator it = set.iterator();
                if (!it.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it.next());
                throw null;
            case METADATA_CUE_PARSED:
                TrackListEvent trackListEvent = (TrackListEvent) event;
                Iterator it2 = set.iterator();
                if (!it2.hasNext()) {
                    return;
                }
                android.support.v4.media.session.c_2.a((EventListener) it2.next());
                throw null;
            default:
                return;
        }
    }
}
