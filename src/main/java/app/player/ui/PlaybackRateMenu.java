/*
 * Settings submenu for playback speed that turns the setup's rate list into text options, tracks
 * the selected rate and publishes through rateData whether the menu should be offered. onSetup
 * hides and disables the menu, registers it with the playback, playlist and time dispatchers, then
 * builds the options. onDetach unregisters it and onDestroy drops the dispatcher and view
 * references. setRate applies a chosen option to the player.
 */
package app.player.ui;

import app.player.events.ControlsEventDispatcher;
import app.player.events.PlaybackEventDispatcher;
import app.player.events.PlaylistEventDispatcher;
import app.player.events.SeekEventDispatcher;

import app.player.events.type.PlaybackEventType;
import app.player.events.type.PlaylistEventType;
import app.player.events.type.TimeEventType;

import app.player2.PlayerView;

import app.event.LevelEvent;
import app.event.PositionRangeEvent;

import app.listeners.PlaylistItemListener;
import app.listeners.RateListener;
import app.listeners.SpeedListener;

import app.player.core.Player;

import app.model.MenuType;
import app.setup.SetupParams;
import app.ui.SettingsContext;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.event.VolumeEvent;

public final class PlaybackRateMenu extends SettingsMenu implements SpeedListener, PlaylistItemListener, RateListener {

    /**
     * Last rate taken from onRateChanged; it starts at 0, so the first nonzero report always
     * counts as a change.
     */
    private double playbackRate = 0;

    private MutableLiveData rateData = new MutableLiveData();

    private PlayerView playerView;

    private final Player player;

    private PlaybackEventDispatcher playbackController;

    private SeekEventDispatcher timeEvents;

    private PlaylistEventDispatcher playlistEvents;

    public PlaybackRateMenu(PlayerView playerView, Player player, PlaybackEventDispatcher playbackController, PlaylistEventDispatcher playlistEvents, SeekEventDispatcher timeEvents, ControlsEventDispatcher controlsEvents, SettingsContext context) {
        super(controlsEvents, MenuType.SETTINGS_PLAYBACK_SUBMENU, context);
        this.playerView = playerView;
        this.player = player;
        this.playbackController = playbackController;
        this.timeEvents = timeEvents;
        this.playlistEvents = playlistEvents;
    }

    /**
     * Each configured rate becomes its String.valueOf text, e.g. 0.5 gives "0.5" and 2 gives
     * "2.0". The selection is reset to "1.0". Availability is only raised to true for two or more
     * options; with zero or one, the false that callers set beforehand stays.
     */
    private void updateRates(SetupParams params) {
        final List<String> rateOptions = new ArrayList<>();
        for (double s : params.getRates()) {
            rateOptions.add(String.valueOf(s));
        }
        this.rateOptions.setValue(rateOptions);
        selectedRate.setValue("1.0");
        if (rateOptions.size() > 1) {
            rateData.setValue(true);
        }
    }

    @Override
    public final void onSpeedChanged(VolumeEvent event) {
        // The event's value is shown as the selection in the same String.valueOf form as the
        // options, and the menu is marked available.
        selectedRate.setValue(String.valueOf(event.getVolume()));
        rateData.setValue(true);
    }

    /**
     * A new playlist item hides the menu first, then rebuilds the options from the player view's
     * setup, which shows the menu again if it has two or more rates.
     */
    @Override
    public final void onPlaylistItem(LevelEvent event) {
        rateData.setValue(false);
        updateRates(playerView.config.setup);
    }

    /**
     * The menu starts hidden and disabled, and listeners are registered before updateRates, so
     * availability is worked out last.
     */
    @Override
    public final void onSetup(SetupParams params) {
        super.onSetup(params);
        rateData.setValue(false);
        setEnabled(false);
        playbackController.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        timeEvents.addListener(TimeEventType.TIME, this);
        updateRates(params);
    }

    /**
     * This method uses the dispatcher fields, so it has to run before onDestroy sets them to null.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        playbackController.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        timeEvents.removeListener(TimeEventType.TIME, this);
        playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        playlistEvents = null;
        timeEvents = null;
        playbackController = null;
        playerView = null;
    }

    @Override
    public final LiveData getRateData() {
        return rateData;
    }

    /**
     * Only a change in the event's end value counts. With playbackRate 1.0, a report of 1.5 stores
     * 1.5 and marks the menu available, a repeated 1.5 is ignored, and -1 marks it unavailable.
     */
    @Override
    public final void onRateChanged(PositionRangeEvent event) {
        final double rate = event.getEnd();
        if (rate == playbackRate) return;
        playbackRate = rate;
        rateData.setValue(rate != -1);
    }

    /**
     * The superclass hears of every selection, null included. Only a non-null value is parsed,
     * e.g. "1.25" gives 1.25f, sent to the player and shown as selected. A non-numeric string
     * makes Float.parseFloat throw NumberFormatException before the selection changes.
     */
    public final void setRate(String value) {
        super.onOptionSelected(value);
        if (value != null) {
            player.setSpeed(Float.parseFloat(value));
            selectedRate.setValue(value);
        }
    }
}
