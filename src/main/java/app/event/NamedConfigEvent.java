/*
 * Event holding a PlayerConfig together with a name and a type string; only the name is readable,
 * and the constructor takes the config before the name and type.
 */
package app.event;

import app.player.PlayerContext;
import app.config.PlayerConfig;

public class NamedConfigEvent extends BaseEvent2 {

    private final PlayerConfig config;
    private final String name;
    private final String type;

    public NamedConfigEvent(PlayerContext context, PlayerConfig config, String name, String type) {
        super(context);
        this.config = config;
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return this.name;
    }
}
