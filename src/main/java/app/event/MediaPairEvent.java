/*
 * Event like DualMediaEvent, with a name, a primary and a secondary MediaItem2 and a mode, plus a
 * Cue level; only the secondary item is exposed through a getter.
 */
package app.event;

import app.player.MediaItem2;
import app.player.PlayerContext;

public class MediaPairEvent extends BaseEvent2 {

    private final String name;
    private final MediaItem2 primary;
    private final MediaItem2 secondary;
    private final String mode;
    private final Cue level;


    public MediaPairEvent(PlayerContext context, String name, MediaItem2 primary, MediaItem2 secondary, String mode, Cue level) {
        super(context);
        this.name = name;
        this.primary = primary;
        this.secondary = secondary;
        this.mode = mode;
        this.level = level;
    }


    public MediaItem2 getSecondary() {
        return secondary;
    }
}
