/*
 * Builds property delegates that open a preferences DataStore by file name. The full method checks
 * its required arguments and wraps them in a PreferencesDataStoreDelegate. The mask overload fills
 * in defaults first and then forwards to it.
 */
package R;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class PreferenceDataStores {

    /**
     * Nothing is opened here; the store is created on the delegate's first getValue call.
     */
    public static final @NonNull ReadOnlyProperty<Context, DataStore<Preferences>> createDataStore(@NonNull String name, @Nullable ReplaceFileCorruptionHandler<Preferences> corruptionHandler, @NonNull Function1<? super Context, ? extends List<? extends DataMigration<Preferences>>> produceMigrations, @NonNull CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new PreferencesDataStoreDelegate(name, corruptionHandler, produceMigrations, scope);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public static ReadOnlyProperty createDataStore(String name, ReplaceFileCorruptionHandler corruptionHandler, Function1 produceMigrations, CoroutineScope scope, int mask, Object marker) {
        // Bit 2 turns the corruption handler into null, bit 4 swaps in NoMigrations, and bit 8
        // builds a fresh scope on the IO dispatcher with a SupervisorJob, so one failing child
        // does not cancel the others. The name always passes through unchanged. For example, mask
        // 12 keeps the given handler but replaces both the migrations and the scope.
        return createDataStore(name, (mask & 2) != 0 ? (ReplaceFileCorruptionHandler<Preferences>) null : corruptionHandler, (mask & 4) != 0 ? NoMigrations.INSTANCE : produceMigrations, (mask & 8) != 0 ? CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))) : scope);
    }
}
