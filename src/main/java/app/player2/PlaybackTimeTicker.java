/*
 * Polls the current media provider every 50 ms while no VAST ad break is active. Each poll
 * publishes the provider's position and duration, converted to seconds, as a TIME event to every
 * seek dispatcher. tick() runs on the given Handler through tickRunnable and cancels any pending
 * copy before posting the next one, so one poll is pending at a time. A VAST break start or a
 * playback error cancels the pending poll. Setup and a VAST break end clear the ad flag, but
 * polling resumes only when tick() is next run.
 */
package app.player2;

import android.os.Handler;

import app.ads.PlayerConfig;
import app.event.ErrorEvent;
import app.event.PositionRangeEvent;
import app.event.ConfigEvent;
import app.event.LoadConfigEvent;
import app.event.listeners.OnAdBreakEndListener;
import app.event.listeners.OnAdBreakStartListener;
import app.event.listeners.OnErrorListener;
import app.media.MediaPlayerAdapter;
import app.player.events.AdEventDispatcher;
import app.player.events.PlaybackEventDispatcher;
import app.player.events.PlayerStateEventDispatcher;
import app.player.events.SeekEventDispatcher;
import app.player.eventtypes.AdEventType;
import app.player.eventtypes.PlaybackEventType;
import app.player.eventtypes.PlayerStateEventType;
import app.player.eventtypes.SeekEventType;
import app.player.provider.MediaProvider;
import app.setup.OnSetupListener;
import app.setup.SetupEvent;

public final class PlaybackTimeTicker implements OnSetupListener, OnAdBreakEndListener, OnAdBreakStartListener, OnErrorListener {
    /**
     * Delay in milliseconds between polls.
     */
    private final long interval = 50L;
    public final Handler handler;
    private final SeekEventDispatcher[] listeners;
    public MediaProvider model;
    /**
     * While true, tick() neither polls nor reschedules, so the loop stops.
     */
    private boolean adActive = false;
    private final AdEventDispatcher adDispatcher;
    private final PlaybackEventDispatcher playbackDispatcher;
    private final PlayerStateEventDispatcher stateDispatcher;
    
    /**
     * One shared Runnable instance, so removeCallbacks can find and cancel the pending poll.
     */
    public final Runnable tickRunnable = this::tick; 

    public PlaybackTimeTicker(Handler handler, SeekEventDispatcher[] listeners, AdEventDispatcher adDispatcher, PlaybackEventDispatcher playbackDispatcher, PlayerStateEventDispatcher stateDispatcher) {
        this.listeners = listeners;
        this.handler = handler;
        this.adDispatcher = adDispatcher;
        this.playbackDispatcher = playbackDispatcher;
        this.stateDispatcher = stateDispatcher;
        adDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        adDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        playbackDispatcher.addListener(PlaybackEventType.ERROR, this);
        stateDispatcher.addListener(PlayerStateEventType.SETUP, this);
    }

    public final void tick() {
        if (!adActive) {
            // Removing any pending copy first stops a direct call from starting a second loop.
            handler.removeCallbacks(tickRunnable);
            MediaProvider provider = model;
            // provider is used without a null check, so model must be set before the first tick.
            MediaPlayerAdapter player = provider.player;
            PositionRangeEvent rangeEvent;

            // Without a player no event is sent, but the next poll is still scheduled.
            if (player == null) {
                rangeEvent = null;
            } else {
                // Live and DVR streams report their position from the provider, not the player
                double position = !provider.dvr && !provider.live ? player.getCurrentPosition() : provider.livePosition;
                double duration;
                if (provider.live && !provider.dvr) {
                    // Live streams without DVR report -1000 ms, which is sent as -1.0 s.
                    duration = -1000.0;
                } else if (provider.dvr) {
                    // DVR durations are reported as negative values
                    duration = provider.player.getDuration() * -1L;
                    long livePosition = provider.livePosition;
                    // With a positive live position, position is taken relative to the negative
                    // duration. A 600000 ms duration gives -600000, and livePosition 590000 then
                    // gives position -10000, sent as -10 s.
                    if (livePosition > 0L) {
                        position = livePosition + duration;
                    }
                } else {
                    duration = provider.player.getDuration();
                }
                // Milliseconds become seconds, so 12500 ms is sent as 12.5.
                double positionSeconds = position / 1000.0;
                double durationSeconds = duration / 1000.0;
                rangeEvent = new PositionRangeEvent(provider.mediaSource, positionSeconds, durationSeconds);
            }

            if (rangeEvent != null) {
                // The same event object goes to each dispatcher in array order.
                for (SeekEventDispatcher listener : listeners) {
                    listener.dispatch(SeekEventType.TIME, rangeEvent);
                }
            }
            handler.postDelayed(tickRunnable, interval);
        }
    }

    @Override
    public final void onAdBreakStart(LoadConfigEvent event) {
        // Only VAST breaks pause polling, and other ad types leave the loop running.
        if (event.getConfig() == PlayerConfig.VAST) {
            handler.removeCallbacks(tickRunnable);
            adActive = true;
        }
    }

    @Override
    public final void onError(ErrorEvent event) {
        // Cancels the pending poll without touching adActive, so a later tick() resumes polling.
        handler.removeCallbacks(tickRunnable);
    }

    @Override
    public final void onSetup(SetupEvent event) {
        // A new setup clears an ad flag left by a break that never reported its end.
        adActive = false;
    }

    @Override
    public final void onAdBreakEnd(ConfigEvent event) {
        // Clearing the flag lets a later tick() poll again, but nothing here reschedules it.
        if (event.getConfig() == PlayerConfig.VAST) {
            adActive = false;
        }
    }
}
