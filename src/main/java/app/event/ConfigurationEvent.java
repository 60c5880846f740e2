/*
 * Event holding a SourceInfo and a PlayerConfig with the context; it has the same shape as
 * ConfigEvent but no accessors.
 */
package app.event;

import app.player.PlayerContext;
import app.config.PlayerConfig;
import app.config.SourceInfo;

public class ConfigurationEvent extends BaseEvent2 {

    private final SourceInfo source;
    private final PlayerConfig config;

    public ConfigurationEvent(PlayerContext context, SourceInfo source, PlayerConfig config) {
        super(context);
        this.source = source;
        this.config = config;
    }
}
