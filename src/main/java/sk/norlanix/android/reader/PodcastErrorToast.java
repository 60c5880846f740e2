/*
 * Failure callback for the podcast asset request made by AnzuPodcastDetailActivity. Whatever the
 * ApiError, it shows a single toast on that activity with the new_sound_alert_mp3_not_available
 * string.
 */
package sk.norlanix.android.reader;

import android.content.Context;

import app.extensions.ContextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sk.norlanix.android.reader.data.ApiError;

final class PodcastErrorToast extends Lambda implements Function1 {
    final AnzuPodcastDetailActivity activity;

    PodcastErrorToast(AnzuPodcastDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onError(ApiError it) {
        // A null error throws before any toast is shown.
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = this.activity;
        ContextUtils.showToast(context, context.getString(R.string.new_sound_alert_mp3_not_available));
    }

    @Override
    public Object invoke(Object o) {
        onError((ApiError) o);
        return Unit.INSTANCE;
    }
}
