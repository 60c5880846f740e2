/*
 * Marker event carrying only the player context, with no payload.
 */
package app.event;

import app.player.PlayerContext;

public class IdleEvent extends BaseEvent2 {

    public IdleEvent(PlayerContext context) {
        super(context);
    }
}
