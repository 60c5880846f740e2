/*
 * Lifecycle event kinds; DisposableRegistry depends on their declaration order.
 */
package app.lifecycle;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
