package listeners;

/**
 * Host of fragments.PodcastDetailFragment (PodcastDetailActivity): receives the episode the list
 * hands on and returns its argument.
 */
public interface EpisodeReceiver {
    Object setEpisode(Object episode);
}
