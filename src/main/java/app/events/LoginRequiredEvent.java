package app.events;

/**
 * Posted when a native article needs a logged-in user. Carries no data.
 */
public final class LoginRequiredEvent {
}
