package app.events;

/**
 * Asks the article detail to play audio. Carries no data.
 */
public final class OnPlayAudio {
}
