/*
 * Event carrying one boolean expanded flag with the context, read back through getExpanded.
 */
package app.event;

import app.player.PlayerContext;

public class ExpandEvent extends BaseEvent2 {

    private final boolean expanded;

    public ExpandEvent(PlayerContext context, boolean expanded) {

        super(context);
        this.expanded = expanded;
    }


    public boolean getExpanded() {
        return expanded;
    }

}
