/*
 * Event reporting a failure by message, int code and the Exception behind it; the exception is
 * held, but only the code and message have getters.
 */
package app.event;

import app.player.PlayerContext;

public class ErrorEvent extends BaseEvent2 {

    private final String message;
    private final Exception error;
    private final int code;

    public ErrorEvent(PlayerContext context, String message, Exception error, int code) {
        super(context);
        this.message = message;
        this.error = error;
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

}
