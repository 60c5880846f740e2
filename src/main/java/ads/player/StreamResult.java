/*
 * Outcome of a stream request: the URL for JavaScript and a success flag.
 */
package ads.player;

public final class StreamResult {
    String url;
    boolean succeeded;

    public StreamResult(String url, boolean succeeded) {
        this.url = url;
        this.succeeded = succeeded;
    }
}
