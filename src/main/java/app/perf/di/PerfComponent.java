/*
 * Holds the objects that the provider factories in this package hand out. The app context, local
 * storage and two PerfSettings instances come from the constructor and are returned as stored. The
 * config resolver, RemoteConfigManager and SessionManager are not stored; each call fetches them
 * again through their static accessors.
 */
package app.perf.di;

import core.AppContext;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import settings.PerfSettings;
import storage.LocalStorage;

public class PerfComponent {
    private final AppContext appContext;
    private final LocalStorage localStorage;
    private final PerfSettings perfSettings;

    /**
     * Kept apart from perfSettings; FallbackSettingsFactory reads this one and PerfSettingsFactory
     * reads the other.
     */
    private final PerfSettings fallbackSettings;

    public PerfComponent(AppContext appContext, LocalStorage localStorage, PerfSettings perfSettings, PerfSettings fallbackSettings) {
        this.appContext = appContext;
        this.localStorage = localStorage;
        this.perfSettings = perfSettings;
        this.fallbackSettings = fallbackSettings;
    }

    com.google.firebase.perf.config.a_2 provideConfigResolver() {
        return com.google.firebase.perf.config.a_2.g();
    }

    AppContext getAppContext() {
        return appContext;
    }

    LocalStorage getLocalStorage() {
        return localStorage;
    }

    PerfSettings getPerfSettings() {
        return perfSettings;
    }

    RemoteConfigManager provideRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager provideSessionManager() {
        return SessionManager.getInstance();
    }

    PerfSettings getFallbackSettings() {
        return fallbackSettings;
    }
}
