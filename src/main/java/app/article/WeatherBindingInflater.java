/*
 * Turns the three untyped arguments of Function3 into a typed call to the static
 * DetailScrollBinding.inflate. The inflater and parent are cast and the attach flag is unboxed, so
 * a null or non-Boolean flag throws before inflation.
 */
package app.article;

import app.binding.DetailScrollBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference handed to BindingFragment so it can inflate DetailScrollBinding. One
 * shared instance is used by every WeatherFragment.
 */
final class WeatherBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final WeatherBindingInflater INSTANCE = new WeatherBindingInflater();

    WeatherBindingInflater() {
        super(3, DetailScrollBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentWeatherBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        return invoke((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final DetailScrollBinding invoke(LayoutInflater p0, ViewGroup viewGroup, boolean attachToParent) {
        return DetailScrollBinding.inflate(p0, viewGroup, attachToParent);
    }
}
