/*
 * Shows one podcast. initContent reads PODCAST_DATA from the Intent, loads the thumbnail's small
 * image, sets the title, wires the action button and places a PodcastListFragment for the podcast.
 * An episode reaches the activity through transform, which stores it in the episode field. A tap
 * on the action button builds a media asset URL for that episode and passes it to
 * ReaderApi.fetchProfile. On success, PodcastLaunchAction receives an AnzuMediaAssetData and opens
 * the player; on failure, PodcastErrorToast shows a toast. onResume binds the shared mini player
 * to this screen's view.
 */
package sk.norlanix.android.reader;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import app.analytics.AnalyticsTracker2;
import app.binding.ArticleBinding2;
import app.binding.BodyBinding;
import app.extensions.ImageLoadingKt;
import app.extensions.StringExtensionsKt;
import app.article.PodcastListFragment;
import app.reader.ValueTransformer;
import app.network.ReaderApi;
import app.billing.PodcastMiniPlayerController;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import sk.norlanix.android.reader.data.AnzuPodcastData;
import sk.norlanix.android.reader.data.AnzuPodcastEpisodeData;
import sk.norlanix.android.reader.data.ApiUrlData;

public final class AnzuPodcastDetailActivity extends BindingActivity implements ValueTransformer {
    /**
     * Stays null until transform receives an episode; while it is null, taps on the action button
     * do nothing.
     */
    private AnzuPodcastEpisodeData episode;

    public AnzuPodcastDetailActivity() {
        super(AnzuPodcastDetailActivityInflater.INSTANCE);
    }

    /**
     * Static accessor that lets PodcastLaunchAction read the private field when the asset arrives.
     * It reads the field at that moment, not at tap time.
     */
    public static final AnzuPodcastEpisodeData getEpisode(AnzuPodcastDetailActivity activity) {
        return activity.episode;
    }

    private static final void onPlayClicked(AnzuPodcastDetailActivity activity, String imageUrl, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.episode != null) {
            ApiUrlData urls = ApiUrlData.Companion.loadFromPreferences();
            String baseUrl;
            if (urls != null) {
                baseUrl = urls.getAnzuMediaAssetUrl();
            } else {
                baseUrl = null;
            }

            AnzuPodcastEpisodeData selectedEpisode = activity.episode;
            String url;
            if (selectedEpisode != null) {
                AnzuPodcastEpisodeData.Asset asset = selectedEpisode.getAsset();
                if (asset != null) {
                    url = asset.getId();
                } else {
                    url = null;
                }
            } else {
                url = null;
            }

            // The URL is the media asset base URL, a slash and the episode's asset id: base B with
            // asset id 42 gives B/42, which then goes through withMidOnly.
            url = StringExtensionsKt.withMidOnly(baseUrl + "/" + url);

            // The analytics event below is logged on every tap that has an episode, whatever the
            // outcome of this request.
            ReaderApi.INSTANCE
                    .fetchProfile(url, new PodcastLaunchAction(activity, imageUrl), new PodcastErrorToast(activity));
            AnalyticsTracker2 tracker = AnalyticsTracker2.INSTANCE;
            Bundle params = new Bundle();
            AnzuPodcastEpisodeData currentEpisode = activity.episode;
            String title;
            if (currentEpisode != null) {
                title = currentEpisode.getTitle();
            } else {
                title = null;
            }

            // The title is normalized with normalizeForSearch before it is logged; a missing title
            // is logged as a null "title" value.
            if (title != null) {
                title = StringExtensionsKt.normalizeForSearch(title);
            } else {
                title = null;
            }

            params.putString("title", title);
            Unit unit = Unit.INSTANCE;
            tracker.logEvent(activity, "Tap_New_Podcast_Episode", params);
        }

    }

    @Override
    protected void initContent() {
        super.initContent();
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        AnzuPodcastData podcast;
        // Typed lookup on API 33 and later. Below that, the untyped value is kept only if it is an
        // AnzuPodcastData; otherwise podcast becomes null.
        if (Build.VERSION.SDK_INT >= 33) {
            podcast = intent.getParcelableExtra("PODCAST_DATA", AnzuPodcastData.class);
        } else {
            Parcelable extra = intent.getParcelableExtra("PODCAST_DATA");
            if (!(extra instanceof AnzuPodcastData)) {
                extra = null;
            }

            podcast = (AnzuPodcastData) extra;
        }

        this.enableHomeNavigation();
        // Use the small image link of the thumbnail
        String imageUrl = null;
        if (podcast != null) {
            AnzuPodcastData.Thumbnail thumbnail = podcast.getThumbnail();
            if (thumbnail != null) {
                List links = thumbnail.getLinks();
                if (links != null) {
                    Iterator iterator = links.iterator();

                    Object found;
                    while (true) {
                        if (iterator.hasNext()) {
                            found = iterator.next();
                            AnzuPodcastData.Links link = (AnzuPodcastData.Links) found;
                            // Takes the first link whose type is "image" and whose title is
                            // "small". If no link matches, found is set to null and imageUrl stays
                            // null.
                            if (!Intrinsics.areEqual(link.getType(), "image") || !Intrinsics.areEqual(link.getTitle(), "small")) {
                                continue;
                            }
                            break;
                        }

                        found = null;
                        break;
                    }

                    AnzuPodcastData.Links smallLink = (AnzuPodcastData.Links) found;
                    if (smallLink != null) {
                        imageUrl = smallLink.getUrl();
                    }
                }
            }
        }

        // Effectively final copy, so the click lambda can capture it.
        String thumbnailUrl = imageUrl;
        ImageView imageView = ((ArticleBinding2) this.getBinding()).podcastImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "podcastImageView");
        ImageLoadingKt.loadImageWithFallback(imageView, imageUrl);
        ((ArticleBinding2) this.getBinding()).podcastImageView.setClipToOutline(true);
        TextView titleView = ((ArticleBinding2) this.getBinding()).titleView;
        String title;
        if (podcast != null) {
            title = podcast.getTitle();
        } else {
            title = null;
        }

        titleView.setText(title);
        ((ArticleBinding2) this.getBinding()).actionButton.setOnClickListener(view -> onPlayClicked(this, thumbnailUrl, view));
        // podcast may be null here when the extra is missing or has another type, and it is passed
        // to the fragment as it is.
        this.replaceContent(PodcastListFragment.Companion.newInstance(podcast));
    }

    /**
     * Collects episodes: any AnzuPodcastEpisodeData replaces the stored episode, and other values
     * are ignored. In both cases the input is returned unchanged.
     */
    @Override
    public Object transform(Object occurrence) {
        if (occurrence != null && occurrence instanceof AnzuPodcastEpisodeData) {
            this.episode = (AnzuPodcastEpisodeData) occurrence;
        }
        return occurrence;
    }

    @Override
    protected void onResume() {
        super.onResume();
        PodcastMiniPlayerController controller = PodcastMiniPlayerController.INSTANCE;
        BodyBinding miniPlayer = ((ArticleBinding2) this.getBinding()).podcastMiniPlayer;
        Intrinsics.checkNotNullExpressionValue(miniPlayer, "podcastMiniPlayer");
        // Binding on each resume points the singleton controller at this screen's mini player
        // view, including after a return from another screen.
        controller.bind(this, miniPlayer);
    }
}
