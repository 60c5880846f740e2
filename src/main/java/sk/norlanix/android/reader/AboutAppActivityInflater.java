/*
 * Stateless singleton function that builds AboutAppActivity's view. AboutAppActivity passes
 * INSTANCE to the BindingActivity constructor; invoke casts its argument to LayoutInflater, and
 * inflate returns a non-null OverlayStubBinding.
 */
package sk.norlanix.android.reader;

import android.view.LayoutInflater;

import app.binding.OverlayStubBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AboutAppActivityInflater extends Lambda implements Function1 {
    public static final AboutAppActivityInflater INSTANCE = new AboutAppActivityInflater();

    public final OverlayStubBinding inflate(LayoutInflater it) {
        // Throws at once if a null inflater is passed in.
        Intrinsics.checkNotNullParameter(it, "it");
        OverlayStubBinding binding = OverlayStubBinding.inflate(it);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object invoke(Object o) {
        return inflate((LayoutInflater) o);
    }

    AboutAppActivityInflater() {
        super(1);
    }
}
