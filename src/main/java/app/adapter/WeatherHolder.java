/*
 * Binds the weather and name-day card: a header with today's date, a name-day line whose wording
 * depends on whether today is a holiday, and the average temperature with a weather icon. A tap
 * reports the holder's layout position and the weather data to a two-argument callback; clear
 * empties the texts, removes the icon and drops the listener.
 */
package app.adapter;

import app.binding.CardInfoBinding;

import app.extensions.DateFormatsKt;
import app.extensions.TextViewExtensionsKt;

import app.analytics.AppSettings;

import kotlin.jvm.functions.Function2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Date;

import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.WeatherData;

public final class WeatherHolder extends RecyclerView.ViewHolder {


    private final CardInfoBinding binding;

    public WeatherHolder(CardInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


    public final void bind(WeatherData weatherData, Function2 onClickListener) {
        CardInfoBinding binding = this.binding;
        TextView textView = binding.titleText;
        // Today's date is formatted as "EEEE, d.M.yyyy" and placed into the header pattern as its
        // only argument.
        String format = String.format(itemView.getContext().getString(R.string.weather_view_header_pattern), Arrays.copyOf(new Object[]{DateFormatsKt.formatDate(new Date(), "EEEE, d.M.yyyy")}, 1));
        textView.setText(format);
        TextView textView2 = binding.detailText;

        AppSettings.Accessor preferences = AppSettings.Companion;
        // On a holiday the name-day text is shown as is; otherwise it is wrapped in the
        // namedays_label format.
        String text = preferences.isHoliday(itemView.getContext()) ?
                preferences.getNameDays(itemView.getContext()) :
                String.format(itemView.getContext().getString(R.string.namedays_label), preferences.getNameDays(itemView.getContext()));

        textView2.setText(text);
        TextView textView3 = binding.subtitleText;
        // Null weather data passes null for both the temperature text and the icon.
        TextViewExtensionsKt.showTextWithTopIcon(textView3, weatherData != null ? weatherData.formatAvgTemperature(itemView.getContext()) : null, weatherData != null ? weatherData.getWeatherIconDrawable(itemView.getContext()) : null);
        itemView.setOnClickListener(v -> onWeatherClick(onClickListener, this,weatherData,v));
    }

    public final void clear() {
        CardInfoBinding binding = this.binding;
        binding.titleText.setText(null);
        binding.detailText.setText(null);
        binding.subtitleText.setText(null);
        TextView textView = binding.subtitleText;
        TextViewExtensionsKt.setTopDrawable(textView, null);
        itemView.setOnClickListener(null);
    }

    /**
     * getLayoutPosition is read at tap time, so the reported position follows any move of the row
     * after binding.
     */
    private static void onWeatherClick(Function2 onClickListener, WeatherHolder weatherHolder, WeatherData weatherData, View view) {
        onClickListener.invoke(weatherHolder.getLayoutPosition(), weatherData);
    }
}
