/*
 * Retrofit callback for the filter groups request that passes a successful response's body to
 * onSuccess and reports every failure to onError as an ApiError. Responses with a non-success HTTP
 * status are turned into a failure whose message carries the status code.
 */
package sk.norlanix.android.reader;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.MinuteFilterGroups;

public final class FilterCallback implements Callback<MinuteFilterGroups> {
    final Function1<? super ApiError, Unit> onError;
    final Function1<? super MinuteFilterGroups, Unit> onSuccess;

    FilterCallback(Function1<? super MinuteFilterGroups, Unit> onSuccess, Function1<? super ApiError, Unit> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onResponse(Call<MinuteFilterGroups> call, Response<MinuteFilterGroups> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            // body() can be null even on success, so onSuccess must accept null.
            this.onSuccess.invoke(response.body());
        } else {
            onFailure(call, new Throwable("invalid_response: " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<MinuteFilterGroups> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Every failure uses code -999 with the throwable's message, e.g. a 404 response gives
        // ApiError(-999, "invalid_response: 404").
        this.onError.invoke(new ApiError(-999, t.getMessage()));
    }
}
