/*
 * Singleton Function1 that inflates an OverlayStubBinding from the given LayoutInflater.
 * SettingsActivity passes it to BindingActivity and casts getBinding() to this type.
 */
package sk.norlanix.android.reader;

import app.binding.OverlayStubBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

final class SettingsBindingFactory extends Lambda implements Function1 {
    public static final SettingsBindingFactory instance = new SettingsBindingFactory();

    SettingsBindingFactory() {
        super(1);
    }

    public final OverlayStubBinding inflate(LayoutInflater it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The inflated binding is checked for non-null, so a null result fails here instead of
        // later in SettingsActivity.
        OverlayStubBinding inflate = OverlayStubBinding.inflate(it);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public Object invoke(Object o) {
        return inflate((LayoutInflater) o);
    }
}
