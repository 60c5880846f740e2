/*
 * Kotlin one-argument function that inflates a SwitchRowsBinding from the given LayoutInflater;
 * WidgetSettingsActivity passes its INSTANCE to BindingActivity as the binding factory, which
 * calls it in onCreate.
 */
package sk.norlanix.android.reader;

import app.binding.SwitchRowsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;

final class BindingInflater extends Lambda implements Function1 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public final SwitchRowsBinding inflate(LayoutInflater it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SwitchRowsBinding inflate = SwitchRowsBinding.inflate(it);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public Object invoke(Object obj) {
        return inflate((LayoutInflater) obj);
    }

    BindingInflater() {
        super(1);
    }
}
