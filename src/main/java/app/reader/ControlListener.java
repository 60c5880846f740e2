/*
 * Declares seven no-argument actions, six opening something and one logging out.
 */
package app.reader;

public interface ControlListener {
    void openFollowSettings();
    void openNotificationCentre();
    void openSubscription();
    void logout();
    void openSavedArticles();
    void openUserProfile();
    void openSettings();
}
