/*
 * Event holding one MediaItem2 with the context, the same shape as ItemEvent, with no accessor.
 */
package app.event;

import app.player.MediaItem2;
import app.player.PlayerContext;

public class PlaylistItemEvent extends BaseEvent2 {

    private final MediaItem2 item;


    public PlaylistItemEvent(PlayerContext context,MediaItem2 item) {
        super(context);

        this.item = item;
    }


}
