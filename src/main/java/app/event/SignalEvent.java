/*
 * Marker event carrying only the player context, with no payload.
 */
package app.event;

import app.player.PlayerContext;

public class SignalEvent extends BaseEvent2 {

    public SignalEvent(PlayerContext context) {
        super(context);
    }
}
