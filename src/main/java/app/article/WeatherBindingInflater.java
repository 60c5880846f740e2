package app.article;

import app.binding.FragmentWeatherBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference handed to BindingFragment so it can inflate FragmentWeatherBinding. One
 * shared instance is used by every WeatherFragment.
 */
final class WeatherBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentWeatherBinding> {
    public static final WeatherBindingInflater INSTANCE = new WeatherBindingInflater();

    WeatherBindingInflater() {
        super(3, FragmentWeatherBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsk/norlanix/android/reader/databinding/FragmentWeatherBinding;", 0);
    }

    @Override
    public FragmentWeatherBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxes the attach flag. A null Boolean here throws NullPointerException.
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final FragmentWeatherBinding invoke(LayoutInflater p0, ViewGroup viewGroup, boolean attachToParent) {
        return FragmentWeatherBinding.inflate(p0, viewGroup, attachToParent);
    }
}
