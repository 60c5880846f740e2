/*
 * Event holding one TrackList reference with the context, stored as passed, with no accessor.
 */
package app.event;

import app.player.PlayerContext;
import app.track.TrackList;

public class TrackListEvent extends BaseEvent2 {


    private final TrackList tracks;

    public TrackListEvent(PlayerContext context, TrackList tracks) {
        super(context);
        this.tracks = tracks;
    }


}
