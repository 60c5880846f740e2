package app.events;

/**
 * Asks the minute screen to hide its new-articles banner. Carries no data.
 */
public final class NewArticlesEvent {
}
