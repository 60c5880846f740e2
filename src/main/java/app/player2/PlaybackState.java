/*
 * Keeps a live snapshot of player status. It listens to playback, ad, seek, quality, audio,
 * caption, playlist, volume, buffer, fullscreen and controls events and copies each event's values
 * into public fields. The constructor seeds mute, volume and controls visibility from
 * PlayerSettings, then registers this one object with every dispatcher. After that, fields change
 * only as events arrive or when reset() or setControlsVisible() runs. reset() restores defaults
 * from the current config and reselects the first playlist item. A playlist item change clears
 * per-item tracks, timing and buffer.
 */
package app.player2;

import java.util.List;

import app.ads.PlayerConfig;
import app.event.IndexEvent;
import app.event.PlaylistEvent;
import app.event.SignalEvent;
import app.event.StateEvent;
import app.event.PlaylistItemEvent;
import app.event.ItemsEvent;
import app.event.LevelEvent;
import app.event.DurationEvent;
import app.event.CodeMessageEvent;
import app.event.TimeRangeEvent;
import app.event.PositionRangeEvent;
import app.event.QualityChangeEvent;
import app.event.BytesEvent;
import app.event.StateEvent2;
import app.event.BufferEvent;
import app.event.ActiveEvent;
import app.event.MuteEvent;
import app.event.ItemEvent;
import app.event.VolumeEvent;
import app.event.QueueEvent;
import app.event.QueueEvent2;
import app.event.ErrorEvent;
import app.event.ProgressEvent;
import app.event.ConfigChangeEvent;
import app.event.MediaEvent;
import app.event.RangeEvent2;
import app.event.PlayEvent;
import app.event.PauseEvent;
import app.event.listeners.OnActiveListener;
import app.event.listeners.OnAdCompleteListener;
import app.event.listeners.OnAdPauseListener;
import app.event.listeners.OnAdPlayListener;
import app.event.listeners.OnAdTimeListener;
import app.event.listeners.OnAudioTrackChangedListener;
import app.event.listeners.OnAudioTracksListener;
import app.event.listeners.OnBufferChangeListener;
import app.event.listeners.OnBufferListener;
import app.event.listeners.OnCaptionsChangedListener;
import app.event.listeners.OnCaptionsListListener;
import app.event.listeners.OnCompleteListener;
import app.event.listeners.OnErrorListener;
import app.event.listeners.OnFullscreenListener;
import app.event.listeners.OnIdleListener;
import app.event.listeners.OnLevelsChangedListener;
import app.event.listeners.OnLevelsListener;
import app.event.listeners.OnMuteListener;
import app.event.listeners.OnPauseListener;
import app.event.listeners.OnPlayListener;
import app.event.listeners.OnPlaybackRateListener;
import app.event.listeners.OnPlaylistItemListener;
import app.event.listeners.OnPlaylistListener;
import app.event.listeners.OnSeekedListener;
import app.event.listeners.OnSetupErrorListener;
import app.event.listeners.OnTimeListener;
import app.event.listeners.OnVisualQualityListener;
import app.event.listeners.OnVolumeListener;
import app.player.config.PlayerSettings;
import app.player.config.UiConfig;
import app.player.events.AdEventDispatcher;
import app.player.events.AudioTrackEventDispatcher;
import app.player.events.BufferEventDispatcher;
import app.player.events.CaptionsEventDispatcher;
import app.player.events.ControlsEventDispatcher;
import app.player.events.FullscreenEventDispatcher;
import app.player.events.PlaybackEventDispatcher;
import app.player.events.PlayerStateEventDispatcher;
import app.player.events.PlaylistEventDispatcher;
import app.player.events.QualityEventDispatcher;
import app.player.events.SeekEventDispatcher;
import app.player.events.VolumeEventDispatcher;
import app.player.eventtypes.AdEventType;
import app.player.eventtypes.AudioTrackEventType;
import app.player.eventtypes.BufferEventType;
import app.player.eventtypes.CaptionsEventType;
import app.player.eventtypes.ControlsEventType;
import app.player.eventtypes.FullscreenEventType;
import app.player.eventtypes.PlaybackEventType;
import app.player.eventtypes.PlayerStateEventType;
import app.player.eventtypes.PlaylistEventType;
import app.player.eventtypes.QualityEventType;
import app.player.eventtypes.SeekEventType;
import app.player.eventtypes.VolumeEventType;
import app.player.state.MediaItem2;
import app.player.state.UiGroup;
import app.media2.PlaylistItem;

public final class PlaybackState implements OnAdCompleteListener, OnPauseListener, OnPlayListener, OnSetupErrorListener, OnActiveListener, OnSeekedListener, OnAudioTrackChangedListener, OnLevelsChangedListener, OnBufferListener, OnLevelsListener, OnVolumeListener, OnAudioTracksListener, OnErrorListener, OnIdleListener, OnPlaylistListener, OnCaptionsChangedListener, OnCaptionsListListener, OnMuteListener, OnAdPauseListener, OnVisualQualityListener, OnBufferChangeListener, OnPlaybackRateListener, OnPlaylistItemListener, OnAdTimeListener, OnCompleteListener, OnTimeListener, OnAdPlayListener, OnFullscreenListener, PlayerStateProvider {
    /**
     * Starts as IDLE and moves to PLAYING, PAUSED, BUFFERING, COMPLETE or ERROR as the matching
     * handlers run. reset() returns it to IDLE.
     */
    public MediaItem2 state = MediaItem2.IDLE;
    /**
     * Replaced as a whole by onPlaylist or, on reset(), by the config's playlist. It stays null
     * until one of them runs.
     */
    public List playlist;
    public List captionTracks;
    public List qualityLevels;
    /**
     * Position of currentItem within playlist. It is set by onPlaylistItem and forced to 0 by
     * reset().
     */
    public int currentIndex;
    public PlaylistItem currentItem;
    public boolean controlsVisible;
    /**
     * True only between onPlay and a later onComplete, onAdComplete or onAdPlay. This separates
     * content playback from ad playback, which also sets state to PLAYING.
     */
    private boolean contentPlaying;
    public List audioTracks;
    /**
     * resetState() sets this to -1, and the quality and audio indexes use the same -1 for no
     * selection.
     */
    public int currentCaptionIndex;
    /**
     * setControlsVisible() replaces this instance instead of changing it, so reset() reads
     * whichever settings object is current.
     */
    public PlayerSettings config;
    public int currentQualityIndex;
    public int currentAudioTrackIndex;
    public QualityChangeEvent activeQualityChange;
    public boolean active;
    public double position;
    public double rangeEnd;
    /**
     * Starts at -1. reset(), onPlaylistItem and onAdComplete set it to 0, and only onAdTime sets
     * it from an event.
     */
    private double seekStart = -1.0;
    /**
     * Mirrors the end value of the latest time event and is zeroed on reset and on item change.
     */
    private double seekEnd;
    public double duration;
    public int bufferLevel;
    public double playbackRate = 1.0;

    public boolean muted;
    /**
     * Stays 100 unless the config starts muted, in which case the constructor and reset() set it
     * to 0.
     */
    public int volume = 100;
    public boolean fullscreen;

    public PlaybackState(PlaybackEventDispatcher playbackEvents,
                         AdEventDispatcher adDispatcher,
                         AudioTrackEventDispatcher audioDispatcher,
                         BufferEventDispatcher bufferEvents,
                         CaptionsEventDispatcher captionsEvents,
                         PlaylistEventDispatcher playlistEvents,
                         QualityEventDispatcher qualityDispatcher,
                         SeekEventDispatcher seekEvents,
                         VolumeEventDispatcher volumeEvents,
                         ControlsEventDispatcher controlsEvents,
                         FullscreenEventDispatcher fullscreenEvents,
                         PlayerStateEventDispatcher playerStateEvents,
                         PlayerSettings config) {
        this.config = config;
        // Controls visibility and mute are read from the config first, and later events may
        // overwrite them.
        this.controlsVisible = config.getDisplayConfig().hasControls();
        this.muted = this.config.isMute();
        // A muted start reports volume 0 instead of keeping the default 100.
        if (muted) {
            volume = 0;
        }
        // The same object is registered for every event type, so each dispatcher calls back into
        // the matching handler below.
        playbackEvents.addListener(PlaybackEventType.BUFFER, this);
        captionsEvents.addListener(CaptionsEventType.CAPTIONS_LIST, this);
        captionsEvents.addListener(CaptionsEventType.CAPTIONS_CHANGED, this);
        fullscreenEvents.addListener(FullscreenEventType.FULLSCREEN, this);
        playbackEvents.addListener(PlaybackEventType.IDLE, this);
        playbackEvents.addListener(PlaybackEventType.PAUSE, this);
        playbackEvents.addListener(PlaybackEventType.PLAY, this);
        playbackEvents.addListener(PlaybackEventType.COMPLETE, this);
        playbackEvents.addListener(PlaybackEventType.ERROR, this);
        playerStateEvents.addListener(PlayerStateEventType.SETUP_ERROR, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEventType.PLAYLIST, this);
        seekEvents.addListener(SeekEventType.TIME, this);
        seekEvents.addListener(SeekEventType.SEEKED, this);
        qualityDispatcher.addListener(QualityEventType.LEVELS, this);
        qualityDispatcher.addListener(QualityEventType.VISUAL_QUALITY, this);
        audioDispatcher.addListener(AudioTrackEventType.AUDIO_TRACKS, this);
        audioDispatcher.addListener(AudioTrackEventType.AUDIO_TRACK_CHANGED, this);
        volumeEvents.addListener(VolumeEventType.MUTE, this);
        volumeEvents.addListener(VolumeEventType.VOLUME, this);
        playbackEvents.addListener(PlaybackEventType.PLAYBACK_RATE_CHANGED, this);
        controlsEvents.addListener(ControlsEventType.CONTROLBAR_VISIBILITY, this);
        bufferEvents.addListener(BufferEventType.BUFFER_CHANGE, this);
        qualityDispatcher.addListener(QualityEventType.LEVELS_CHANGED, this);
        adDispatcher.addListener(AdEventType.AD_PLAY, this);
        adDispatcher.addListener(AdEventType.AD_PAUSE, this);
        adDispatcher.addListener(AdEventType.AD_COMPLETE, this);
        adDispatcher.addListener(AdEventType.AD_TIME, this);
    }

    @Override
    public final MediaItem2 getState() {
        return this.state;
    }

    @Override
    public final double getPosition() {
        return position;
    }

    @Override
    public final boolean isMuted() {
        return muted;
    }

    @Override
    public final double getSeekEnd() {
        return seekEnd;
    }

    /**
     * Clears the caption, quality and audio track lists and marks each selection as -1. Both
     * reset() and onPlaylistItem call it, so a new item does not carry over the previous item's
     * tracks.
     */
    private void resetState() {
        captionTracks = null;
        qualityLevels = null;
        activeQualityChange = null;
        audioTracks = null;
        currentCaptionIndex = -1;
        currentQualityIndex = -1;
        currentAudioTrackIndex = -1;
    }

    @Override
    public final void onMute(MuteEvent event) {
        muted = event.getMuted();
    }

    @Override
    public final void onPlay(PlayEvent event) {
        this.state = MediaItem2.PLAYING;
        this.contentPlaying = true;
    }

    @Override
    public final void onSetupError(CodeMessageEvent event) {
        this.state = MediaItem2.ERROR;
    }

    @Override
    public final void onPause(PauseEvent event) {
        this.state = MediaItem2.PAUSED;
    }

    @Override
    public final void onSeeked(DurationEvent event) {
        // The seeked event's duration value becomes the new playback position.
        position = event.getDuration();
    }

    @Override
    public final void onAudioTrackChanged(IndexEvent event) {
        currentAudioTrackIndex = event.getIndex();
    }

    @Override
    public final void onLevelsChanged(BufferEvent event) {
        // The event's buffer field carries the newly chosen quality index.
        currentQualityIndex = event.getBuffer();
    }

    @Override
    public final void onActive(ActiveEvent event) {
        active = event.getActive();
    }

    @Override
    public final void onBuffer(StateEvent2 event) {
        this.state = MediaItem2.BUFFERING;
    }

    @Override
    public final void onLevels(QueueEvent2 event) {
        // The level list and its selected index arrive together, so both are replaced at once.
        this.qualityLevels = event.getItems();
        this.currentQualityIndex = event.getIndex();
    }

    @Override
    public final void onVolume(BytesEvent event) {
        // The volume is read from the event's bytes field.
        volume = event.getBytes();
    }

    @Override
    public final void onAudioTracks(PlaylistEvent event) {
        this.audioTracks = event.getItems();
        this.currentAudioTrackIndex = event.getIndex();
    }

    @Override
    public final void onIdle(MediaEvent event) {
        this.state = MediaItem2.IDLE;
    }

    @Override
    public final void onPlaybackRate(VolumeEvent event) {
        // The rate is read from the event's volume field, and reset() returns it to 1.0.
        playbackRate = event.getVolume();
    }

    @Override
    public final void onError(ErrorEvent event) {
        this.state = MediaItem2.ERROR;
    }

    @Override
    public final void onPlaylist(ItemsEvent event) {
        this.playlist = event.getItems();
    }

    public final void setControlsVisible(boolean controlsVisible) {
        // Rebuilds UiConfig and then PlayerSettings through their builders from the current
        // values. Only the player controls container group is shown or hidden, and the rebuilt
        // settings replace config.
        UiConfig newUiConfig = controlsVisible
                ? new UiConfig.Builder(config.uiConfig).show(UiGroup.PLAYER_CONTROLS_CONTAINER).build()
                : new UiConfig.Builder(config.uiConfig).hide(UiGroup.PLAYER_CONTROLS_CONTAINER).build();

        this.config = new PlayerSettings.Builder(config).setUiConfig(newUiConfig).build();
        // Keeps the flag in step with the rebuilt UI config.
        this.controlsVisible = controlsVisible;
    }

    @Override
    public final void onCaptionsChanged(ProgressEvent event) {
        this.currentCaptionIndex = event.getProgress();
    }

    @Override
    public final void onVisualQuality(QualityChangeEvent event) {
        this.activeQualityChange = event;
    }

    @Override
    public final void onBufferChange(RangeEvent2 event) {
        this.bufferLevel = event.getCount();
    }

    public final void reset() {
        this.state = MediaItem2.IDLE;
        // The playlist is re-read from config, so any list received through onPlaylist is
        // replaced.
        List list = this.config.getPlaylist();
        this.playlist = list;
        currentItem = null;
        currentIndex = 0;
        // currentItem stays null for a null or empty list. With a three-item list it becomes item
        // 0.
        if (list != null && list.size() > currentIndex) {
            currentItem = (PlaylistItem) this.playlist.get(currentIndex);
        }

        this.controlsVisible = this.config.getDisplayConfig().hasControls();
        muted = config.isMute();

        // If the config is muted, this gives muted true and volume 0. Otherwise volume is 100.
        volume = muted ? 0 : 100;
        active = false;
        playbackRate = 1.0D;
        resetState();
        position = 0;
        rangeEnd = 0;
        duration = 0;
        // Timing and buffer fields are zeroed the same way onPlaylistItem zeroes them, including
        // seekStart, which started at -1.
        seekStart = 0;
        seekEnd = 0;
        bufferLevel = 0;
    }

    @Override
    public final void onPlaylistItem(LevelEvent event) {
        // An item change keeps playlist, state, mute, volume and rate. Per-item tracks, position,
        // duration, seek window and buffer level restart from zero or -1.
        this.currentIndex = event.getIndex();
        this.currentItem = event.getLevel();
        resetState();
        position = 0;
        rangeEnd = 0;
        duration = 0;
        seekStart = 0;
        seekEnd = 0;
        bufferLevel = 0;
    }

    @Override
    public final void onAdTime(TimeRangeEvent event) {
        // During an ad, the ad's end time is used for both rangeEnd and duration, and its start
        // becomes seekStart.
        rangeEnd = event.getEnd();
        duration = event.getEnd();
        seekStart = event.getStart();
    }

    @Override
    public final void onAdComplete(ConfigChangeEvent event) {
        // After an IMA DAI ad the player stays in the playing state
        if (event.getConfig() == PlayerConfig.IMA_DAI) {
            this.state = MediaItem2.PLAYING;
        } else {
            this.state = MediaItem2.COMPLETE;
        }

        // Every ad completion clears contentPlaying and the ad timing window, whichever state was
        // chosen above.
        this.contentPlaying = false;
        seekStart = 0;
        rangeEnd = 0;
    }

    @Override
    public final void onComplete(SignalEvent event) {
        this.state = MediaItem2.COMPLETE;
        this.contentPlaying = false;
    }

    @Override
    public final void onCaptionsList(QueueEvent event) {
        this.captionTracks = event.getItems();
        // The list event's size field is stored as the selected caption index.
        this.currentCaptionIndex = event.getSize();
    }

    @Override
    public final void onAdPause(ItemEvent event) {
        this.state = MediaItem2.PAUSED;
    }

    @Override
    public final void onTime(PositionRangeEvent event) {
        // Start becomes the position, and end becomes both duration and seekEnd. For example,
        // start 12.5 and end 60 give position 12.5, duration 60 and seekEnd 60.
        position = event.getStart();
        duration = event.getEnd();
        seekEnd = event.getEnd();
    }

    @Override
    public final void onAdPlay(PlaylistItemEvent event) {
        // An ad counts as PLAYING, but contentPlaying is cleared so ad playback is not taken for
        // content.
        this.state = MediaItem2.PLAYING;
        this.contentPlaying = false;
    }

    @Override
    public final void onFullscreen(StateEvent event) {
        // The event's playing flag carries whether fullscreen is on.
        fullscreen = event.getPlaying();
    }
}
