/*
 * Reads a PreferenceMap protocol buffer from a stream for the preferences store, exposed through
 * the single static Companion instance.
 */
package R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferencesProto.PreferenceMap;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public abstract class PreferencesSerializer {

    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        @NonNull
        public PreferenceMap parseFrom(@NonNull InputStream input) throws CorruptionException, IOException {
            Intrinsics.checkNotNullParameter(input, "input");
            // A malformed payload becomes a CorruptionException, the type DataStore treats as
            // corrupt data and passes to a corruption handler if one was configured. Other
            // IOExceptions from the stream pass through unchanged.
            try {
                PreferenceMap preferences = PreferenceMap.parseFrom(input);
                Intrinsics.checkNotNullExpressionValue(preferences, "{\n                PreferencesProto.PreferenceMap.parseFrom(input)\n            }");
                return preferences;
            } catch (InvalidProtocolBufferException e) {
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
        }
    }
}
