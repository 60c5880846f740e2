/*
 * Event carrying a raw List and a separate int size; the size comes from the caller and is not
 * computed from the list, so the two may differ.
 */
package app.event;

import app.player.PlayerContext;
import java.util.List;

public class QueueEvent extends BaseEvent2 {

    private final List items;
    private final int size;

    public QueueEvent(PlayerContext context, List queue, int size) {
        super(context);
        this.items = queue;
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public List getItems() {
        return items;
    }
}
