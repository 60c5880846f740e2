/*
 * Lifecycle listener with a dispose step, which DisposableRegistry calls on destroy.
 */
package app.lifecycle;

public interface Disposable extends LifecycleListener {
    void dispose();
}
