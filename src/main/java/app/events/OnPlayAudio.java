package app.events;

/**
 * Asks the article detail to play audio. Carries the URL.
 */
public final class OnPlayAudio {
    private final String url;

    public OnPlayAudio(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }
}
