package app.article;

import sk.norlanix.android.reader.data.ApiError;

/**
 * A single shared, stateless instance. The error is turned into a string and dropped, so no
 * most-read load follows.
 */
final class ApiUrlErrorHandler extends O7.m_2 implements N7.l_2 {
    public static final ApiUrlErrorHandler instance = new ApiUrlErrorHandler();

    ApiUrlErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        logError((ApiError) o);
        return B7.u_2.a;
    }

    public final void logError(ApiError it) {
        O7.l_2.f(it, "it");
        it.toString();
    }
}
