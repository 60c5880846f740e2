/*
 * Wraps one SimpleExoPlayer behind the PlaybackController interface, forwarding volume, seeking,
 * speed and play-intent calls and adding track selection by flat index. Track choices go through
 * the DefaultTrackSelector: findRendererIndex picks the renderer for a track type, findTrackPair
 * turns a flat index into a group and track position, and moveMediaItem writes the result as a
 * selection override. The wrapper keeps the Surface it was last given and releases replaced ones,
 * while clearSurface releases both that surface and the player. A flag set by reset() and cleared
 * by prepare() or by turning text off is what isLive() reports.
 */
package app.player3;

import android.os.Handler;
import android.util.Pair;
import android.view.Surface;

import app.media2.AdBreak;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;

public final class ExoPlayerWrapper implements PlaybackController {
    /**
     * Cookie store accepting cookies only from the server of the original request, set up in the
     * static block below.
     */
    private static final CookieManager cookieManager;
    /**
     * Registry handed in by MediaPlayerController's load() and returned unchanged from
     * getListenerRegistry().
     */
    private final PlayerListenerRegistry analytics;
    /**
     * Last audio index given to moveMediaItem. It starts at 0, while the video and text indexes
     * start at -1.
     */
    public int audioTrackIndex;
    public final SimpleExoPlayer player;
    /**
     * Text index from moveMediaItem, -1 until one is chosen. Passing -1 also clears the text
     * override.
     */
    public int textTrackIndex = -1;
    private final DefaultTrackSelector trackSelector;
    /**
     * Video index from moveMediaItem. A -1 passed there leaves it unchanged, so it keeps the last
     * real choice.
     */
    public int videoTrackIndex = -1;
    /**
     * Surface currently given to the player. It is released when a different one replaces it, or
     * in clearSurface.
     */
    private Surface surface;

    /**
     * Callback that createMessage runs when playback reaches the message position.
     */
    public interface MessageHandler {
        void handle(AdBreak adBreak);
    }

    static {
        CookieManager cookieManager2 = cookieManager = new CookieManager();
        cookieManager2.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    ExoPlayerWrapper(SimpleExoPlayer simpleExoPlayer, PlayerListenerRegistry playerListenerRegistry, DefaultTrackSelector defaultTrackSelector) {
        this.player = simpleExoPlayer;
        this.trackSelector = defaultTrackSelector;
        this.analytics = playerListenerRegistry;
    }

    @Override
    public final Timeline getTimeline() {
        return this.player.getCurrentTimeline();
    }

    /**
     * Reports the index of the current period in the player's timeline.
     */
    @Override
    public final int getPlaybackState() {
        return this.player.getCurrentPeriodIndex();
    }

    @Override
    public final void setPlaybackSpeed(float f) {
        PlaybackParameters playbackParameters = new PlaybackParameters(f);
        this.player.setPlaybackParameters(playbackParameters);
    }

    /**
     * Reports the play-when-ready flag, so it stays true while buffering as long as play was
     * requested. MediaPlayerController reads it to restore that intent when reloading.
     */
    @Override
    public final boolean isPlaying() {
        return this.player.getPlayWhenReady();
    }

    /**
     * Reports the player's playback state code.
     */
    @Override
    public final int getCurrentIndex() {
        return this.player.getPlaybackState();
    }

    @Override
    public final long getPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        // When the player reports this sentinel duration, callers get 0 instead of a huge negative
        // value.
        if (this.player.getDuration() == -9223372036854775807L) {
            return 0L;
        }
        return this.player.getDuration();
    }

    /**
     * Reports the player's buffered percentage, 0 to 100.
     */
    @Override
    public final int getRepeatMode() {
        return this.player.getBufferedPercentage();
    }

    @Override
    public final PlayerListenerRegistry getListenerRegistry() {
        return this.analytics;
    }

    /**
     * Hands the wrapper's held surface, possibly null, back to the player, and releases nothing.
     */
    @Override
    public final void destroy() {
        this.player.setVideoSurface(this.surface);
    }

    @Override
    public final void clearSurface() {
        // The surface is released before the player. After this call the player cannot be reused,
        // which is why MediaPlayerController drops its reference right away.
        Surface surface = this.surface;
        if (surface != null) {
            surface.release();
            this.surface = null;
        }
        this.player.release();
    }

    /**
     * Maps the caller's track type (0, 1, 2, anything else) to the renderer type codes 2, 1, 3 and
     * 5. It returns the first renderer that has at least one track group and whose reported type
     * matches, or -1 if none does. Example: type 2 finds the first non-empty renderer whose type
     * is 3.
     */
    private int findRendererIndex(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int i) {
        for (int i2 = 0; i2 < mappedTrackInfo.getRendererCount(); i2++) {
            // Renderers with no track groups are skipped even when their type would match.
            if (mappedTrackInfo.getTrackGroups(i2).length != 0) {
                int rendererType = 2;
                if (i != 0) {
                    rendererType = (i == 1) ? 1 : (i == 2) ? 3 : 5;
                }
                if (rendererType == this.player.getRendererType(i2)) {
                    return i2;
                }
            }
        }
        return -1;
    }

    /**
     * Counts tracks across groups in order as one flat index and returns the (group, track) pair
     * for index i, or null when i is negative or past the end. An empty group still takes one
     * slot, mapped to track 0. Example: group lengths [2, 0, 3] give 0→(0,0), 1→(0,1), 2→(1,0),
     * 3→(2,0), 5→(2,2), and 6 gives null.
     */
    private static Pair findTrackPair(int i, TrackGroupArray trackGroupArray) {
        int i2 = 0;
        for (int i3 = 0; i3 < trackGroupArray.length; i3++) {
            TrackGroup trackGroup = trackGroupArray.get(i3);
            if (trackGroup.length > 0) {
                for (int i4 = 0; i4 < trackGroup.length; i4++) {
                    if (i == i2) {
                        return new Pair(i3, i4);
                    }
                    i2++;
                }
            } else if (i == i2) {
                return new Pair(i3, 0);
            } else {
                i2++;
            }
        }
        return null;
    }

    /**
     * Uses the same codes as moveMediaItem, 0 video, 1 audio and 2 text; any other type gives 0.
     */
    @Override
    public final int getTrackIndex(int i) {
        if (i == 0) {
            return this.videoTrackIndex;
        }
        if (2 == i) {
            return this.textTrackIndex;
        }
        if (1 == i) {
            return this.audioTrackIndex;
        }
        return 0;
    }

    /**
     * Flattens every format of every group of the matching renderer, in group order. Returns an
     * empty list when no mapping exists yet or no renderer matches.
     */
    @Override
    public final List getTracksForType(int i) {
        ArrayList arrayList = new ArrayList();
        MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = this.trackSelector.getCurrentMappedTrackInfo();
        if (currentMappedTrackInfo != null) {
            int findRendererIndex = findRendererIndex(currentMappedTrackInfo, i);
            if (findRendererIndex >= 0) {
                TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(findRendererIndex);
                for (int i2 = 0; i2 < trackGroups.length; i2++) {
                    TrackGroup trackGroup = trackGroups.get(i2);
                    for (int i3 = 0; i3 < trackGroup.length; i3++) {
                        arrayList.add(trackGroup.getFormat(i3));
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public final float getVolume() {
        return this.player.getVolume();
    }

    /**
     * Selects flat track i2 of type i (0 video, 1 audio, 2 text) by writing a selection override
     * on that renderer, or clears its overrides when i2 is -1. The stored index changes first, so
     * it changes even when no mapped track info exists yet and nothing reaches the selector.
     */
    @Override
    public final void moveMediaItem(int i, int i2) {
        if (2 == i) {
            this.textTrackIndex = i2;
            MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = this.trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo != null) {
                int findRendererIndex = findRendererIndex(currentMappedTrackInfo, 2);
                DefaultTrackSelector.ParametersBuilder buildUponParameters = this.trackSelector.buildUponParameters();
                if (-1 == i2) {
                    // Turning text off also clears the flag isLive() reports, which makes
                    // MediaPlayerController hide cues.
                    this.suppressed = false;
                    buildUponParameters.clearSelectionOverrides(findRendererIndex);
                } else if (findRendererIndex >= 0) {
                    TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(findRendererIndex);
                    if (trackGroups.length != 0) {
                        Pair findTrackPair = findTrackPair(i2, trackGroups);
                        // An index past the last track adds no override, but the parameters are
                        // still written back below.
                        if (findTrackPair != null) {
                            buildUponParameters.setSelectionOverride(findRendererIndex, trackGroups, new DefaultTrackSelector.SelectionOverride(((Integer) findTrackPair.first).intValue(), ((Integer) findTrackPair.second).intValue()));
                        }
                    }
                }
                this.trackSelector.setParameters(buildUponParameters);
                return;
            }
            return;
        }
        if (i == 0) {
            // For video, -1 only clears the override and keeps the last stored index.
            if (i2 != -1) {
                this.videoTrackIndex = i2;
            }
            MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo2 = this.trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo2 != null) {
                int findRendererIndex2 = findRendererIndex(currentMappedTrackInfo2, 0);
                DefaultTrackSelector.ParametersBuilder buildUponParameters2 = this.trackSelector.buildUponParameters();
                if (-1 == i2) {
                    buildUponParameters2.clearSelectionOverrides(findRendererIndex2);
                } else if (findRendererIndex2 >= 0) {
                    TrackGroupArray trackGroups2 = currentMappedTrackInfo2.getTrackGroups(findRendererIndex2);
                    if (trackGroups2.length != 0) {
                        Pair findTrackPair2 = findTrackPair(i2, trackGroups2);
                        if (findTrackPair2 != null) {
                            buildUponParameters2.setSelectionOverride(findRendererIndex2, trackGroups2, new DefaultTrackSelector.SelectionOverride(((Integer) findTrackPair2.first).intValue(), ((Integer) findTrackPair2.second).intValue()));
                        }
                    }
                }
                this.trackSelector.setParameters(buildUponParameters2);
                return;
            }
            return;
        }
        if (1 == i) {
            // Unlike video, audio stores -1 as well.
            this.audioTrackIndex = i2;
            MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo3 = this.trackSelector.getCurrentMappedTrackInfo();
            if (currentMappedTrackInfo3 != null) {
                int findRendererIndex3 = findRendererIndex(currentMappedTrackInfo3, 1);
                DefaultTrackSelector.ParametersBuilder buildUponParameters3 = this.trackSelector.buildUponParameters();
                if (-1 == i2) {
                    buildUponParameters3.clearSelectionOverrides(findRendererIndex3);
                } else if (findRendererIndex3 >= 0) {
                    TrackGroupArray trackGroups3 = currentMappedTrackInfo3.getTrackGroups(findRendererIndex3);
                    if (trackGroups3.length != 0) {
                        Pair findTrackPair3 = findTrackPair(i2, trackGroups3);
                        if (findTrackPair3 != null) {
                            buildUponParameters3.setSelectionOverride(findRendererIndex3, trackGroups3, new DefaultTrackSelector.SelectionOverride(((Integer) findTrackPair3.first).intValue(), ((Integer) findTrackPair3.second).intValue()));
                        }
                    }
                }
                this.trackSelector.setParameters(buildUponParameters3);
            }
        }
    }
    /**
     * Reported by isLive(). reset() sets it, and prepare() or clearing the text track clears it.
     * MediaPlayerController draws subtitle cues only while it is true.
     */
    private boolean suppressed;

    @Override
    public final void prepare() {
        this.suppressed = false;
    }

    @Override
    public final void reset() {
        this.suppressed = true;
    }

    @Override
    public final boolean isLive() {
        return this.suppressed;
    }

    @Override
    public final void release() {
        // Seeks to the default position of the current window. load() calls this when no start
        // position above 0 is given.
        this.player.seekToDefaultPosition();
    }

    @Override
    public final void seekTo(long j) {
        this.player.seekTo(j);
    }

    @Override
    public final void setVolume(float f) {
        this.player.setVolume(f);
    }

    @Override
    public final void addListener(Player.Listener listener) {
        this.player.addListener(listener);
    }

    @Override
    public final void setSurface(Surface surface) {
        Surface surface2 = this.surface;
        this.surface = surface;
        this.player.setVideoSurface(surface);
        // The old surface is released only after the player has switched to the new one. It is
        // never released when the same surface is passed again, since that would release the
        // surface in use.
        if (surface2 != null && surface2 != surface) {
            surface2.release();
        }
    }

    @Override
    public final void setPlayWhenReady(boolean z) {
        this.player.setPlayWhenReady(z);
    }

    /**
     * Schedules a message at playback position i, in milliseconds, that calls messageHandler with
     * adBreak. The Handler is created on the calling thread, so that thread needs a Looper. With
     * delete-after-delivery off, the message stays and fires again whenever playback crosses the
     * position, for example after seeking back.
     */
    public final PlayerMessage createMessage(int i, final AdBreak adBreak, final MessageHandler messageHandler) {
        return this.player.createMessage(new PlayerMessage.Target() {
            @Override
            public final void handleMessage(int i, Object obj) {
                messageHandler.handle(adBreak);
            }
        }).setPosition(i).setHandler(new Handler()).setDeleteAfterDelivery(false).send();
    }
}
