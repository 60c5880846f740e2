package app.events;

/**
 * Asks the article detail to open a link. Carries no data.
 */
public final class OnOpenUrl {
}
