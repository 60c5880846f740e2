package app.events;

/**
 * Asks the article detail to open the subscription offer for the current article. Carries no data.
 */
public final class OnBuySubscription {
}
