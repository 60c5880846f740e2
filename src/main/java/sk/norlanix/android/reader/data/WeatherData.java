/*
 * Holds one weather report that Gson fills from JSON through the @SerializedName keys: current
 * readings, text fields and two lists of WeatherForecastData. It also turns the numeric readings
 * into display strings. Each nullable reading formats to "-" when it is absent; otherwise it is
 * rounded to a whole number and placed in a string resource, or, for the average, into a span with
 * a small superscript unit. The object also passes between Android components as a Parcelable, so
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order with the
 * same null flags. equals, hashCode and toString cover all eighteen fields.
 */
package sk.norlanix.android.reader.data;

import app.analytics.ScaledSuperscriptSpan;

import com.google.gson.annotations.SerializedName;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import sk.norlanix.android.reader.R;

public final class WeatherData implements Parcelable {
    /**
     * Android looks up this public static field by name when it rebuilds a WeatherData from a
     * Parcel, so it must keep the name CREATOR.
     */
    public static final Parcelable.Creator<WeatherData> CREATOR = new WeatherData.Creator();

    @SerializedName("date")
    private final String forecastDate;
    @SerializedName("icon")
    private final String weatherIcon;
    /**
     * The numbers use boxed Float and Integer, so a key that is missing or null in the JSON stays
     * null. The formatters and the parcel code both branch on that null.
     */
    @SerializedName("temperature_avg")
    private final Float avgTemperature;
    @SerializedName("temperature_min")
    private final Float minTemperature;
    @SerializedName("temperature_max")
    private final Float maxTemperature;
    @SerializedName("temperature_feel")
    private final Float feelTemperature;
    @SerializedName("wind_velocity")
    private final Float windVelocity;
    @SerializedName("title")
    private final String weatherTitle;
    @SerializedName("text")
    private final String forecastText;
    @SerializedName("locality")
    private final String locality;
    @SerializedName("sunrise")
    private final String sunrise;
    @SerializedName("sunset")
    private final String sunset;
    @SerializedName("rainfall")
    private final String rainfall;
    @SerializedName("humidity")
    private final String humidity;
    @SerializedName("pressure")
    private final String pressure;
    @SerializedName("uv_index")
    private final Integer uvIndex;
    /**
     * Both lists hold WeatherForecastData items from two separate JSON arrays, and either list may
     * be null.
     */
    @SerializedName("today_hourly")
    private final List<WeatherForecastData> hourlyForecast;
    @SerializedName("forecast")
    private final List<WeatherForecastData> forecast;

    /**
     * Stores every argument as given, with no checks or copies, so the two lists are shared with
     * the caller. Later changes to them show up in equals, hashCode and the parcel output. The
     * argument order must match the call in Creator.createFromParcel.
     */
    public WeatherData(String forecastDate, String weatherIcon, Float avgTemperature, Float minTemperature, Float maxTemperature, Float feelTemperature, Float windVelocity, String weatherTitle, String forecastText, String locality, String sunrise, String sunset, String rainfall, String humidity, String pressure, Integer uvIndex, List hourlyForecast, List forecast) {
        this.forecastDate = forecastDate;
        this.weatherIcon = weatherIcon;
        this.avgTemperature = avgTemperature;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
        this.feelTemperature = feelTemperature;
        this.windVelocity = windVelocity;
        this.weatherTitle = weatherTitle;
        this.forecastText = forecastText;
        this.locality = locality;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.rainfall = rainfall;
        this.humidity = humidity;
        this.pressure = pressure;
        this.uvIndex = uvIndex;
        this.hourlyForecast = hourlyForecast;
        this.forecast = forecast;
    }

    /**
     * Returns "-" when the average is missing. Otherwise it formats MathKt.roundToInt of the
     * value into R.string.units_celsius_temperature. The resource must take exactly one integer
     * argument, since String.format throws on a placeholder with no matching argument. Formatting
     * uses the default locale.
     */
    public final String formatAvgTemperature(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.avgTemperature == null) {
            return "-";
        }
        StringCompanionObject plurals = StringCompanionObject.INSTANCE;
        String string = context.getString(R.string.units_celsius_temperature);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Example: 21.5f rounds to 22 and -0.5f rounds to 0, because roundToInt rounds halves
        // upward. A NaN average makes roundToInt throw IllegalArgumentException instead of
        // returning "-".
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(MathKt.roundToInt(this.avgTemperature.floatValue()))}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * Builds the average for display without a Context: the rounded number followed by a
     * hard-coded "°C", so it does not use R.string.units_celsius_temperature. Example: 21.6f gives
     * "22" then "°C", returned as one CharSequence that keeps the span on the unit.
     */
    public final CharSequence getAvgTemperatureSpanned() {
        if (this.avgTemperature == null) {
            return "-";
        }
        SpannableString spannableString = new SpannableString(String.valueOf(MathKt.roundToInt(this.avgTemperature.floatValue())));
        SpannableString unitString = new SpannableString("°C");
        // The span covers both characters of "°C" (indexes 0 to 2) with scale 0.35f, and flag 18
        // is Spanned.SPAN_INCLUSIVE_INCLUSIVE. If the unit text changes, the end index must change
        // with it.
        unitString.setSpan(new ScaledSuperscriptSpan(0.35f), 0, 2, 18);
        // TextUtils.concat keeps the spans of Spanned arguments, which is why the unit is built as
        // a SpannableString and not a plain String.
        CharSequence concat = TextUtils.concat(spannableString, unitString);
        Intrinsics.checkNotNull(concat);
        return concat;
    }

    /**
     * Follows the same steps as formatAvgTemperature for the felt temperature: "-" when null,
     * otherwise the rounded value placed in R.string.units_celsius_temperature.
     */
    public final String formatFeelTemperature(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.feelTemperature == null) {
            return "-";
        }
        StringCompanionObject plurals = StringCompanionObject.INSTANCE;
        String string = context.getString(R.string.units_celsius_temperature);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(MathKt.roundToInt(this.feelTemperature.floatValue()))}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * Follows the same rounding and formatting as the other temperature formatters, so 29.49f
     * shows as 29 and 29.5f as 30.
     */
    public final String formatMaxTemperature(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.maxTemperature == null) {
            return "-";
        }
        StringCompanionObject plurals = StringCompanionObject.INSTANCE;
        String string = context.getString(R.string.units_celsius_temperature);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(MathKt.roundToInt(this.maxTemperature.floatValue()))}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * A null minimum gives "-"; otherwise -3.6f rounds to -4 before it is formatted.
     */
    public final String formatMinTemperature(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.minTemperature == null) {
            return "-";
        }
        StringCompanionObject plurals = StringCompanionObject.INSTANCE;
        String string = context.getString(R.string.units_celsius_temperature);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(MathKt.roundToInt(this.minTemperature.floatValue()))}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * Wind speed goes into R.string.speed_kph, which must take one integer argument. The stored
     * float is only rounded, with no unit conversion, so 12.4f becomes 12 and 12.5f becomes 13.
     */
    public final String formatWindVelocity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.windVelocity == null) {
            return "-";
        }
        StringCompanionObject plurals = StringCompanionObject.INSTANCE;
        String string = context.getString(R.string.speed_kph);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(MathKt.roundToInt(this.windVelocity.floatValue()))}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * Returns the stored list itself as a raw List, possibly null. The caller and this object
     * share the same WeatherForecastData items.
     */
    public final List getForecast() {
        return this.forecast;
    }

    public final String getForecastDate() {
        return this.forecastDate;
    }

    public final String getForecastText() {
        return this.forecastText;
    }

    public final List getHourlyForecast() {
        return this.hourlyForecast;
    }

    public final String getHumidity() {
        return this.humidity;
    }

    public final String getLocality() {
        return this.locality;
    }

    public final String getPressure() {
        return this.pressure;
    }

    public final String getRainfall() {
        return this.rainfall;
    }

    public final String getSunrise() {
        return this.sunrise;
    }

    public final String getSunset() {
        return this.sunset;
    }

    /**
     * Null when the JSON had no uv_index, and this getter does not replace null with a
     * placeholder.
     */
    public final Integer getUvIndex() {
        return this.uvIndex;
    }

    /**
     * Delegates the lookup to the static WeatherForecastData.iconDrawable, passing the raw icon
     * code. What comes back for a null or unknown code is decided there.
     */
    public final Drawable getWeatherIconDrawable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return WeatherForecastData.iconDrawable(context, this.weatherIcon);
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all eighteen fields in declaration order and returns at the first difference.
     * Intrinsics.areEqual treats two nulls as equal, and boxed Float comparison follows
     * Float.equals, so NaN equals NaN while 0.0f and -0.0f differ.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeatherData)) {
            return false;
        }
        WeatherData weatherData = (WeatherData) obj;
        if (!Intrinsics.areEqual(this.forecastDate, weatherData.forecastDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weatherIcon, weatherData.weatherIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avgTemperature, weatherData.avgTemperature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minTemperature, weatherData.minTemperature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxTemperature, weatherData.maxTemperature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feelTemperature, weatherData.feelTemperature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.windVelocity, weatherData.windVelocity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weatherTitle, weatherData.weatherTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.forecastText, weatherData.forecastText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locality, weatherData.locality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sunrise, weatherData.sunrise)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sunset, weatherData.sunset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rainfall, weatherData.rainfall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.humidity, weatherData.humidity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pressure, weatherData.pressure)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uvIndex, weatherData.uvIndex)) {
            return false;
        }
        // List equality is element by element and depends on order, so it relies on
        // WeatherForecastData.equals.
        if (!Intrinsics.areEqual(this.hourlyForecast, weatherData.hourlyForecast)) {
            return false;
        }
        return Intrinsics.areEqual(this.forecast, weatherData.forecast);
    }

    /**
     * Combines the fields in the same order as equals with the usual multiply-by-31 step, and a
     * null field adds 0, so equal objects give equal hashes. Int overflow wraps as normal Java
     * arithmetic does. Example: with every field null the result is 0. With only forecast set, the
     * result is forecast.hashCode(), because that term is added after the last multiplication.
     */
    @Override
    public int hashCode() {
        String forecastDate = this.forecastDate;
        int forecastHash = 0;
        int dateHash = (forecastDate == null ? 0 : forecastDate.hashCode()) * 31;
        String weatherIcon = this.weatherIcon;
        int iconHash = (dateHash + (weatherIcon == null ? 0 : weatherIcon.hashCode())) * 31;
        Float avgTemperature = this.avgTemperature;
        int avgTempHash = (iconHash + (avgTemperature == null ? 0 : avgTemperature.hashCode())) * 31;
        Float minTemperature = this.minTemperature;
        int minTempHash = (avgTempHash + (minTemperature == null ? 0 : minTemperature.hashCode())) * 31;
        Float maxTemperature = this.maxTemperature;
        int maxTempHash = (minTempHash + (maxTemperature == null ? 0 : maxTemperature.hashCode())) * 31;
        Float feelTemperature = this.feelTemperature;
        int feelTempHash = (maxTempHash + (feelTemperature == null ? 0 : feelTemperature.hashCode())) * 31;
        Float windVelocity = this.windVelocity;
        int windHash = (feelTempHash + (windVelocity == null ? 0 : windVelocity.hashCode())) * 31;
        String weatherTitle = this.weatherTitle;
        int titleHash = (windHash + (weatherTitle == null ? 0 : weatherTitle.hashCode())) * 31;
        String forecastText = this.forecastText;
        int textHash = (titleHash + (forecastText == null ? 0 : forecastText.hashCode())) * 31;
        String locality = this.locality;
        int localityHash = (textHash + (locality == null ? 0 : locality.hashCode())) * 31;
        String sunrise = this.sunrise;
        int sunriseHash = (localityHash + (sunrise == null ? 0 : sunrise.hashCode())) * 31;
        String sunset = this.sunset;
        int sunsetHash = (sunriseHash + (sunset == null ? 0 : sunset.hashCode())) * 31;
        String rainfall = this.rainfall;
        int rainfallHash = (sunsetHash + (rainfall == null ? 0 : rainfall.hashCode())) * 31;
        String humidity = this.humidity;
        int humidityHash = (rainfallHash + (humidity == null ? 0 : humidity.hashCode())) * 31;
        String pressure = this.pressure;
        int pressureHash = (humidityHash + (pressure == null ? 0 : pressure.hashCode())) * 31;
        Integer uvIndex = this.uvIndex;
        int uvIndexHash = (pressureHash + (uvIndex == null ? 0 : uvIndex.hashCode())) * 31;
        List<WeatherForecastData> hourlyForecast = this.hourlyForecast;
        int hourlyHash = (uvIndexHash + (hourlyForecast == null ? 0 : hourlyForecast.hashCode())) * 31;
        List<WeatherForecastData> forecast = this.forecast;
        if (forecast != null) {
            forecastHash = forecast.hashCode();
        }
        return hourlyHash + forecastHash;
    }

    /**
     * Lists print through their own toString, so the output includes each WeatherForecastData as
     * that class renders it.
     */
    public String toString() {
        return "WeatherData(forecastDate=" + this.forecastDate + ", weatherIcon=" + this.weatherIcon + ", avgTemperature=" + this.avgTemperature + ", minTemperature=" + this.minTemperature + ", maxTemperature=" + this.maxTemperature + ", feelTemperature=" + this.feelTemperature + ", windVelocity=" + this.windVelocity + ", weatherTitle=" + this.weatherTitle + ", forecastText=" + this.forecastText + ", locality=" + this.locality + ", sunrise=" + this.sunrise + ", sunset=" + this.sunset + ", rainfall=" + this.rainfall + ", humidity=" + this.humidity + ", pressure=" + this.pressure + ", uvIndex=" + this.uvIndex + ", hourlyForecast=" + this.hourlyForecast + ", forecast=" + this.forecast + ")";
    }

    /**
     * Writes the fields in a fixed order that createFromParcel reads back step for step. Adding,
     * removing or reordering a field here without the same change there misaligns every later
     * read. Strings go through writeString, which records null by itself. Each boxed number is
     * preceded by an int flag: 0 for null, 1 for present.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.forecastDate);
        out.writeString(this.weatherIcon);
        Float avgTemperature = this.avgTemperature;
        if (avgTemperature == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(avgTemperature.floatValue());
        }
        Float minTemperature = this.minTemperature;
        if (minTemperature == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(minTemperature.floatValue());
        }
        Float maxTemperature = this.maxTemperature;
        if (maxTemperature == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(maxTemperature.floatValue());
        }
        Float feelTemperature = this.feelTemperature;
        if (feelTemperature == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(feelTemperature.floatValue());
        }
        Float windVelocity = this.windVelocity;
        if (windVelocity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(windVelocity.floatValue());
        }
        out.writeString(this.weatherTitle);
        out.writeString(this.forecastText);
        out.writeString(this.locality);
        out.writeString(this.sunrise);
        out.writeString(this.sunset);
        out.writeString(this.rainfall);
        out.writeString(this.humidity);
        out.writeString(this.pressure);
        Integer uvIndex = this.uvIndex;
        if (uvIndex == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(uvIndex.intValue());
        }
        // A list is written as a presence flag, then its size, then each item's own parcel form.
        // For example, two hourly items produce 1, 2, item, item, and a null list produces a
        // single 0.
        List<WeatherForecastData> hourlyForecast = this.hourlyForecast;
        if (hourlyForecast == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(hourlyForecast.size());
            Iterator<WeatherForecastData> hourlyIterator = hourlyForecast.iterator();
            while (hourlyIterator.hasNext()) {
                hourlyIterator.next().writeToParcel(out, flags);
            }
        }
        List<WeatherForecastData> forecast = this.forecast;
        if (forecast == null) {
            out.writeInt(0);
            // Returning right after the null flag is correct only because forecast is the last
            // field written.
            return;
        }
        out.writeInt(1);
        out.writeInt(forecast.size());
        Iterator<WeatherForecastData> forecastIterator = forecast.iterator();
        while (forecastIterator.hasNext()) {
            forecastIterator.next().writeToParcel(out, flags);
        }
    }

    /**
     * Reads a WeatherData back in exactly the order writeToParcel wrote it.
     */
    public static final class Creator implements Parcelable.Creator<WeatherData> {
        public final WeatherData createFromParcel(Parcel parcel) {
            List hourlyForecast;
            List forecast;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String forecastDate = parcel.readString();
            String weatherIcon = parcel.readString();
            Float windVelocity = null;
            // Each readInt is a presence flag, and the float is read only when that flag is
            // non-zero, matching the 0 or 1 written before it.
            Float avgTemperature = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
            Float minTemperature = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
            Float maxTemperature = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
            Float feelTemperature = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
            if (parcel.readInt() != 0) {
                windVelocity = Float.valueOf(parcel.readFloat());
            }
            Integer uvIndex = null;
            // The eight strings come after all five floats and before uvIndex, mirroring the order
            // in writeToParcel.
            String weatherTitle = parcel.readString();
            String forecastText = parcel.readString();
            String locality = parcel.readString();
            String sunrise = parcel.readString();
            String sunset = parcel.readString();
            String rainfall = parcel.readString();
            String humidity = parcel.readString();
            String pressure = parcel.readString();
            if (parcel.readInt() != 0) {
                uvIndex = Integer.valueOf(parcel.readInt());
            }
            Integer uvIndexValue = uvIndex;
            if (parcel.readInt() == 0) {
                hourlyForecast = null;
            } else {
                // This count sets how many WeatherForecastData items are read.
                // WeatherForecastData.CREATOR must consume exactly what that class's writeToParcel
                // produced, or the forecast list after it is read from the wrong position.
                int hourlyCount = parcel.readInt();
                hourlyForecast = new ArrayList(hourlyCount);
                for (int i = 0; i != hourlyCount; i++) {
                    hourlyForecast.add(WeatherForecastData.CREATOR.createFromParcel(parcel));
                }
            }
            if (parcel.readInt() == 0) {
                forecast = null;
            } else {
                // Read the same way as the hourly list: the count comes after the presence flag,
                // and each item is rebuilt by WeatherForecastData.CREATOR.
                int forecastCount = parcel.readInt();
                forecast = new ArrayList(forecastCount);
                for (int i = 0; i != forecastCount; i++) {
                    forecast.add(WeatherForecastData.CREATOR.createFromParcel(parcel));
                }
            }
            // The arguments follow the constructor's order, which is also the order they were
            // read.
            return new WeatherData(forecastDate, weatherIcon, avgTemperature, minTemperature, maxTemperature, feelTemperature, windVelocity, weatherTitle, forecastText, locality, sunrise, sunset, rainfall, humidity, pressure, uvIndexValue, hourlyForecast, forecast);
        }

        /**
         * Lets Android allocate typed arrays of WeatherData, whose elements start as null.
         */
        public final WeatherData[] newArray(int size) {
            return new WeatherData[size];
        }
    }
}
