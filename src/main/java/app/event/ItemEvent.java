/*
 * Event holding a single MediaItem2 with the context; the item has no accessor.
 */
package app.event;

import app.player.MediaItem2;
import app.player.PlayerContext;

public class ItemEvent extends BaseEvent2 {

    private final MediaItem2 item;


    public ItemEvent(PlayerContext context, MediaItem2 item) {
        super(context);
        this.item = item;
    }

}
