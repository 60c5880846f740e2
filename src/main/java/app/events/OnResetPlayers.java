package app.events;

/**
 * Asks the article detail to reset its players. Carries no data.
 */
public final class OnResetPlayers {
}
