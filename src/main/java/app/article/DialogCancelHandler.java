package app.article;

import app.analytics.AuthHelper;

import android.content.DialogInterface;

/**
 * Neutral-button action of the login prompt. It asks AuthHelper to require login and takes no
 * follow-up action.
 */
final class DialogCancelHandler extends O7.m_2 implements N7.l_2 {
    final ArticlesFragment fragment;

    DialogCancelHandler(ArticlesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onCancel(DialogInterface it) {
        O7.l_2.f(it, "it");
        AuthHelper.INSTANCE.requireLogin(this.fragment.u(), NoOpAction.INSTANCE);
    }

    @Override
    public Object invoke(Object o) {
        onCancel((DialogInterface) o);
        return B7.u_2.a;
    }
}
