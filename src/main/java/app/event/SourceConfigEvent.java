/*
 * Event holding a SourceInfo, a PlayerConfig, a name and a type, combining the shapes of
 * ConfigEvent and StreamEvent; none of the four is exposed through a getter.
 */
package app.event;

import app.player.PlayerContext;
import app.config.PlayerConfig;
import app.config.SourceInfo;

public class SourceConfigEvent extends BaseEvent2 {

    private final SourceInfo source;
    private final PlayerConfig config;
    private final String name;
    private final String type;

    public SourceConfigEvent(PlayerContext context, SourceInfo source, PlayerConfig config, String name, String type) {
        super(context);
        this.source = source;
        this.config = config;
        this.name = name;
        this.type = type;
    }
}
