/*
 * Wraps WebRefreshBinding.inflate as a Kotlin three-argument function object, which
 * BaseWebFragment hands to its binding base class; invoke casts the untyped arguments and
 * delegates.
 */
package app.article;

import app.binding.WebRefreshBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A shared function reference to WebRefreshBinding.inflate(inflater, parent,
 * attachToParent).
 */
final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();
    
    BindingInflater() {
        super(3, WebRefreshBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentArticleDetailBinding;", 0);
    }
    
    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // A null third argument throws when it is unboxed to boolean.
        return inflate3((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }
    
    public final WebRefreshBinding inflate3(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return WebRefreshBinding.inflate(p0, p1, p2);
    }
}
