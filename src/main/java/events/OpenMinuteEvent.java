package events;

/**
 * Asks the main screen to select the minute tab. Carries no data.
 */
public final class OpenMinuteEvent {
}
