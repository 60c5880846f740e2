/*
 * Event carrying one double volume with the context; the value is not clamped, so getVolume
 * returns whatever was passed.
 */
package app.event;

import app.player.PlayerContext;

public class VolumeEvent extends BaseEvent2 {
    private final double volume;

    public VolumeEvent(PlayerContext context, double volume) {
        super(context);
        this.volume = volume;
    }


    public double getVolume() {
        return volume;
    }

}
