/*
 * Inflates a ContentStubBinding through the BindingInflater function object, turns on up
 * navigation and replaces the content with a WeatherFragment made from the WEATHER_DATA extra.
 */
package sk.norlanix.android.reader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.article.WeatherFragment;
import app.binding.ContentStubBinding;

import android.view.LayoutInflater;

import sk.norlanix.android.reader.data.WeatherData;

/**
 * Shows the WeatherFragment for the WeatherData that the menu passes under "WEATHER_DATA".
 */
public final class WeatherDetailActivity extends BindingActivity {

    public WeatherDetailActivity() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    protected void initContent() {
        super.initContent();
        enableHomeNavigation();
        // The extra is cast without a check; when it is missing, null is passed to newInstance.
        replaceContent(WeatherFragment.Companion.newInstance((WeatherData) getIntent().getParcelableExtra("WEATHER_DATA")));
    }

    /**
     * invoke casts its single argument to LayoutInflater and returns the inflated
     * ContentStubBinding.
     */
    private static final class BindingInflater extends Lambda implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            return ContentStubBinding.inflate((LayoutInflater) p1);
        }
    }
}
