package app.events;

/**
 * Sticky event posted when a purchase has gone through. Carries no data.
 */
public final class SubscriptionEvent {
}
