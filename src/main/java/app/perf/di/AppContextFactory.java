/*
 * Supplies the AppContext held by a PerfComponent through the Provider interface. Both get and the
 * static provideAppContext read it from the component on every call and pass it through
 * Preconditions.checkNotNull before returning.
 */
package app.perf.di;

import inject.Provider;
import core.AppContext;
import di.Preconditions;

public final class AppContextFactory implements Provider<AppContext> {
    private final PerfComponent component;

    public AppContextFactory(PerfComponent component) {
        this.component = component;
    }

    public static AppContextFactory create(PerfComponent component) {
        return new AppContextFactory(component);
    }

    public static AppContext provideAppContext(PerfComponent component) {
        return Preconditions.checkNotNull(component.getAppContext());
    }

    @Override
    public AppContext get() {
        return provideAppContext(this.component);
    }
}
