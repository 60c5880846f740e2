/*
 * Singleton function object that creates the CoordinatorHeaderBinding on which AnzuGalleryActivity
 * is built; the generic invoke casts its argument and delegates to inflate.
 */
package sk.norlanix.android.reader;

import android.view.LayoutInflater;

import app.binding.CoordinatorHeaderBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnzuGalleryActivityInflater extends Lambda implements Function1 {
    public static final AnzuGalleryActivityInflater INSTANCE = new AnzuGalleryActivityInflater();

    public final CoordinatorHeaderBinding inflate(LayoutInflater it) {
        // Both the inflater argument and the inflated binding are checked for null, so a null on
        // either side throws instead of reaching the activity.
        Intrinsics.checkNotNullParameter(it, "it");
        CoordinatorHeaderBinding binding = CoordinatorHeaderBinding.inflate(it);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object invoke(Object o) {
        return inflate((LayoutInflater) o);
    }

    AnzuGalleryActivityInflater() {
        super(1);
    }
}
