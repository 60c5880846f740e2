/*
 * Event carrying one boolean visible flag with the context, read back by getVisible.
 */
package app.event;

import app.player.PlayerContext;

public class VisibilityEvent extends BaseEvent2 {


    private final boolean visible;

    public VisibilityEvent(PlayerContext context, boolean visible) {
        super(context);
        this.visible = visible;
    }


    public boolean getVisible() {
        return visible;
    }

}
