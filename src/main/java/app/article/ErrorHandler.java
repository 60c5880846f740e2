/*
 * Failure callback for the widget's feed request: it hides the loading view and shows the error
 * view on the given binding, without reading the ApiError's contents.
 */
package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import app.binding.MinuteWidgetBinding;
import sk.norlanix.android.reader.data.ApiError;

final class ErrorHandler extends Lambda<Unit> implements Function1<ApiError, Unit> {

    final MinuteWidgetBinding binding;

    ErrorHandler(MinuteWidgetBinding binding) {
        // The 1 passed to the Lambda base is the callback's arity of one argument.
        super(1);
        this.binding = binding;
    }

    public final void showError(ApiError it) {
        View view = binding.loading;
        view.setVisibility(View.GONE);
        binding.error.setVisibility(View.VISIBLE);
    }

    @Override
    public Unit invoke(ApiError p1) {
        showError(p1);
        return Unit.INSTANCE;
    }
}
