/*
 * Holds the settings for one preferences DataStore, builds the store on first access and returns
 * that same instance on every later read. getValue is the only entry point. It resolves the
 * application context, runs the migration producer and passes the handler, the scope and a
 * PreferencesFileProvider to PreferenceDataStoreFactory.
 */
package R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import android.content.Context;

import java.util.List;

public final class PreferencesDataStoreDelegate implements ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so that the unlocked read in getValue sees a store fully published by another
     * thread; it stays null until the first getValue.
     */
    private volatile DataStore<Preferences> cachedStore;
    private final String name;
    private final ReplaceFileCorruptionHandler<Preferences> corruptionHandler;
    private final Function1<? super Context, ? extends List<? extends DataMigration<Preferences>>> produceMigrations;
    private final CoroutineScope scope;
    private final Object lock = new Object();

    public PreferencesDataStoreDelegate(@NonNull String name, @Nullable ReplaceFileCorruptionHandler<Preferences> corruptionHandler, @NonNull Function1<? super Context, ? extends List<? extends DataMigration<Preferences>>> produceMigrations, @NonNull CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }

    /**
     * Static accessor through which PreferencesFileProvider reads the file name.
     */
    public static final String getName(PreferencesDataStoreDelegate c) {
        return c.name;
    }

    @Override
    public DataStore<Preferences> getValue(@NonNull Context thisRef, @NonNull KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        DataStore<Preferences> dataStore = this.cachedStore;
        if (dataStore == null) {
            DataStore<Preferences> createdStore;
            // Double-checked locking so the store is created only once.
            synchronized (this.lock) {
                // Checked again under the lock because another thread may have built the store
                // between the unlocked read and entering this block.
                if (this.cachedStore == null) {
                    // The application context is used so that the long-lived store keeps no
                    // reference to the caller's own context. The migration producer also receives
                    // it and runs only here, once.
                    Context applicationContext = thisRef.getApplicationContext();
                    PreferenceDataStoreFactory dataStoreFactory = PreferenceDataStoreFactory.INSTANCE;
                    ReplaceFileCorruptionHandler<Preferences> corruptionHandler = this.corruptionHandler;
                    Function1<? super Context, ? extends List<? extends DataMigration<Preferences>>> migrationsProducer = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    this.cachedStore = dataStoreFactory.create(corruptionHandler, (List) migrationsProducer.invoke(applicationContext), this.scope, new PreferencesFileProvider(applicationContext, this));
                }
                createdStore = this.cachedStore;
                Intrinsics.checkNotNull(createdStore);
            }
            return createdStore;
        }
        return dataStore;
    }
}
