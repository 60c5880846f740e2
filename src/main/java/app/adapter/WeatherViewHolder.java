package app.adapter;

import app.binding.WeatherForecastItemBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import sk.norlanix.android.reader.data.WeatherForecastData;

/**
 * ViewHolder for displaying a single weather forecast item in a RecyclerView.
 * <p>
 * This class is responsible for binding detailed weather data (from {@link WeatherForecastData})
 * to the UI elements defined in the {@link WeatherForecastItemBinding} layout.
 * It handles setting the day label, weather icon, and description.
 * </p>
 *
 */
public final class WeatherViewHolder extends RecyclerView.ViewHolder {
    private final WeatherForecastItemBinding viewBinding;

    public WeatherViewHolder(@NonNull WeatherForecastItemBinding binding) {
        super(binding.getRoot());

        this.viewBinding = binding;
    }

    /**
     * Binds the given weather data to the view.
     *
     * @param weatherData The data for the weather forecast to display.
     */
    public void bind(@Nullable WeatherForecastData weatherData) {
        WeatherForecastItemBinding b = this.viewBinding;
        // A null weatherData blanks all three views, giving the same state as clear().
        b.title.setText(weatherData != null ? weatherData.getDayLabel() : null);
        // The icon and description need the context to resolve resources, so they come from the
        // itemView at bind time.
        b.icon.setImageDrawable(weatherData != null ? weatherData.getIconDrawable(itemView.getContext()) : null);

        b.description.setText(weatherData != null ? weatherData.getDescription(itemView.getContext()) : null);

    }

    /**
     * Resets the view to its initial empty state.
     */
    public void clear() {
        WeatherForecastItemBinding b = this.viewBinding;
        b.title.setText(null);
        b.icon.setImageDrawable(null);
        b.description.setText(null);
    }
}
