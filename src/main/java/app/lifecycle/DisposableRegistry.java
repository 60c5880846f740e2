/*
 * Holds Disposable objects and calls dispose on each, in the order added, when the observed
 * androidx Lifecycle sends ON_DESTROY.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DisposableRegistry implements LifecycleObserver {
    private List disposables;

    /**
     * Passes itself to lifecycle.addObserver, then creates the list that destroy handling iterates.
     */
    public DisposableRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        this.disposables = new ArrayList();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void handleLifecycleDestroy() {
        // The list is iterated directly, so a dispose call that registers another disposable
        // throws ConcurrentModificationException.
        Iterator it = this.disposables.iterator();
        while (it.hasNext()) {
            ((Disposable) it.next()).dispose();
        }
    }

    // Only listeners registered for ON_DESTROY are kept; other events are ignored.
    public final void addDisposable(LifecycleEvent lifecycleEvent, LifecycleListener lifecycleListener) {
        int iOrdinal = lifecycleEvent.ordinal();
        // Ordinals follow the declaration order of LifecycleEvent: 0 to 4 are the earlier events
        // and 5 is ON_DESTROY, so reordering that enum changes which listeners are kept.
        if (iOrdinal == 0 || iOrdinal == 1 || iOrdinal == 2 || iOrdinal == 3 || iOrdinal == 4) {
            return;
        }
        if (iOrdinal != 5) {
            return;
        }
        // The listener is cast, so an ON_DESTROY listener that is not a Disposable throws
        // ClassCastException; a listener added twice is disposed twice.
        this.disposables.add((Disposable) lifecycleListener);
    }
}
