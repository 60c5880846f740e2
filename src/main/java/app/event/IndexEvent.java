/*
 * Event carrying one int index, stored without bounds checking, so negative values pass through.
 */
package app.event;

import app.player.PlayerContext;

public class IndexEvent extends BaseEvent2 {

    private final int index;

    public IndexEvent(PlayerContext context, int index) {
        super(context);
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

}
