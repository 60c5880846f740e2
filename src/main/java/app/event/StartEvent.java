/*
 * Event with no data beyond the player context held by its base.
 */
package app.event;

import app.core.PlayerContext;

public class StartEvent extends BaseEvent2 {
    public StartEvent(PlayerContext playerContext) {
        super(playerContext);
    }
}
