/*
 * Translates player events into observable UI state for the player controls and forwards user
 * actions to the playback, orientation, cast and web view collaborators. attach subscribes this
 * single instance to playback, playlist, volume, fullscreen, seek, caption, buffer, ad and
 * seek-range dispatchers and resets every holder to its starting value; detach removes the same
 * subscriptions. Stream type and live-edge state come from the sign of the duration in updateTime.
 * Each setEnabled call in this class passes through the override, which lets a true request
 * through only when the autoplay policy allows it and no ad break is playing.
 */
package app.player.ui;

import app.player.events.AdEventDispatcher;
import app.player.events.BufferEventDispatcher;
import app.player.events.CaptionsEventDispatcher;
import app.player.events.ControlsEventDispatcher;
import app.player.events.FullscreenEventDispatcher;
import app.player.events.PlaybackEventDispatcher;
import app.player.events.PlayerStateEventDispatcher;
import app.player.events.PlaylistEventDispatcher;
import app.player.events.SeekEventDispatcher;
import app.player.events.SeekRangeEventDispatcher;
import app.player.events.VolumeEventDispatcher;

import app.player.eventtypes.AdEventType;
import app.player.eventtypes.BufferEventType;
import app.player.eventtypes.CaptionsEventType;
import app.player.eventtypes.FullscreenEventType;
import app.player.eventtypes.PlaybackEventType;
import app.player.eventtypes.PlaylistEventType;
import app.player.eventtypes.SeekEventType;
import app.player.eventtypes.SetupEventType;
import app.player.eventtypes.VolumeEventType;

import app.seekrange.SeekRangeEvent;
import app.seekrange.SeekRangeEventType;
import app.seekrange.SeekRangeListener;

import app.event.BeginEvent;
import app.event.CastStateEvent;
import app.event.CodeMessageEvent;
import app.event.CompleteEvent;
import app.event.ConfigEvent;
import app.event.DurationEvent;
import app.event.ErrorEvent;
import app.event.IndexEvent;
import app.event.ItemsEvent;
import app.event.LevelEvent;
import app.event.MediaEvent;
import app.event.MuteEvent;
import app.event.PlaybackStopEvent;
import app.event.PlaylistEvent;
import app.event.PositionEvent;
import app.event.PositionRangeEvent;
import app.event.RangeEvent;
import app.event.RangeEvent2;
import app.event.StateEvent;
import app.event.VolumeEvent;

import app.listeners.AutoplayListener;
import app.listeners.BaseEvent2;
import app.listeners.BaseNamedEvent;
import app.listeners.BufferProgressListener;
import app.listeners.CastEventDataListener;
import app.listeners.CastSessionListener;
import app.listeners.CastStateListener;
import app.listeners.ConfigListener;
import app.listeners.CuesListener;
import app.listeners.ItemListener;
import app.listeners.MuteListener;
import app.listeners.PlayListener;
import app.listeners.PlaybackStopListener;
import app.listeners.PlaybackToggleListener;
import app.listeners.PlayerStateListener;
import app.listeners.PlaylistChangeListener;
import app.listeners.PlaylistItemsListener;
import app.listeners.StateListener;
import app.listeners.UiListener;
import app.listeners.VolumeListener;

import app.media.MediaTrack;
import app.media.TrackType;

import app.imaging.TimeFormatter;

import app.seek.SeekRange;

import app.stream.PlayerConfig;
import app.stream.StreamType;

import app.player.PlayerState;

import app.player.PlayerContext;

import app.config.AttachConfig;

import app.cast.events.CastEvent;
import app.cast.events.CastSessionEvent;

import app.cast.CastSessionHolder;

import app.controller.CastController;

import app.display.DisplayController;

import app.model.PlayerModel;

import app.ads.AdBreakGuard;

import app.playback.PlaybackController;
import app.playback.RetryController;

import app.player.controls.ControlHelpers;

import app.player.controls.ControlsConfig;

import app.player.controls.PlayerFlags;

import app.web.WebViewBridge;

import app.tracks.TracksListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves as the listener for every event type, so the same reference is what attach
 * adds to each dispatcher and what detach removes from it.
 */
public final class PlayerViewModel extends Preconditions implements SeekRangeListener, PlayerContext.Listener, PlaybackToggleListener, PlaybackStopListener, PlayListener, BaseNamedEvent, BaseEvent2, CuesListener, StateListener, PlayerStateListener, CastSessionListener, MuteListener, ItemListener, UiListener, ConfigListener, CastStateListener, VolumeListener, AutoplayListener, PlaylistChangeListener, PlaylistItemsListener, BufferProgressListener, CastEventDataListener, TracksListener, CastSessionHolder.Listener {
    /**
     * Set by onPlaylistLoading and cleared by onPlaylistChanged; while it is true,
     * onAutoplayChanged requests false and updateAutoplayState does nothing.
     */
    private boolean isLoadingItem;
    /**
     * Index of the current item, taken from onPlaylistChanged and compared with playlistSize in
     * updateHasNext.
     */
    private int currentIndex;
    private int playlistSize;
    /**
     * Starts at zero on attach. It is written by onTrackCountChanged and overwritten by
     * onPlaylistLoaded with the event's current index, and it decides whether updateSeekRetry
     * applies 1 or 0.
     */
    private int trackCount;
    /**
     * Set by updateSeekRetry when trackCount was zero; while it holds and trackCount is positive,
     * onPlaylistLoaded only re-applies the retry controller.
     */
    private boolean initialSeekPending;
    private AdClickController autoplayPolicy;
    private AdBreakGuard adBreakGuard;
    private AdEventDispatcher adEvents;
    /**
     * Its sign picks the stream type in updateTime: -1 is LIVE, below -1 is DVR, anything else is
     * VOD.
     */
    private androidx.lifecycle.z_2 duration;
    private androidx.lifecycle.z_2 muted;
    private androidx.lifecycle.z_2 hasPlaylist;
    private Handler mainHandler;
    private androidx.lifecycle.z_2 hasTracks;
    private androidx.lifecycle.z_2 playlistItems;
    private androidx.lifecycle.z_2 ready;
    private PlayerOverlayViewModel overlayViewModel;
    /**
     * Kept as one final instance because observeCastSession passes it to getAnyActive().g and
     * detach passes the same object to getAnyActive().k. Each Boolean it receives goes to
     * setReady.
     */
    private final androidx.lifecycle.A_2 anyActiveObserver = v -> setReady((Boolean)v);
    /**
     * attach posts this to the main handler and detach removes it, so the observer hookup is
     * deferred and is skipped if detach comes first.
     */
    private final Runnable observeCastSessionTask = () -> observeCastSession(this.overlayViewModel);
    private ControlHelpers.FullscreenRequester fullscreenRequester;
    private androidx.lifecycle.z_2 isLive;
    private androidx.lifecycle.z_2 isDvr;
    private androidx.lifecycle.z_2 streamType;
    private androidx.lifecycle.z_2 atLiveEdge;
    private ControlHelpers.OrientationLock orientationLock;
    private androidx.lifecycle.z_2 hasMultiItems;
    private androidx.lifecycle.z_2 buffering;
    private androidx.lifecycle.z_2 settingsVisible;
    private androidx.lifecycle.z_2 controlsVisible;
    private androidx.lifecycle.z_2 casting;
    private androidx.lifecycle.z_2 tracks;
    /**
     * Plain copies of the UI config flags, taken in attach and not observable.
     */
    public boolean hasCaptionTracks;
    public boolean hasAudioTracks;
    private androidx.lifecycle.z_2 hasNext;
    /**
     * Given 101 on each item change, and 103 when that item has a THUMBNAILS track.
     */
    private androidx.lifecycle.z_2 statusCode;
    private androidx.lifecycle.z_2 formattedTime;
    private androidx.lifecycle.z_2 currentCaption;
    private androidx.lifecycle.z_2 seekRange;
    private androidx.lifecycle.z_2 bufferedPosition;
    private SeekRangeEventDispatcher seekRangeEvents;
    private DisplayController displayController;
    private CastController uiController;
    /**
     * Given true by onTimeUpdate and false by onTime, but only when no remote cast session is
     * active.
     */
    private androidx.lifecycle.z_2 castPending;
    /**
     * True after onPlay or onPlaylistLoading, false after onPlaylistChanged.
     */
    private androidx.lifecycle.z_2 playStarted;
    private CastSessionHolder castSessionHolder;
    private final WebViewBridge webViewBridge;
    private PlayerContext uiListener;
    private androidx.lifecycle.z_2 position;
    private PlaybackEventDispatcher playerEvents;
    private PlaylistEventDispatcher playlistEvents;
    private FullscreenEventDispatcher fullscreenEvents;
    private PlayerStateEventDispatcher setupEvents;
    private SeekEventDispatcher timeEvents;
    private CaptionsEventDispatcher captionEvents;
    private BufferEventDispatcher bufferEvents;
    private TimeFormatter timeFormatter;
    private final PlaybackController playbackController;
    private ControlHelpers.StateSource stateSource;
    private RetryController retryController;
    private VolumeEventDispatcher muteEvents;

    public PlayerViewModel(Handler mainHandler, PlayerConfig config, AdBreakGuard adBreakGuard, CastController castController, PlaybackController playbackController, DisplayController displayController, CastSessionHolder castSessionHolder, PlayerStateEventDispatcher setupEvents, PlaybackEventDispatcher playerEvents, PlaylistEventDispatcher playlistEvents, VolumeEventDispatcher muteEvents, FullscreenEventDispatcher fullscreenEvents, SeekEventDispatcher timeEvents, CaptionsEventDispatcher captionEvents, BufferEventDispatcher bufferEvents, ControlsEventDispatcher controlsEventDispatcher, WebViewBridge webViewBridge, AdEventDispatcher adEventDispatcher, ControlHelpers.FullscreenRequester fullscreenRequester, ControlHelpers.OrientationLock orientationLock, PlayerOverlayViewModel playerOverlayViewModel, ControlsConfig controlsConfig, PlayerFlags playerFlags, TimeFormatter timeFormatter, AdClickController autoplayPolicy, SeekRangeEventDispatcher seekRangeEventDispatcher, ControlHelpers.StateSource stateSource, RetryController retryController) {
        super(controlsEventDispatcher, playerFlags, config, controlsConfig);
        this.isLoadingItem = false;
        this.currentIndex = 0;
        this.playlistSize = 0;
        this.trackCount = 0;
        this.initialSeekPending = false;
        this.position = new androidx.lifecycle.z_2();
        this.duration = new androidx.lifecycle.z_2();
        this.muted = new androidx.lifecycle.z_2();
        this.hasPlaylist = new androidx.lifecycle.z_2();
        this.hasTracks = new androidx.lifecycle.z_2();
        this.ready = new androidx.lifecycle.z_2();
        this.isLive = new androidx.lifecycle.z_2();
        this.isDvr = new androidx.lifecycle.z_2();
        this.streamType = new androidx.lifecycle.z_2();
        this.atLiveEdge = new androidx.lifecycle.z_2();
        this.hasMultiItems = new androidx.lifecycle.z_2();
        this.buffering = new androidx.lifecycle.z_2();
        this.settingsVisible = new androidx.lifecycle.z_2();
        this.controlsVisible = new androidx.lifecycle.z_2();
        this.hasNext = new androidx.lifecycle.z_2();
        this.casting = new androidx.lifecycle.z_2();
        this.bufferedPosition = new androidx.lifecycle.z_2();
        this.tracks = new androidx.lifecycle.z_2();
        this.statusCode = new androidx.lifecycle.z_2();
        this.formattedTime = new androidx.lifecycle.z_2();
        this.playlistItems = new androidx.lifecycle.z_2();
        this.currentCaption = new androidx.lifecycle.z_2();
        this.seekRange = new androidx.lifecycle.z_2();
        this.playStarted = new androidx.lifecycle.z_2();
        this.castPending = new androidx.lifecycle.z_2();
        this.playerEvents = playerEvents;

        this.playlistEvents = playlistEvents;
        this.muteEvents = muteEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.timeEvents = timeEvents;
        this.captionEvents = captionEvents;
        this.setupEvents = setupEvents;
        this.bufferEvents = bufferEvents;
        this.webViewBridge = webViewBridge;
        this.adEvents = adEventDispatcher;
        this.uiController = castController;
        this.playbackController = playbackController;
        this.displayController = displayController;
        this.adBreakGuard = adBreakGuard;
        this.castSessionHolder = castSessionHolder;
        this.fullscreenRequester = fullscreenRequester;
        this.orientationLock = orientationLock;
        this.overlayViewModel = playerOverlayViewModel;
        this.mainHandler = mainHandler;
        this.timeFormatter = timeFormatter;
        this.seekRangeEvents = seekRangeEventDispatcher;
        this.autoplayPolicy = autoplayPolicy;
        this.stateSource = stateSource;
        this.retryController = retryController;
    }

    /**
     * hasNext needs both a following item and a true casting value. For example, index 2 of 4
     * gives hasMore true, yet a false or null casting still gives false. With playlistSize 0 the
     * bound is -1, so no non-negative index counts as having more.
     */
    private void updateHasNext() {
        boolean hasMore = this.currentIndex < this.playlistSize - 1;
        Boolean isCasting = (Boolean) this.casting.e();
        this.hasNext.m((isCasting == null ? false : isCasting.booleanValue()) && hasMore);
    }

    /**
     * The three branches always write isLive, isDvr and streamType together, so at most one of the
     * two flags is true. A duration of 0 falls into VOD.
     */
    private void updateTime(double pos, double dur) {
        if(dur == -1) {
            this.isLive.m(Boolean.TRUE);
            this.isDvr.m(Boolean.FALSE);
            this.streamType.m(StreamType.LIVE);
        }
        else if(dur < -1) {
            this.isDvr.m(Boolean.TRUE);
            this.isLive.m(Boolean.FALSE);
            this.streamType.m(StreamType.DVR);
        }
        else {
            this.streamType.m(StreamType.VOD);
            this.isLive.m(Boolean.FALSE);
            this.isDvr.m(Boolean.FALSE);
        }

        this.duration.m(dur);
        // The live-edge threshold is the seek range's threshold once a range has arrived, and 30
        // before that.
        long atLiveTimeout = this.seekRange.e() != null ? ((SeekRange)this.seekRange.e()).threshold : 30;
        // negative positions are relative to the end of a DVR window
        double time = pos < 0 ?
                pos + Math.abs(dur) :
                pos;

        // For example, DVR position -20 with duration -120 becomes -20 + 120 = 100, while VOD
        // position 20 stays 20.
        this.position.m(time);
        // Live streams (duration -1) always count as at the edge; otherwise the adjusted time must
        // reach the threshold, so time 100 against the default 30 gives true.
        this.atLiveEdge.m(dur == -1 || time >= atLiveTimeout);
    }

    private void observeCastSession(PlayerOverlayViewModel viewModel) {
        viewModel.getAnyActive().g(this.anyActiveObserver);
    }

    private void setReady(Boolean ready) {
        this.ready.m(ready);
    }

    /**
     * Gives statusCode 103 when any track is of type THUMBNAILS; a null list or one with no such
     * track leaves it untouched.
     */
    private void checkThumbnails(List tracks) {
        if (tracks == null) {
            return;
        }
        Iterator it = tracks.iterator();
        while(true) {
            if(!it.hasNext()) {
                break;
            }
            Object obj = it.next();
            if(((MediaTrack)obj).getType() == TrackType.THUMBNAILS) {
                this.statusCode.m(103);
            }
        }
    }


    @Override
    public void onPlaybackStopped(PlaybackStopEvent event) {
        // false survives setEnabled unchanged, so playback stopping always disables controls,
        // whatever the policy or ad state.
        this.setEnabled(Boolean.FALSE);
    }

    public androidx.lifecycle.x_2 getStreamType() {
        return this.streamType;
    }

    @Override
    public void onTimeUpdate(RangeEvent event) {
        // formattedTime is given the result of the formatter's getBitmap for the event position.
        this.formattedTime.m(this.timeFormatter.getBitmap(event.getPosition()));
        // A remote session counts as active only when a cast delegate exists, the Cast session
        // manager reports a current session, and that session is not disconnected. The null checks
        // come first, so a missing delegate or session gives false.
        boolean remoteActive = uiController.castDelegate != null && uiController.castDelegate.b.b.getSessionManager().getCurrentCastSession() != null && !uiController.castDelegate.b.b.getSessionManager().getCurrentCastSession().isDisconnected();
        // Only local playback marks castPending true here; onTime reverses it under the same test.
        if (!remoteActive) {
            castPending.m(Boolean.TRUE);
        }
    }

    public androidx.lifecycle.x_2 getTracks() {
        return this.tracks;
    }

    public androidx.lifecycle.x_2 getStateLoading() {
        return this.stateSource.getLoadingState();
    }

    public androidx.lifecycle.x_2 getPosition() {
        return this.position;
    }

    @Override
    public void onPlaylistItem(MuteEvent event) {
        // This callback receives a MuteEvent and passes its mute flag to muted.
        this.muted.m(event.getMute());
    }

    public androidx.lifecycle.x_2 getDuration() {
        return this.duration;
    }

    public androidx.lifecycle.x_2 getCurrentCaption() {
        return this.currentCaption;
    }

    public androidx.lifecycle.x_2 getSeekRange() {
        return this.seekRange;
    }

    @Override
    public void onPlay(CodeMessageEvent event) {
        // The enable request can still come out false because of the policy or an ad break, but
        // the controls are activated and playStarted is set either way.
        this.setEnabled(Boolean.TRUE);
        this.controls.setActive(true);
        this.playStarted.m(Boolean.TRUE);
    }

    public androidx.lifecycle.z_2 getAtLiveEdge() {
        return this.atLiveEdge;
    }

    public androidx.lifecycle.x_2 getHasTracks() {
        return this.hasTracks;
    }

    public androidx.lifecycle.x_2 getHasPlaylist() {
        return this.hasPlaylist;
    }

    @Override
    public void onTime(DurationEvent event) {
        // Uses duration.e() rather than a duration from the event, so the stream type is
        // re-derived from the last duration; a null value counts as 0.0, which is VOD.
        Double storedDuration = (Double) this.duration.e();
        double dur = storedDuration != null ? storedDuration.doubleValue() : 0.0;
        double pos = event.getPosition();
        this.updateTime(pos, dur);

        // Same remote-session test as onTimeUpdate; castPending is cleared only when playing
        // locally.
        boolean remoteActive = uiController.castDelegate != null && uiController.castDelegate.b.b.getSessionManager().getCurrentCastSession() != null && !uiController.castDelegate.b.b.getSessionManager().getCurrentCastSession().isDisconnected();
        if (!remoteActive) {
            castPending.m(Boolean.FALSE);
        }
    }

    public androidx.lifecycle.x_2 getIsDvr() {
        return this.isDvr;
    }

    public androidx.lifecycle.z_2 getPlayStarted() {
        return this.playStarted;
    }

    @Override
    public void onTrackCountChanged(IndexEvent event) {
        // The event index is taken as the track count, and hasTracks is true for any count above
        // zero.
        this.trackCount = event.getIndex();
        this.hasTracks.m(this.trackCount > 0);
    }

    public androidx.lifecycle.x_2 getCasting() {
        return this.casting;
    }

    @Override
    public void onAutoplayChanged(BeginEvent event) {
        // Refuses to enable while an item is loading; otherwise it requests true, which setEnabled
        // may still turn down.
        this.setEnabled(this.isLoadingItem ? Boolean.FALSE : Boolean.TRUE);
    }

    public androidx.lifecycle.x_2 getIsLive() {
        return this.isLive;
    }

    public androidx.lifecycle.x_2 getHasMultiItems() {
        return this.hasMultiItems;
    }

    public androidx.lifecycle.x_2 getControlsVisible() {
        return this.controlsVisible;
    }

    public androidx.lifecycle.x_2 getSettingsVisible() {
        return this.settingsVisible;
    }

    @Override
    public void onCastSessionStarted(CastSessionEvent event) {
        // Only a non-null payload affects hasMultiItems; a null one leaves the holder as it was.
        if (event.payload != null) {
            hasMultiItems.m(Boolean.TRUE);
        }
    }

    public androidx.lifecycle.x_2 getBuffering() {
        return this.buffering;
    }

    public androidx.lifecycle.x_2 getCastPending() {
        return this.castPending;
    }

    public androidx.lifecycle.x_2 getReady() {
        return this.ready;
    }

    public void seekToSeekRange() {
        Boolean dvr = (Boolean) isDvr.e();
        SeekRange range = (SeekRange) seekRange.e();
        // Seeks only for a DVR stream with a known seek range, and the range's threshold is the
        // target; a null flag or a null range skips the seek.
        if (dvr != null && dvr.booleanValue() && range != null) {
            this.playbackController.seek(range.threshold);
        }
    }

    @Override
    public void onPlaylistLoaded(PlaylistEvent event) {
        // While a seek retry is pending and trackCount is positive, the event only re-applies
        // trackCount to the retry controller, and the playlist holders stay unchanged.
        if (trackCount > 0 && initialSeekPending) {
            retryController.apply(trackCount);
            return;
        }
        final List items = event.getItems();
        this.playlistItems.m(items);
        // trackCount is overwritten with the event's current index, which then drives hasTracks
        // and the retry checks.
        this.trackCount = event.getCurrentIndex();

        // The playlist flags need at least two items. One item gives hasPlaylist false and leaves
        // hasTracks as it was; with two or more, hasTracks follows whether the index is above
        // zero.
        if (items.size() >= 2) {
            hasPlaylist.m(Boolean.TRUE);
            hasTracks.m(trackCount > 0);
        } else {
            hasPlaylist.m(Boolean.FALSE);
        }

    }

    public void toggleOrientationLock() {
        // Flips the lock through setLocked instead of lock/unlock.
        if (this.orientationLock.isLocked()) {
            if (this.orientationLock.isLocked()) {
                this.orientationLock.setLocked(false);
            }
        } else {
            this.orientationLock.setLocked(true);
        }

    }

    @Override
    public void onCuesLoaded(PositionEvent event) {
        // Before enabling, asks the page through the cast controller's JS bridge to return its
        // cues to the WebResultHandler callback.
        this.uiController.jsBridge.execute("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));", true, true);
        this.setEnabled(Boolean.TRUE);
    }

    public void lockOrientation() {
        this.orientationLock.lock();
    }

    @Override
    public void onPlayerError(MediaEvent event) {
        // controls.disabled is used as the requested state, so after an error the controls are
        // enabled only when that flag is true and the policy and ads allow it.
        this.setEnabled(this.controls.disabled);
    }

    public void unlockOrientation() {
        this.orientationLock.unlock();
    }

    public void onFullscreenExit() {
        this.fullscreenRequester.request();
        this.cancelHideTimer();
        // Any orientation lock is released when fullscreen is left, after the request and after
        // the hide timer is cancelled.
        if (this.orientationLock.isLocked()) {
            this.orientationLock.setLocked(false);
        }
    }

    public void stopPlayback() {
        if (this.orientationLock.isLocked()) {
            this.orientationLock.setLocked(false);
        }
        this.playbackController.pause();
    }

    @Override
    public void setUiListener(PlayerContext listener) {
        uiListener = listener;
    }

    public void exitFullscreen() {
        this.cancelHideTimer();
    }

    @Override
    public void onTracksChanged(List tracks) {
        this.tracks.m(tracks);
    }

    @Override
    public void onCaptionChanged(VolumeEvent event) {
        currentCaption.m(event.getValue());
    }

    /**
     * This resumes playback through play() and then restarts the hide timer, after releasing any
     * orientation lock.
     */
    public void pauseAndReset() {
        if (this.orientationLock.isLocked()) {
            this.orientationLock.setLocked(false);
        }
        this.playbackController.play();
        this.startHideTimer();
    }

    @Override
    public void onPlaylistLoading(ErrorEvent event) {
        // Marks an item as loading before requesting enable, so later onAutoplayChanged calls
        // request false until onPlaylistChanged clears the flag.
        isLoadingItem = true;
        setEnabled(Boolean.TRUE);
        controls.setActive(true);
        playStarted.m(Boolean.TRUE);

    }

    public void resetPlayback() {
        startHideTimer();
    }

    @Override
    public void onPlaylistItemsChanged(ItemsEvent event) {
        // playlistSize feeds updateHasNext. hasMultiItems is true only for more than one item, so
        // one item or an empty list gives false.
        playlistSize = event.getItems().size();
        if (event.getItems().size() > 1) {
            hasMultiItems.m(Boolean.TRUE);
        } else {
            hasMultiItems.m(Boolean.FALSE);
        }
    }

    public void seekTo(double position) {
        playbackController.seek(position);
    }

    public void setFullscreen(boolean fullscreen) {
        uiController.fullscreenState.setFullscreen(fullscreen);
        // Writes the flag under the "fullscreen" key of the object returned by webViewHost.get(),
        // as well as into the cast controller's fullscreen state.
        uiController.webViewHost.get().put("fullscreen", fullscreen);
    }

    public androidx.lifecycle.x_2 getFormattedTime() {
        return formattedTime;
    }

    @Override
    public void onBufferProgress(RangeEvent2 event) {
        // Skipped for live streams (duration -1). The result is percent times duration, truncated:
        // 40 percent of 300 gives 120. abs keeps it non-negative for DVR durations below -1, so 40
        // percent of -300 gives -120 and 120 is stored.
        if (event.getDuration() != -1) {
            int bufferedDurationPercentage = Double.valueOf(event.getBufferPercent() * event.getDuration() / 100).intValue();
            bufferedPosition.m(Math.abs(bufferedDurationPercentage));
        }
    }

    public androidx.lifecycle.x_2 getStatusCode() {
        return statusCode;
    }

    public androidx.lifecycle.x_2 getStateIdle() {
        return stateSource.getIdleState();
    }

    @Override
    public void onPlaylistChanged(LevelEvent event) {
        // Per-item state starts over on each item change. tracks gets an empty list, and the
        // status code is 101 unless the new item has a THUMBNAILS track, in which case it is 103.
        this.tracks.m(new ArrayList<MediaTrack>());
        currentIndex = event.getIndex();
        statusCode.m(101);

        List<MediaTrack> tracks = event.getItem().getTracks();
        if (tracks != null) {
            Iterator<MediaTrack> trackItr = tracks.iterator();
            while (trackItr.hasNext()) {
                MediaTrack track = trackItr.next();
                if (track.getType().equals(TrackType.THUMBNAILS)) {
                    statusCode.m(103);
                }
            }
        }
        // Readiness, time, caption, loading and playStarted are reset before setEnabled(false), so
        // the controls stay disabled until the new item starts.
        ready.m(Boolean.FALSE);
        duration.m(0.0);
        position.m(0.0);
        this.isLoadingItem = false;
        this.playStarted.m(Boolean.FALSE);
        this.currentCaption.m(null);
        setEnabled(Boolean.FALSE);
        checkThumbnails(event.getItem().getTracks());
    }

    public void updateSeekRetry() {
        // A retry is pending only when no track count is known. trackCount 0 sets the flag and
        // applies 1; trackCount 3 clears it and applies 0.
        initialSeekPending = trackCount == 0;
        retryController.apply(trackCount == 0 ? 1 : 0);
    }

    @Override
    public void attach(AttachConfig config) {
        // These subscriptions must match the removals in detach. The values below are reset on
        // each attach, so a reattached instance starts without the previous item's state.
        super.attach(config);
        this.castSessionHolder.listeners.add(this);
        this.setupEvents.addListener(SetupEventType.SETUP_ERROR, this);

        this.playerEvents.addListener(PlaybackEventType.FIRST_FRAME, this);
        this.playerEvents.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        this.playerEvents.addListener(PlaybackEventType.PLAY, this);
        this.playerEvents.addListener(PlaybackEventType.PAUSE, this);
        this.playerEvents.addListener(PlaybackEventType.IDLE, this);
        this.playerEvents.addListener(PlaybackEventType.ERROR, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        this.playlistEvents.addListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.muteEvents.addListener(VolumeEventType.MUTE, this);
        this.fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        this.timeEvents.addListener(SeekEventType.SEEKED, this);
        this.timeEvents.addListener(SeekEventType.SEEK, this);
        this.timeEvents.addListener(SeekEventType.TIME, this);
        this.captionEvents.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        this.captionEvents.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        this.bufferEvents.addListener(BufferEventType.BUFFER_CHANGE, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.addListener(AdEventType.AD_BREAK_END, this);
        this.seekRangeEvents.addListener(SeekRangeEventType.SEEK_RANGE, this);


        final List items = config.getPlaylist();

        this.duration.m(0.0);
        this.position.m(0.0);

        this.muted.m(config.getMute());

        this.hasPlaylist.m(Boolean.FALSE);
        this.hasTracks.m(Boolean.FALSE);
        this.ready.m(Boolean.FALSE);
        this.casting.m(Boolean.FALSE);
        this.isLive.m(Boolean.FALSE);
        this.isDvr.m(Boolean.FALSE);
        // A null or single-item playlist gives hasMultiItems false.
        this.hasMultiItems.m(items != null && items.size() > 1);
        this.buffering.m(Boolean.FALSE);
        this.settingsVisible.m(Boolean.FALSE);
        this.hasCaptionTracks = config.getUiConfig().hasCaptionTracks();
        this.hasAudioTracks = config.getUiConfig().hasAudioTracks();
        boolean controls = config.getUiConfig().isControlsEnabled();
        this.controlsVisible.m(controls);
        this.hasNext.m(Boolean.FALSE);
        // Observing the overlay's active state is deferred to the main handler, and detach removes
        // this task if it has not run yet.
        this.mainHandler.post(this.observeCastSessionTask);
        streamType.m(StreamType.UNKNOWN);
        uiController.sessions.listeners.add(this);
        playlistItems.m(null);
        currentCaption.m(null);
        this.trackCount = 0;
    }


    @Override
    public void detach() {
        // Removes the same listener set attach added, both cast listener lists included, then
        // cancels the deferred task and passes the observer to k.
        super.detach();
        this.setupEvents.removeListener(SetupEventType.SETUP_ERROR, this);
        this.playerEvents.removeListener(PlaybackEventType.FIRST_FRAME, this);
        this.playerEvents.removeListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        this.playerEvents.removeListener(PlaybackEventType.PLAY, this);
        this.playerEvents.removeListener(PlaybackEventType.PAUSE, this);
        this.playerEvents.removeListener(PlaybackEventType.ERROR, this);
        this.playerEvents.removeListener(PlaybackEventType.IDLE, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(PlaylistEventType.PLAYLIST_COMPLETE, this);
        this.muteEvents.removeListener(VolumeEventType.MUTE, this);
        this.fullscreenEvents.removeListener(FullscreenEventType.FULLSCREEN, this);
        this.timeEvents.removeListener(SeekEventType.SEEK, this);
        this.timeEvents.removeListener(SeekEventType.SEEKED, this);
        this.timeEvents.removeListener(SeekEventType.TIME, this);
        this.captionEvents.removeListener(CaptionsEventType.CAPTIONS_LIST, this);
        this.captionEvents.removeListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        this.bufferEvents.removeListener(BufferEventType.BUFFER_CHANGE, this);
        this.adEvents.removeListener(AdEventType.AD_BREAK_START, this);
        this.adEvents.removeListener(AdEventType.AD_BREAK_END, this);
        this.seekRangeEvents.removeListener(SeekRangeEventType.SEEK_RANGE, this);
        uiController.sessions.listeners.remove(this);
        castSessionHolder.listeners.remove(this);
        this.mainHandler.removeCallbacks(this.observeCastSessionTask);
        this.overlayViewModel.getAnyActive().k(this.anyActiveObserver);
    }

    @Override
    public void onSeekRangeChanged(SeekRangeEvent event) {
        seekRange.m(event.range);
    }

    @Override
    public void release() {
        // Dispatcher and controller references are dropped, so detach, which still uses them, must
        // run first. setEnabled reads adBreakGuard, so it cannot be called after release.
        super.release();
        this.playerEvents = null;
        this.playlistEvents = null;
        this.muteEvents = null;
        this.timeEvents = null;
        this.captionEvents = null;
        this.bufferEvents = null;
        this.setupEvents = null;
        this.adEvents = null;
        this.seekRangeEvents = null;
        this.uiController = null;
        this.retryController = null;
        this.displayController = null;
        this.castSessionHolder = null;
        this.adBreakGuard = null;
    }

    @Override
    public void setEnabled(Boolean state) {
        // The request is ANDed with the policy and the absence of an ad break: true survives only
        // when both allow it, false always stays false, and a null state throws when unboxed.
        boolean allow = autoplayPolicy.canShowControls();
        super.setEnabled(Boolean.valueOf(state && allow && !adBreakGuard.isAdPlaying()));
    }

    public void refreshState() {
        stateSource.refresh();
    }

    @Override
    public androidx.lifecycle.x_2 getPlayerState() {
        return super.getPlayerState();
    }

    @Override
    public void onComplete(CompleteEvent event) {
        // Ignored while controlsSuppressed is set; otherwise it requests enable and recomputes
        // hasNext so a following item can be offered.
        if (!controlsSuppressed) {
            this.setEnabled(Boolean.TRUE);
            this.updateHasNext();
        }
    }

    @Override
    public void onProgress(PositionRangeEvent event) {
        updateTime(event.getPosition(), event.getDuration());
    }

    @Override
    public void onCastStateChanged(CastStateEvent event) {
        // The controls' active flag follows the player model's isActive, and hasNext is recomputed
        // because it depends on casting.
        controls.setActive(((PlayerModel) uiController.playerProvider.get()).isActive());
        updateHasNext();
    }

    @Override
    public void onPlayAttempt(ConfigEvent event) {
        setEnabled(Boolean.TRUE);
    }

    public androidx.lifecycle.x_2 getStateError() {
        return stateSource.getErrorState();
    }

    public void setControlbarVisible(boolean visible) {
        WebViewBridge event = this.webViewBridge;
        JSONObject configCopy = new JSONObject();
        try {
            configCopy.put("visible", visible);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        Object[] triggerArgs = new Object[2];
        triggerArgs[0] = "controlbarVisibility";
        triggerArgs[1] = configCopy.toString();

        // For visible true the script run is playerInstance.trigger('controlbarVisibility',
        // {"visible":true}); through the bridge's executor.
        String trigger = String.format("trigger('%s', %s);", triggerArgs);
        Object[] scriptArgs = new Object[1];
        scriptArgs[0] = trigger;
        event.executor.execute(String.format("playerInstance.%s", scriptArgs), true, true);
    }

    public void updateAutoplayState() {
        // Does nothing while an item is loading or the controls are hidden, locked or disabled.
        if (!isLoadingItem && !controls.hidden && !controls.locked && !controls.disabled) {
            // Requests enable when the player is LOADING or the controls are not enabled, and then
            // restarts the hide timer. PLAYING with enabled controls requests false and leaves the
            // timer alone. Outside LOADING, the getEnabled value is unboxed and must not be null.
            boolean startPlaying = super.getPlayerState().e() == PlayerState.LOADING
                    || !(Boolean) super.getEnabled().e();
            setEnabled(startPlaying);
            if (startPlaying) {
                startHideTimer();
            }
        }
    }

    @Override
    public void onPlayerState(StateEvent event) {

        boolean playing = event.getPlaying();
        // The playing flag goes to casting, which updateHasNext reads, so hasNext is recomputed
        // right after.
        casting.m(playing);
        updateHasNext();
        // Enable is requested for every state except IDLE, and the hide timer restarts on each
        // state event.
        setEnabled(super.getPlayerState().e() != PlayerState.IDLE);
        startHideTimer();
    }

    public androidx.lifecycle.x_2 getBufferedPosition() {
        return bufferedPosition;
    }

    public androidx.lifecycle.x_2 getPlaylistItems() {
        return playlistItems;
    }

    @Override
    public void onPlaybackToggle(boolean state) {
        super.onPlaybackToggle(state);
        PlayerState playerState = (PlayerState) super.getPlayerState().e();
        // Only LOADING, PLAYING and PAUSED go further; other states return right after the
        // superclass call.
        if(!(playerState == PlayerState.LOADING ||
                playerState == PlayerState.PLAYING ||
                playerState == PlayerState.PAUSED))
            return;

        // Requests the opposite of the toggle, so toggle true disables the controls and false asks
        // to enable them.
        setEnabled(!state);
    }

    @Override
    public void onCastingChanged(CastEvent event) {
        // As in onCastSessionStarted, only a non-null payload gives hasMultiItems true.
        if (event.payload != null) {
            hasMultiItems.m(Boolean.TRUE);
        }
    }
}
