package app.events;

/**
 * Sticky event: the session has ended, so the settings screen closes when it resumes. Carries no
 * data.
 */
public final class SessionEndedEvent {
}
