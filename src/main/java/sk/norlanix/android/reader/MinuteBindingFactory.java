/*
 * Singleton Function1 that inflates a DetailBinding from the LayoutInflater it is given.
 * MinuteActivity passes it to BindingActivity so that its binding is a DetailBinding.
 */
package sk.norlanix.android.reader;

import app.binding.DetailBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

final class MinuteBindingFactory extends Lambda implements Function1 {
    public static final MinuteBindingFactory instance = new MinuteBindingFactory();

    MinuteBindingFactory() {
        super(1);
    }

    public final DetailBinding inflate(LayoutInflater it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DetailBinding inflate = DetailBinding.inflate(it);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to LayoutInflater, so an argument of any other type fails with
        // ClassCastException.
        return inflate((LayoutInflater) o);
    }
}
