/*
 * Event carrying one boolean muted flag with the context, read back through getMuted.
 */
package app.event;

import app.player.PlayerContext;

public class MuteEvent extends BaseEvent2 {

    private final boolean muted;

    public MuteEvent(PlayerContext context, boolean muted) {
        super(context);
        this.muted = muted;
    }


    public boolean getMuted() {
        return muted;
    }

}
