/*
 * Marker event with no data beyond the player context it carries.
 */
package app.event;

import app.player.PlayerContext;

public class BeginEvent extends BaseEvent2 {


    public BeginEvent(PlayerContext context) {
        super(context);
    }
}
