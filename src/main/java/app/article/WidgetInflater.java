/*
 * Arity-three function reference that inflates a MinuteWidgetBinding, handed by MinuteWidget to
 * its base class. invoke casts its untyped arguments to LayoutInflater, ViewGroup and Boolean and
 * forwards them to inflateBinding. Callers must therefore pass those types, and because the
 * Boolean is unboxed, a null third argument throws.
 */
package app.article;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.MinuteWidgetBinding;

final class WidgetInflater extends FunctionReferenceImpl implements Function3 {

    public static final WidgetInflater inflater = new WidgetInflater();

    WidgetInflater() {
        super(3, MinuteWidgetBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/RecyclerFeedWidgetMinuteItemBinding;", 0);
    }

    public final MinuteWidgetBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return MinuteWidgetBinding.inflate(layoutInflater, viewGroup, attachToRoot);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        return inflateBinding((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) bool);
    }
}
