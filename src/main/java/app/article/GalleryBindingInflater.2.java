package app.article;

import app.binding.PhotoBinding;

import O7.j_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Shared stateless inflater handed to GalleryDetailFragment2. e casts and unboxes its three
 * untyped arguments, so the third must be a non-null Boolean.
 */
final class GalleryBindingInflater extends j_2 implements N7.q_2 {
    public static final GalleryBindingInflater INSTANCE = new GalleryBindingInflater();

    GalleryBindingInflater() {
        super(3, PhotoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentGalleryDetailBinding;", 0);
    }

    @Override
    public Object e(Object layoutInflater, Object viewGroup, Object bool) {
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) bool);
    }

    public final PhotoBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        O7.l_2.f(inflater, "p0");
        return PhotoBinding.inflate(inflater, parent, attachToParent);
    }
}
