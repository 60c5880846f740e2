/*
 * Event carrying a raw List; getItems returns the same reference the caller passed, not a copy.
 */
package app.event;

import app.player.PlayerContext;
import java.util.List;

public class ItemsEvent extends BaseEvent2 {

    private final List items;

    public ItemsEvent(PlayerContext context, List items) {
        super(context);
        this.items = items;
    }

    public List getItems() {
        return items;
    }


}
