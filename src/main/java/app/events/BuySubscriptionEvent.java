package app.events;

/**
 * Posted when a native article asks to buy a subscription. Carries no data.
 */
public final class BuySubscriptionEvent {
}
