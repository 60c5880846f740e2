package app.events;

/**
 * Asks the article detail to open a link. Carries the URL.
 */
public final class OnOpenUrl {
    private final String url;

    public OnOpenUrl(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }
}
