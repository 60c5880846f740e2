package app.event;

import app.player.PlayerContext;

/**
 * Marker event carrying only the player context, with no payload.
 */
public class StopEvent extends BaseEvent2 {


    public StopEvent(PlayerContext context) {
        super(context);
    }
}
