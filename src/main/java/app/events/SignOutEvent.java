package app.events;

/**
 * Sticky event posted when the reader signs out from the about screen. Carries no data.
 */
public final class SignOutEvent {
}
