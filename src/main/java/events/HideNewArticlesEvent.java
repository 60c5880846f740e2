package events;

/**
 * Asks the main screen to hide its new-articles banner. Carries no data.
 */
public final class HideNewArticlesEvent {
}
