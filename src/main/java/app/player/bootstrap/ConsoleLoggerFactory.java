/*
 * Builds a TextRequest from the given string whose success and error callbacks both discard their
 * input, and turns caching off before returning it.
 */
package app.player.bootstrap;

import app.http.RequestError;

import app.http.requests.TextRequest;

public final class ConsoleLoggerFactory {
    public static TextRequest createLogger(String TAG) {
        TextRequest request = new TextRequest(0, TAG, ConsoleLoggerFactory::log, ConsoleLoggerFactory::handleCallback);
        request.setShouldCache(false);
        return request;
    }

    // Errors are ignored.
    private static void handleCallback(RequestError requestError) {
    }

    // Responses are ignored.
    private static void log(String str) {
    }
}
