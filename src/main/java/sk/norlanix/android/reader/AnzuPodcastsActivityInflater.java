/*
 * Singleton function object that AnzuPodcastsActivity hands to its base class. Given a
 * LayoutInflater, it returns a ContentStubBinding, the same binding type that
 * ActiveSubscriptionsActivity uses.
 */
package sk.norlanix.android.reader;

import android.view.LayoutInflater;

import app.binding.ContentStubBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnzuPodcastsActivityInflater extends Lambda implements Function1 {
    public static final AnzuPodcastsActivityInflater INSTANCE = new AnzuPodcastsActivityInflater();

    public final ContentStubBinding inflate(LayoutInflater it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ContentStubBinding binding = ContentStubBinding.inflate(it);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object invoke(Object o) {
        // The unchecked cast throws a ClassCastException for any other argument type, and inflate
        // rejects a null argument.
        return inflate((LayoutInflater) o);
    }

    AnzuPodcastsActivityInflater() {
        super(1);
    }
}
