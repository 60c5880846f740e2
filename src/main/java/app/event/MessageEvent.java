/*
 * Event carrying one message string with the context, with no accessor for it.
 */
package app.event;

import app.player.PlayerContext;

public class MessageEvent extends BaseEvent2 {


    private final String message;

    public MessageEvent(PlayerContext context, String message) {
        super(context);
        this.message = message;

    }
}
