/*
 * Receives string messages tagged with a type, and a ready notification.
 */
package app.player3;

public interface ViewCallback {
    void onMessage(String messageType, String data);
    void onViewReady();
}
