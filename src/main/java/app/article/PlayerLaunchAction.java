/*
 * One-argument Kotlin function created for each episode click that opens the podcast player once
 * the episode's media asset has been fetched. It holds the fragment, the clicked episode and the
 * chosen thumbnail URL. When invoked, it merges the asset and the URL into the episode data sent
 * as "PODCAST_DATA", with "silent_init" set to true.
 */
package app.article;

import android.content.Context;
import android.content.Intent;

import sk.norlanix.android.reader.PodcastPlayerActivity;
import sk.norlanix.android.reader.data.AnzuMediaAssetData;
import sk.norlanix.android.reader.data.AnzuPodcastEpisodeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PlayerLaunchAction extends Lambda implements Function1 {
    final PodcastListFragment fragment;
    final AnzuPodcastEpisodeData episodeData;
    final String imageUrl;

    PlayerLaunchAction(PodcastListFragment fragment, AnzuPodcastEpisodeData episodeData, String imageUrl) {
        super(1);
        this.fragment = fragment;
        this.episodeData = episodeData;
        this.imageUrl = imageUrl;
    }

    public final void startPlayer(AnzuMediaAssetData profileData) {
        Context context = this.fragment.getContext();
        // A detached fragment has no context, so in that case the player is not started and
        // nothing else happens.
        if (context != null) {
            Intent intent = new Intent(context, PodcastPlayerActivity.class);
            intent.putExtra("PODCAST_DATA", this.episodeData.toPodcastEpisodeData(profileData, this.imageUrl));
            intent.putExtra("silent_init", true);
            context.startActivity(intent);
        }

    }

    @Override
    public Object invoke(Object o) {
        // The cast assumes the caller passes an AnzuMediaAssetData; any other type throws
        // ClassCastException.
        startPlayer((AnzuMediaAssetData) o);
        return Unit.INSTANCE;
    }
}
