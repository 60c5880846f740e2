/*
 * Event pairing an int index with the PlaylistItem level it refers to; the two are stored
 * independently, so nothing checks that the index matches the item.
 */
package app.event;

import app.media2.PlaylistItem;
import app.player.PlayerContext;

public class LevelEvent extends BaseEvent2 {

    private final int index;
    private final PlaylistItem level;

    public LevelEvent(PlayerContext context, int index, PlaylistItem level) {
        super(context);
        this.index = index;
        this.level = level;
    }

    public int getIndex() {
        return index;
    }

    public PlaylistItem getLevel() {
        return level;
    }

}
