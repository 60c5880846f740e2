/*
 * Binds one podcast tile: padding chosen by position parity, a thumbnail taken from the podcast's
 * links, and the title. A tap passes the podcast to the caller's callback and then logs an
 * analytics event with the normalized title; clear releases the image, title and listener for
 * reuse.
 */
package app.adapter;

import app.binding.IconTextRowBinding;
import app.extensions.ContextUtils;
import app.extensions.ImageLoadingKt;
import app.extensions.StringExtensionsKt;
import app.analytics.AnalyticsTracker2;

import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.AnzuPodcastData;

public final class PodcastHolder extends RecyclerView.ViewHolder {

    private final IconTextRowBinding binding;

    public PodcastHolder(IconTextRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(int position, AnzuPodcastData podcastData, Function1 onClickListener) {
        int i = ContextUtils.dpToPx(itemView.getContext(), 16.0F);
        int i2 = ContextUtils.dpToPx(itemView.getContext(),8);
        // Odd positions get 16 dp on the left and 8 dp on the other sides; even positions get 16
        // dp on the right, e.g. position 3 pads left and position 0 pads right.
        if (position % 2 != 0) {
            binding.containerLayout.setPadding(i, i2, i2, i2);
        } else {
            binding.containerLayout.setPadding(i2, i2, i, i2);
        }
        String thumbnailUrl = null;
        AnzuPodcastData.Thumbnail thumbnail = podcastData.getThumbnail();
        if (thumbnail != null) {
            List<AnzuPodcastData.Links> links = thumbnail.getLinks();
            if (links != null) {
                // first link of type "image" with the "medium" size
                AnzuPodcastData.Links link = null;
                for (AnzuPodcastData.Links candidate : links) {
                    if ("image".equals(candidate.getType()) && "medium".equals(candidate.getTitle())) {
                        link = candidate;
                        break;
                    }
                }
                // thumbnailUrl stays null when there is no thumbnail, no link list or no matching
                // link.
                thumbnailUrl = link != null ? link.getUrl() : null;
            }
        }
        ImageView podcastImageView = binding.podcastImageView;
        // A null URL is passed on as is, and loadImageWithFallback decides what the tile shows for
        // it.
        ImageLoadingKt.loadImageWithFallback(podcastImageView, thumbnailUrl);
        binding.podcastImageView.setClipToOutline(true);
        binding.textView.setText(podcastData.getTitle());
        itemView.setOnClickListener(v -> onPodcastClick(onClickListener, podcastData,this,v));
    }

    public final void clear() {
        IconTextRowBinding binding = this.binding;
        ImageView podcastImageView = binding.podcastImageView;
        ImageLoadingKt.clearImage(podcastImageView);
        binding.textView.setText(null);
        itemView.setOnClickListener(null);
    }

    private static void onPodcastClick(Function1 onClickListener, AnzuPodcastData podcastData,
                                       PodcastHolder podcastHolder, View view) {
        // The caller's callback runs before the analytics event is logged.
        onClickListener.invoke(podcastData);
        Bundle bundle = new Bundle();
        String title = podcastData.getTitle();
        // A null title is stored as null; otherwise it is normalized with normalizeForSearch
        // before logging.
        bundle.putString("title", title != null ? StringExtensionsKt.normalizeForSearch(title) : null);
        AnalyticsTracker2.INSTANCE.logEvent(podcastHolder.itemView.getContext(), "Tap_Podcast", bundle);
    }
}
