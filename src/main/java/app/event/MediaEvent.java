/*
 * Event holding a single MediaItem2 with the context, with no accessor for it.
 */
package app.event;

import app.player.MediaItem2;
import app.player.PlayerContext;

public class MediaEvent extends BaseEvent2 {


    private final MediaItem2 media;


    public MediaEvent(PlayerContext context, MediaItem2 media) {
        super(context);
        this.media = media;
    }


}
