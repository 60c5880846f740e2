/*
 * Groups the config, ad schedule, captions and playback components into one immutable holder, so
 * callers can pass all four together and read them as public final fields.
 */
package app.player2;

import app.captions.CaptionsComponent;
import app.component.AdScheduleComponent;
import app.component.PlaybackComponent;

public final class ComponentBundle {
    public final ConfigComponent config;
    public final AdScheduleComponent adSchedule;
    public final CaptionsComponent captions;
    public final PlaybackComponent playback;

    public ComponentBundle(ConfigComponent config, AdScheduleComponent adSchedule, CaptionsComponent captions, PlaybackComponent playback) {
        this.config = config;
        this.adSchedule = adSchedule;
        this.captions = captions;
        this.playback = playback;
    }
}
