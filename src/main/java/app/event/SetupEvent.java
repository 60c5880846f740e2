/*
 * Marker event carrying only the player context, with no payload.
 */
package app.event;

import app.player.PlayerContext;

public class SetupEvent extends BaseEvent2 {

    public SetupEvent(PlayerContext context) {
        super(context);
    }
}
