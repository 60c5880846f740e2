/*
 * Shows a detailed one-day weather forecast from a WeatherData passed in the fragment arguments.
 * WeatherFragmentFactory stores the data under WEATHER_DATA, and loadArguments reads it back. When
 * the binding exists, it fills the header texts and icon, a horizontal hourly list, a vertical
 * daily list with dividers, and ten label-and-value rows. A null WeatherData is tolerated, since
 * each value read from it becomes null instead. onResume records a screen view and initialises
 * analytics.
 */
package app.article;

import app.adapters.WeatherForecastAdapter2;
import app.adapters.WeatherForecastAdapter;
import app.analytics.AnalyticsTracker2;
import app.binding.DetailScrollBinding;
import app.extensions.ContextUtils;
import app.extensions.DateFormatsKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.TuplesKt;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.WeatherData;

public final class WeatherFragment extends BindingFragment<DetailScrollBinding> {
    public static final WeatherFragmentFactory Companion = new WeatherFragmentFactory();

    public WeatherFragment() {
        super(WeatherBindingInflater.INSTANCE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the fragment logs the screen view again.
        AnalyticsTracker2.INSTANCE.trackScreenAsync(getActivity(), "Počasie-detail");
        AnalyticsTracker2.INSTANCE.initAnalytics(getContext());
    }

    @Override
    public void loadArguments() {
        WeatherData weatherData;
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable parcelable;
            // API 33 and later use the typed lookup. Older versions take the untyped result and
            // keep it only if it is a WeatherData.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = arguments.getParcelable("WEATHER_DATA", WeatherData.class);
            } else {
                Parcelable parcelable1 = arguments.getParcelable("WEATHER_DATA");
                parcelable = parcelable1 instanceof WeatherData ? parcelable1 : null;
            }
            weatherData = parcelable instanceof WeatherData ? (WeatherData) parcelable : null;
        } else {
            weatherData = null;
        }
        final DetailScrollBinding binding = getBinding();
        // Views are filled only while the binding exists; otherwise the method does nothing beyond
        // reading the arguments.
        if (binding != null) {
            TextView footerText = binding.footerText;
            String string = getString(R.string.weather_loading_footer);
            List<?> forecast = weatherData != null ? weatherData.getForecast() : null;
            // The footer pattern receives the number of daily forecast entries, for example 7 for
            // a seven-entry list, or null when there is no forecast.
            String format = String.format(string, Arrays.copyOf(new Object[]{forecast != null ? Integer.valueOf(forecast.size()) : null}, 1));
            footerText.setText(format);
            // The forecast date is parsed as year-month-day and shown as weekday, day, month name
            // and year. If parsing yields null, the title text is cleared.
            Date parseDate = DateFormatsKt.parseDate(new Date(), weatherData != null ? weatherData.getForecastDate() : null, "yyyy-MM-dd");
            String formatDate = parseDate != null ? DateFormatsKt.formatDate(parseDate, "EEEE, d. MMMM, yyyy") : null;
            binding.titleText.setText(formatDate);
            binding.subtitleText.setText(weatherData != null ? weatherData.getAvgTemperatureSpanned() : null);
            ImageView imageView = binding.coverImage;
            Context context = getContext();
            Drawable drawable = null;
            // The icon needs both a context and weather data; otherwise the image is cleared.
            if (context != null && weatherData != null) {
                drawable = weatherData.getWeatherIconDrawable(context);
            }
            imageView.setImageDrawable(drawable);
            WeatherForecastAdapter weatherForecastAdapter = new WeatherForecastAdapter(weatherData != null ? weatherData.getHourlyForecast() : null);
            RecyclerView secondList = binding.secondList;
            // Orientation 0 is horizontal, so hourly entries scroll sideways.
            secondList.setLayoutManager(new LinearLayoutManager(secondList.getContext(), 0, false));
            secondList.setAdapter(weatherForecastAdapter);
            WeatherForecastAdapter2 dailyForecastAdapter = new WeatherForecastAdapter2(weatherData != null ? weatherData.getForecast() : null);
            // Orientation 1 matches the vertical daily list. The app's divider drawable replaces
            // the default only when it resolves.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
            Context context2 = getContext();
            if (context2 != null) {
                Drawable drawable2 = ContextUtils.getDrawableCompat(context2, R.drawable.divider_recycler_view);
                if (drawable2 != null) {
                    dividerItemDecoration.setDrawable(drawable2);
                }
            }
            RecyclerView firstList = binding.firstList;
            firstList.setLayoutManager(new LinearLayoutManager(firstList.getContext(), 1, false));
            firstList.addItemDecoration(dividerItemDecoration);
            firstList.setAdapter(dailyForecastAdapter);
            binding.countText.setText(weatherData != null ? weatherData.getForecastText() : null);
            // Each section pairs a label resource with one WeatherData value. Labels are cleared
            // when there is no context, and values are cleared when data is missing.
            TextView textView = binding.sectionSeven.primaryText;
            Context context3 = getContext();
            textView.setText(context3 != null ? context3.getString(R.string.weather_section_7) : null);
            binding.sectionSeven.secondaryText.setText(weatherData != null ? weatherData.getSunrise() : null);
            TextView textView2 = binding.sectionEight.primaryText;
            Context context4 = getContext();
            textView2.setText(context4 != null ? context4.getString(R.string.weather_section_8) : null);
            binding.sectionEight.secondaryText.setText(weatherData != null ? weatherData.getSunset() : null);
            TextView textView3 = binding.sectionSix.primaryText;
            Context context5 = getContext();
            textView3.setText(context5 != null ? context5.getString(R.string.weather_section_6) : null);
            binding.sectionSix.secondaryText.setText(weatherData != null ? weatherData.getRainfall() : null);
            TextView textView4 = binding.sectionTwo.primaryText;
            Context context6 = getContext();
            textView4.setText(context6 != null ? context6.getString(R.string.weather_section_2) : null);
            binding.sectionTwo.secondaryText.setText(weatherData != null ? weatherData.getHumidity() : null);
            TextView textView5 = binding.sectionTen.primaryText;
            Context context7 = getContext();
            textView5.setText(context7 != null ? context7.getString(R.string.weather_section_10) : null);
            TextView textView6 = binding.sectionTen.secondaryText;
            Context context8 = getContext();
            // Formatted values such as wind velocity and the feels-like, minimum and maximum
            // temperatures need both a context and data, or the text is cleared.
            textView6.setText(context8 != null && weatherData != null ? weatherData.formatWindVelocity(context8) : null);
            TextView textView7 = binding.sectionOne.primaryText;
            Context context9 = getContext();
            textView7.setText(context9 != null ? context9.getString(R.string.weather_section_1) : null);
            TextView textView8 = binding.sectionOne.secondaryText;
            Context context10 = getContext();
            textView8.setText(context10 != null && weatherData != null ? weatherData.formatFeelTemperature(context10) : null);
            TextView textView9 = binding.sectionFour.primaryText;
            Context context11 = getContext();
            textView9.setText(context11 != null ? context11.getString(R.string.weather_section_4) : null);
            TextView textView10 = binding.sectionFour.secondaryText;
            Context context12 = getContext();
            textView10.setText(context12 != null && weatherData != null ? weatherData.formatMinTemperature(context12) : null);
            TextView textView11 = binding.sectionThree.primaryText;
            Context context13 = getContext();
            textView11.setText(context13 != null ? context13.getString(R.string.weather_section_3) : null);
            TextView textView12 = binding.sectionThree.secondaryText;
            Context context14 = getContext();
            textView12.setText(context14 != null && weatherData != null ? weatherData.formatMaxTemperature(context14) : null);
            TextView textView13 = binding.sectionNine.primaryText;
            Context context15 = getContext();
            textView13.setText(context15 != null ? context15.getString(R.string.weather_section_9) : null);
            // The UV index is shown through String.valueOf, so a numeric 5 becomes "5", and a null
            // index clears the text.
            Object uvIndex = weatherData != null ? weatherData.getUvIndex() : null;
            binding.sectionNine.secondaryText.setText(uvIndex != null ? String.valueOf(uvIndex) : null);
            TextView textView14 = binding.sectionFive.primaryText;
            Context context16 = getContext();
            textView14.setText(context16 != null ? context16.getString(R.string.weather_section_5) : null);
            binding.sectionFive.secondaryText.setText(weatherData != null ? weatherData.getPressure() : null);
            // Registering a listener also marks the date view as clickable.
            binding.dateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WeatherFragment.onDateClick(view);
                }
            });
        }
    }

    // Consumes the click without any further action.
    private static final void onDateClick(View view) {
    }

    public static final class WeatherFragmentFactory {
        private WeatherFragmentFactory() {
        }

        /**
         * Stores the data under WEATHER_DATA, the key that loadArguments reads back.
         */
        public final WeatherFragment newInstance(WeatherData weatherData) {
            WeatherFragment weatherFragment = new WeatherFragment();
            weatherFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("WEATHER_DATA", weatherData)));
            return weatherFragment;
        }
    }
}
