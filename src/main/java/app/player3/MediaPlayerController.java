/*
 * Builds and tears down one ExoPlayer at a time for a player view and relays its events to the
 * owning PlayerCallbacks. load() turns a URL, headers and sidecar tracks into a DASH,
 * SmoothStreaming, HLS or progressive media source with optional DRM, wraps the player in
 * ExoPlayerWrapper and notifies session listeners. setAutoStart() releases that player so load()
 * can run again. Subtitle cues are drawn on a SubtitleView created through the main handler and
 * shifted up while the control bar shows. Audio capability changes rebuild the player at the same
 * position, and PlayerLifecycleObserver toggles the audio receiver and marks the controller
 * destroyed.
 */
package app.player3;

import app.core.AdClient;
import app.event.ActiveEvent;
import app.event.MediaPairEvent;
import app.eventtypes.AdEventType;
import app.eventtypes.ControlsEventType;
import app.listeners.EventListener;
import app.listeners.PlayerStateListener;
import app.media2.MediaSource2;
import app.media2.PlaylistItem;
import app.playback.CueListener;
import app.playback.PlayerListener;
import app.playback.SessionListener;
import app.player.Dimens;
import app.player.ViewIds;
import app.player.events.AdEventDispatcher;
import app.player.events.ControlsEventDispatcher;
import app.player2.PlaybackState;
import app.settings.MediaSettings;
import app.tracks.SidecarTrackMerger;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.jwplayer.pub.view.JWPlayerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class MediaPlayerController implements AudioCapabilitiesReceiver.Listener, EventListener, PlayerStateListener, PlayerListener, CueListener, PlayerSession {
    /**
     * Cookie handler installed as the process-wide default in the constructor. It accepts only
     * cookies from the original server.
     */
    private static final CookieManager cookieManager;
    /**
     * Static, so it is shared by every controller. A DRM callback sets it when keys load, and
     * setAutoStart clears it. While it is true, onPlayerPlaying does not forward onPlay.
     */
    private static boolean drmKeysLoaded;
    PlayerCallbacks callbacks;
    /**
     * Set by PlayerLifecycleObserver on destroy. Once it is true, load() builds nothing.
     */
    boolean destroyed;
    private final Context context;
    /**
     * URL of the loaded media, also returned as the session id. It is null whenever no player is
     * loaded.
     */
    private String currentUrl;
    /**
     * Pixel size read from resources in the constructor and used with subtitleBottomMargin to
     * raise subtitles above the control bar.
     */
    private int controlBarHeight;
    private int subtitleBottomMargin;
    private boolean controlBarVisible;
    /**
     * Non-null from a successful load() until setAutoStart(). load() throws while it is set.
     */
    private PlaybackController player;
    private final JWPlayerView playerView;
    private final MediaSettings mediaSettings;
    /**
     * Kept from the last load(), like sidecarTracks, so onAudioCapabilitiesChanged can reload with
     * the same values.
     */
    private Map headers;
    private List sidecarTracks;
    private AdClient adClient;
    private ControlsEventDispatcher controlsEventDispatcher;
    private final AudioCapabilitiesReceiver audioReceiver;
    /**
     * Tracks whether audioReceiver is registered, so setReceiverRegistered never registers or
     * unregisters twice.
     */
    private boolean receiverRegistered;
    private final Handler mainHandler;
    /**
     * Kept across player rebuilds. Each load() registers it on the new player.
     */
    private AnalyticsListener analyticsListener;
    /**
     * Copy-on-write set, so load() iterates a snapshot and adding or removing listeners during
     * that loop does not throw.
     */
    private Set listeners;
    final PlaybackState settings;
    private SubtitleView subtitleView;
    private PlayerLifecycleObserver lifecycleObserver;

    static {
        CookieManager cookieManager2 = new CookieManager();
        cookieManager = cookieManager2;
        cookieManager2.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        drmKeysLoaded = false;
    }

    public MediaPlayerController(Context context, Lifecycle lifecycle, JWPlayerView jWPlayerView, Handler handler, PlaybackState playbackState, AdClient adClient, AdEventDispatcher adEventDispatcher, ControlsEventDispatcher controlsEventDispatcher, PlayerCallbacks playerCallbacks, MediaSettings mediaSettings) {
        this.listeners = new CopyOnWriteArraySet();
        this.context = context;
        this.playerView = jWPlayerView;
        this.mainHandler = handler;
        this.settings = playbackState;
        this.adClient = adClient;
        this.controlsEventDispatcher = controlsEventDispatcher;
        this.callbacks = playerCallbacks;
        this.mediaSettings = mediaSettings;
        this.audioReceiver = new AudioCapabilitiesReceiver(context, this);
        // The audio receiver is registered at once. PlayerLifecycleObserver unregisters it on
        // pause and re-registers it on resume.
        setReceiverRegistered(true);
        // Replaces the process-wide default cookie handler, which all HttpURLConnection requests
        // use, unless it is already installed.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        adEventDispatcher.addListener(AdEventType.AD_PLAY, this);
        // The lifecycle observer is created on the handler's thread after the constructor returns,
        // not inline.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                MediaPlayerController.this.startLifecycleObserver(lifecycle);
            }
        });
        this.controlBarHeight = this.context.getResources().getDimensionPixelOffset(Dimens.CONTROL_BAR_HEIGHT);
        this.subtitleBottomMargin = this.context.getResources().getDimensionPixelOffset(Dimens.SUBTITLE_BOTTOM_MARGIN);
    }

    /**
     * Any Throwable while building gives null, which load() hands to the media source factories as
     * the DRM manager.
     */
    private static DrmSessionManager createDrmManager(MediaDrmCallback mediaDrmCallback) {
        try {
            return new DefaultDrmSessionManager.Builder().build(mediaDrmCallback);
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Searches the configured playlist in order for the first item whose description equals the
     * URL, or whose sources include that file, ignoring case both times. A match returns a
     * DrmCallbackAdapter whose listener sets drmKeysLoaded. Returns null when there is no playlist
     * or no match.
     */
    private MediaDrmCallback findDrmCallback(String str) {
        List<PlaylistItem> k = this.settings.config.getPlaylist();
        if (k != null) {
            for (PlaylistItem playlistItem : k) {
                DrmCallbackAdapter.DrmRequestListener drmRequestListener;
                // Within each item the description is checked before its sources, and earlier
                // items are checked before later ones.
                if (playlistItem.getDescription() != null && playlistItem.getDescription().equalsIgnoreCase(str)) {
                    playlistItem.getEncryption();
                    drmRequestListener = new DrmCallbackAdapter.DrmRequestListener() {
                        @Override
                        public final void onKeysLoaded(UUID uuid, byte[] bArr) {
                            MediaPlayerController.onKeysLoaded(uuid, bArr);
                        }
                    };
                    return new DrmCallbackAdapter(null, drmRequestListener);
                }
                for (MediaSource2 mediaSource2 : (List<MediaSource2>) playlistItem.getSources()) {
                    if (str.equalsIgnoreCase(mediaSource2.getFile())) {
                        playlistItem.getEncryption();
                        drmRequestListener = new DrmCallbackAdapter.DrmRequestListener() {
                            @Override
                            public final void onKeysLoaded(UUID uuid, byte[] bArr) {
                                MediaPlayerController.onKeysLoaded(uuid, bArr);
                            }
                        };
                        return new DrmCallbackAdapter(null, drmRequestListener);
                    }
                }
            }
        }
        return null;
    }

    private void startLifecycleObserver(Lifecycle lifecycle) {
        this.lifecycleObserver = new PlayerLifecycleObserver(lifecycle, this);
    }

    /**
     * Only the static flag is set; the key id and bytes are not used.
     */
    private static void onKeysLoaded(UUID uuid, byte[] bArr) {
        drmKeysLoaded = true;
    }

    /**
     * Does nothing until createSubtitleView has run. A null list clears the view.
     */
    private void showCues(List list) {
        if (this.subtitleView != null) {
            this.subtitleView.setCues(list);
        }
    }

    /**
     * Creates a view that fills its container (-1 is MATCH_PARENT), is centered (17 is
     * Gravity.CENTER) and is padded at the bottom by the subtitle margin. Views must be built on
     * the main thread, which is why load() posts this.
     */
    private void createSubtitleView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        this.subtitleView = new SubtitleView(this.context);
        this.subtitleView.setLayoutParams(layoutParams);
        this.subtitleView.setPadding(0, 0, 0, this.subtitleBottomMargin);
        ((FrameLayout) this.playerView.findViewById(ViewIds.SUBTITLE_CONTAINER)).addView(this.subtitleView);
    }

    @Override
    public void onMediaPairEvent(MediaPairEvent mediaPairEvent) {
    }

    /**
     * While the control bar is shown, subtitles move up by the bar height less the margin already
     * applied as padding. Example: a 48 px bar and 16 px margin give -32. A hidden bar resets the
     * shift to 0.
     */
    @Override
    public void onActiveEvent(ActiveEvent activeEvent) {
        float f;
        this.controlBarVisible = activeEvent.getActive();
        if (this.controlBarVisible) {
            f = -this.controlBarHeight + this.subtitleBottomMargin;
        } else {
            f = 0.0f;
        }

        if (this.subtitleView != null) {
            this.subtitleView.setTranslationY(f);
        }
    }

    @Override
    public final void onPlayerPaused() {
        this.callbacks.onPause();
    }

    @Override
    public final void onPlayerIdle() {
    }

    @Override
    public final void onPlayerPlaying() {
        // Once DRM keys have loaded, onPlay is no longer forwarded until setAutoStart resets the
        // flag.
        if (drmKeysLoaded) {
            return;
        }
        this.callbacks.onPlay();
    }

    @Override
    public final void onPlayerStopped() {
        this.callbacks.onStop();
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        this.callbacks.onVideoSizeChanged(videoSize);
    }

    @Override
    public final PlaybackController getPlayer() {
        return this.player;
    }

    @Override
    public final void addSessionListener(SessionListener sessionListener) {
        this.listeners.add(sessionListener);
    }

    @Override
    public final void removeSessionListener(SessionListener sessionListener) {
        this.listeners.remove(sessionListener);
    }

    @Override
    public final String getSessionId() {
        return this.currentUrl;
    }

    /**
     * Registers or unregisters only on a change, so repeated calls with the same flag do nothing.
     */
    final void setReceiverRegistered(boolean z) {
        if (z && !this.receiverRegistered) {
            this.audioReceiver.register();
            this.receiverRegistered = true;
        } else if (z || !this.receiverRegistered) {
        } else {
            this.audioReceiver.unregister();
            this.receiverRegistered = false;
        }
    }

    /**
     * Builds a player for str. z is play-when-ready, j the start position, z2 whether session
     * listeners get onPlayerLoaded, i the content type (-1 infers it from the URL), map the
     * request headers, f the playback speed, and list the sidecar tracks. Once destroyed it
     * returns the current player untouched. With a player still loaded it throws, so setAutoStart
     * must come first.
     */
    @Override
    public final PlaybackController load(String str, boolean z, long j, boolean z2, int i, Map map, float f, List list, boolean controlsVisible) {
        MediaSource createMediaSource;
        if (!this.destroyed) {
            if (this.player == null) {
                this.currentUrl = str;
                this.headers = map;
                this.sidecarTracks = list;
                this.callbacks.setControlsVisible(controlsVisible);
                // The subtitle view is built once, through the main handler. The cue-clearing
                // runnable posted later in this method runs after it.
                if (this.subtitleView == null) {
                    this.mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            MediaPlayerController.this.createSubtitleView();
                        }
                    });
                }
                DrmSessionManager drmSessionManager = createDrmManager(findDrmCallback(str));
                boolean cacheEnabled = this.settings.config.isCacheEnabled();
                DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
                DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
                ExoEventListener exoEventListener = new ExoEventListener(defaultTrackSelector, this.mediaSettings);
                Uri parse = Uri.parse(str);
                boolean chunkLessPreparationEnabled = this.adClient.isChunkLessPreparationEnabled();
                // Remaps the inferred content type to the codes of the switch below: 0 becomes 1,
                // 1 becomes 0, 2 stays 2, and anything else becomes 3. Example: an inferred 0
                // becomes 1 and builds a DashMediaSource.
                if (i == -1) {
                    switch (Util.inferContentType(parse)) {
                        case 0:
                            i = 1;
                            break;
                        case 1:
                            i = 0;
                            break;
                        case 2:
                            i = 2;
                            break;
                        default:
                            i = 3;
                            break;
                    }
                }
                DataSource.Factory factory;
                if (parse.toString().startsWith("asset:///")) {
                    factory = new DataSourceFactoryBuilder.AssetDataSourceFactory(this.context);
                } else {
                    factory = DataSourceFactoryBuilder.createDataSourceFactory(this.context, map, defaultBandwidthMeter, cacheEnabled);
                }
                if (i != 0) {
                    switch (i) {
                        case 1:
                            DefaultDashChunkSource.Factory factory2 = new DefaultDashChunkSource.Factory(factory);
                            // DASH and SmoothStreaming fetch manifests through a second factory
                            // built without the bandwidth meter.
                            createMediaSource = new DashMediaSource.Factory(factory2, DataSourceFactoryBuilder.createDataSourceFactory(this.context, map, null, cacheEnabled)).setDrmSessionManager(drmSessionManager).createMediaSource(parse);
                            break;
                        case 2:
                            createMediaSource = new HlsMediaSource.Factory(factory).setDrmSessionManager(drmSessionManager).setAllowChunklessPreparation(chunkLessPreparationEnabled).createMediaSource(parse);
                            break;
                        case 3:
                            // Constant-bitrate seeking lets progressive files that lack a seek
                            // index still be seeked by estimating byte offsets.
                            createMediaSource = new ProgressiveMediaSource.Factory(factory).setDrmSessionManager(drmSessionManager).setExtractorsFactory(new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)).createMediaSource(parse);
                            break;
                        default:
                            // An inferred type always lands on 0 to 3. Only an explicit code
                            // outside that range reaches this throw.
                            throw new IllegalStateException("Unsupported type: " + i);
                    }
                } else {
                    DefaultSsChunkSource.Factory factory3 = new DefaultSsChunkSource.Factory(factory);
                    createMediaSource = new SsMediaSource.Factory(factory3, DataSourceFactoryBuilder.createDataSourceFactory(this.context, map, null, cacheEnabled)).setDrmSessionManager(drmSessionManager).createMediaSource(parse);
                }
                createMediaSource.addEventListener(this.mainHandler, exoEventListener);
                // When the merge returns null, the plain source is prepared instead.
                MediaSource mergedSource = SidecarTrackMerger.merge(this.context, createMediaSource, this.sidecarTracks);
                LoadControl loadControl = this.adClient.getLoadControl();
                // The same track selector goes to the event listener and the wrapper, so overrides
                // set through the wrapper apply to this player.
                SimpleExoPlayer simpleExoPlayer = new SimpleExoPlayer.Builder(this.context).setTrackSelector(defaultTrackSelector).setLoadControl(loadControl).build();
                simpleExoPlayer.prepare(mergedSource != null ? mergedSource : createMediaSource);
                ExoListenerRegistry exoListenerRegistry = new ExoListenerRegistry(simpleExoPlayer, exoEventListener);
                ExoPlayerWrapper exoPlayerWrapper = new ExoPlayerWrapper(simpleExoPlayer, exoListenerRegistry, defaultTrackSelector);
                this.player = exoPlayerWrapper;
                this.callbacks.setPlayer(exoPlayerWrapper);
                this.callbacks.onPrepare();
                this.player.setPlaybackSpeed(f);
                this.player.setPlayWhenReady(z);
                this.player.getListenerRegistry().addPlayerListener(this);
                this.player.getListenerRegistry().addCueListener(this);
                // A listener set through addAnalyticsListener before this load is attached to the
                // new player.
                if (this.analyticsListener != null) {
                    this.player.getListenerRegistry().registerAnalyticsListener(this.analyticsListener);
                }
                // A start position above 0 seeks there. Otherwise the wrapper's release() seeks to
                // the default position.
                if (j > 0) {
                    this.player.seekTo(j);
                } else {
                    this.player.release();
                }
                this.callbacks.onSeek();
                // The wrapper's destroy() hands its held surface to the player.
                this.player.destroy();
                this.controlsEventDispatcher.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);
                this.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        MediaPlayerController.this.showCues(null);
                    }
                });
                // When z2 is false, no listener is notified.
                for (SessionListener sessionListener : (Set<SessionListener>) this.listeners) {
                    if (z2) {
                        sessionListener.onPlayerLoaded(this.player);
                    }
                }
            } else {
                throw new IllegalStateException("There is still an active player for this MediaPlayerController!");
            }
        }
        return this.player;
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        // Only a true flag together with state 3 is forwarded, as state 4; every other change is
        // ignored.
        if (z && i == 3) {
            this.callbacks.setState(4);
        }
    }

    /**
     * Rebuilds the player with the same URL, headers, sidecar tracks, play intent and position.
     * These are read before setAutoStart because it clears currentUrl and the player. The reload
     * infers the type, uses speed 1.0, hides controls and notifies session listeners.
     */
    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        if (this.player == null) {
            return;
        }
        boolean isPlaying = this.player.isPlaying();
        final long position = this.player.getPosition();
        final String str = this.currentUrl;
        setAutoStart(false);
        load(str, isPlaying, position, true, -1, this.headers, 1.0f, this.sidecarTracks, false);
    }

    /**
     * Resets the DRM flag and the URL, releases the wrapper's surface and player, and tells the
     * callbacks there is no player. It then stops listening for control bar visibility and passes
     * the flag to onFullscreen. With no player loaded, only the reset, the listener removal and
     * the callback run.
     */
    @Override
    public final void setAutoStart(boolean fullscreen) {
        drmKeysLoaded = false;
        this.currentUrl = null;
        if (this.player != null) {
            this.player.clearSurface();
            this.player = null;
            this.callbacks.setPlayer(null);
        }
        this.controlsEventDispatcher.removeListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);
        this.callbacks.onFullscreen(fullscreen);
    }

    /**
     * Stores the listener for later loads, and null clears it. If a player exists, the previously
     * stored listener goes to the registry's addAnalyticsListener and the new one to
     * registerAnalyticsListener.
     */
    @Override
    public final void addAnalyticsListener(AnalyticsListener analyticsListener) {
        if (this.player != null) {
            if (this.analyticsListener != null) {
                this.player.getListenerRegistry().addAnalyticsListener(this.analyticsListener);
            }
            if (analyticsListener != null) {
                this.player.getListenerRegistry().registerAnalyticsListener(analyticsListener);
            }
        }
        this.analyticsListener = analyticsListener;
    }

    @Override
    public final void onCues(final List list) {
        // Cues are drawn only while the wrapper's isLive() flag is true, and cleared otherwise.
        // Both paths post to the main handler because the SubtitleView is a view.
        if (this.player != null && this.player.isLive()) {
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    MediaPlayerController.this.showCues(list);
                }
            });
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    MediaPlayerController.this.showCues(null);
                }
            });
        }
    }

    @Override
    public final void onError(Exception exc) {
    }

    /**
     * Receives the controller's player lifecycle. setPlayer gets each new wrapper or null,
     * onPrepare and onSeek come during load(), the play, pause and stop relays follow, and
     * setState gets the codes 4 or 0.
     */
    public interface PlayerCallbacks {
        void onPrepare();

        void setState(int i);

        void setControlsVisible(boolean z);

        void onSeek();

        void onFullscreen(boolean z);

        void onPause();

        void onPlay();

        void setPlayer(PlaybackController playbackController);

        void onStop();

        void onVideoSizeChanged(VideoSize videoSize);
    }
}
