/*
 * Tracks whether an ad break is in progress and forwards display clicks to the web player. The
 * constructor registers this object for playlist-item, ad-break-start and ad-break-end events, and
 * release removes them, so these registrations last from construction until release. A break start
 * sets adBreakActive to TRUE, while a break end or a new playlist item sets it back to FALSE.
 * controlsEnabled is kept apart from both and changes only through setControlsEnabled.
 */
package app.player.ui;

import app.event.ConfigEvent;
import app.event.LevelEvent;
import app.event.LoadConfigEvent;
import app.player.eventtypes.AdEventType;
import app.player.eventtypes.PlaylistEventType;
import app.player.events.AdEventDispatcher;
import app.player.events.ControlsEventDispatcher;
import app.player.events.PlaylistEventDispatcher;
import app.player.listeners.OnAdBreakEndListener;
import app.player.listeners.OnAdBreakStartListener;
import app.player.listeners.OnPlaylistItemListener;
import app.player.web.WebPlayerBridge;

import org.json.JSONObject;

public final class AdClickController extends BaseCastController implements OnAdBreakEndListener, OnAdBreakStartListener, OnPlaylistItemListener {
    private final WebPlayerBridge webBridge;
    private final PlaylistEventDispatcher playlistEvents;
    private AdEventDispatcher adEvents;
    private androidx.lifecycle.z_2 adBreakActive;
    private androidx.lifecycle.z_2 controlsEnabled;

    public AdClickController(ControlsEventDispatcher controlsEvents, WebPlayerBridge webBridge, PlaylistEventDispatcher playlistEvents, AdEventDispatcher adEvents) {
        super(controlsEvents);
        this.webBridge = webBridge;
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
        // Starting values: controlsEnabled TRUE, the inherited enabled state FALSE, and no ad
        // break active.
        controlsEnabled = new androidx.lifecycle.z_2();
        controlsEnabled.m(Boolean.TRUE);
        setEnabled(Boolean.FALSE);
        adBreakActive = new androidx.lifecycle.z_2();
        adBreakActive.m(Boolean.FALSE);

        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_END, this);
    }

    // CONTROLS EVENT LISTENERS

    @Override
    public final void onPlaylistItem(LevelEvent event) {
        // A new playlist item clears the ad-break flag even if no break-end event arrived for the
        // previous item.
        adBreakActive.m(Boolean.FALSE);
    }

    @Override
    public final void onAdBreakStart(LoadConfigEvent event) {
        adBreakActive.m(Boolean.TRUE);
    }

    @Override
    public final void onAdBreakEnd(ConfigEvent event) {
        adBreakActive.m(Boolean.FALSE);
    }

    @Override
    public final void release() {
        super.release();
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        adEvents.removeListener(AdEventType.AD_BREAK_END, this);
        // adEvents is nulled only after its listeners are removed, so release has to be the last
        // call made on this object.
        adEvents = null;
    }

    // PUBLIC INTERFACE

    public final void triggerDisplayClick() {
        WebPlayerBridge bridge = this.webBridge;
        new JSONObject();
        // The two formats build "trigger('displayClick', {});" and then
        // "playerInstance.trigger('displayClick', {});", which is handed to the bridge's
        // JavaScript executor.
        String displayClickCommand = String.format("trigger('%s', %s);", new Object[]{"displayClick", "{}"});
        String format = String.format("playerInstance.%s", new Object[]{displayClickCommand});
        bridge.jsExecutor.execute(format, true, true);
    }

    /**
     * Returns the inherited attached flag, not the value held by controlsEnabled or the enabled
     * state.
     */
    public final boolean isEnabled() {
        return this.attached;
    }

    public final androidx.lifecycle.x_2 getAdBreakActive() {
        return this.adBreakActive;
    }

    public final androidx.lifecycle.x_2 getControlsEnabled() { return this.controlsEnabled; }

    public final void setControlsEnabled(boolean controlsEnabled) {
        this.controlsEnabled.m(controlsEnabled);
    }

}
