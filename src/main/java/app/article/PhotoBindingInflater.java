/*
 * Adapts PhotoBinding.inflate to a three-argument function value. The generic invoke casts its
 * arguments and calls the typed invoke, which checks the inflater and delegates.
 */
package app.article;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.binding.PhotoBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Shared stateless inflater handed to GalleryDetailFragment2. invoke casts and unboxes its three
 * untyped arguments, so the third must be a non-null Boolean.
 */
final class PhotoBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PhotoBindingInflater INSTANCE = new PhotoBindingInflater();

    /**
     * Records arity 3 and the owner, name and signature of the referenced function, which
     * reflection and equality of function references use.
     */
    PhotoBindingInflater() {
        super(3, PhotoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentGalleryDetailBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // A null third argument throws NullPointerException when it is unboxed, and a wrong
        // argument type throws ClassCastException.
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final PhotoBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null inflater fails here with a message naming p0; parent may be null only when
        // attachToParent is false.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return PhotoBinding.inflate(inflater, parent, attachToParent);
    }
}
