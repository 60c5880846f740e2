/*
 * Immutable event carrying one boolean active flag together with the player context held by
 * BaseEvent2.
 */
package app.event;

import app.player.PlayerContext;

public class ActiveEvent extends BaseEvent2 {


    private final boolean active;

    public ActiveEvent(PlayerContext context, boolean active) {
        super(context);
        this.active = active;
    }


    public boolean getActive() {
        return active;
    }

}
