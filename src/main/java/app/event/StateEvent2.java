/*
 * Event pairing a media item with the LoadPhase it reached, both kept in final fields next to the
 * player context.
 */
package app.event;

import app.core.MediaItem2;
import app.core.PlayerContext;

public class StateEvent2 extends BaseEvent2 {
    private final LoadPhase phase;
    private final MediaItem2 source;

    public StateEvent2(PlayerContext playerContext, MediaItem2 mediaItem2, LoadPhase loadPhase) {
        super(playerContext);
        this.source = mediaItem2;
        this.phase = loadPhase;
    }
}
