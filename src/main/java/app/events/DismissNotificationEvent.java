package app.events;

/**
 * Posted when the new-minute banner is tapped away. Carries no data.
 */
public final class DismissNotificationEvent {
}
