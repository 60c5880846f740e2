/*
 * Event tying a PlaylistItem level to an enabled flag and an int index; the constructor takes
 * level, enabled, then index, and none of them has a getter.
 */
package app.event;

import app.media2.PlaylistItem;
import app.player.PlayerContext;

public class ToggleLevelEvent extends BaseEvent2 {

    private final boolean enabled;
    private final PlaylistItem level;
    private final int index;

    public ToggleLevelEvent(PlayerContext context, PlaylistItem level, boolean enabled, int index) {
        super(context);
        this.enabled = enabled;
        this.level = level;
        this.index = index;
    }

}
