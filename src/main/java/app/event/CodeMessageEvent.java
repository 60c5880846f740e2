/*
 * Event pairing a text message and an int code with the context; the constructor takes the message
 * first, then the code.
 */
package app.event;

import app.player.PlayerContext;

public class CodeMessageEvent extends BaseEvent2 {

    private final String message;
    private final int code;

    public CodeMessageEvent(PlayerContext context, String message, int code) {
        super(context);
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

}
