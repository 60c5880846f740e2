package app.events;

/**
 * Posted when the minute feed stops its refresh poll. Carries no data.
 */
public final class MinuteRefreshEvent {
}
