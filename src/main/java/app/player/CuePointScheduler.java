/*
 * Tracks the cue points (AdBreak) of the current playlist item and each one's CueState in
 * statusByCue. onPlaylistItem clears the flag and calls reschedule, which cancels the old
 * PlayerMessages, marks the new cues NOT_FIRED and has scheduleAll create one message per cue at
 * its start time in milliseconds. Each message callback goes to fireOrQueue, which fires the cue
 * at once after onPlay has set the flag and otherwise marks it QUEUED. onPlay then fires every
 * QUEUED cue, and onSeek requeues only the cues whose range holds the seek end.
 */
package app.player;

import app.api.PlayerContext;
import app.control.PlayerController;
import app.event.AdInfoEvent;
import app.event.LevelEvent;
import app.event.PlaylistItemEvent;
import app.event.RangeEvent;
import app.eventtype.PlayEventType;
import app.eventtype.PlaylistEventType;
import app.eventtype.SeekEventType;
import app.inject.ControllerSource;
import app.listener.PlayListener;
import app.listener.PlaylistItemListener;
import app.listener.SeekListener;
import app.media2.AdBreak;
import app.player3.ExoPlayerWrapper;

import com.google.android.exoplayer2.PlayerMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CuePointScheduler implements PlayerContext.Aware, PlayListener, PlaylistItemListener, SeekListener {
    private PlayerContext playerApi;

    /**
     * Maps each AdBreak of the current item to its CueState; keys follow AdBreak's equals and
     * hashCode, so duplicate cue points in one list collapse into a single entry.
     */
    public HashMap statusByCue = new HashMap();

    /**
     * Set true by onPlay and false by onPlaylistItem; fireOrQueue fires directly only while it is
     * true, and otherwise records QUEUED for onPlay to fire later.
     */
    private boolean seeking = false;

    /**
     * Holds every PlayerMessage that scheduleAll creates, so reschedule can cancel them all before
     * it builds a new set.
     */
    private ArrayList pendingMessages = new ArrayList();

    /**
     * Copy-on-write set: iteration sees a snapshot, so adding or removing listeners while fire
     * iterates does not throw ConcurrentModificationException.
     */
    public Set listeners = new CopyOnWriteArraySet();

    private final com.longtailvideo.jwplayer.core.a.a.h_2 playEvents;

    private final com.longtailvideo.jwplayer.core.a.a.h_2 playlistEvents;

    private final com.longtailvideo.jwplayer.core.a.a.h_2 seekEvents;

    /**
     * Passes the matching event type and this to d on each of the three sources, then stores the
     * controller source that scheduleAll reads.
     */
    public CuePointScheduler(com.longtailvideo.jwplayer.core.a.a.h_2 seekEvents, com.longtailvideo.jwplayer.core.a.a.h_2 playEvents, com.longtailvideo.jwplayer.core.a.a.h_2 playlistEvents, ControllerSource cuePointSource) {
        this.playEvents = playEvents;
        this.playlistEvents = playlistEvents;
        this.seekEvents = seekEvents;

        playEvents.d(PlayEventType.PLAY, this);
        playlistEvents.d(PlaylistEventType.PLAYLIST_ITEM, this);
        seekEvents.d(SeekEventType.SEEK, this);

        this.cuePointSource = cuePointSource;
    }
    private ControllerSource cuePointSource;

    /**
     * Creates one message per cue through the wrapper held by the controller from cuePointSource,
     * with the cue as payload and fireOrQueue as the callback; while that wrapper is null, cues
     * are skipped and keep their current state.
     */
    private void scheduleAll() {
        final HashMap cuePoints = statusByCue;
        if (cuePoints != null) {
            // Iterates a copy of the keys, so changes made to the map while messages are being
            // created cannot disturb the loop.
            final Object[] array = cuePoints.keySet().toArray();
            for (Object obj : array) {
                final AdBreak cue = (AdBreak) obj;

                if ((ExoPlayerWrapper) ((PlayerController) this.cuePointSource.get()).playerWrapper != null) {
                    // Start seconds become whole milliseconds by truncation: 12.5 s gives 12500
                    // and 1.0009 s gives 1000; starts beyond about 2147483 s saturate at
                    // Integer.MAX_VALUE.
                    final int cueTimeMs = (int) (cue.getStart() * 1000);

                    final PlayerMessage playerMessage = ((ExoPlayerWrapper) ((PlayerController) this.cuePointSource.get()).playerWrapper).createMessage(
                            cueTimeMs,
                            cue,
                            payload -> fireOrQueue(payload)
                    );
                    pendingMessages.add(playerMessage);
                }
            }
        }
    }

    /**
     * With the flag set, a cue fires unless it is already FIRED; with the flag clear, the cue is
     * marked QUEUED, which overwrites any earlier state, FIRED included.
     */
    private void fireOrQueue(AdBreak cuePoint) {
        if (seeking) {
            // Fire unless it's been fired already
            if (statusByCue.get(cuePoint) != CuePointScheduler.CueState.FIRED) {
                fire(cuePoint);
            }
            return;
        }
        statusByCue.put(cuePoint, CueState.QUEUED);
    }

    private void fire(AdBreak cuePoint) {
        // Fire Event
        cuePoint.getId();
        cuePoint.getStart();
        cuePoint.getEnd();

        // Marking FIRED before the listeners are reached makes later fireOrQueue calls made with
        // the flag set skip this cue.
        statusByCue.put(cuePoint, CueState.FIRED);
        new AdInfoEvent(this.playerApi, cuePoint);
        Iterator iterator = listeners.iterator();
        if (iterator.hasNext()) {
            android.support.v4.media.session.c_2.a(iterator.next());
            throw null;
        }
    }

    @Override
    public final void onPlaylistItem(LevelEvent levelEvent) {
        seeking = false;
        reschedule(levelEvent.getLevel().getCuePoints());
    }

    /**
     * NOT_FIRED is the starting state from reschedule and onSeek, QUEUED waits for onPlay, and
     * FIRED marks a delivered cue.
     */
    enum CueState { NOT_FIRED, QUEUED, FIRED };

    /**
     * Cancelling must come before pendingMessages.clear(), or the old messages could no longer be
     * cancelled from here; a null or empty list leaves the map empty and schedules nothing.
     */
    public final void reschedule(List cuePoints) {
        statusByCue.clear();

        for (Object object : pendingMessages) {
            PlayerMessage playerMessage = (PlayerMessage) object;
            playerMessage.cancel();
        }

        pendingMessages.clear();

        if (cuePoints != null && cuePoints.size() > 0) {
            Iterator iterator2 = cuePoints.iterator();
            while (iterator2.hasNext()) {
                AdBreak cuePoint = (AdBreak) iterator2.next();
                statusByCue.put(cuePoint, CueState.NOT_FIRED);
            }
            scheduleAll();
        }
    }

    @Override
    public final void setPlayerContext(PlayerContext playerContext) {
        playerApi = playerContext;
    }

    @Override
    public final void onPlay(PlaylistItemEvent playlistItemEvent) {
        seeking = true;
        scheduleAll();
        HashMap cuePoints = statusByCue;
        if (cuePoints != null) {
            Object[] array = cuePoints.keySet().toArray();
            for (Object os : array) {
                AdBreak cuePoint = (AdBreak) os;
                if (statusByCue.get(cuePoint) == CueState.QUEUED) {
                    fire(cuePoint);
                }
            }
        }
    }

    @Override
    public final void onSeek(RangeEvent seekedEvent) {
        for (AdBreak cuePoint : (Set<AdBreak>) statusByCue.keySet()) {
            statusByCue.put(cuePoint, CueState.NOT_FIRED);
        }

        for (AdBreak cuePoint : (Set<AdBreak>) statusByCue.keySet()) {
            double currentTime = seekedEvent.getEnd();
            if (currentTime >= cuePoint.getStart() && currentTime <= cuePoint.getEnd()) {
                statusByCue.put(cuePoint, CueState.QUEUED);
            }
        }
    }
}
