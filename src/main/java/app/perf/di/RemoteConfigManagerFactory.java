/*
 * Supplies RemoteConfigManager through the Provider interface. get calls the static
 * provideRemoteConfigManager, which asks the PerfComponent. The component does not store the
 * manager but returns RemoteConfigManager.getInstance() on every call, and the result goes through
 * Preconditions.checkNotNull.
 */
package app.perf.di;

import inject.Provider;
import com.google.firebase.perf.config.RemoteConfigManager;
import di.Preconditions;

public final class RemoteConfigManagerFactory implements Provider<RemoteConfigManager> {
    private final PerfComponent component;

    public RemoteConfigManagerFactory(PerfComponent component) {
        this.component = component;
    }

    public static RemoteConfigManagerFactory create(PerfComponent component) {
        return new RemoteConfigManagerFactory(component);
    }

    public static RemoteConfigManager provideRemoteConfigManager(PerfComponent component) {
        return Preconditions.checkNotNull(component.provideRemoteConfigManager());
    }

    @Override
    public RemoteConfigManager get() {
        return provideRemoteConfigManager(this.component);
    }
}
