package app.events;

/**
 * Posted when a follow is added or removed; the follow screens reload. Carries no data.
 */
public final class FollowChangedEvent {
}
