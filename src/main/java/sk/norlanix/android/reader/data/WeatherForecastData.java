/*
 * Holds one weather entry that Gson fills from JSON keys and that is never changed after
 * construction. Callers read the day label, title and min and max temperatures as stored, get the
 * average temperature as rounded Celsius text, and get a drawable for the icon name through a
 * static mapping that other code can also call. To pass the entry between Android components,
 * writeToParcel writes it and the nested Creator rebuilds it, reading fields in the same order.
 * Each temperature carries a presence flag so that null survives the round trip.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import sk.norlanix.android.reader.R;
/**
 * One entry of the weather lists "today_hourly" and "forecast"; WeatherData parcels it inline.
 * The icon names and temperature keys are those of WeatherData.
 */
public final class WeatherForecastData implements Parcelable {
    /**
     * Android finds the unparceling factory through a static field with exactly this name, so
     * renaming it stops entries from being rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<WeatherForecastData> CREATOR = new WeatherForecastData.Creator();

    @SerializedName("day")
    private final String dayLabel;
    @SerializedName("icon")
    private final String weatherIcon;
    @SerializedName("title")
    private final String description;
    /**
     * The temperatures are boxed Float rather than float so that null can mark a missing value;
     * writeFloat's flag and the "-" result of getDescription(Context) both depend on that.
     */
    @SerializedName("temperature_avg")
    private final Float avgTemperature;
    @SerializedName("temperature_min")
    private final Float minTemperature;
    @SerializedName("temperature_max")
    private final Float maxTemperature;

    /**
     * createFromParcel rebuilds entries through this constructor. It stores every argument as
     * given, null included.
     */
    public WeatherForecastData(String dayLabel, String weatherIcon, String description, Float avgTemperature, Float minTemperature, Float maxTemperature) {
        this.dayLabel = dayLabel;
        this.weatherIcon = weatherIcon;
        this.description = description;
        this.avgTemperature = avgTemperature;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
    }

    public final String getDayLabel() {
        return this.dayLabel;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * The rounded average temperature with the "°C" unit that WeatherData.getAvgTemperatureSpanned
     * also writes out; "-" when it is missing.
     */
    public final String getDescription(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.avgTemperature == null) {
            return "-";
        }
        // roundToInt rounds to the nearest whole number, so 21.6f becomes "22°C" and 21.4f becomes
        // "21°C"; a NaN value makes it throw instead.
        return MathKt.roundToInt(this.avgTemperature.floatValue()) + "°C";
    }

    public final Drawable getIconDrawable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The result is null when the icon name is null or not in the table, so callers must
        // handle a missing drawable.
        return iconDrawable(context, this.weatherIcon);
    }

    /**
     * Maps a weather icon name to its drawable, for these entries and for WeatherData, by exact
     * match on the full name, ".png" included; a null or unknown name gives null.
     */
    static Drawable iconDrawable(Context context, String str) {
        // Switching on a null String throws NullPointerException, so null is filtered out here and
        // falls through to the final return null.
        if (str != null) {
            switch (str) {
                case "MH.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_mist);
                // Break exits the switch instead of returning, which sends this name on to the
                // shared return after the switch.
                case "OB.png":
                    break;
                case "OD.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_rain);
                case "OS.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_snow);
                case "PB.png":
                    break;
                case "PD.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_partly_cloudy_rain);
                case "PS.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_snow);
                case "SJ.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_clear);
                case "ZB.png":
                    break;
                case "ZD.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_rain);
                case "ZS.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_snow);
                case "ODSP.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_sleet);
                case "ODP.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_rain);
                case "ODS.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_sleet);
                case "OSP.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_snow);
                case "PDP.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_partly_cloudy_rain);
                case "PDS.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_sleet);
                case "J.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_clear);
                case "M.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_fog);
                case "O.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_cloudy);
                case "P.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_clear);
                case "Z.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_cloudy);
                case "ZDP.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_rain);
                case "ZDS.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_sleet);
                case "PDSP.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_sleet);
                case "PSP.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_sleet);
                case "ZDSP.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_sleet);
                case "ZSP.png":
                    return ContextCompat.getDrawable(context, R.drawable.weather_snow);
                // Matching uses String.equals, so it is case-sensitive: "mh.png", or a name
                // without the extension, lands here and gives null.
                default:
                    return null;
            }
            // "OB.png", "PB.png" and "ZB.png" share this icon
            return ContextCompat.getDrawable(context, R.drawable.weather_storm);
        }
        return null;
    }

    public final Float getMinTemperature() {
        return this.minTemperature;
    }

    public final Float getMaxTemperature() {
        return this.maxTemperature;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors, which fits since
        // every field is a String or a Float.
        return 0;
    }

    /**
     * Strings are written as they are; each Float is preceded by a flag, 0 for null and 1 for a
     * value, and createFromParcel reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is a contract with createFromParcel: three strings, then average,
        // minimum and maximum. Reordering one side without the other mixes up the fields on read.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.dayLabel);
        out.writeString(this.weatherIcon);
        out.writeString(this.description);
        writeFloat(out, this.avgTemperature);
        writeFloat(out, this.minTemperature);
        writeFloat(out, this.maxTemperature);
    }

    /**
     * Writes either a single int or an int followed by a float. For example, null writes only 0,
     * and 2.5f writes 1 and then 2.5.
     */
    private static void writeFloat(Parcel out, Float value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeFloat(value.floatValue());
        }
    }

    private static Float readFloat(Parcel parcel) {
        // The float is read only when the flag is nonzero, which keeps the parcel position in step
        // with writeFloat. Any nonzero flag is treated as present.
        return parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
    }

    public static final class Creator implements Parcelable.Creator<WeatherForecastData> {
        @Override
        public WeatherForecastData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow writeToParcel's order.
            return new WeatherForecastData(parcel.readString(), parcel.readString(), parcel.readString(), readFloat(parcel), readFloat(parcel), readFloat(parcel));
        }

        @Override
        public WeatherForecastData[] newArray(int size) {
            // Parcel uses this when reading typed arrays. The array starts with every element null
            // until the entries are filled in.
            return new WeatherForecastData[size];
        }
    }
}
