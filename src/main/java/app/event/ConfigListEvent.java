/*
 * Event carrying a PlayerConfig, a raw List of items and a label; the list reference is kept as
 * passed, so later changes by the caller show through.
 */
package app.event;

import app.player.PlayerContext;
import java.util.List;
import app.config.PlayerConfig;

public class ConfigListEvent extends BaseEvent2 {

    private final PlayerConfig config;
    private final List items;
    private final String label;

    public ConfigListEvent(PlayerContext context, PlayerConfig config, List items, String label) {
        super(context);
        this.config = config;
        this.items = items;
        this.label = label;
    }
}
