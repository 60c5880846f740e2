/*
 * Event carrying visible and enabled flags plus a reason string; only enabled is readable.
 */
package app.event;

import app.player.PlayerContext;

public class ToggleEvent extends BaseEvent2 {

    private final boolean enabled;
    private final boolean visible;
    private final String reason;


    /**
     * The constructor takes visible before enabled, so positional calls must follow this order.
     */
    public ToggleEvent(PlayerContext context, boolean visible, boolean enabled, String reason) {
        super(context);
        this.enabled = enabled;
        this.visible = visible;
        this.reason = reason;
    }

    public boolean getEnabled() {
        return enabled;
    }

}
