package app.article;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.binding.TabPagerBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Shared stateless inflater handed to the fragment's constructor. invoke casts and unboxes its three
 * untyped arguments, so the third must be a non-null Boolean.
 */
final class MediaBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final MediaBindingInflater INSTANCE = new MediaBindingInflater();

    MediaBindingInflater() {
        super(3, TabPagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentMediaBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final TabPagerBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return TabPagerBinding.inflate(inflater, parent, attachToParent);
    }
}
