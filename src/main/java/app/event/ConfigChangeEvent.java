/*
 * Event reporting one configuration entry as a key and a value, together with the PlayerConfig it
 * belongs to.
 */
package app.event;

import app.player.PlayerContext;
import app.config.PlayerConfig;

public class ConfigChangeEvent extends BaseEvent2 {

    private final PlayerConfig config;
    private final String key;
    private final String value;

    public ConfigChangeEvent(PlayerContext context, PlayerConfig config, String key, String value) {
        super(context);
        this.config = config;
        this.key = key;
        this.value = value;
    }


    /**
     * Only the config is readable; key and value have no getters.
     */
    public PlayerConfig getConfig() {
        return config;
    }

}
