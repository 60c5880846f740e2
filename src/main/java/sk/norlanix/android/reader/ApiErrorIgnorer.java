/*
 * Acts as a one-argument Kotlin function that takes an ApiError, checks it is non-null and
 * otherwise does nothing, returning Unit. Its shared INSTANCE serves as an error callback whose
 * failures are dropped.
 */
package sk.norlanix.android.reader;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sk.norlanix.android.reader.data.ApiError;

final class ApiErrorIgnorer extends Lambda implements Function1 {
    public static final ApiErrorIgnorer INSTANCE = new ApiErrorIgnorer();

    public final void ignore(ApiError it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        ignore((ApiError) obj);
        return Unit.INSTANCE;
    }

    ApiErrorIgnorer() {
        super(1);
    }
}
