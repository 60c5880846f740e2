/*
 * Adapts RecyclerCommercialArticlesBinding.inflate into a three-argument Kotlin function object,
 * so CommercialArticlesFragment can pass it to BindingFragment as its layout inflater. The untyped
 * invoke casts its arguments and unboxes the attach flag before delegating to the typed invoke,
 * which calls the static inflate.
 */
package app.article;

import app.binding.RecyclerCommercialArticlesBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class CommercialArticlesBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; it holds no per-fragment state.
     */
    public static final CommercialArticlesBindingInflater INSTANCE = new CommercialArticlesBindingInflater();

    CommercialArticlesBindingInflater() {
        super(3, RecyclerCommercialArticlesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/RecyclerCommercialArticlesBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // A null or non-Boolean third argument throws here before any inflation happens.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final RecyclerCommercialArticlesBinding invoke(LayoutInflater p0, ViewGroup viewGroup, boolean attachToParent) {
        return RecyclerCommercialArticlesBinding.inflate(p0, viewGroup, attachToParent);
    }
}
