/*
 * Builds a status panel row holding a strip of recent podcast episodes plus an optional premium
 * banner. bind inflates one episode view per entry with thumbnail, title, shortened duration and a
 * podcast-and-date line, and shows a progress bar instead of the list when no episodes are given.
 * Tapping an episode fetches its media asset through ReaderApi with EpisodePlayHandler for success
 * and ErrorToastHandler for failure, then logs an analytics event. The banner's button invokes the
 * caller's buy callback when ads are not disabled.
 */
package app.adapter;

import app.binding.EpisodeItemBinding;
import app.binding.StatusPanelBinding;
import app.extensions.ImageLoadingKt;
import app.extensions.StringExtensionsKt;
import app.network.ReaderApi;
import app.analytics.AnalyticsTracker2;
import app.util.DateParser;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.joda.time.DateTime;
import org.joda.time.Days;

import sk.norlanix.android.reader.data.AnzuPodcastEpisodeData;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.AuthData;

public final class RecentEpisodesHolder extends RecyclerView.ViewHolder {

    private final StatusPanelBinding binding;

    public RecentEpisodesHolder(StatusPanelBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(List<AnzuPodcastEpisodeData> recentEpisodesData, Function0 onClickBuyProductListener) {
        // Widths come from the system display metrics, i.e. the full screen width rather than this
        // row's width.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Old episode views are removed first so rebinding does not append duplicates.
        binding.headerLayout.removeAllViews();
        if (recentEpisodesData != null && !recentEpisodesData.isEmpty()) {
            for (AnzuPodcastEpisodeData recentEpisodeData : recentEpisodesData) {
                EpisodeItemBinding episodeItemBinding = EpisodeItemBinding.inflate(LayoutInflater.from(itemView.getContext()), null, false);

                // The duration is later shown as hh:mm:ss with prefixes trimmed, e.g. 3725 s gives
                // 01:02:05, then 1:02:05; 125 s gives 00:02:05, then 02:05, then 2:05.
                int durationSecond = recentEpisodeData.getDuration();
                String thumbnailUrl = null;
                AnzuPodcastEpisodeData.Thumbnail thumbnail = recentEpisodeData.getThumbnail();
                if (thumbnail != null) {
                    List<AnzuPodcastEpisodeData.Link> links = thumbnail.getLinks();
                    if (links != null) {
                        // first link of type "image" with the "small" size
                        AnzuPodcastEpisodeData.Link link = null;
                        for (AnzuPodcastEpisodeData.Link candidate : links) {
                            if ("image".equals(candidate.getType()) && "small".equals(candidate.getTitle())) {
                                link = candidate;
                                break;
                            }
                        }
                        thumbnailUrl = link != null ? link.getUrl() : null;
                    }
                }
                // An IllegalArgumentException from loading one thumbnail is printed and skipped,
                // so the remaining episodes are still built.
                try {
                    ImageView imageView = episodeItemBinding.image;
                    ImageLoadingKt.loadImageWithFallback(imageView, thumbnailUrl);
                    imageView.setClipToOutline(true);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                episodeItemBinding.title.setText(recentEpisodeData.getTitle());
                // Title and podcast line are limited to 60% of the screen, e.g. 648 px on a 1080
                // px wide display.
                episodeItemBinding.title.setWidth((int) (0.6 * width));
                // The Toldo play, duration and premium views are hidden, and the regular play
                // button and duration are shown.
                episodeItemBinding.playEpisodeToldoButton.setVisibility(View.GONE);
                episodeItemBinding.episodeToldoDuration.setVisibility(View.GONE);
                episodeItemBinding.episodeToldoPremiumTextView.setVisibility(View.GONE);

                episodeItemBinding.playEpisodeButton.setVisibility(View.VISIBLE);
                episodeItemBinding.episodeDuration.setVisibility(View.VISIBLE);

                // hh:mm:ss without a leading zero hour and leading zero digit
                episodeItemBinding.episodeDuration.setText(StringsKt.removePrefix(StringsKt.removePrefix(String.format("%02d:%02d:%02d", durationSecond / 3600, (durationSecond % 3600) / 60, durationSecond % 60), "00:"), "0"));

                episodeItemBinding.podcastText.setMaxWidth((int) (0.6 * width));
                DateTime dateTime = DateParser.getInstance().parse(recentEpisodeData.getPublicationDate());
                // The difference is taken between local dates, so time of day is ignored: 0 gives
                // "Dnes", 1 to 5 gives the weekday name in Slovak, and 6 or more, or a future
                // date, gives day and month.
                int days = Days.daysBetween(dateTime.toLocalDate(), new DateTime().toLocalDate()).getDays();
                String date;
                if (days == 0) {
                    date = "Dnes";
                } else if (1 <= days && days < 6) {
                    date = new SimpleDateFormat("EEEE", new Locale("SK")).format(dateTime.getMillis());
                } else {
                    date = new SimpleDateFormat("d. MMMM", new Locale("SK")).format(dateTime.getMillis());
                }
                episodeItemBinding.podcastText.setText(
                        (recentEpisodeData.getPodcast() != null ? recentEpisodeData.getPodcast().getTitle() : null)
                                + " · " + date);
                // Copied into a local that is never reassigned so the click lambda can capture it;
                // thumbnailUrl itself is reassigned and cannot be.
                String imageUrl = thumbnailUrl;

                episodeItemBinding.rootView.setOnClickListener(v -> onEpisodeClick(recentEpisodeData,this,imageUrl,v));
                binding.headerLayout.addView(episodeItemBinding.rootView);
            }
            // With episodes, the spinner is hidden and the list shown; a null or empty list shows
            // the spinner and hides the list.
            binding.progressBar.setVisibility(View.GONE);
            binding.recentPodcasts.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.recentPodcasts.setVisibility(View.GONE);
        }
        // When ads are disabled the banner is hidden and its button listener is not set.
        if (AuthData.Companion.hasNoAdvert()) {
            binding.premiumBanner.setVisibility(View.GONE);
        } else {
            binding.premiumBanner.setVisibility(View.VISIBLE);
            binding.retryButton.setOnClickListener(v -> onPromoBuyClick(this,onClickBuyProductListener,v));
        }
    }

    /**
     * Builds the fetch key from the stored media asset base URL and the episode's asset id joined
     * by "/", passes it through withMidOnly, and starts the fetch with success and failure
     * handlers that hold this holder and episode. The analytics event is logged right away,
     * without waiting for the fetch.
     */
    private static void onEpisodeClick(AnzuPodcastEpisodeData recentEpisodeData,RecentEpisodesHolder recentEpisodesHolder,String imageUrl, View view) {
        ApiUrlData data = ApiUrlData.Companion.loadFromPreferences();
        String sub = data != null ? data.getAnzuMediaAssetUrl() : null;

        AnzuPodcastEpisodeData.Asset asset = recentEpisodeData.getAsset();
        String key = StringExtensionsKt.withMidOnly(sub + "/" + (asset != null ? asset.getId() : null));
        ReaderApi.INSTANCE.fetchProfile(key, new EpisodePlayHandler(recentEpisodesHolder,recentEpisodeData,imageUrl), new ErrorToastHandler(recentEpisodesHolder));

        Bundle bundle = new Bundle();
        String title = recentEpisodeData.getTitle();
        bundle.putString("title", title != null ? StringExtensionsKt.normalizeForSearch(title) : null);
        AnalyticsTracker2.INSTANCE.logEvent(recentEpisodesHolder.itemView.getContext(), "Tap_New_Episode", bundle);
    }

    /**
     * Runs the caller's buy callback, then logs a promo banner tap with an empty bundle.
     */
    private static void onPromoBuyClick(RecentEpisodesHolder recentEpisodesHolder, Function0 onClickBuyProductListener, View view) {
        onClickBuyProductListener.invoke();
        AnalyticsTracker2.INSTANCE.logEvent(recentEpisodesHolder.itemView.getContext(), "Tap_Promo_Banner_Button", new Bundle());
    }
}
