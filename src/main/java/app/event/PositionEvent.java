/*
 * Event carrying one double position with the context, with no accessor.
 */
package app.event;

import app.player.PlayerContext;

public class PositionEvent extends BaseEvent2 {


    private final double position;

    public PositionEvent(PlayerContext context, double position) {
        super(context);
        this.position = position;

    }

}
