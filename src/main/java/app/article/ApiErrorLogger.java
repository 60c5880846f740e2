package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import sk.norlanix.android.reader.data.ApiError;

/**
 * Shared instance passed as the error callback of the weather request in MenuFragment and of the
 * subscription request in AccountSettingsFragment.
 */
final class ApiErrorLogger extends Lambda implements Function1 {
    public static final ApiErrorLogger INSTANCE = new ApiErrorLogger();

    ApiErrorLogger() {
        super(1);
    }

    public final void logError(ApiError it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Objects.toString(it);
    }

    @Override
    public Object invoke(Object o) {
        logError((ApiError) o);
        return Unit.INSTANCE;
    }
}
