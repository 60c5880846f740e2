/*
 * Describes an author profile that Gson reads from JSON through the @SerializedName keys and that
 * moves between Android components as a Parcelable. writeToParcel and the nested Creator share one
 * fixed field order. The three nullable boxed fields travel as a presence flag plus a value, while
 * the strings are written directly. Equality and hashing compare all ten fields, with two nulls
 * counting as equal.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthorData implements Parcelable {
    /**
     * Android reads this static field by its name to rebuild AuthorData objects and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<AuthorData> CREATOR = new AuthorData.Creator();
    @SerializedName("id")
    private final Integer id;
    @SerializedName("name")
    private final String name;
    /**
     * The JSON keys "photo" and "url" land in imageURL and articlesURL, so renaming the Java
     * fields does not change the JSON format as long as the annotations stay.
     */
    @SerializedName("photo")
    private final String imageURL;
    @SerializedName("email")
    private final String email;
    @SerializedName("jobDescription")
    private final String job;
    @SerializedName("bio")
    private final String bio;
    @SerializedName("url")
    private final String articlesURL;
    /**
     * Boxed, so a key absent from the JSON leaves the field null rather than false, and the parcel
     * keeps that difference through its flag.
     */
    @SerializedName("canFollow")
    private final Boolean canFollow;
    @SerializedName("recommended")
    private final Boolean recommended;
    @SerializedName("followId")
    private final String followId;

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getJob() {
        return this.job;
    }

    public final String getBio() {
        return this.bio;
    }

    public final String getArticlesURL() {
        return this.articlesURL;
    }

    public final Boolean getCanFollow() {
        return this.canFollow;
    }

    public final Boolean getRecommended() {
        return this.recommended;
    }

    public final String getFollowId() {
        return this.followId;
    }

    public AuthorData(Integer id, String name, String imageURL, String email, String job, String bio, String articlesURL, Boolean canFollow, Boolean recommended, String followId) {
        this.id = id;
        this.name = name;
        this.imageURL = imageURL;
        this.email = email;
        this.job = job;
        this.bio = bio;
        this.articlesURL = articlesURL;
        this.canFollow = canFollow;
        this.recommended = recommended;
        this.followId = followId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and strings and no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthorData)) {
            return false;
        } else {
            AuthorData data = (AuthorData)other;
            // Compares the fields in declaration order and stops at the first difference;
            // null-aware equality makes two null values match.
            if (!Intrinsics.areEqual(this.id, data.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, data.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageURL, data.imageURL)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, data.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.job, data.job)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bio, data.bio)) {
                return false;
            } else if (!Intrinsics.areEqual(this.articlesURL, data.articlesURL)) {
                return false;
            } else if (!Intrinsics.areEqual(this.canFollow, data.canFollow)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recommended, data.recommended)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.followId, data.followId);
            }
        }
    }

    @Override
    public int hashCode() {
        int followIdHash = 0;
        // Folds the nine leading fields with the multiply-by-31 scheme, nulls counting as 0, and
        // then adds the followId hash, so equal authors hash alike.
        int result = (((((((((this.id == null ? 0 : this.id.hashCode()) * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31 + (this.imageURL == null ? 0 : this.imageURL.hashCode())) * 31 + (this.email == null ? 0 : this.email.hashCode())) * 31 + (this.job == null ? 0 : this.job.hashCode())) * 31 + (this.bio == null ? 0 : this.bio.hashCode())) * 31 + (this.articlesURL == null ? 0 : this.articlesURL.hashCode())) * 31 + (this.canFollow == null ? 0 : this.canFollow.hashCode())) * 31 + (this.recommended == null ? 0 : this.recommended.hashCode())) * 31;
        if (this.followId != null) {
            followIdHash = this.followId.hashCode();
        }

        return result + followIdHash;
    }

    @Override
    public String toString() {
        return "AuthorData(id=" + this.id + ", name=" + this.name + ", imageURL=" + this.imageURL + ", email=" + this.email + ", job=" + this.job + ", bio=" + this.bio + ", articlesURL=" + this.articlesURL + ", canFollow=" + this.canFollow + ", recommended=" + this.recommended + ", followId=" + this.followId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A 0 flag marks a null id; otherwise flag 1 comes before the value, so id 42 is written
        // as 1, 42.
        if (this.id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.id.intValue());
        }

        out.writeString(this.name);
        out.writeString(this.imageURL);
        out.writeString(this.email);
        out.writeString(this.job);
        out.writeString(this.bio);
        out.writeString(this.articlesURL);
        // Booleans take two ints, the presence flag and then 1 or 0 for the value, so false
        // becomes 1, 0 and null a single 0.
        if (this.canFollow == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.canFollow.booleanValue() ? 1 : 0);
        }

        if (this.recommended == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.recommended.booleanValue() ? 1 : 0);
        }

        out.writeString(this.followId);
    }

    public static final class Creator implements Parcelable.Creator<AuthorData>{
        @Override
        public final AuthorData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Relies on left-to-right argument evaluation so each read matches the write order.
            // Each flag read decides whether one more int is taken. Any reordering in
            // writeToParcel must be mirrored here, or later fields are read from the wrong
            // positions.
            return new AuthorData(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString());
        }

        @Override
        public final AuthorData[] newArray(int size) {
            // Returns an array of the requested size whose elements all start as null.
            return new AuthorData[size];
        }
    }
}
