/*
 * Keeps shared state for a podcast mini player in static fields: the current episode plus playing
 * and visible flags. bind shows or hides a BodyBinding container depending on whether an episode
 * is set, fills in its image and titles, and wires two clicks. Tapping the container opens
 * PodcastPlayerActivity with the episode. The close button sends command 10 to ExoplayerService
 * through startPlayerService and then hides the view.
 */
package app.billing;

import app.binding.BodyBinding;

import app.extensions.ImageLoadingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import sk.norlanix.android.reader.PodcastPlayerActivity;
import sk.norlanix.android.reader.data.MediaChannel;
import sk.norlanix.android.reader.data.PodcastEpisodeData;
import sk.norlanix.android.reader.services.ExoplayerService;

public final class PodcastMiniPlayerController {
    /**
     * INSTANCE is only used to pass into onStopClick; every method and field is static, so all
     * callers share one episode and one pair of flags.
     */
    public static final PodcastMiniPlayerController INSTANCE = new PodcastMiniPlayerController();
    /**
     * Null means no episode is selected, and bind then hides the whole container.
     */
    private static PodcastEpisodeData currentEpisode = null;
    private static boolean playing = false;
    private static boolean visible = false;

    private PodcastMiniPlayerController() {
    }

    public static final PodcastEpisodeData getEpisode() {
        return currentEpisode;
    }

    public static final boolean isVisible() {
        return visible;
    }

    public static final boolean isPlaying() {
        return playing;
    }

    /**
     * visible and playing are only stored and returned here; bind does not read either flag.
     */
    public static final void setVisible(boolean z) {
        visible = z;
    }

    public static final void setPlaying(boolean z) {
        playing = z;
    }

    public static final void setCurrentEpisode(PodcastEpisodeData podcastEpisodeData) {
        currentEpisode = podcastEpisodeData;
    }

    // Reports through the callback whether the episode was replaced.
    public static final void setEpisodeIfChanged(PodcastEpisodeData podcastEpisodeData, Function1<? super Boolean, Unit> function1) {
        // Intrinsics.areEqual is a null-safe equals, so an equal episode, or null while none is
        // set, reports false and leaves the field as it is; the callback runs once, synchronously,
        // in both cases.
        if (!Intrinsics.areEqual(currentEpisode, podcastEpisodeData)) {
            currentEpisode = podcastEpisodeData;
            function1.invoke(Boolean.TRUE);
        } else {
            function1.invoke(Boolean.FALSE);
        }
    }

    public static final void startPlayerService(Context context, Intent intent) {
        // From API 26 a service started while the app may be in the background must go through
        // startForegroundService, which requires the service to call startForeground soon after;
        // older versions use startService.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static final void bind(final Context context, final BodyBinding bodyBinding) {
        if (currentEpisode == null) {
            View view = bodyBinding.container;
            view.setVisibility(View.GONE);
            return;
        }
        View view2 = bodyBinding.container;
        view2.setVisibility(View.VISIBLE);
        // The animated bars GIF comes from the app assets and is loaded on every bind, whatever
        // the episode.
        Glide.with(context).load("file:///android_asset/img/podcast_bars.gif").into(bodyBinding.barsAnimation);
        ImageView imageView = bodyBinding.image;
        PodcastEpisodeData podcastEpisodeData = currentEpisode;
        ImageLoadingKt.loadImageWithFallback(imageView, podcastEpisodeData == null ? null : podcastEpisodeData.getImageUrl());
        // Clipping to the outline makes the image take the shape of the view's outline, such as a
        // rounded background.
        bodyBinding.image.setClipToOutline(true);
        TextView textView = bodyBinding.channelTitle;
        PodcastEpisodeData podcastEpisodeData2 = currentEpisode;
        MediaChannel mediaChannel = podcastEpisodeData2 == null ? null : podcastEpisodeData2.getMediaChannel();
        textView.setText(mediaChannel == null ? null : mediaChannel.getTitle());
        TextView textView2 = bodyBinding.episodeTitle;
        PodcastEpisodeData podcastEpisodeData3 = currentEpisode;
        textView2.setText(podcastEpisodeData3 == null ? null : podcastEpisodeData3.getTitle());
        // A TextView only scrolls a marquee-ellipsized text while selected, so this lets a long
        // title scroll if the layout asks for a marquee.
        bodyBinding.episodeTitle.setSelected(true);
        // Listeners are replaced on each bind and capture this context and binding; openPlayer
        // reads currentEpisode at click time, not at bind time.
        bodyBinding.container.setOnClickListener(view3 -> openPlayer(context, view3));
        bodyBinding.closeButton.setOnClickListener(view3 -> onStopClick(INSTANCE, context, bodyBinding, view3));
    }

    private static final void openPlayer(Context context, View view) {
        Intent intent = new Intent(context, (Class<?>) PodcastPlayerActivity.class);
        // putExtra only accepts the episode because PodcastEpisodeData is Parcelable or
        // Serializable; the activity gets it under the key PODCAST_DATA.
        intent.putExtra("PODCAST_DATA", currentEpisode);
        context.startActivity(intent);
    }

    // Sends command 10 to the player service and hides the mini player.
    private static final void onStopClick(PodcastMiniPlayerController podcastMiniPlayerController, Context context, BodyBinding bodyBinding, View view) {
        // currentEpisode and playing are left unchanged, so the next bind shows the container
        // again.
        podcastMiniPlayerController.startPlayerService(context, new Intent(context, (Class<?>) ExoplayerService.class).putExtra("EXOPLAYER_SERVICE_CMD", 10));
        View view2 = bodyBinding.container;
        view2.setVisibility(View.GONE);
    }
}
