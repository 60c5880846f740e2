/*
 * Maps a store name to its file on disk: the name gets the suffix .preferences_pb, so settings
 * becomes settings.preferences_pb, which DataStoreFile.dataStoreFile resolves under the context's
 * DataStore directory.
 */
package R;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.datastore.DataStoreFile;

import java.io.File;

public abstract class PreferencesFiles {

    public static final @NonNull File preferencesFile(@NonNull Context context, @NonNull String name) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        return DataStoreFile.dataStoreFile(context, Intrinsics.stringPlus(name, ".preferences_pb"));
    }
}
