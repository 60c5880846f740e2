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
final class BindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, ToolbarPagerBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, ToolbarPagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentOtherArticlesSectionsBinding;", 0);
    }

    public final ToolbarPagerBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return ToolbarPagerBinding.inflate(p0, p1, p2);
    }

    @Override
    public ToolbarPagerBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxes the attach-to-parent flag before delegating.
        return inflateBinding(layoutInflater, viewGroup, bool.booleanValue());
    }
}
