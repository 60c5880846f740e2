/*
 * Shared one-argument callback that takes an ApiError, checks that it is not null, discards it and
 * returns Unit. MinuteFilterFragment passes it as the error handler when loading filter groups, so
 * failures there are silently dropped.
 */
package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sk.norlanix.android.reader.data.ApiError;

final class ErrorIgnorer extends Lambda implements Function1 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    ErrorIgnorer() {
        super(1);
    }

    public final void handleError(ApiError error) {
        Intrinsics.checkNotNullParameter(error, "it");
    }

    @Override
    public Object invoke(Object error) {
        handleError((ApiError) error);
        return Unit.INSTANCE;
    }
}
