/*
 * Dialog button callback that, despite its name, starts login: ArticlesFragment attaches it to the
 * login button of its bookmark dialog, and it calls requireLogin with the fragment's activity and
 * NoOpAction.
 */
package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AuthHelper;

import android.content.DialogInterface;

final class DialogCancelHandler extends Lambda implements Function1 {
    final ArticlesFragment fragment;

    DialogCancelHandler(ArticlesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onCancel(DialogInterface it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AuthHelper.INSTANCE.requireLogin(this.fragment.getActivity(), NoOpAction.INSTANCE);
    }

    @Override
    public Object invoke(Object o) {
        onCancel((DialogInterface) o);
        return Unit.INSTANCE;
    }
}
