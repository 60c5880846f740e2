package app.events;

/**
 * Asks the article detail to open an Anzu article. Carries no data.
 */
public final class OnOpenAnzuArticle {
}
