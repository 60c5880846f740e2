package app.lifecycle;

/**
 * A listener that DisposableRegistry takes for a LifecycleEvent; Disposable is the kind it keeps.
 */
public interface LifecycleListener {}
