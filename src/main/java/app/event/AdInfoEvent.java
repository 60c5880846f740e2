/*
 * Event pairing the player context with one AdBreak, which the caller supplies and which is held
 * unchanged.
 */
package app.event;

import app.media2.AdBreak;
import app.player.PlayerContext;

public class AdInfoEvent extends BaseEvent2 {


    private final AdBreak adInfo;

    public AdInfoEvent(PlayerContext context, AdBreak adInfo) {
        super(context);
        this.adInfo = adInfo;

    }

}
