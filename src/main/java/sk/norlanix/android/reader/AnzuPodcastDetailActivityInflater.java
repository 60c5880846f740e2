/*
 * Singleton function object that inflates ArticleBinding2 for AnzuPodcastDetailActivity, which
 * reads the image, title, action button and mini player views from it; invoke casts its argument
 * and forwards it to inflate.
 */
package sk.norlanix.android.reader;

import android.view.LayoutInflater;

import app.binding.ArticleBinding2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnzuPodcastDetailActivityInflater extends Lambda implements Function1 {
    public static final AnzuPodcastDetailActivityInflater INSTANCE = new AnzuPodcastDetailActivityInflater();

    public final ArticleBinding2 inflate(LayoutInflater it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ArticleBinding2 binding = ArticleBinding2.inflate(it);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object invoke(Object o) {
        return inflate((LayoutInflater) o);
    }

    /**
     * Package-private constructor: callers use INSTANCE, and arity 1 matches Function1.
     */
    AnzuPodcastDetailActivityInflater() {
        super(1);
    }
}
