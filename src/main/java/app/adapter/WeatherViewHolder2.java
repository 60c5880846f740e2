/*
 * Binds one weather forecast into a row with a description title, an icon and a minimum and
 * maximum temperature line. A null forecast leaves the title and icon empty and passes null
 * temperatures to the format string. clearWeather empties all three views before reuse.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import kotlin.math.MathKt;
import kotlin.text.CharsKt;

import app.binding.ImageItemBinding;
import sk.norlanix.android.reader.R;
import sk.norlanix.android.reader.data.WeatherForecastData;

public final class WeatherViewHolder2 extends RecyclerView.ViewHolder {
	
	private final ImageItemBinding binding;
	
	//region Constructor
	
	public WeatherViewHolder2(@NonNull ImageItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}
	
	//endregion
	
	//region Public Methods
	
	public final void bindWeather(WeatherForecastData data) {
		ImageItemBinding itemBinding = binding;
		// Display item title with its first letter capitalized
		TextView titleView = itemBinding.titleView;
		String description;
		// A null forecast or null description gives a null title; an empty description stays empty
		// without capitalizing.
		if (data != null && (description = data.getDescription()) != null) {
			if (description.length() > 0) {
				StringBuilder builder = new StringBuilder();
				// Only a lowercase first character is title-cased: "light rain" becomes "Light
				// rain", while "Sunny" or "3 clouds" stay unchanged.
				char c = description.charAt(0);
				StringBuilder capitalized = builder.append(Character.isLowerCase(c) ?
																	 CharsKt.titlecase(c) : String.valueOf(c))
						.append(description.substring(1));
				description = capitalized.toString();
			}
		} else {
			description = null;
		}
		titleView.setText(description);
		
		// Display item icon
		ImageView iconView = itemBinding.iconView;
		Drawable drawable;
		if (data != null) {
			Context context = itemView.getContext();
			drawable = data.getIconDrawable(context);
		} else {
			drawable = null;
		}
		iconView.setImageDrawable(drawable);
		
		// Display item subtitle
		TextView subtitleView = itemBinding.subtitleView;
		String string = itemView.getContext().getString(R.string.weather_temperatures_format);
		Integer minTemperature;
		if (data != null) {
			Float temperature = data.getMinTemperature();
			// roundToInt rounds halves up, so 2.5 becomes 3 and -0.4 becomes 0, and it throws for
			// NaN; a null temperature stays null.
			minTemperature = temperature != null ? MathKt.roundToInt(temperature) : null;
		} else {
			minTemperature = null;
		}
		Integer maxTemperature = null;
		if (data != null) {
			Float temperature = data.getMaxTemperature();
			maxTemperature = temperature != null ? MathKt.roundToInt(temperature) : null;
		}
		// The minimum is the first format argument and the maximum the second; either may be null
		// when missing.
		String temperaturesText = String.format(string, Arrays.copyOf(new Object[]{minTemperature, maxTemperature}, 2));
		subtitleView.setText(temperaturesText);
	}
	
	public final void clearWeather() {
		ImageItemBinding itemBinding = binding;
		
		// Reset item title
		TextView titleView = itemBinding.titleView;
		titleView.setText(null);
		
		// Reset item icon
		ImageView iconView = itemBinding.iconView;
		iconView.setImageDrawable(null);
		
		// Reset item subtitle
		TextView subtitleView = itemBinding.subtitleView;
		subtitleView.setText(null);
	}
	
	//endregion
	
}
