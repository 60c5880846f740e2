package app.events;

/**
 * Asks the article detail to open the video player. Carries no data.
 */
public final class OnPlayVideo {
}
