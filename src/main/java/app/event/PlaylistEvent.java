/*
 * Event carrying a raw List of items and an int index; neither is validated against the other, and
 * both are read back unchanged.
 */
package app.event;

import app.player.PlayerContext;
import java.util.List;

public class PlaylistEvent extends BaseEvent2 {

    private final List items;
    private final int index;

    public PlaylistEvent(PlayerContext context, List items, int index) {
        super(context);
        this.items = items;
        this.index = index;
    }

    public List getItems() {
        return this.items;
    }

    public int getIndex() {
        return this.index;
    }
}
