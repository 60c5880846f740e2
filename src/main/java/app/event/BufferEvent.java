/*
 * Event carrying one int buffer value with the context, stored as given with no range check.
 */
package app.event;

import app.player.PlayerContext;

public class BufferEvent extends BaseEvent2 {


    private final int buffer;

    public BufferEvent(PlayerContext context, int buffer) {
        super(context);
        this.buffer = buffer;
    }

    public int getBuffer() {
        return buffer;
    }
}
