package app.events;

/**
 * Asks the article detail to open the video player. Carries the URL.
 */
public final class OnPlayVideo {
    private final String url;

    public OnPlayVideo(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }
}
