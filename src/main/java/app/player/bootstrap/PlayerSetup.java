/*
 * Builds and wires a complete player around a caller-supplied WebView, player view and ad
 * container, and returns it as a PlayerContext. createPlayer first probes for the optional Cast
 * and IMA classes. It then builds one handler, one parser and two dispatchers for each of eighteen
 * event categories, grouping the first dispatchers as the primary set and the second as the
 * secondary set inside a PlayerConfig hub. That hub, one shared Handler, one JsInterfaceBridge and
 * a PlaybackState are threaded through the core, ad controllers, analytics, controls view models,
 * picture-in-picture and the final PlayerInstance. createPlayer must run on the main thread, and
 * the fullscreen attachment and ready callbacks are posted to the shared Handler, so they run in
 * that order only after createPlayer has returned.
 */
package app.player.bootstrap;

import adbridge.AdsJsBridge;

import adconfig.AdConfig;
import adconfig.AdScriptBridge;
import adconfig.AdSettings;
import adconfig.AdSettingsFactory;
import adconfig.MainThreadPoster;
import adconfig.PosterQueue;

import analytics.AnalyticsClock;
import analytics.AnalyticsConfig;
import analytics.AnalyticsEncoder;
import analytics.AnalyticsSession;
import analytics.AnalyticsTracker;

import checks.Preconditions;

import commands.ControlCommands;
import commands.PipCommands;

import config.SetupConfig;

import controlsui.ControlsContainerBinder;
import controlsui.ControlsViewModels;
import controlsui.ControlsVisibilityManager;

import core.BuildInfo;
import core.PlaybackStateSync;

import dai.DaiAdsController;
import ads.player.DaiStreamFactory;

import device.DeviceCapabilities;

import app.player.events.AdEventDispatcher;
import app.player.events.AudioTrackEventDispatcher;
import app.player.events.BufferEventDispatcher;
import app.player.events.CaptionsEventDispatcher;
import app.player.events.CastEventDispatcher;
import app.player.events.ControlsEventDispatcher;
import app.player.events.EventDispatcher;
import app.player.events.FullscreenEventDispatcher;
import app.player.events.InteractionEventDispatcher;
import app.player.events.MetadataEventDispatcher;
import app.player.events.OpenCloseEventDispatcher;
import app.player.events.PlaybackEventDispatcher;
import app.player.events.PlayerStateEventDispatcher;
import app.player.events.PlaylistEventDispatcher;
import app.player.events.QualityEventDispatcher;
import app.player.events.SeekEventDispatcher;
import app.player.events.SeekRangeEventDispatcher;
import app.player.events.SourceEventDispatcher;
import app.player.events.ViewabilityEventDispatcher;
import app.player.events.VolumeEventDispatcher;

import eventhandlers.EventHandler;
import eventhandlers.KeyedEventHandler;
import eventhandlers.MetadataEventHandler;
import eventhandlers.PlaybackEventHandler;
import eventhandlers.QualityEventHandler;

import eventtypes.AdvertisingEvent;
import eventtypes.AudioEvent;
import eventtypes.BufferEvent;
import eventtypes.CaptionsEvent;
import eventtypes.CastEvent;
import eventtypes.ControlsEvent;
import eventtypes.GeneralEvent;
import eventtypes.PipEvent;
import eventtypes.PlaylistEvent;
import eventtypes.RelatedEvent;
import eventtypes.ResizeEvent;
import eventtypes.SeekEvent;
import eventtypes.SharingEvent;
import eventtypes.ViewabilityEvent;
import eventtypes.VolumeEvent;

import fullscreen.AnimationPolicy;
import fullscreen.FullscreenController;
import fullscreen.FullscreenDialog;
import fullscreen.FullscreenPolicies;
import fullscreen.OrientationPolicy;
import fullscreen.SystemUiPolicy;

import fullscreenhandler.DefaultFullscreenHandler;
import fullscreenhandler.FullscreenHandler;

import fullscreenviews.DialogFullscreenViewHandler;
import fullscreenviews.FullscreenViewHandler;
import fullscreenviews.ListViewFullscreenHandler;
import fullscreenviews.OrientationController;
import fullscreenviews.RecyclerViewFullscreenHandler;
import fullscreenviews.SystemUiController;

import ima.AdContainerHolder;
import ima.AdPlaybackBridge;
import ima.ImaAdsController;

import imasettings.ImaRequestFactory;
import imasettings.ImaSettingsFactory;

import images.PlaylistImageLoader;

import jsapi.JsApiBinding;

import jsbridge.AdPlaybackObserver;
import app.player2.ComponentBundle;
import jsbridge.EventTriggerClient;
import jsbridge.JsCallbackRunner;
import jsbridge.JsEventSource;
import app.player2.JsEventTrigger;
import app.player2.JsInterfaceBridge;
import app.player2.JsPlayerBridge;
import app.player2.PlaybackState;
import jsbridge.PlayerCore;
import jsbridge.ViewabilityBridge;

import lifecyclewatch.LifecycleWatcher;

import media.MediaItemFactory;

import app.player3.MediaPlayerController;
import app.player3.ViewabilityTracker;

import net.RequestQueue;

import nettools.RequestQueueFactory;

import overlay.OverlayManager;

import pip.PictureInPictureController;

import platform.ClassUtils;
import platform.IdGenerator;
import platform.PlayServicesChecker;
import platform.PlaybackMonitor;
import platform.SdkModule;
import platform.UrlResolver;

import player.PlayerInstance;
import player.PlayerStateHolder;

import playerapi.PlayerContext;

import playercontrols.CaptionsBridge;
import playercontrols.JsStateReader;
import playercontrols.PipActionHandler;
import playercontrols.PipBridge;
import playercontrols.PlaybackControls;
import playercontrols.PlaybackStateBridge;
import playercontrols.PlayerRouter;
import playercontrols.PlayerUiBinder;
import playercontrols.WebPlayerComponents;

import playerengine.PlayerController;
import playerengine.SetupErrorReporter;

import playerevents.AdEventParser;
import playerevents.AudioEventParser;
import playerevents.BufferEventParser;
import playerevents.CaptionsEventParser;
import playerevents.CastEventParser;
import playerevents.ControlsEventParser;
import playerevents.FullscreenEventParser;
import playerevents.GeneralEventParser;
import playerevents.MetadataEventParser;
import playerevents.PipEventParser;
import playerevents.PlaybackEventSupport;
import playerevents.PlayerConfig;
import playerevents.PlayerSettings;
import playerevents.PlaylistEventParser;
import playerevents.PlaylistItem;
import playerevents.PlaylistItemEventParser;
import playerevents.QualityEventParser;
import playerevents.SeekEventParser;
import playerevents.SharingEventParser;
import playerevents.StateEventParser;
import playerevents.ViewableEventParser;
import playerevents.VolumeEventParser;

import playerstate.ControlEvents;
import playerstate.PlaybackEventRelay;
import playerstate.PlaybackEvents;

import playlistui.PlaylistUiModel;

import proxy.MultiPlayerProxy;
import proxy.PlayerProxy;

import resources.ContextResources;

import telemetry.TelemetryClient;

import texttracks.TextTrackFactory;

import thumbnails.ThumbnailParser;
import thumbnails.ThumbnailRepository;

import tracking.PlaybackTracker;
import tracking.TrackingBridge;
import tracking.TrackingClient;

import utils.AdClock;
import utils.AdTimer;
import utils.DaiTimer;
import utils.DeviceInfo;
import utils.DeviceInfoProvider;
import utils.ElapsedClock;
import utils.ThreadPool;

import webview.WebViewInitializer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.api.c.a.s_2;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static code: createPlayer and its two private helpers need no instance, and nothing
 * in this class creates one.
 */
public abstract class PlayerSetup {

   /**
    * Returns the PlayerInstance, which is built last so that every collaborator it takes already
    * exists. readyListener may be null; null entries are skipped when the callbacks are posted.
    * When Cast is not set up, the components that take the Cast context, media router, session
    * manager or Cast controller receive null instead.
    */
   public static PlayerContext createPlayer(
           Context context, LifecycleOwner lifecycleOwner, JWPlayerView playerView, ViewGroup container,
           WebView webView, SetupConfig setupConfig, PlayerContext.ReadyListener readyListener) {
      // SdkModule.available is a mutable flag on a shared constant. A true result is kept for
      // later calls, while a false one is probed again by class name each time this runs.
      SdkModule chromecast = SdkModule.CHROMECAST;
      if (!chromecast.available) {
         chromecast.available = ClassUtils.isPresent(chromecast.className);
      }
      // Cast needs both the framework classes and a compatible Play Services check; if either
      // fails, castSupported is false.
      boolean castSupported = chromecast.available && PlayServicesChecker.isCompatible(context);
      String model = Build.MODEL;
      // Fire TV models start with "AFT"; they get no Cast support
      boolean fireTv = model.startsWith("AFT");
      // Stays null here; it becomes the fallback session manager handed to the controls when no
      // CastContext is obtained.
      SessionManager sessionManager = null;
      CastContext castContext;
      MediaRouter mediaRouter;
      // CastContext and MediaRouter are fetched only when the model name lacks the AFT prefix,
      // Play Services is available and castSupported holds. Otherwise both stay null and are
      // passed on as null.
      if (!fireTv && PlayServicesChecker.isAvailable(context) && castSupported) {
         castContext = CastContext.getSharedInstance(context.getApplicationContext());
         mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
      } else {
         castContext = null;
         mediaRouter = null;
      }

      // Bound to the calling thread's Looper, this Handler is shared by most components and
      // receives the fullscreen and ready tasks. Because of the main-thread check below, it is the
      // main Looper whenever setup completes.
      Handler handler = new Handler();
      // Collects the objects to notify when the player is ready. playbackEvents, the Cast player
      // when built, playbackStateSync and finally the caller's listener are added here. The list
      // itself is also handed to PlayerSettings, both player factories and the controls view
      // models, and it is iterated in insertion order at the end.
      ArrayList readyListeners = new ArrayList<>();
      SeekRangeEventDispatcher seekRangeDispatcher = new SeekRangeEventDispatcher(handler);
      Looper mainLooper = context.getMainLooper();
      // A second Handler on the context's main Looper, used only by the MainThreadPoster chain
      // that feeds AdConfig.
      Handler mainHandler = new Handler(mainLooper);
      MainThreadPoster mainThreadPoster = new MainThreadPoster(mainHandler);
      PosterQueue posterQueue = new PosterQueue(mainThreadPoster);
      AdConfig adConfig = new AdConfig(posterQueue);
      Context applicationContext = context.getApplicationContext();
      // One JsInterfaceBridge over the WebView is shared by the JS API binding and by the
      // tracking, command, event-trigger, cast, ad, viewability, PiP and captions bridges built
      // below.
      JsInterfaceBridge jsBridge = new JsInterfaceBridge(applicationContext, webView);
      JsApiBinding jsApiBinding = new JsApiBinding(jsBridge);
      Preconditions preconditions = new Preconditions();
      TrackingBridge trackingBridge = new TrackingBridge(jsBridge);
      new WebViewInitializer(webView, handler);
      // The control commands go to the controls view models and the PiP commands to the
      // picture-in-picture controller.
      ControlCommands controlCommands = new ControlCommands(jsBridge);
      PipCommands pipCommands = new PipCommands(jsBridge);

      // Each event category follows the same recipe: two dispatchers of one type sharing the
      // Handler, a parser, and an event handler. The handler gets a fresh Handler on the current
      // Looper, the shared Handler, the WebView, a name and the two-element dispatcher array.
      // Index 0 of every array later joins the primary set and index 1 the secondary set.
      AdEventDispatcher adDispatcher = new AdEventDispatcher(handler);
      AdEventDispatcher adDispatcher2 = new AdEventDispatcher(handler);
      AdEventDispatcher[] adDispatchers = {adDispatcher, adDispatcher2};
      AdEventParser adParser = new AdEventParser();
      EventHandler adHandler = new EventHandler(new Handler(), handler, webView, "AdvertisingEventHandler", AdvertisingEvent.class, adParser, adDispatchers);

      PlaylistEventDispatcher playlistDispatcher = new PlaylistEventDispatcher(handler);
      PlaylistEventDispatcher playlistDispatcher2 = new PlaylistEventDispatcher(handler);
      PlaylistEventDispatcher[] playlistDispatchers = {playlistDispatcher, playlistDispatcher2};
      // Only the playlist and related parsers are given a ThreadPool executor; every other parser
      // is built with no arguments.
      s_2 playlistExecutor = ThreadPool.get();
      PlaylistEventParser playlistParser = new PlaylistEventParser(playlistExecutor);
      EventHandler playlistHandler = new EventHandler(new Handler(), handler, webView, "PlaylistEventHandler", PlaylistEvent.class, playlistParser, playlistDispatchers);

      // Both playback dispatchers, primary and secondary, are linked to the primary playlist and
      // ad dispatchers, never to the secondary ones. The metadata and seek dispatchers follow the
      // same rule.
      PlaybackEventDispatcher playbackDispatcher = new PlaybackEventDispatcher(handler, playlistDispatcher, adDispatcher);
      PlaybackEventDispatcher playbackDispatcher2 = new PlaybackEventDispatcher(handler, playlistDispatcher, adDispatcher);
      PlaybackEventDispatcher[] playbackDispatchers = {playbackDispatcher, playbackDispatcher2};
      PlaybackEventSupport playbackSupport = new PlaybackEventSupport();
      StateEventParser stateParser = new StateEventParser();
      // The playback handler takes no event class; it gets the state parser and a
      // PlaybackEventSupport instead. It is later handed on separately as
      // eventHub.handlers.playback to the tracker, web setup, core, PiP controller and
      // PlayerInstance.
      PlaybackEventHandler playbackHandler = new PlaybackEventHandler(new Handler(), handler, webView, "PlaybackEventHandler", stateParser, playbackDispatchers, playbackSupport);

      AudioTrackEventDispatcher audioDispatcher = new AudioTrackEventDispatcher(handler);
      AudioTrackEventDispatcher audioDispatcher2 = new AudioTrackEventDispatcher(handler);
      AudioTrackEventDispatcher[] audioDispatchers = {audioDispatcher, audioDispatcher2};
      AudioEventParser audioParser = new AudioEventParser();
      EventHandler audioHandler = new EventHandler(new Handler(), handler, webView, "AudioEventHandler", AudioEvent.class, audioParser, audioDispatchers);

      BufferEventDispatcher bufferDispatcher = new BufferEventDispatcher(handler);
      BufferEventDispatcher bufferDispatcher2 = new BufferEventDispatcher(handler);
      BufferEventDispatcher[] bufferDispatchers = {bufferDispatcher, bufferDispatcher2};
      BufferEventParser bufferParser = new BufferEventParser();
      EventHandler bufferHandler = new EventHandler(new Handler(), handler, webView, "BufferEventHandler", BufferEvent.class, bufferParser, bufferDispatchers);

      CaptionsEventDispatcher captionsDispatcher = new CaptionsEventDispatcher(handler);
      CaptionsEventDispatcher captionsDispatcher2 = new CaptionsEventDispatcher(handler);
      CaptionsEventDispatcher[] captionsDispatchers = {captionsDispatcher, captionsDispatcher2};
      CaptionsEventParser captionsParser = new CaptionsEventParser();
      EventHandler captionsHandler = new EventHandler(new Handler(), handler, webView, "CaptionsEventHandler", CaptionsEvent.class, captionsParser, captionsDispatchers);

      ControlsEventDispatcher controlsDispatcher = new ControlsEventDispatcher(handler);
      ControlsEventDispatcher controlsDispatcher2 = new ControlsEventDispatcher(handler);
      ControlsEventDispatcher[] controlsDispatchers = {controlsDispatcher, controlsDispatcher2};
      ControlsEventParser controlsParser = new ControlsEventParser();
      EventHandler controlsHandler = new EventHandler(new Handler(), handler, webView, "ControlsEventHandler", ControlsEvent.class, controlsParser, controlsDispatchers);

      MetadataEventDispatcher metadataDispatcher = new MetadataEventDispatcher(handler, playlistDispatcher, adDispatcher);
      MetadataEventDispatcher metadataDispatcher2 = new MetadataEventDispatcher(handler, playlistDispatcher, adDispatcher);
      MetadataEventDispatcher[] metadataDispatchers = {metadataDispatcher, metadataDispatcher2};
      MetadataEventParser metadataParser = new MetadataEventParser();
      // Metadata and quality use dedicated handler types that, like the playback one, are built
      // without an event class.
      MetadataEventHandler metadataHandler = new MetadataEventHandler(new Handler(), handler, webView, "MetadataEventHandler", metadataParser, metadataDispatchers);

      QualityEventDispatcher qualityDispatcher = new QualityEventDispatcher(handler);
      QualityEventDispatcher qualityDispatcher2 = new QualityEventDispatcher(handler);
      QualityEventDispatcher[] qualityDispatchers = {qualityDispatcher, qualityDispatcher2};
      QualityEventParser qualityParser = new QualityEventParser();
      QualityEventHandler qualityHandler = new QualityEventHandler(new Handler(), handler, webView, "QualityEventHandler", qualityParser, qualityDispatchers);

      // Related events go through a SourceEventDispatcher pair and a PlaylistItemEventParser
      // backed by its own ThreadPool executor.
      SourceEventDispatcher relatedDispatcher = new SourceEventDispatcher(handler);
      SourceEventDispatcher relatedDispatcher2 = new SourceEventDispatcher(handler);
      SourceEventDispatcher[] relatedDispatchers = {relatedDispatcher, relatedDispatcher2};
      s_2 relatedExecutor = ThreadPool.get();
      PlaylistItemEventParser relatedParser = new PlaylistItemEventParser(relatedExecutor);
      // Keyed handlers add a trailing key string to the usual arguments. Related, sharing and
      // picture-in-picture are the only three categories built this way, with the keys related,
      // sharing and pip.
      KeyedEventHandler relatedHandler = new KeyedEventHandler(new Handler(), handler, webView, "RelatedEventHandler", RelatedEvent.class, relatedParser, relatedDispatchers, "related");

      InteractionEventDispatcher sharingDispatcher = new InteractionEventDispatcher(handler);
      InteractionEventDispatcher sharingDispatcher2 = new InteractionEventDispatcher(handler);
      InteractionEventDispatcher[] sharingDispatchers = {sharingDispatcher, sharingDispatcher2};
      SharingEventParser sharingParser = new SharingEventParser();
      KeyedEventHandler sharingHandler = new KeyedEventHandler(new Handler(), handler, webView, "SharingEventHandler", SharingEvent.class, sharingParser, sharingDispatchers, "sharing");

      OpenCloseEventDispatcher pipDispatcher = new OpenCloseEventDispatcher(handler);
      OpenCloseEventDispatcher pipDispatcher2 = new OpenCloseEventDispatcher(handler);
      OpenCloseEventDispatcher[] pipDispatchers = {pipDispatcher, pipDispatcher2};
      PipEventParser pipParser = new PipEventParser();
      KeyedEventHandler pipHandler = new KeyedEventHandler(new Handler(), handler, webView, "PipEventHandler", PipEvent.class, pipParser, pipDispatchers, "pip");

      SeekEventDispatcher seekDispatcher = new SeekEventDispatcher(handler, playlistDispatcher, adDispatcher);
      SeekEventDispatcher seekDispatcher2 = new SeekEventDispatcher(handler, playlistDispatcher, adDispatcher);
      SeekEventDispatcher[] seekDispatchers = {seekDispatcher, seekDispatcher2};
      SeekEventParser seekParser = new SeekEventParser();
      EventHandler seekHandler = new EventHandler(new Handler(), handler, webView, "SeekEventHandler", SeekEvent.class, seekParser, seekDispatchers);

      ViewabilityEventDispatcher viewabilityDispatcher = new ViewabilityEventDispatcher(handler);
      ViewabilityEventDispatcher viewabilityDispatcher2 = new ViewabilityEventDispatcher(handler);
      ViewabilityEventDispatcher[] viewabilityDispatchers = {viewabilityDispatcher, viewabilityDispatcher2};
      ViewableEventParser viewableParser = new ViewableEventParser();
      EventHandler viewabilityHandler = new EventHandler(new Handler(), handler, webView, "ViewabilityEventHandler", ViewabilityEvent.class, viewableParser, viewabilityDispatchers);

      VolumeEventDispatcher volumeDispatcher = new VolumeEventDispatcher(handler);
      VolumeEventDispatcher volumeDispatcher2 = new VolumeEventDispatcher(handler);
      VolumeEventDispatcher[] volumeDispatchers = {volumeDispatcher, volumeDispatcher2};
      VolumeEventParser volumeParser = new VolumeEventParser();
      EventHandler volumeHandler = new EventHandler(new Handler(), handler, webView, "VolumeEventHandler", VolumeEvent.class, volumeParser, volumeDispatchers);

      PlayerStateEventDispatcher generalDispatcher = new PlayerStateEventDispatcher(handler);
      PlayerStateEventDispatcher generalDispatcher2 = new PlayerStateEventDispatcher(handler);
      PlayerStateEventDispatcher[] generalDispatchers = {generalDispatcher, generalDispatcher2};
      GeneralEventParser generalParser = new GeneralEventParser();
      EventHandler generalHandler = new EventHandler(new Handler(), handler, webView, "GeneralEventHandler", GeneralEvent.class, generalParser, generalDispatchers);

      FullscreenEventDispatcher resizeDispatcher = new FullscreenEventDispatcher(handler);
      FullscreenEventDispatcher resizeDispatcher2 = new FullscreenEventDispatcher(handler);
      FullscreenEventDispatcher[] resizeDispatchers = {resizeDispatcher, resizeDispatcher2};
      FullscreenEventParser resizeParser = new FullscreenEventParser();
      EventHandler resizeHandler = new EventHandler(new Handler(), handler, webView, "ResizeEventHandler", ResizeEvent.class, resizeParser, resizeDispatchers);

      CastEventDispatcher castDispatcher = new CastEventDispatcher(handler);
      CastEventDispatcher castDispatcher2 = new CastEventDispatcher(handler);
      CastEventDispatcher[] castDispatchers = {castDispatcher, castDispatcher2};
      CastEventParser castParser = new CastEventParser();
      EventHandler castHandler = new EventHandler(new Handler(), handler, webView, "CastEventHandler", CastEvent.class, castParser, castDispatchers);

      // PlayerSettings receives the eighteen handlers in a fixed positional order, plus the shared
      // ready-listener list.
      PlayerSettings eventHandlers = new PlayerSettings(adHandler, playlistHandler, playbackHandler, audioHandler, bufferHandler,
              captionsHandler, controlsHandler, metadataHandler, qualityHandler, relatedHandler, sharingHandler, pipHandler,
              seekHandler, viewabilityHandler, volumeHandler, generalHandler, resizeHandler, castHandler, readyListeners);
      // Despite its type name, this object holds one dispatcher per category. The primary and
      // secondary instances must list the categories in the same positional order, because later
      // code reads them back by field, as in primary.seek or secondary.ads.
      PlaylistItem primaryDispatchers = new PlaylistItem(adDispatcher, playlistDispatcher, playbackDispatcher, audioDispatcher,
              bufferDispatcher, captionsDispatcher, controlsDispatcher, metadataDispatcher, qualityDispatcher,
              relatedDispatcher, sharingDispatcher, pipDispatcher, seekDispatcher, viewabilityDispatcher,
              volumeDispatcher, generalDispatcher, resizeDispatcher, castDispatcher);
      PlaylistItem secondaryDispatchers = new PlaylistItem(adDispatcher2, playlistDispatcher2, playbackDispatcher2,
              audioDispatcher2, bufferDispatcher2, captionsDispatcher2, controlsDispatcher2, metadataDispatcher2,
              qualityDispatcher2, relatedDispatcher2, sharingDispatcher2, pipDispatcher2, seekDispatcher2,
              viewabilityDispatcher2, volumeDispatcher2, generalDispatcher2, resizeDispatcher2, castDispatcher2);
      // The hub exposes handlers, primary and secondary, and nearly all later wiring reads from
      // these three fields.
      PlayerConfig eventHub = new PlayerConfig(eventHandlers, primaryDispatchers, secondaryDispatchers);

      ControlEvents controlEvents = new ControlEvents();
      PlaybackEvents playbackEvents = new PlaybackEvents();
      // playbackEvents is the first listener this method adds to the ready list, so among those it
      // is notified first.
      readyListeners.add(playbackEvents);
      ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();
      PlayerStateHolder stateHolder = new PlayerStateHolder();
      ControlsContainerView controlsContainer = playerView.getControlsContainer();
      new PlayerFactory();
      new WebViewSetup();
      ConsoleLoggerFactory loggerFactory = new ConsoleLoggerFactory();
      PlaylistItem primary = eventHub.primary;
      PlaylistItem secondary = eventHub.secondary;
      TrackingClient trackingClient = new TrackingClient(trackingBridge);
      // The tracker is given the primary playback and playlist dispatchers, the shared playback
      // handler and a TrackingClient over the tracking bridge.
      PlaybackTracker playbackTracker = new PlaybackTracker(context, primary.playback, primary.playlist,
              eventHub.handlers.playback, trackingClient, loggerFactory);
      Lifecycle lifecycle = lifecycleOwner.getLifecycle();
      // Throws IllegalStateException when called off the main Looper. The check comes before every
      // dispatcher listener registration and before any component receives the lifecycle.
      if (Looper.myLooper() != Looper.getMainLooper()) {
         throw new IllegalStateException("Method must be called from the main thread!");
      }

      EventDispatcher playlistEvents = primary.playlist;
      EventDispatcher generalEvents = primary.general;
      // AdConfig subscribes on the primary set only: to PLAYLIST_ITEM on the playlist dispatcher
      // and to SETUP_ERROR on the general dispatcher.
      playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, adConfig);
      generalEvents.addListener(GeneralEvent.SETUP_ERROR, adConfig);
      // PlaybackState is built over twelve primary dispatchers plus the setup config. The same
      // instance is shared with the player factories, PlaybackControls, the core, the overlay
      // manager and the media player.
      PlaybackState playbackState = new PlaybackState(primary.playback, primary.ads, primary.audio, primary.buffer,
              primary.captions, primary.playlist, primary.quality, primary.seek, primary.volume, primary.controls,
              primary.resize, primary.general, setupConfig);
      // attachFullscreen, posted at the end, installs a fullscreen handler on this controller when
      // none is present.
      FullscreenController fullscreenController = new FullscreenController(handler);
      DeviceCapabilities deviceCapabilities = new DeviceCapabilities(context);
      ContextResources contextResources = new ContextResources(context);
      JsEventTrigger eventTrigger = new JsEventTrigger(jsBridge, new JsPlayerBridge(jsBridge));
      com.jwplayer.api.c.a.h_2 coreSerializer = new com.jwplayer.api.c.a.h_2();
      com.longtailvideo.jwplayer.core.b.a_2 coreBridge = new com.longtailvideo.jwplayer.core.b.a_2(jsBridge, coreSerializer);
      com.longtailvideo.jwplayer.core.b.d_2 coreStateReader = new com.longtailvideo.jwplayer.core.b.d_2(jsBridge);
      new TrackingBridge(jsBridge);
      EventTriggerClient eventTriggerClient = new EventTriggerClient(eventTrigger);
      new AdPlaybackObserver(context, primary.playback, primary.ads);
      AdsJsBridge adsJsBridge = new AdsJsBridge(jsBridge);
      AdScriptBridge adScriptBridge = new AdScriptBridge(jsBridge);

      // Same AFT model test as before; this copy decides whether a Cast controller is built and is
      // passed to both player factories.
      boolean fireTvDevice = model.startsWith("AFT");
      // Probes the Cast classes again through the shared flag. castFrameworkReady stays false when
      // they are absent, so no further Cast check runs.
      if (!chromecast.available) {
         chromecast.available = ClassUtils.isPresent(chromecast.className);
      }
      boolean castFrameworkReady;
      if (chromecast.available) {
         new com.longtailvideo.jwplayer.cast.f_2();
         castFrameworkReady = com.longtailvideo.jwplayer.cast.f_2.a(context);
      } else {
         castFrameworkReady = false;
      }
      com.longtailvideo.jwplayer.cast.g_2 castController;
      // A Cast controller exists only when the model lacks the AFT prefix, the Cast check passed
      // and Play Services is available. Otherwise castController is null, and PlaybackControls and
      // PlayerCore receive null.
      if (!fireTvDevice && castFrameworkReady && PlayServicesChecker.isAvailable(context)) {
         com.longtailvideo.jwplayer.cast.a_2 castBridge = new com.longtailvideo.jwplayer.cast.a_2(jsBridge);
         com.longtailvideo.jwplayer.cast.h_2 castSessionHandler = new com.longtailvideo.jwplayer.cast.h_2(castContext,
                 mediaRouter, castBridge, handler, lifecycle, primary.general, coreStateReader, webView);
         com.longtailvideo.jwplayer.cast.i_2 castPlayer = new com.longtailvideo.jwplayer.cast.i_2(castContext, castBridge,
                 handler, ThreadPool.get(),
                 new com.longtailvideo.jwplayer.cast.d_2(new com.jwplayer.api.c.a.h_2()), primary.seek, secondary.seek,
                 coreBridge, webView);
         // The Cast player joins the ready list, so it is handed the finished player along with
         // the other collected listeners.
         readyListeners.add(castPlayer);
         castController = new com.longtailvideo.jwplayer.cast.g_2(castPlayer, castSessionHandler);
      } else {
         castController = null;
      }

      DeviceInfo deviceInfo = DeviceInfoProvider.get();
      // The returned components carry the web client, script injector, text source and message
      // bridge that PlayerCore and WebPlayerComponents consume.
      WebViewSetup.WebViewComponents webViewComponents = WebViewSetup.create(webView, context, handler, eventHub, adConfig,
              eventHub.handlers.playback, jsBridge);
      // Reports setup errors through the primary general dispatcher. The same reporter goes to
      // both player factories and, when IMA is present, to the IMA controller.
      SetupErrorReporter errorReporter = new SetupErrorReporter(primary.general);
      // createPlayers yields the list wrapped by MultiPlayerProxy, while createPlayer yields a
      // separate PlayerController. Both calls share the hub, playback state, ad config, ready list
      // and error reporter, and only createPlayers takes the WebView.
      List players = PlayerFactory.createPlayers(lifecycle, webView, handler, context, playerView, exoPlayerSettings,
              eventHub, playbackState, playbackEvents, adConfig, controlEvents, fireTvDevice, readyListeners,
              eventTriggerClient, errorReporter, seekRangeDispatcher, coreBridge);
      ConsoleLoggerFactory analyticsLoggerFactory = new ConsoleLoggerFactory();
      MultiPlayerProxy playerProxy = new MultiPlayerProxy(players, handler, webView);
      PlayerController playerController = PlayerFactory.createPlayer(lifecycle, handler, context, playerView,
              exoPlayerSettings, eventHub, playbackState, playbackEvents, adConfig, controlEvents, fireTvDevice,
              readyListeners, eventTriggerClient, errorReporter, seekRangeDispatcher, coreBridge);
      LifecycleWatcher lifecycleWatcher = new LifecycleWatcher(lifecycle);
      Integer buildNumber = BuildInfo.buildNumber;
      // The version label is a fixed prefix joined to BuildInfo.buildNumber; for example, build 27
      // gives 4.5.1+27, and a null build number is appended as the text null. Telemetry builds the
      // same string again.
      String version = "4.5.1+" + buildNumber;
      Context analyticsContext = context.getApplicationContext();
      // The analytics session uses its own ConsoleLoggerFactory, separate from the one given to
      // PlaybackTracker, and shares its LifecycleWatcher with the analytics tracker.
      AnalyticsSession analyticsSession = new AnalyticsSession(context, analyticsLoggerFactory, lifecycleWatcher);
      AnalyticsClock analyticsClock = new AnalyticsClock();
      AnalyticsEncoder analyticsEncoder = new AnalyticsEncoder();
      IdGenerator idGenerator = new IdGenerator();
      AnalyticsConfig analyticsConfig = new AnalyticsConfig();
      new AnalyticsTracker(playerView, version, analyticsContext, primary.ads, primary.volume, primary.resize,
              primary.general, analyticsSession, lifecycleWatcher, analyticsClock, analyticsEncoder, idGenerator,
              analyticsConfig);
      // These ad settings come from the context and are shared by PlayerCore and
      // WebPlayerComponents.
      AdSettings adSettings = AdSettingsFactory.create(context);
      // castController may be null here when Cast was not set up.
      PlaybackControls playbackControls = new PlaybackControls(jsBridge, playbackState, castController);
      // PlayerCore gathers the central wiring. Later code reads playbackState, playerProxy,
      // castController, fullscreenController and eventTrigger back from it, and stores the PiP
      // controller into it.
      PlayerCore playerCore = new PlayerCore(context, lifecycle, handler, webView, playerView, setupConfig,
              eventHub.handlers.playback, primary.playback, primary.playlist, primary.seek, primary.viewability,
              primary.general, primary.cast, playbackState, fullscreenController, stateHolder, adSettings,
              webViewComponents.webClient, adScriptBridge, adConfig, deviceCapabilities, contextResources, jsBridge,
              eventTrigger, eventTriggerClient, webViewComponents.scriptInjector, webViewComponents.textSource,
              deviceInfo, webViewComponents.messageBridge, controlsContainer, playbackTracker, castController,
              playerProxy, playerController, playbackControls);
      OverlayManager overlayManager = new OverlayManager(context, playerView, handler, playbackState);
      // The media player reads ad settings from adConfig.settings rather than from the AdSettings
      // created above.
      MediaPlayerController mediaPlayerController = new MediaPlayerController(context, lifecycle, playerView, handler,
              playbackState, exoPlayerSettings, primary.ads, primary.controls, overlayManager, adConfig.settings);

      // IMA is probed with the same cached-flag rule as Cast. When its classes are absent, neither
      // the IMA controller nor the DAI controller is built.
      SdkModule ima = SdkModule.IMA;
      if (!ima.available) {
         ima.available = ClassUtils.isPresent(ima.className);
      }
      if (ima.available) {
         AdPlaybackBridge adPlaybackBridge = new AdPlaybackBridge(playerProxy);
         AdTimer adTimer = new AdTimer();
         AdClock adClock = new AdClock();
         int sdkInt = Build.VERSION.SDK_INT;
         // The ad container holder is given the running SDK level along with the container.
         AdContainerHolder adContainer = new AdContainerHolder(container, sdkInt);
         ImaRequestFactory imaRequestFactory = new ImaRequestFactory();
         ImaSettingsFactory imaSettingsFactory = new ImaSettingsFactory();
         ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
         // The IMA and DAI controllers share the ad container, WebView, Handler, lifecycle,
         // PlayerCore, JS bridge and AdsJsBridge.
         new ImaAdsController(context, lifecycle, webView, handler, jsBridge, container, adPlaybackBridge, adContainer,
                 mediaPlayerController, playerCore, playbackState, primary.viewability, primary.ads, adTimer, adClock,
                 imaRequestFactory, imaSettingsFactory, imaSdkFactory, errorReporter, adsJsBridge);
         DaiTimer daiTimer = new DaiTimer();
         DaiStreamFactory daiStreamFactory = new DaiStreamFactory();
         new DaiAdsController(container, webView, handler, context, lifecycle, playerCore, playbackControls, jsBridge,
                 daiStreamFactory, primary.playback, primary.playlist, primary.seek, stateHolder, playerProxy,
                 daiTimer, primary.general, adsJsBridge);
      }

      // Given the WebView, the core, the playback controls and the primary ad and general
      // dispatchers.
      new PlaybackMonitor(webView, playerCore, playbackControls, primary.ads, primary.general);
      MediaItemFactory mediaItemFactory = new MediaItemFactory();
      TextTrackFactory textTrackFactory = new TextTrackFactory();
      UrlResolver urlResolver = new UrlResolver();
      ElapsedClock elapsedClock = new ElapsedClock();
      WebPlayerComponents webPlayerComponents = new WebPlayerComponents(context, webView, webViewComponents.webClient,
              webViewComponents.textSource, adSettings, mediaItemFactory, textTrackFactory, urlResolver, elapsedClock);
      // The bundle carries the core, web components, proxy and playback controls. controlsApi,
      // which is read from it later, is not among the locals passed in here.
      ComponentBundle components = new ComponentBundle(playerCore, webPlayerComponents, playerProxy, playbackControls);
      // core is the same object as playerCore, reached through the bundle.
      PlayerCore core = components.playerCore;
      // Telemetry gets its own lifecycle lookup and the same version label that analytics uses.
      TelemetryClient telemetryClient = TelemetryClient.create(context, lifecycleOwner.getLifecycle(), "4.5.1+" + buildNumber);
      ContextResources viewModelResources = new ContextResources(context);
      PlaybackState corePlaybackState = core.playbackState;
      JsStateReader jsStateReader = new JsStateReader(jsBridge);
      PlaybackStateBridge playbackStateBridge = new PlaybackStateBridge(jsBridge, corePlaybackState);
      PlayerProxy corePlayerProxy = core.playerProxy;
      com.longtailvideo.jwplayer.cast.g_2 coreCastController = core.castController;
      PlayerRouter playerRouter = new PlayerRouter(corePlayerProxy, coreCastController);
      FullscreenController coreFullscreenController = core.fullscreenController;
      s_2 callbackExecutor = ThreadPool.get();
      JsEventSource jsEventSource = core.eventTrigger.getEventSource();
      // Callbacks into the WebView run with the shared Handler, the JS event source from the
      // core's event trigger and a ThreadPool executor.
      JsCallbackRunner jsCallbackRunner = new JsCallbackRunner(handler, webView, jsEventSource, callbackExecutor);
      Lifecycle viewabilityLifecycle = lifecycleOwner.getLifecycle();
      ViewabilityBridge viewabilityBridge = new ViewabilityBridge(jsBridge);
      // After construction, the tracker's dispatcher list gets the primary and then the secondary
      // viewability dispatcher, so both sets are in it, primary first.
      ViewabilityTracker viewabilityTracker = new ViewabilityTracker(viewabilityLifecycle, handler, playerView,
              viewabilityBridge, primary.general, primary.ads);
      PlaybackStateSync playbackStateSync = new PlaybackStateSync(primary.seek, primary.playback, primary.playlist,
              components.playerProxy);
      // PlaybackStateSync joins the ready list before the caller's listener does.
      readyListeners.add(playbackStateSync);
      // The string is the value of Context.ACCESSIBILITY_SERVICE; the result is cast to
      // AccessibilityManager.
      AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
      Lifecycle controlsLifecycle = lifecycleOwner.getLifecycle();
      ControlsVisibilityManager controlsVisibilityManager = new ControlsVisibilityManager(controlsLifecycle, handler,
              primary.playback, primary.playlist, primary.ads, primary.cast, accessibilityManager);
      viewabilityTracker.viewabilityDispatchers.add(primary.viewability);
      viewabilityTracker.viewabilityDispatchers.add(secondary.viewability);
      // The playlist UI model, image loader and thumbnail repository are wired only to primary
      // dispatchers.
      PlaylistUiModel playlistUiModel = new PlaylistUiModel(primary.general, primary.playback, primary.playlist, primary.ads);
      PlaylistImageLoader playlistImageLoader = new PlaylistImageLoader(context, primary.playlist);
      RequestQueue requestQueue = RequestQueueFactory.create(context);
      ThumbnailParser thumbnailParser = new ThumbnailParser();
      ThumbnailRepository thumbnailRepository = new ThumbnailRepository(requestQueue, primary.playlist, primary.seek,
              primary.general, thumbnailParser);
      // Uses the CastContext's session manager when one was obtained; otherwise the still-null
      // sessionManager is passed.
      SessionManager castSessionManager = castContext != null ? castContext.getSessionManager() : sessionManager;
      // The controls view models take both dispatcher sets, the core, the bundle's controls API,
      // the ready list and the media router, which ties the controls UI to the same event flow as
      // the rest of the player.
      ControlsViewModels controlsViewModels = new ControlsViewModels(viewModelResources, playlistUiModel, preconditions,
              primary, secondary, core, components.controlsApi, handler, controlsVisibilityManager, readyListeners,
              playlistImageLoader, mediaRouter, castSessionManager, seekRangeDispatcher, thumbnailRepository,
              jsApiBinding, jsStateReader, playbackStateBridge, controlCommands, playerRouter, playbackTracker);
      // Binds the player view's controls container to these view models under the caller's
      // lifecycle owner.
      ControlsContainerBinder controlsContainerBinder = new ControlsContainerBinder(controlsContainer, handler,
              controlsViewModels, lifecycleOwner);
      // Aspect ratio bounds for picture-in-picture
      Rational minAspectRatio = new Rational(42, 100);
      // 42/100 is 0.42, about 1:2.38, and 23/10 is 2.3:1, so both bounds lie inside the 1:2.39 to
      // 2.39:1 range that Android accepts for picture-in-picture.
      Rational maxAspectRatio = new Rational(23, 10);
      Lifecycle pipLifecycle = lifecycleOwner.getLifecycle();
      // The chained assignment stores the controller on the core and in a local at once, so any
      // code holding the core can reach it.
      PictureInPictureController pipController = core.pipController = new PictureInPictureController(
              components.controlsApi, controlsViewModels, corePlaybackState, eventHub.handlers.playback,
              secondary.playback, primary.ads, pipCommands, playerView, minAspectRatio, maxAspectRatio, pipLifecycle);
      // The same PipBridge and PipActionHandler are shared by the UI binder and the
      // PlayerInstance.
      PipBridge pipBridge = new PipBridge(jsBridge);
      PipActionHandler pipActionHandler = new PipActionHandler(context, components.controlsApi, pipBridge, primary.ads,
              primary.playlist, primary.general, corePlaybackState);
      ControlsLayoutState controlsLayoutState = new ControlsLayoutState();
      // The UI binder receives both the primary and secondary ad dispatchers, along with the PiP
      // controller and the layout state.
      new PlayerUiBinder(playerView, core, controlsContainer, primary.ads, secondary.ads, primary.resize,
              primary.controls, primary.general, pipController, controlsLayoutState, pipBridge, pipActionHandler);
      PlaybackEventRelay playbackEventRelay = new PlaybackEventRelay(components.playerProxy);
      CaptionsBridge captionsBridge = new CaptionsBridge(jsBridge, corePlaybackState);
      Lifecycle playerLifecycle = lifecycleOwner.getLifecycle();
      // PlayerInstance is built last. It receives every secondary dispatcher plus the primary
      // viewability one and the shared playback handler, together with the controls, PiP and
      // bridge objects.
      PlayerInstance player = new PlayerInstance(playerLifecycle, handler, playerView, webView, core,
              components.webPlayerComponents, telemetryClient, corePlaybackState, coreFullscreenController,
              playbackStateSync, controlEvents, jsCallbackRunner, playbackEvents, exoPlayerSettings, stateHolder,
              adConfig, viewabilityTracker, eventHub.handlers.playback, primary.viewability, secondary.playback,
              secondary.ads, secondary.audio, secondary.buffer, secondary.captions, secondary.controls,
              secondary.metadata, secondary.playlist, secondary.quality, secondary.related, secondary.sharing,
              secondary.pip, secondary.seek, secondary.viewability, secondary.volume, secondary.general,
              secondary.resize, secondary.cast, controlsViewModels, controlsVisibilityManager,
              controlsContainerBinder, pipController, playbackEventRelay, jsApiBinding, pipBridge, pipActionHandler,
              jsStateReader, playbackStateBridge, playerRouter, trackingBridge, captionsBridge,
              components.controlsApi);
      // The caller's listener is added last, so it is notified after every listener collected
      // earlier. A null listener is still added but is skipped below.
      readyListeners.add(readyListener);
      // Posted before the ready callbacks, so on the shared Handler's queue the fullscreen handler
      // is attached before any listener runs. Both happen only after createPlayer returns.
      Runnable runnable = () -> attachFullscreen(coreFullscreenController, playerView, context, handler, lifecycleOwner);
      handler.post(runnable);
      // Each non-null entry gets its own posted task bound to the finished player. The raw list is
      // cast, so every entry is treated as a ReadyListener.
      for (PlayerContext.ReadyListener listener : (ArrayList<PlayerContext.ReadyListener>) readyListeners) {
         if (listener != null) {
            handler.post(() -> dispatchReady(listener, player));
         }
      }
      return player;
   }

   /**
    * Runs from the Handler queue. If the controller already has a fullscreen handler, this only
    * refreshes that handler's layout params. If it has none and the context is an Activity, it
    * builds and installs a default handler. With a non-Activity context and no handler, nothing
    * changes.
    */
   private static void attachFullscreen(
           FullscreenController fullscreenController, JWPlayerView playerView, Context context,
           Handler handler, LifecycleOwner lifecycleOwner) {
      // Read when the task runs, so the params reflect the view as it stands after createPlayer
      // returned.
      ViewGroup.LayoutParams layoutParams = playerView.getLayoutParams();
      FullscreenHandler fullscreenHandler = fullscreenController.fullscreenHandler;
      if (fullscreenHandler != null) {
         fullscreenHandler.updateLayoutParams(layoutParams);
      }

      // Re-reads the field, so an existing handler that was just updated is never replaced.
      if (fullscreenController.fullscreenHandler == null && context instanceof Activity) {
         Activity activity = (Activity) context;
         OrientationPolicy orientationPolicy = new OrientationPolicy();
         SystemUiPolicy systemUiPolicy = new SystemUiPolicy();
         AnimationPolicy animationPolicy = new AnimationPolicy();
         DialogLayoutPolicy dialogLayoutPolicy = new DialogLayoutPolicy();
         FullscreenPolicies policies = new FullscreenPolicies(orientationPolicy, systemUiPolicy, animationPolicy, dialogLayoutPolicy);
         Dialog dialog = new FullscreenDialog(activity, playerView.getContext());
         Lifecycle lifecycle = lifecycleOwner.getLifecycle();
         // System UI is driven through the fullscreen dialog's decor view, under the caller's
         // lifecycle.
         SystemUiController systemUiController = new SystemUiController(activity, lifecycle, handler, dialog.getWindow().getDecorView());
         OrientationController orientationController = new OrientationController(activity, lifecycle, handler);
         ViewParent parent = playerView.getParent();
         // Looks up the support-library RecyclerView name first and the AndroidX one second; when
         // the lookup returns null, the RecyclerView scan is skipped.
         Class recyclerViewClass = ClassUtils.findFirst("android.support.v7.widget.RecyclerView", "androidx.recyclerview.widget.RecyclerView");
         // 2: the player sits in a RecyclerView, 1: in a ListView, 0: in neither
         int containerType;
         // The RecyclerView scan covers every ancestor before any ListView check. For example, a
         // player in a ListView that itself sits inside a RecyclerView gets type 2, not 1.
         findContainer: {
            if (recyclerViewClass != null) {
               for (; parent != null; parent = parent.getParent()) {
                  if (recyclerViewClass.isInstance(parent)) {
                     containerType = 2;
                     break findContainer;
                  }
               }
            }
            // Restarts from the direct parent, because the scan above leaves parent null when no
            // RecyclerView is found.
            ViewParent listParent = playerView.getParent();
            while (true) {
               if (listParent == null) {
                  containerType = 0;
                  break;
               }
               if (listParent instanceof ListView) {
                  containerType = 1;
                  break;
               }
               listParent = listParent.getParent();
            }
         }

         // Type 1 picks the ListView handler, type 2 the RecyclerView handler (which also takes
         // the Handler), and type 0 the dialog handler with the dialog layout policy. The chosen
         // handler is wrapped in a DefaultFullscreenHandler, stored on the controller and
         // immediately given the controller's current fullscreen flag, so any state already
         // recorded there is applied at once.
         FullscreenViewHandler viewHandler;
         if (containerType != 1) {
            if (containerType != 2) {
               DialogLayoutPolicy dialogLayout = policies.dialogLayout;
               viewHandler = new DialogFullscreenViewHandler(playerView, dialog, dialogLayout);
            } else {
               viewHandler = new RecyclerViewFullscreenHandler(playerView, handler, dialog);
            }
         } else {
            viewHandler = new ListViewFullscreenHandler(playerView, dialog);
         }
         (fullscreenController.fullscreenHandler = new DefaultFullscreenHandler(viewHandler, orientationController, systemUiController))
                 .setFullscreen(fullscreenController.fullscreen);
      }
   }

   /**
    * Invoked from a posted message on the shared Handler, so onPlayerReady runs on that Handler's
    * thread with the finished player.
    */
   private static void dispatchReady(PlayerContext.ReadyListener listener, PlayerInstance player) {
      listener.onPlayerReady(player);
   }
}
