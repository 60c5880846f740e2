/*
 * An event dispatcher that holds back events while an IMA DAI ad break is running. On construction
 * it registers itself for PLAYLIST_ITEM and for the ad break start and end events. AD_BREAK_START
 * sets the flag only when the break's config is IMA_DAI. Break end and player reset clear it.
 * dispatch forwards to the subclass's handleEvent unless the flag is set and the type is not in
 * the allowed list.
 */
package app.player.events;

import android.os.Handler;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import app.event.BaseEvent2;
import app.event.ConfigEvent;
import app.event.LevelEvent;
import app.event.LoadConfigEvent;

import app.listener.AdBreakEndListener;
import app.listener.AdBreakStartListener;
import app.listener.PlayerResetListener;

import app.player.adtype.AdClientType;
import app.player.eventtypes.AdEventType;
import app.player.eventtypes.PlaylistEventType;

public abstract class FilteredEventDispatcher extends EventDispatcher implements AdBreakEndListener, AdBreakStartListener, PlayerResetListener {
    private boolean imaDaiActive;
    private List allowedEvents;

    public FilteredEventDispatcher(Handler handler, PlaylistEventDispatcher playlistEventDispatcher, AdEventDispatcher adEventDispatcher, Enum[] enumArr) {
        super(handler);
        this.allowedEvents = Arrays.asList(enumArr);
        playlistEventDispatcher.d(PlaylistEventType.PLAYLIST_ITEM, this);
        adEventDispatcher.d(AdEventType.AD_BREAK_START, this);
        adEventDispatcher.d(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public void onAdBreakStart(LoadConfigEvent loadConfigEvent) {
        this.imaDaiActive = loadConfigEvent.getConfig() == AdClientType.IMA_DAI;
    }

    @Override
    public void onPlayerReset(LevelEvent levelEvent) {
        this.imaDaiActive = false;
    }

    abstract void handleEvent(Enum type, Set set, BaseEvent2 event);

    // During an IMA DAI ad break only the allowed events are passed on.
    @Override
    final void dispatch(Enum type, Set set, BaseEvent2 event) {
        // Example: with the flag set and allowed types {A}, an A event reaches handleEvent and any
        // other type is dropped; with the flag clear, every type passes. The check runs when the
        // posted dispatch executes, not when postEvent is called.
        boolean contains = this.allowedEvents.contains(type);
        if (this.imaDaiActive && !contains) {
            return;
        }
        handleEvent(type, set, event);
    }

    @Override
    public void onAdBreakEnd(ConfigEvent configEvent) {
        this.imaDaiActive = false;
    }
}
