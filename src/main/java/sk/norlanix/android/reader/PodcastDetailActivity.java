/*
 * Shows one podcast's detail screen and lets the user play or open its current episode.
 * initContent reads a PodcastData parcel from the PODCAST_DATA extra, uses it to fill the image,
 * title and play button colour, and loads a PodcastDetailFragment built from it. The play button
 * uses an episode that reaches the activity only through setEpisode, and until then a click does
 * nothing. onResume binds the shared mini player controller to this screen's mini player view each
 * time the activity comes back.
 */
package sk.norlanix.android.reader;

import fragments.PodcastDetailFragment;

import listeners.EpisodeReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.analytics.AnalyticsTracker2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.billing.PodcastMiniPlayerController;

import sk.norlanix.android.reader.data.PodcastData;
import sk.norlanix.android.reader.data.PodcastEpisodeData;
import sk.norlanix.android.reader.services.ExoplayerService;

import databinding.ActivityPodcastDetailBinding;

import app.binding.BodyBinding;
import app.extensions.ContextUtils;
import app.extensions.ImageLoadingKt;
import app.extensions.StringExtensionsKt;

public final class PodcastDetailActivity extends BindingActivity implements EpisodeReceiver {
    /**
     * Written only by setEpisode. It stays null until a PodcastEpisodeData arrives, and the play
     * button handler returns early while it is null.
     */
    private PodcastEpisodeData episode;

    public PodcastDetailActivity() {
        super(BindingInflater.INSTANCE);
    }

    private static final void onPlayButtonClick(PodcastDetailActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // With no episode there is nothing to play or log, so the click is ignored entirely.
        if (this$0.episode == null) {
            return;
        }
        String audioUrl;
        // A null or empty audio URL sends the episode to PodcastPlayerActivity with silent_init
        // set. Otherwise the player service gets command 3 and the URL is opened with openUrl.
        if (this$0.episode == null || (audioUrl = this$0.episode.getSourceUrl()) == null || audioUrl.isEmpty()) {
            Intent intent = new Intent(this$0, (Class<?>) PodcastPlayerActivity.class);
            intent.putExtra("PODCAST_DATA", this$0.episode);
            intent.putExtra("silent_init", true);
            this$0.startActivity(intent);
        } else {
            PodcastMiniPlayerController playerManager = PodcastMiniPlayerController.INSTANCE;
            Intent putExtra = new Intent(this$0, (Class<?>) ExoplayerService.class).putExtra("EXOPLAYER_SERVICE_CMD", 3);
            Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
            playerManager.startPlayerService(this$0, putExtra);
            PodcastEpisodeData podcastEpisodeData = this$0.episode;
            ContextUtils.openUrl(this$0, podcastEpisodeData != null ? podcastEpisodeData.getSourceUrl() : null);
        }
        // Runs after both branches. The title is passed through normalizeForSearch, and the bundle
        // gets null when the episode title is null.
        AnalyticsTracker2 analyticsTracker = AnalyticsTracker2.INSTANCE;
        Bundle bundle = new Bundle();
        String title = null;
        PodcastEpisodeData podcastEpisodeData2 = this$0.episode;
        if (podcastEpisodeData2 != null) {
            String rawTitle = podcastEpisodeData2.getTitle();
            if (rawTitle != null) {
                title = StringExtensionsKt.normalizeForSearch(rawTitle);
            }
        }
        bundle.putString("title", title);
        Unit unit = Unit.INSTANCE;
        analyticsTracker.logEvent(this$0, "Tap_New_Podcast_Episode", bundle);
    }

    @Override
    protected void initContent() {
        super.initContent();
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        Parcelable parcelableExtra;
        // The typed getParcelableExtra overload exists from API 33 on
        if (Build.VERSION.SDK_INT >= 33) {
            parcelableExtra = intent.getParcelableExtra("PODCAST_DATA", PodcastData.class);
        } else {
            Parcelable legacyExtra = intent.getParcelableExtra("PODCAST_DATA");
            // On older API levels an extra of another type becomes null here instead of failing
            // the cast below.
            parcelableExtra = legacyExtra instanceof PodcastData ? legacyExtra : null;
        }
        // podcastData is null when the extra is missing or has the wrong type. Each use below
        // checks for that, and newInstance receives the null unchanged.
        PodcastData podcastData = (PodcastData) parcelableExtra;
        setupToolbar();
        ImageView podcastImageView = ((ActivityPodcastDetailBinding) getBinding()).podcastImageView;
        Intrinsics.checkNotNullExpressionValue(podcastImageView, "podcastImageView");
        ImageLoadingKt.loadImage(podcastImageView, podcastData != null ? podcastData.getImageUrl() : null);
        ((ActivityPodcastDetailBinding) getBinding()).podcastImageView.setClipToOutline(true);
        ((ActivityPodcastDetailBinding) getBinding()).podcastTitle.setText(podcastData != null ? podcastData.getName() : null);
        String podcastColor = podcastData != null ? podcastData.getColor() : null;
        // Only a null colour is skipped. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse, such as an empty one.
        if (podcastColor != null) {
            ((ActivityPodcastDetailBinding) getBinding()).playButton.setBackgroundColor(Color.parseColor(podcastColor));
        }
        ((ActivityPodcastDetailBinding) getBinding()).playButton.setOnClickListener(view -> onPlayButtonClick(this, view));
        replaceContent(PodcastDetailFragment.Companion.newInstance(podcastData));
    }

    @Override
    public Object setEpisode(Object episode) {
        // The first condition is true whenever the second one is, so only a non-null
        // PodcastEpisodeData is stored. Any other value, null included, leaves the field
        // unchanged, and the argument is returned as given in every case.
        if ((episode != null ? episode instanceof PodcastEpisodeData : true) && (episode instanceof PodcastEpisodeData)) {
            this.episode = (PodcastEpisodeData) episode;
        }
        return episode;
    }

    @Override
    protected void onResume() {
        super.onResume();
        PodcastMiniPlayerController playerManager = PodcastMiniPlayerController.INSTANCE;
        BodyBinding podcastMiniPlayer = ((ActivityPodcastDetailBinding) getBinding()).podcastMiniPlayer;
        Intrinsics.checkNotNullExpressionValue(podcastMiniPlayer, "podcastMiniPlayer");
        // This runs on every resume, not once in initContent, so the mini player is attached
        // again whenever the activity returns to the foreground.
        playerManager.bind(this, podcastMiniPlayer);
    }

    /**
     * A one-argument function passed to the base constructor that inflates
     * ActivityPodcastDetailBinding from the given LayoutInflater.
     */
    static final class BindingInflater extends Lambda implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(1);
        }

        public final ActivityPodcastDetailBinding inflate(LayoutInflater it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ActivityPodcastDetailBinding activityPodcastDetailBinding = ActivityPodcastDetailBinding.inflate(it);
            Intrinsics.checkNotNullExpressionValue(activityPodcastDetailBinding, "inflate(...)");
            return activityPodcastDetailBinding;
        }

        @Override
        public Object invoke(Object obj) {
            return inflate((LayoutInflater) obj);
        }
    }
}
