/*
 * Event carrying one double rate with the context, with no accessor.
 */
package app.event;

import app.player.PlayerContext;

public class RateEvent extends BaseEvent2 {


    private final double rate;

    public RateEvent(PlayerContext context, double rate) {
        super(context);
        this.rate = rate;
    }

}
