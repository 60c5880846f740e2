package app.events;

/**
 * Asks the article detail for its bottom menu, which needs a logged-in user. Carries no data.
 */
public final class OnShowBottomMenuEvent {
}
