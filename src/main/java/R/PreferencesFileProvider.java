/*
 * Supplies the file that backs a delegate's DataStore. When invoked, it combines the stored
 * application context with the delegate's name through PreferencesFiles, and it reads the name at
 * call time instead of copying it at construction.
 */
package R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

final class PreferencesFileProvider extends Lambda<File> implements Function0<File> {
    final Context context;
    final PreferencesDataStoreDelegate delegate;

    PreferencesFileProvider(Context context, PreferencesDataStoreDelegate preferencesDataStoreDelegate) {
        // Arity 0 because invoke takes no arguments.
        super(0);
        this.context = context;
        this.delegate = preferencesDataStoreDelegate;
    }


    @Override
    @NonNull
    public final File invoke() {
        Context applicationContext = this.context;
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        return PreferencesFiles.preferencesFile(applicationContext, PreferencesDataStoreDelegate.getName(this.delegate));
    }
}
