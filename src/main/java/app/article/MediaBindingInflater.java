package app.article;

import app.binding.TabPagerBinding;

import O7.j_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Shared stateless inflater handed to the fragment's constructor. e casts and unboxes its three
 * untyped arguments, so the third must be a non-null Boolean.
 */
final class MediaBindingInflater extends j_2 implements N7.q_2 {
    public static final MediaBindingInflater INSTANCE = new MediaBindingInflater();

    MediaBindingInflater() {
        super(3, TabPagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentMediaBinding;", 0);
    }

    @Override
    public Object e(Object layoutInflater, Object viewGroup, Object bool) {
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) bool);
    }

    public final TabPagerBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        O7.l_2.f(inflater, "p0");
        return TabPagerBinding.inflate(inflater, parent, attachToParent);
    }
}
