/*
 * Event with no data beyond the player context held by its base.
 */
package app.event;

import app.core.PlayerContext;

public class StopEvent2 extends BaseEvent2 {
    public StopEvent2(PlayerContext playerContext) {
        super(playerContext);
    }
}
