/*
 * Turns the static FragmentInfoViewBinding.inflate into a Kotlin Function3 that EmptyStateFragment
 * hands to BindingFragment as its one shared INSTANCE.
 */
package app.article;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.binding.FragmentInfoViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Supplies FragmentInfoViewBinding.inflate to BindingFragment through the untyped invoke method, which
 * casts its three arguments and forwards them.
 */
final class EmptyStateBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final EmptyStateBindingInflater INSTANCE = new EmptyStateBindingInflater();

    EmptyStateBindingInflater() {
        // Metadata only: arity, owner, name and JVM descriptor of the target method, with flags 0.
        super(3, FragmentInfoViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentInfoViewBinding;", 0);
    }

    public final FragmentInfoViewBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return FragmentInfoViewBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Unboxing the Boolean cast supplies the attach-to-parent flag, so a null third argument
        // fails with NullPointerException before inflation starts.
        return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }
}
