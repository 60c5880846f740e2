/*
 * One-argument callback that RecentEpisodesHolder creates for each episode tap and hands to the
 * profile fetch as its success handler. It keeps the holder, episode and thumbnail URL captured at
 * tap time, and when the fetch returns a media asset it builds an episode payload and starts the
 * podcast player.
 */
package app.adapter;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import sk.norlanix.android.reader.PodcastPlayerActivity;
import sk.norlanix.android.reader.data.AnzuMediaAssetData;
import sk.norlanix.android.reader.data.AnzuPodcastEpisodeData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EpisodePlayHandler extends Lambda implements Function1 {
    final RecentEpisodesHolder holder;
    final AnzuPodcastEpisodeData episodeData;
    final String imageUrl;

    EpisodePlayHandler(RecentEpisodesHolder recentEpisodesHolder, AnzuPodcastEpisodeData recentEpisodeData, String imageUrl) {
        super(1);
        this.holder = recentEpisodesHolder;
        this.episodeData = recentEpisodeData;
        this.imageUrl = imageUrl;
    }

    /**
     * Starts the player from the holder's item view context, with a payload built from the
     * episode, the fetched asset and the thumbnail URL, and silent_init set to true.
     */
    public final void launchPlayer(AnzuMediaAssetData music) {
        Context context = holder.itemView.getContext();
        AnzuPodcastEpisodeData anzuPodcastEpisodeData = episodeData;
        String thumbnailUrl = imageUrl;
        Intent intent = new Intent(context, PodcastPlayerActivity.class);
        intent.putExtra("PODCAST_DATA", anzuPodcastEpisodeData.toPodcastEpisodeData(music, thumbnailUrl));
        intent.putExtra("silent_init", true);
        context.startActivity(intent);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        launchPlayer((AnzuMediaAssetData) p1);
        return Unit.INSTANCE;
    }
}
