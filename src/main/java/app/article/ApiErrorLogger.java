package app.article;

import j$.util.Objects;

import sk.norlanix.android.reader.data.ApiError;

/**
 * Shared instance passed as the error callback of the weather request in MenuFragment.
 */
final class ApiErrorLogger extends O7.m_2 implements N7.l_2 {
    public static final ApiErrorLogger INSTANCE = new ApiErrorLogger();

    ApiErrorLogger() {
        super(1);
    }

    public final void logError(ApiError it) {
        O7.l_2.f(it, "it");
        Objects.toString(it);
    }

    @Override
    public Object invoke(Object o) {
        logError((ApiError) o);
        return B7.u_2.a;
    }
}
