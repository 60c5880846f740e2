/*
 * Function reference with three arguments that creates a RecyclerRefreshBinding: invoke casts its
 * arguments to a LayoutInflater, a parent ViewGroup and a Boolean attach flag, then passes them to
 * RecyclerRefreshBinding.inflate. A single INSTANCE is shared.
 */
package app.ui.list;

import app.binding.RecyclerRefreshBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, RecyclerRefreshBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentBaseRecyclerBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A null third argument fails when it is unboxed, and arguments of the wrong type fail the
        // casts.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final RecyclerRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return RecyclerRefreshBinding.inflate(layoutInflater, viewGroup, z);
    }
}
