/*
 * Event holding a PlayerConfig with a name and a type string, the same fields as NamedConfigEvent
 * but with no accessor.
 */
package app.event;

import app.player.PlayerContext;
import app.config.PlayerConfig;

public class StreamEvent extends BaseEvent2 {

    private final PlayerConfig config;
    private final String name;
    private final String type;

    public StreamEvent(PlayerContext context, PlayerConfig config, String name,String type) {
        super(context);
        this.config = config;
        this.name = name;
        this.type = type;
    }
}
