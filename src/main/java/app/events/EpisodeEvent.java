package app.events;

/**
 * Posted when a podcast episode's stored state changes; podcast lists redraw their episodes.
 * Carries no data.
 */
public final class EpisodeEvent {
}
