package events;

/**
 * Posted when the main screen's new-articles banner is tapped. Carries no data.
 */
public final class NewArticlesClickEvent {
}
