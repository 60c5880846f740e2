/*
 * Supplies the primary PerfSettings from a PerfComponent through the Provider interface: the third
 * constructor argument, not the fallback one served by FallbackSettingsFactory. Both get and the
 * static providePerfSettings read it fresh and pass it through Preconditions.checkNotNull.
 */
package app.perf.di;

import inject.Provider;
import di.Preconditions;
import settings.PerfSettings;

public final class PerfSettingsFactory implements Provider<PerfSettings> {
    private final PerfComponent component;

    public PerfSettingsFactory(PerfComponent component) {
        this.component = component;
    }

    public static PerfSettingsFactory create(PerfComponent component) {
        return new PerfSettingsFactory(component);
    }

    public static PerfSettings providePerfSettings(PerfComponent component) {
        return Preconditions.checkNotNull(component.getPerfSettings());
    }

    @Override
    public PerfSettings get() {
        return providePerfSettings(this.component);
    }
}
