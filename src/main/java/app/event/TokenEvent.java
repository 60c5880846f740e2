/*
 * Event carrying one token string with the context, with no accessor.
 */
package app.event;

import app.player.PlayerContext;

public class TokenEvent extends BaseEvent2 {

    private final String token;

    public TokenEvent(PlayerContext context, String token) {
        super(context);
        this.token = token;
    }
}
