/*
 * Event bundling a SourceInfo and a PlayerConfig with the context, the same shape as ConfigEvent;
 * only the config is readable through a getter.
 */
package app.event;

import app.player.PlayerContext;
import app.config.PlayerConfig;
import app.config.SourceInfo;

public class LoadConfigEvent extends BaseEvent2 {

    private final SourceInfo source;
    private final PlayerConfig config;

    public LoadConfigEvent(PlayerContext context, SourceInfo source, PlayerConfig config) {
        super(context);
        this.source = source;
        this.config = config;
    }

    public PlayerConfig getConfig() {
        return this.config;
    }

}
