/*
 * Delivers audio track events on the handler thread. AUDIO_TRACKS events are cast to QueueEvent2
 * and go to onAudioTracks; AUDIO_TRACK_CHANGED events are cast to BufferEvent and go to
 * onAudioTrackChanged, on each registered listener. Any other type is ignored.
 */
package app.player.events;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import app.event.BaseEvent2;
import app.event.BufferEvent;
import app.event.QueueEvent2;

import app.listener.AudioTrackChangedListener;
import app.listener.AudioTracksListener;

import app.player.eventtypes.AudioTrackEventType;

public final class AudioTrackEventDispatcher extends EventDispatcher {
    public AudioTrackEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    final void dispatch(Enum type, Set set, BaseEvent2 event) {
        // An event whose class does not match its type throws ClassCastException on the handler
        // thread before any listener runs.
        switch ((AudioTrackEventType) type) {
            case AUDIO_TRACKS:
                QueueEvent2 queueEvent2 = (QueueEvent2) event;
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    ((AudioTracksListener) it.next()).onAudioTracks(queueEvent2);
                }
                return;
            case AUDIO_TRACK_CHANGED:
                BufferEvent bufferEvent = (BufferEvent) event;
                Iterator it2 = set.iterator();
                while (it2.hasNext()) {
                    ((AudioTrackChangedListener) it2.next()).onAudioTrackChanged(bufferEvent);
                }
                return;
            default:
                return;
        }
    }
}
