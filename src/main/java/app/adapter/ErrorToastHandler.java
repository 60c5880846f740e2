/*
 * Failure callback paired with EpisodePlayHandler in the episode profile fetch; for any ApiError
 * it shows one generic error toast in the holder's context.
 */
package app.adapter;

import kotlin.Unit;

import app.extensions.ContextUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.ApiError;

final class ErrorToastHandler extends Lambda implements Function1 {
    final RecentEpisodesHolder holder;

    ErrorToastHandler(RecentEpisodesHolder recentEpisodesHolder) {
        super(1);
        this.holder = recentEpisodesHolder;
    }

    /**
     * The error's contents are not read, so every failure produces the same general_error message.
     */
    public final void showError(ApiError error) {
        Context context = holder.itemView.getContext();
        ContextUtils.showToast(context, holder.itemView.getContext().getString(
                (int) R.string.general_error));
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        showError((ApiError) p1);
        return Unit.INSTANCE;
    }
}
