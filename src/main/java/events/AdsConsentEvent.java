package events;

/**
 * Sticky event: the main screen opens the ads consent window on its next start. Carries no data.
 */
public final class AdsConsentEvent {
}
