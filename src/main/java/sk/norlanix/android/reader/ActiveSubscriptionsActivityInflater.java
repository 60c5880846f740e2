/*
 * Singleton one-argument function that ActiveSubscriptionsActivity gives its base class to create
 * its ContentStubBinding; invoke only casts its argument and forwards it to inflate.
 */
package sk.norlanix.android.reader;

import android.view.LayoutInflater;

import app.binding.ContentStubBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActiveSubscriptionsActivityInflater extends Lambda implements Function1 {
    public static final ActiveSubscriptionsActivityInflater INSTANCE = new ActiveSubscriptionsActivityInflater();

    public final ContentStubBinding inflate(LayoutInflater it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ContentStubBinding binding = ContentStubBinding.inflate(it);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a LayoutInflater fails the cast with a ClassCastException.
        return inflate((LayoutInflater) o);
    }

    ActiveSubscriptionsActivityInflater() {
        // Passes arity 1 to the Kotlin Lambda base, which matches Function1.
        super(1);
    }
}
