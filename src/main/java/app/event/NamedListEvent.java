/*
 * Event holding a name, a label and a raw List of items, all stored as passed and with no
 * accessors.
 */
package app.event;

import app.player.PlayerContext;
import java.util.List;

public class NamedListEvent extends BaseEvent2 {

    private final String name;
    private final String label;
    private final List items;

    public NamedListEvent(PlayerContext context, String name, String label, List items) {
        super(context);
        this.name = name;
        this.label = label;
        this.items = items;
    }
}
