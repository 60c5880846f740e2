/*
 * Event carrying a list of items and an index, built on the base event with the player context.
 * The list is stored as passed, without a copy, and both values are returned unchanged.
 */
package app.event;

import app.core.PlayerContext;

import java.util.List;

public class QueueEvent2 extends BaseEvent2 {
    private final int index;
    private final List items;

    public QueueEvent2(PlayerContext context, List list, int i) {
        super(context);
        this.items = list;
        this.index = i;
    }

    public List getItems() {
        return this.items;
    }

    public int getIndex() {
        return this.index;
    }
}
