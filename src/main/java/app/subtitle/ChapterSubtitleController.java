/*
 * Keeps three z_2 holders in step with playback: cues holds the chapter cue list, cueText the text
 * of the cue at the current position, and cueActive whether such a cue exists. On each playlist
 * item it clears them and, for each chapters track, passes player.a an n_2 whose callbacks either
 * parse the returned text with WebVttParser or clear everything on failure. Time updates and seeks
 * then choose the cue covering the position. A counter makes callbacks from an earlier playlist
 * item do nothing.
 */
package app.subtitle;

import app.player.events.PlaylistEventDispatcher;
import app.player.events.PlayerStateEventDispatcher;
import app.player.events.SeekEventDispatcher;

import app.player.eventtypes.PlayerStateEventType;
import app.player.eventtypes.PlaylistEventType;
import app.player.eventtypes.PlaybackEventType;

import app.player.common.TimeListener;
import app.player.common.ErrorEvent;

import androidx.lifecycle.z_2;

import j2.o_2;
import j2.u_2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k2.n_2;

import app.event.LevelEvent;
import app.event.PositionRangeEvent;
import app.event.RangeEvent;

import app.media.MediaTrack;
import app.media.TrackType;

import app.player.listeners.ErrorListener;
import app.player.listeners.PlaylistListener;
import app.player.listeners.SeekListener;

import timing.TimedToken;

public final class ChapterSubtitleController implements TimeListener, SeekListener, PlaylistListener, ErrorListener {
    public z_2 cueActive = new z_2();
    public z_2 cueText = new z_2();
    public z_2 cues = new z_2();
    private o_2 player;
    private PlaylistEventDispatcher playlistEvents;
    private SeekEventDispatcher timeEvents;
    private PlayerStateEventDispatcher setupEvents;
    private WebVttParser cueParser;
    /**
     * Cue that covered the last checked position, or null; while the position stays inside it,
     * updateActiveCue skips scanning the list.
     */
    private TimedToken currentCue;
    /**
     * Raised on every playlist item; each callback compares the copy it captured against it, so
     * results meant for an older item are dropped.
     */
    private int chapterRequestId;

    public ChapterSubtitleController(o_2 playerApi, PlaylistEventDispatcher playlistEventDispatcher, SeekEventDispatcher seekEventDispatcher, PlayerStateEventDispatcher playerStateEventDispatcher, WebVttParser webVttParser) {
        player = playerApi;
        playlistEvents = playlistEventDispatcher;
        timeEvents = seekEventDispatcher;
        setupEvents = playerStateEventDispatcher;
        cueParser = webVttParser;
        // Registers this object for playlist items, time updates, seeks and setup events.
        playlistEventDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        timeEvents.addListener(PlaybackEventType.TIME, this);
        timeEvents.addListener(PlaybackEventType.SEEK, this);
        setupEvents.addListener(PlayerStateEventType.SETUP, this);
        // Starts with no cues, empty text and inactive, the same state every reset path restores.
        cues.m(new ArrayList());
        currentCue = null;
        cueText.m("");
        cueActive.m(false);
    }

    /**
     * Cues are half-open ranges: for a cue from 10 to 20, position 15 keeps it without a scan,
     * while 20 or 9 triggers one. The scan takes the first cue in list order whose range covers
     * the position.
     */
    private void updateActiveCue(double d) {
        List list = (List) cues.e();
        // With no cues loaded nothing changes, so any text already shown stays until a reset
        // clears it.
        boolean z2 = list != null && !list.isEmpty();
        boolean z3 = currentCue == null;
        TimedToken timedToken = currentCue;
        // Search again only when no cue is active or the position left the active cue
        boolean z = timedToken != null ? d >= timedToken.getExpiry() || d < currentCue.getTimestamp() : z3;
        if (z2 && z) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                TimedToken timedToken2 = (TimedToken) it.next();
                if (d >= timedToken2.getTimestamp() && d < timedToken2.getExpiry()) {
                    currentCue = timedToken2;
                    cueText.m(timedToken2.getValue());
                    cueActive.m(true);
                    return;
                }
            }
            // No cue covers the position, as in a gap between two cues, so the text is cleared and
            // marked inactive.
            currentCue = null;
            cueText.m("");
            cueActive.m(false);
        }
    }

    private void loadChapterCues(String content) {
        // The parser reads raw bytes, so the response is encoded as UTF-8 first; a file with a bad
        // header yields an empty list.
        List cues = cueParser.parse(content.getBytes(StandardCharsets.UTF_8));
        // The active cue is not recomputed here; the next time update or seek picks it from the
        // new list.
        this.cues.m(cues);
    }

    private void onChapterLoadError(u_2 error) {
        error.getLocalizedMessage();
        // A failed load leaves the item with no cues and hides any text, the same as onError.
        cues.m(new ArrayList());
        currentCue = null;
        cueText.m("");
        cueActive.m(false);
    }

    @Override
    public final void onTimeUpdate(RangeEvent rangeEvent) {
        // Uses the end of the reported range as the current position.
        updateActiveCue(rangeEvent.getEnd());
    }

    @Override
    public final void onPlaylistItemChanged(LevelEvent levelEvent) {
        // Clears the previous item's cues before anything loads, so they never show against the
        // new item.
        cues.m(new ArrayList());
        currentCue = null;
        cueText.m("");
        cueActive.m(false);
        // Raises the counter before any load starts; callbacks still pending from earlier items
        // then hold a stale id.
        final int requestId = ++chapterRequestId;
        for (MediaTrack mediaTrack : (List<MediaTrack>) levelEvent.getLevel().getTracks()) {
            // Only chapter tracks with a non-null language value are loaded, and that value is
            // used as the address.
            if (mediaTrack.getType() == TrackType.CHAPTERS && mediaTrack.getLanguage() != null) {
                String language = mediaTrack.getLanguage();
                // A value beginning with // gets https: put in front of it.
                if (language.startsWith("//")) {
                    language = "https:" + language;
                }
                // Several chapter tracks share one id, so whichever callback runs last decides the
                // cue list.
                player.a(new n_2(0, language, response -> {
                    if (requestId == chapterRequestId) {
                        loadChapterCues((String) response);
                    }
                }, error -> {
                    if (requestId == chapterRequestId) {
                        onChapterLoadError(error);
                    }
                }));
            }
        }
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // Any player error drops the cues and hides the text.
        cues.m(new ArrayList());
        currentCue = null;
        cueText.m("");
        cueActive.m(false);
    }

    @Override
    public final void onSeek(PositionRangeEvent positionRangeEvent) {
        // After a seek the start of the reported range is checked, not its end.
        updateActiveCue(positionRangeEvent.getStart());
    }
}
