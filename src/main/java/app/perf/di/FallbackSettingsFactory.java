/*
 * Supplies the fallback PerfSettings stored in a PerfComponent through the Provider interface, via
 * get or the static provideFallbackSettings. It reads getFallbackSettings, not getPerfSettings, so
 * it yields the fourth constructor argument rather than the third.
 */
package app.perf.di;

import inject.Provider;
import di.Preconditions;
import settings.PerfSettings;

public final class FallbackSettingsFactory implements Provider<PerfSettings> {
    private final PerfComponent component;

    public FallbackSettingsFactory(PerfComponent component) {
        this.component = component;
    }

    public static FallbackSettingsFactory create(PerfComponent component) {
        return new FallbackSettingsFactory(component);
    }

    public static PerfSettings provideFallbackSettings(PerfComponent component) {
        return Preconditions.checkNotNull(component.getFallbackSettings());
    }

    @Override
    public PerfSettings get() {
        return provideFallbackSettings(this.component);
    }
}
