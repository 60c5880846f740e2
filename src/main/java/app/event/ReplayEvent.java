/*
 * Marker event carrying only the player context, with no payload.
 */
package app.event;

import app.player.PlayerContext;

public class ReplayEvent extends BaseEvent2 {

    public ReplayEvent(PlayerContext context) {
        super(context);
    }
}
