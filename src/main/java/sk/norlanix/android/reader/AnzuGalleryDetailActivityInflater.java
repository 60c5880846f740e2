/*
 * Singleton function object that AnzuGalleryDetailActivity passes to its base constructor. It
 * inflates the PagerCoordinatorBinding that holds the pager, the placeholder, the header and the
 * root; invoke casts its argument and forwards it to inflate.
 */
package sk.norlanix.android.reader;

import android.view.LayoutInflater;

import app.binding.PagerCoordinatorBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnzuGalleryDetailActivityInflater extends Lambda implements Function1 {
    public static final AnzuGalleryDetailActivityInflater INSTANCE = new AnzuGalleryDetailActivityInflater();

    public final PagerCoordinatorBinding inflate(LayoutInflater it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The single-argument inflate is used, so no parent view is given.
        PagerCoordinatorBinding binding = PagerCoordinatorBinding.inflate(it);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object invoke(Object o) {
        return inflate((LayoutInflater) o);
    }

    AnzuGalleryDetailActivityInflater() {
        super(1);
    }
}
