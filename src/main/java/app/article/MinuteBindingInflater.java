/*
 * Wraps FragmentMinuteBinding.inflate as a shared three-argument Kotlin function.
 * MinuteFilterFragment hands it to its base class, which calls invoke with an inflater, an
 * optional parent and an attach flag.
 */
package app.article;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.FragmentMinuteBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class MinuteBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final MinuteBindingInflater INSTANCE = new MinuteBindingInflater();

    MinuteBindingInflater() {
        super(3, FragmentMinuteBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentMinuteBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Arguments arrive boxed as Object; the attach flag is cast and unboxed to a boolean, so a
        // null flag throws.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FragmentMinuteBinding inflate(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentMinuteBinding.inflate(p0, parent, attachToParent);
    }
}
