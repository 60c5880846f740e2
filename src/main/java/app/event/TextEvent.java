/*
 * ErrorEvent that carries only a message. Both constructors pass null as the third base argument,
 * and the last argument is -1 unless one is given.
 */
package app.event;

import app.core.PlayerContext;

public class TextEvent extends ErrorEvent {
    public TextEvent(PlayerContext playerContext, String str) {
        super(playerContext, str, null, -1);
    }

    public TextEvent(PlayerContext playerContext, String str, int i) {
        super(playerContext, str, null, i);
    }
}
