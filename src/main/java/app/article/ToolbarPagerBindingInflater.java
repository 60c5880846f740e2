/*
 * Adapts ToolbarPagerBinding.inflate to a three-argument function value. The generic invoke casts
 * and unboxes its arguments, then calls inflateBinding, which delegates directly.
 */
package app.article;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ToolbarPagerBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Binding factory passed to BindingFragment; it forwards to ToolbarPagerBinding.inflate. One
 * shared instance is used.
 */
final class ToolbarPagerBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ToolbarPagerBindingInflater INSTANCE = new ToolbarPagerBindingInflater();

    /**
     * Records arity 3 and the referenced function's owner, name and signature, which reflection
     * and reference equality rely on.
     */
    ToolbarPagerBindingInflater() {
        super(3, ToolbarPagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentOtherArticlesSectionsBinding;", 0);
    }

    /**
     * Unlike PhotoBindingInflater, this does no explicit null check on the inflater, and parent
     * must be non-null when p2 is true.
     */
    public final ToolbarPagerBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return ToolbarPagerBinding.inflate(p0, p1, p2);
    }

    /**
     * A null flag throws NullPointerException on unboxing, and a mismatched argument type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Unboxes the attach-to-parent flag before delegating.
        return inflateBinding((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }
}
