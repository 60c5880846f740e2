/*
 * Holds a record of an SKU, title, description and two flags, and moves it between Android
 * components through a Parcel. writeToParcel turns the whole record into JSON with JsonConverter
 * and writes it as a single string. CREATOR reads that string back and rebuilds the record through
 * the same converter, so both sides depend on that converter's JSON format.
 */
package app.model;

import json.JsonConverter;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class ParcelableRecord implements Parcelable {
    private final String sku;
    private final String title;
    private final String description;
    private final boolean active;
    private final boolean autoRenew;

    public ParcelableRecord(String sku, String title, String description, boolean active, boolean autoRenew) {
        this.sku = sku;
        this.title = title;
        this.description = description;
        this.active = active;
        this.autoRenew = autoRenew;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getSku() {
        return sku;
    }

    public boolean getAutoRenew() {
        return autoRenew;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public boolean getActive() {
        return active;
    }

    // The record travels through the parcel as a JSON string.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        var converter = new JsonConverter();
        dest.writeString(converter.toJson(this).toString());
    }

    public static final Creator<ParcelableRecord> CREATOR = new Creator<>() {
        @Override
        public ParcelableRecord createFromParcel(Parcel in) {
            JsonConverter converter = new JsonConverter();
            String json = in.readString();
            // Returned if fromJson throws JSONException: null strings and both flags false.
            ParcelableRecord record = new ParcelableRecord(null, null, null, false, false);

            try {
                // A string that fails to parse only prints a stack trace, so JSONException never
                // reaches the caller of createFromParcel.
                record = converter.fromJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return record;
        }

        @Override
        public ParcelableRecord[] newArray(int size) {
            return new ParcelableRecord[size];
        }
    };
}
