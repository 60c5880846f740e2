/*
 * Event naming a pair of MediaItem2 values, a primary and a secondary, along with a name and a
 * mode string; all four are held as given, with no accessors.
 */
package app.event;

import app.player.MediaItem2;
import app.player.PlayerContext;

public class DualMediaEvent extends BaseEvent2 {

    private final String name;
    private final MediaItem2 primary;
    private final MediaItem2 secondary;
    private final String mode;


    public DualMediaEvent(PlayerContext context, String name, MediaItem2 primary, MediaItem2 secondary, String mode) {
        super(context);
        this.name = name;
        this.primary = primary;
        this.secondary = secondary;
        this.mode = mode;
    }


}
