package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import sk.norlanix.android.reader.data.ApiError;

/**
 * The error is turned into a string and dropped, so no most-read load follows. The progress bar
 * is hidden, as the last step's success hides it.
 */
final class ApiUrlErrorHandler extends Lambda implements Function1 {
    final HomeFragment fragment;

    ApiUrlErrorHandler(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public Object invoke(Object o) {
        logError((ApiError) o);
        return Unit.INSTANCE;
    }

    public final void logError(ApiError it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.toString();
        HomeFragment.getListener(this.fragment).onVisibility(false);
    }
}
