/*
 * Builds PlayerController instances from shared config, threading and view inputs. createPlayer
 * creates a time ticker, view binder, media source, source finder and media player controller,
 * then combines them into one PlayerController. createPlayers repeats that three times and pairs
 * each result with a PlayerCallback for the given WebView. The caller's list is changed as a side
 * effect: each createPlayer call appends its SourceFinder and then its PlayerController, so one
 * createPlayers call adds six entries.
 */
package app.player.bootstrap;

import app.player2.PlaybackState;
import app.player2.PlaybackTimeTicker;
import app.player2.ViewHost;
import app.player3.MediaPlayerController;
import app.player.adconfig.AdConfig;
import app.player.ads.AdClient;
import app.player.controller.PlayerCallback;
import app.player.controller.PlayerController;
import app.player.events.SeekEventDispatcher;
import app.player.events.SeekRangeEventDispatcher;
import app.player.layout.PlayerLayout;
import app.player.layout.PlayerLayoutState;
import app.player.media.ControlEvents;
import app.player.media.MediaSource2;
import app.player.media.PlaybackEvents;
import app.player.media.SourceFinder;
import app.player.threading.ThreadPool;
import app.player.util.ContextHolder;
import app.player.view.ViewBinder;

import playerevents.PlayerConfig;
import playerevents.PlaylistItem;
import playerevents.PlayerSettings;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.jwplayer.api.c.a.s_2;
import com.jwplayer.pub.view.JWPlayerView;

import java.util.ArrayList;
import java.util.List;

public final class PlayerFactory {
    /**
     * primaryItem and secondaryItem are read from playerConfig without checks, so either one being
     * null throws NullPointerException before anything is added to the list.
     */
    public static PlayerController createPlayer(Lifecycle lifecycle, Handler handler, Context context, JWPlayerView jwPlayerView, AdClient adClient, PlayerConfig playerConfig, PlaybackState playbackState, PlaybackEvents playbackEvents, AdConfig adConfig, ControlEvents controlEvents, boolean z, List list, ViewHost viewHost, PlayerLayout playerLayout, SeekRangeEventDispatcher seekRangeEventDispatcher, com.longtailvideo.jwplayer.core.b.a_2 coreHandle) {
        s_2 executorService = ThreadPool.get();
        ContextHolder contextHolder = new ContextHolder(context);

        PlaylistItem item = playerConfig.primaryItem;
        // The primary item's dispatcher comes first, then the secondary item's. The ticker also
        // takes the primary item's playback, state and error dispatchers.
        SeekEventDispatcher[] seekDispatchers = {item.seekDispatcher, playerConfig.secondaryItem.seekDispatcher};
        PlaybackTimeTicker ticker = new PlaybackTimeTicker(handler, seekDispatchers, item.playbackDispatcher, item.stateDispatcher, item.errorDispatcher);
        ViewBinder viewBinder = new ViewBinder(context, jwPlayerView, handler, playbackState);
        PlaylistItem item2 = playerConfig.primaryItem;
        // Takes media dispatchers from both items, primary first, but quality, error and state
        // dispatchers only from the primary item. This one instance is shared by the SourceFinder
        // and the PlayerController built below.
        MediaSource2 mediaSource = new MediaSource2(item2.mediaDispatcher, playerConfig.secondaryItem.mediaDispatcher, item2.qualityDispatcher, item2.errorDispatcher, item2.stateDispatcher);
        PlaylistItem item3 = playerConfig.primaryItem;
        SourceFinder sourceFinder = new SourceFinder(item3.sourceDispatcher, item3.seekDispatcher, mediaSource, controlEvents);
        // In the list, each player's SourceFinder sits directly before its PlayerController.
        list.add(sourceFinder);
        PlaylistItem item4 = playerConfig.primaryItem;
        MediaPlayerController mediaPlayerController = new MediaPlayerController(context, lifecycle, jwPlayerView, handler, playbackState, adClient, item4.playbackDispatcher, item4.viewDispatcher, viewBinder, adConfig.adEvents);
        PlayerLayoutState layoutState = new PlayerLayoutState();
        PlayerSettings playerSettings = playerConfig.settings;

        // The boolean z reaches the controller negated, so passing true gives it false.
        PlayerController playerController = new PlayerController(contextHolder, lifecycle, handler, mediaPlayerController, playbackState, playerSettings.controlDispatcher, adConfig, sourceFinder, playerSettings.adDispatcher, playerSettings.captionsDispatcher, executorService, playbackEvents, !z, coreHandle, ticker, viewHost, layoutState, playerLayout, seekRangeEventDispatcher, mediaSource);
        list.add(playerController);
        return playerController;
    }

    public static List createPlayers(Lifecycle lifecycle, WebView webView, Handler handler, Context context, JWPlayerView jwPlayerView, AdClient adClient, PlayerConfig playerConfig, PlaybackState playbackState, PlaybackEvents playbackEvents, AdConfig adConfig, ControlEvents controlEvents, boolean z, List list, ViewHost viewHost, PlayerLayout playerLayout, SeekRangeEventDispatcher seekRangeEventDispatcher, com.longtailvideo.jwplayer.core.b.a_2 coreHandle) {
        ArrayList arrayList = new ArrayList(3);
        // The three controllers get identical arguments. Only the loop index 0, 1 or 2 differs,
        // and it goes to the PlayerCallback together with the WebView.
        for (int i = 0; i < 3; i++) {
            PlayerController createPlayer = createPlayer(lifecycle, handler, context, jwPlayerView, adClient, playerConfig, playbackState, playbackEvents, adConfig, controlEvents, z, list, viewHost, playerLayout, seekRangeEventDispatcher, coreHandle);
            new PlayerCallback(handler, createPlayer, i, webView);
            arrayList.add(createPlayer);
        }
        return arrayList;
    }
}
