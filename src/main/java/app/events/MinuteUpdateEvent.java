package app.events;

/**
 * Asks the minute feed to jump to the top and reload. Carries no data.
 */
public final class MinuteUpdateEvent {
}
