/*
 * Event carrying an int byte count as supplied, with no validation, so negative counts pass
 * through.
 */
package app.event;

import app.player.PlayerContext;

public class BytesEvent extends BaseEvent2 {


    private final int bytes;

    public BytesEvent(PlayerContext context, int bytes) {
        super(context);
        this.bytes = bytes;
    }

    public int getBytes() {
        return bytes;
    }

}
