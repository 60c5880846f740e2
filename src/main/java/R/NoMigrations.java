/*
 * Supplies the default migration producer for preference data stores: one shared function object
 * that takes a Context and returns an empty list, so stores created with it run no data
 * migrations.
 */
package R;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.datastore.core.DataMigration;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;

final class NoMigrations extends Lambda<List<? extends DataMigration<Preferences>>> implements Function1<Context, List<? extends DataMigration<Preferences>>> {
    public static final NoMigrations INSTANCE = new NoMigrations();

    /**
     * Arity 1 matches the single Context argument that invoke takes.
     */
    NoMigrations() {
        super(1);
    }

    @NonNull
    public final List<DataMigration<Preferences>> invoke(@NonNull Context it) {
        Intrinsics.checkNotNullParameter(it, "");
        return CollectionsKt.emptyList();
    }
}
