/*
 * Event holding a single Track with the context, with no accessor.
 */
package app.event;

import app.player.PlayerContext;
import app.track.Track;

public class TrackEvent extends BaseEvent2 {


    private final Track track;

    public TrackEvent(PlayerContext context, Track track) {
        super(context);
        this.track = track;
    }


}
