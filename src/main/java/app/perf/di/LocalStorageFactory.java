/*
 * Supplies the LocalStorage held by a PerfComponent through the Provider interface. get delegates
 * to the static provideLocalStorage, which fetches the instance from the component each time and
 * checks it with Preconditions.checkNotNull.
 */
package app.perf.di;

import inject.Provider;
import di.Preconditions;
import storage.LocalStorage;

public final class LocalStorageFactory implements Provider<LocalStorage> {
    private final PerfComponent component;

    public LocalStorageFactory(PerfComponent component) {
        this.component = component;
    }

    public static LocalStorageFactory create(PerfComponent component) {
        return new LocalStorageFactory(component);
    }

    public static LocalStorage provideLocalStorage(PerfComponent component) {
        return Preconditions.checkNotNull(component.getLocalStorage());
    }

    @Override
    public LocalStorage get() {
        return provideLocalStorage(this.component);
    }
}
