package com.jwplayer.pub.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

/**
 * A stand-in for the JW Player view (no Maven registry serves its SDK): it plays a stream (HLS or
 * a plain media file) on a media3 ExoPlayer shown in a media3 PlayerView.
 */
public class JWPlayerView extends FrameLayout {
    private final PlayerView playerView;
    private ExoPlayer player;

    public JWPlayerView(Context context) {
        this(context, null);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts playing the stream at url, replacing what played before. */
    public void play(String url) {
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            playerView.setPlayer(player);
        }
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.play();
    }

    /** Stops playback and frees the player. */
    public void release() {
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
