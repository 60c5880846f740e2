package app.events;

/**
 * Posted when the reader taps the offer to turn adverts off; the article detail opens billing for
 * it. Carries no data.
 */
public final class AdDisableEvent {
}
