/*
 * Shows Material snackbars anchored to a view: a short-lived message on its own, or a long-lived
 * one whose action button runs the given callback when tapped.
 */
package app.extensions;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import sk.norlanix.android.reader.R;

public abstract class SnackbarExtensionsKt {
    private static final void runAction(Function0 action, View view) {
        action.invoke();
    }

    public static final void showSnackbar(View view, int messageRes) {
        Snackbar.make(view, messageRes, -1).show();
    }

    public static final void showSnackbarWithAction(View view, int messageRes, int actionRes, final Function0 action) {
        Snackbar snackbar = Snackbar.make(view, messageRes, 0).setAction(actionRes, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SnackbarExtensionsKt.runAction(action, view);
            }
        });
        Context context = view.getContext();
        // The action text is tinted with the warning color, which ContextUtils resolves from the
        // view's own context.
        snackbar.setActionTextColor(ContextUtils.getColorCompat(context, R.color.warning)).show();
    }
}
