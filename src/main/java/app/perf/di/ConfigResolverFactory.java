/*
 * Supplies the a_2 config object through the Provider interface. Each get call goes through the
 * static provideConfigResolver, which asks the PerfComponent. The component returns the result of
 * a_2.g() rather than a stored field, and Preconditions.checkNotNull is applied to it.
 */
package app.perf.di;

import inject.Provider;
import di.Preconditions;

public final class ConfigResolverFactory implements Provider<com.google.firebase.perf.config.a_2> {
    private final PerfComponent component;

    public ConfigResolverFactory(PerfComponent component) {
        this.component = component;
    }

    public static ConfigResolverFactory create(PerfComponent component) {
        return new ConfigResolverFactory(component);
    }

    public static com.google.firebase.perf.config.a_2 provideConfigResolver(PerfComponent component) {
        return Preconditions.checkNotNull(component.provideConfigResolver());
    }

    @Override
    public com.google.firebase.perf.config.a_2 get() {
        return provideConfigResolver(this.component);
    }
}
