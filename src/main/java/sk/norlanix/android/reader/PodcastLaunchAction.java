/*
 * Success callback for the podcast asset request. It opens PodcastPlayerActivity with the
 * activity's current episode converted into player data, together with the loaded asset and the
 * thumbnail URL captured when the button was tapped.
 */
package sk.norlanix.android.reader;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sk.norlanix.android.reader.data.AnzuMediaAssetData;
import sk.norlanix.android.reader.data.AnzuPodcastEpisodeData;

final class PodcastLaunchAction extends Lambda implements Function1 {
    final AnzuPodcastDetailActivity activity;
    final String imageUrl;

    PodcastLaunchAction(AnzuPodcastDetailActivity activity, String imageUrl) {
        super(1);
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    public final void onAssetReady(AnzuMediaAssetData assetData) {
        AnzuPodcastDetailActivity target = this.activity;
        Intent intent = new Intent(target, PodcastPlayerActivity.class);
        AnzuPodcastEpisodeData episode = AnzuPodcastDetailActivity.getEpisode(target);
        // If the activity has no episode by this time, PODCAST_DATA is put as null and the player
        // still starts.
        intent.putExtra("PODCAST_DATA", episode != null ? episode.toPodcastEpisodeData(assetData, this.imageUrl) : null);
        intent.putExtra("silent_init", true);
        target.startActivity(intent);
    }

    @Override
    public Object invoke(Object o) {
        onAssetReady((AnzuMediaAssetData) o);
        return Unit.INSTANCE;
    }
}
