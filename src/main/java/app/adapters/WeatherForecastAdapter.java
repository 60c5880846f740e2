/*
 * Shows weather forecasts in a RecyclerView, one row per forecast, and treats a null list as
 * empty.
 */
package app.adapters;

import app.adapter.WeatherViewHolder;
import app.binding.WeatherForecastItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.norlanix.android.reader.data.WeatherForecastData;

public final class WeatherForecastAdapter extends RecyclerView.Adapter<WeatherViewHolder> {
    public WeatherForecastAdapter(List list) {
        forecasts = list;
    }
    private final List forecasts;

    @Override
    public void onBindViewHolder(WeatherViewHolder wvh, int i) {
        // With a null list the holder would be bound with null, but getItemCount returns 0 in that
        // case, so no row asks for a binding.
        wvh.bind(forecasts != null ? (WeatherForecastData)forecasts.get(i) : null);
    }

    @Override
    public WeatherViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        WeatherForecastItemBinding wfib = WeatherForecastItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WeatherViewHolder(wfib);
    }

    @Override
    public int getItemCount() {
        int r = 0;
        // A null list gives a count of 0 rather than throwing.
        if (forecasts != null) r = forecasts.size();
        return r;
    }

    @Override
    public void onViewRecycled(WeatherViewHolder wvh) {
        super.onViewRecycled(wvh);
        // Each recycled holder is cleared after the base call.
        wvh.clear();
    }
}
