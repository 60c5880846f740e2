/*
 * Event carrying one boolean playing flag with the context, read back by getPlaying.
 */
package app.event;

import app.player.PlayerContext;

public class StateEvent extends BaseEvent2 {

    private final boolean playing;

    public StateEvent(PlayerContext context, boolean playing) {
        super(context);
        this.playing = playing;
    }


    public boolean getPlaying() {
        return playing;
    }

}
