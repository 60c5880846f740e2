package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import sk.norlanix.android.reader.data.ApiError;

/**
 * A single shared, stateless instance. The error is turned into a string and dropped, so no
 * most-read load follows.
 */
final class ApiUrlErrorHandler extends Lambda implements Function1 {
    public static final ApiUrlErrorHandler instance = new ApiUrlErrorHandler();

    ApiUrlErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        logError((ApiError) o);
        return Unit.INSTANCE;
    }

    public final void logError(ApiError it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.toString();
    }
}
