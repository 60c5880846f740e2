/*
 * Supplies SessionManager through the Provider interface. get calls the static
 * provideSessionManager, which asks the PerfComponent. The component returns
 * SessionManager.getInstance() each time instead of a stored field, and Preconditions.checkNotNull
 * wraps the result.
 */
package app.perf.di;

import inject.Provider;
import com.google.firebase.perf.session.SessionManager;
import di.Preconditions;

public final class SessionManagerFactory implements Provider<SessionManager> {
    private final PerfComponent component;

    public SessionManagerFactory(PerfComponent component) {
        this.component = component;
    }

    public static SessionManagerFactory create(PerfComponent component) {
        return new SessionManagerFactory(component);
    }

    public static SessionManager provideSessionManager(PerfComponent component) {
        return Preconditions.checkNotNull(component.provideSessionManager());
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(this.component);
    }
}
