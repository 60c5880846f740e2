/*
 * Marker event carrying only the player context, with no payload.
 */
package app.event;

import app.player.PlayerContext;

public class ResumeEvent extends BaseEvent2 {

    public ResumeEvent(PlayerContext context) {
        super(context);
    }
}
