/*
 * Event bundling a SourceInfo and a PlayerConfig with the context; the source is held, but only
 * the config is exposed through a getter.
 */
package app.event;

import app.player.PlayerContext;
import app.config.PlayerConfig;
import app.config.SourceInfo;

public class ConfigEvent extends BaseEvent2 {

    private final SourceInfo source;
    private final PlayerConfig config;

    public ConfigEvent(PlayerContext context, SourceInfo source, PlayerConfig config) {
        super(context);
        this.source = source;
        this.config = config;
    }

    public PlayerConfig getConfig() {
        return this.config;
    }
}
