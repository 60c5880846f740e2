/*
 * Event holding one key string and one value string with the context; neither is exposed through a
 * getter.
 */
package app.event;

import app.player.PlayerContext;

public class KeyValueEvent extends BaseEvent2 {

    private final String key;
    private final String value;

    public KeyValueEvent(PlayerContext context, String key,  String value) {
        super(context);
        this.key = key;
        this.value = value;
    }
}
