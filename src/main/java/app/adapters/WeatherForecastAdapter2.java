/*
 * Shows a list of WeatherForecastData, each item in a WeatherViewHolder2 row inflated from
 * ImageItemBinding. A null list gives zero rows. Binding and recycling go through the public
 * bindWeatherForecast and releaseWeatherForecast methods.
 */
package app.adapters;

import app.binding.ImageItemBinding;

import app.adapter.WeatherViewHolder2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import sk.norlanix.android.reader.data.WeatherForecastData;

public final class WeatherForecastAdapter2 extends RecyclerView.Adapter {
   private final List forecasts;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder only creates WeatherViewHolder2.
      this.bindWeatherForecast((WeatherViewHolder2)viewHolder, position);
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      this.releaseWeatherForecast((WeatherViewHolder2)viewHolder);
   }

   public WeatherForecastAdapter2(List forecasts) {
      this.forecasts = forecasts;
   }

   public void bindWeatherForecast(WeatherViewHolder2 viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      List forecasts = this.forecasts;
      // If the list is null the holder gets null, but a null list also gives a count of 0, so
      // RecyclerView does not reach this case.
      viewHolder.bindWeather(forecasts != null ? (WeatherForecastData)forecasts.get(position) : null);
   }

   @Override
   public int getItemCount() {
      List forecasts = this.forecasts;
      return forecasts != null ? forecasts.size() : 0;
   }

   @Override
   public WeatherViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ImageItemBinding binding = ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new WeatherViewHolder2(binding);
   }

   public void releaseWeatherForecast(WeatherViewHolder2 viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // The base recycle runs before the holder clears its weather data.
      super.onViewRecycled(viewHolder);
      viewHolder.clearWeather();
   }
}
