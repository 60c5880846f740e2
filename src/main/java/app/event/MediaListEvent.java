/*
 * Event holding a raw List of entries in a non-final, package-private field that package code can
 * reassign.
 */
package app.event;

import app.player.PlayerContext;
import java.util.List;

public class MediaListEvent extends BaseEvent2 {

    List entries;


        public MediaListEvent(PlayerContext context, List entries) {
            super(context);
            this.entries = entries;
        }

}
