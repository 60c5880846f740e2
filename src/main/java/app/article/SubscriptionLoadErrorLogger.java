/*
 * A stateless function object, shared through INSTANCE, that takes an ApiError, hands it to
 * onError and returns Unit.
 */
package app.article;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sk.norlanix.android.reader.data.ApiError;

final class SubscriptionLoadErrorLogger extends Lambda<Unit> implements Function1<ApiError, Unit> {
    public static final SubscriptionLoadErrorLogger INSTANCE = new SubscriptionLoadErrorLogger();

    SubscriptionLoadErrorLogger() {
        super(1);
    }

    public final void onError(ApiError it) {
        // The text form of the error is built but not used.
        Objects.toString(it);
    }

    @Override
    public Unit invoke(ApiError it) {
        onError(it);
        return Unit.INSTANCE;
    }
}
