/*
 * Exposes FragmentGalleryBinding.inflate as a Kotlin three-argument function; GalleryFragment
 * supplies the single INSTANCE to BindingFragment for view creation.
 */
package app.article;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.binding.FragmentGalleryBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Supplies FragmentGalleryBinding.inflate to BindingFragment through the untyped invoke method, which
 * casts its three arguments and forwards them.
 */
final class GalleryBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final GalleryBindingInflater INSTANCE = new GalleryBindingInflater();

    GalleryBindingInflater() {
        super(3, FragmentGalleryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentGalleryBinding;", 0);
    }

    public final FragmentGalleryBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Plain static delegation; all work, including whether the new view is attached to p1,
        // happens inside FragmentGalleryBinding.inflate.
        return FragmentGalleryBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Each argument is cast to the typed parameter; wrong types raise ClassCastException here.
        return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }
}
