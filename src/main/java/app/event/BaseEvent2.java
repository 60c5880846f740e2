/*
 * Abstract base shared by the events in this package: it holds the PlayerContext given at
 * construction and returns it unchanged.
 */
package app.event;

import app.player.PlayerContext;

public abstract class BaseEvent2 {

    private final PlayerContext context;

        public BaseEvent2(PlayerContext context) {
            this.context = context;
        }

        public PlayerContext getContext() {
            return this.context;
        }



}
