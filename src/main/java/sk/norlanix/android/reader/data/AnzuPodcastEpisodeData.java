/*
 * Models one podcast episode read from JSON by Gson, using the keys in the @SerializedName
 * annotations, with nested Asset, Link, Podcast and Thumbnail value types. Each type has value
 * equality, hashing and toString over all its fields, and can be written to and rebuilt from an
 * Android Parcel. Every writeToParcel must write fields in exactly the order its Creator reads
 * them. A nullable nested object or boxed number is preceded by an int flag: 0 for null, 1 for
 * present. toPodcastEpisodeData merges the episode with separately supplied media asset data into
 * a PodcastEpisodeData, and episodeExtras is the only field that can change after construction.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.entity.Bookmark;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AnzuPodcastEpisodeData implements Parcelable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and
     * called CREATOR.
     */
    public static final Parcelable.Creator<AnzuPodcastEpisodeData> CREATOR = new Creator();
    @SerializedName("asset")
    private final Asset asset;
    @SerializedName("description")
    private final String description;
    @SerializedName("duration")
    private final Integer duration;
    @SerializedName("episodeExtras")
    private Bookmark episodeExtras;
    @SerializedName("id")
    private final String id;
    @SerializedName("podcast")
    private final Podcast podcast;
    @SerializedName("publicationDate")
    private final String publicationDate;
    @SerializedName("thumbnail")
    private final Thumbnail thumbnail;
    @SerializedName("title")
    private final String title;

    /**
     * Wraps a single id; its parcel form is just that one string.
     */
    public static final class Asset implements Parcelable {
        public static final Parcelable.Creator<Asset> CREATOR = new Creator();

        @SerializedName("id")
        private final String id;

        public static final class Creator implements Parcelable.Creator<Asset> {
            public Creator() {
            }

            @Override
            public Asset createFromParcel(Parcel parcel) {
                // Reads back the one string writeToParcel wrote; a null id survives the round trip
                // because Parcel strings carry null.
                return new Asset(parcel.readString());
            }

            @Override
            public Asset[] newArray(int size) {
                return new Asset[size];
            }
        }

        public Asset(String id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Asset)) {
                return false;
            }
            Asset asset = (Asset) obj;
            // Intrinsics.areEqual is null-safe, so two Assets with null ids are equal.
            if (Intrinsics.areEqual(this.id, asset.id)) {
                return true;
            }
            return false;
        }

        public final String getId() {
            return this.id;
        }

        @Override
        public int hashCode() {
            String id = this.id;
            // A null id hashes to 0, which matches equals treating two null ids as equal.
            if (id == null) {
                return 0;
            }
            return id.hashCode();
        }

        @Override
        public String toString() {
            return "Asset(id=" + this.id + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(this.id);
        }
    }

    /**
     * Holds a type, url and title triple; the parcel order and the constructor order are both
     * type, url, title.
     */
    public static final class Link implements Parcelable {
        public static final Parcelable.Creator<Link> CREATOR = new Creator();
        @SerializedName("title")
        private final String title;
        @SerializedName("type")
        private final String type;
        @SerializedName("url")
        private final String url;

        public static final class Creator implements Parcelable.Creator<Link> {
            public Creator() {
            }

            @Override
            public Link createFromParcel(Parcel parcel) {
                // Java evaluates the arguments left to right, so the three reads fill type, url
                // and title in the order writeToParcel wrote them.
                return new Link(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public Link[] newArray(int size) {
                return new Link[size];
            }
        }

        public Link(String type, String url, String title) {
            this.type = type;
            this.url = url;
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Link)) {
                return false;
            }
            Link link = (Link) obj;
            if (Intrinsics.areEqual(this.type, link.type) && Intrinsics.areEqual(this.url, link.url) && Intrinsics.areEqual(this.title, link.title)) {
                return true;
            }
            return false;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getType() {
            return this.type;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public int hashCode() {
            String type = this.type;
            int titleHash = 0;
            // Each field is folded in as (previous + fieldHash) * 31, with null counting as 0. For
            // example, type "a" with null url and title gives ((97 * 31) + 0) * 31 + 0 = 93217.
            int hashCode = (type == null ? 0 : type.hashCode()) * 31;
            String url = this.url;
            int hashCode2 = (hashCode + (url == null ? 0 : url.hashCode())) * 31;
            String title = this.title;
            if (title != null) {
                titleHash = title.hashCode();
            }
            return hashCode2 + titleHash;
        }

        @Override
        public String toString() {
            return "Link(type=" + this.type + ", url=" + this.url + ", title=" + this.title + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(this.type);
            out.writeString(this.url);
            out.writeString(this.title);
        }
    }

    /**
     * Pairs the owning podcast's id and title; toPodcastEpisodeData copies both into a
     * MediaChannel.
     */
    public static final class Podcast implements Parcelable {
        public static final Parcelable.Creator<Podcast> CREATOR = new Creator();

        @SerializedName("id")
        private final String id;
        @SerializedName("title")
        private final String title;

        public static final class Creator implements Parcelable.Creator<Podcast> {
            public Creator() {
            }

            @Override
            public Podcast createFromParcel(Parcel parcel) {
                return new Podcast(parcel.readString(), parcel.readString());
            }

            @Override
            public Podcast[] newArray(int size) {
                return new Podcast[size];
            }
        }

        public Podcast(String id, String title) {
            this.id = id;
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Podcast)) {
                return false;
            }
            Podcast podcast = (Podcast) obj;
            if (Intrinsics.areEqual(this.id, podcast.id) && Intrinsics.areEqual(this.title, podcast.title)) {
                return true;
            }
            return false;
        }

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public int hashCode() {
            String id = this.id;
            int titleHash = 0;
            // Example: a null id and title "a" give 0 * 31 + 97 = 97.
            int hashCode = (id == null ? 0 : id.hashCode()) * 31;
            String title = this.title;
            if (title != null) {
                titleHash = title.hashCode();
            }
            return hashCode + titleHash;
        }

        @Override
        public String toString() {
            return "Podcast(id=" + this.id + ", title=" + this.title + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(this.id);
            out.writeString(this.title);
        }
    }

    /**
     * Holds a nullable list of Links; the parcel form keeps a null list distinct from an empty
     * one.
     */
    public static final class Thumbnail implements Parcelable {
        public static final Parcelable.Creator<Thumbnail> CREATOR = new Creator();
        @SerializedName("links")
        private final List<Link> links;

        public static final class Creator implements Parcelable.Creator<Thumbnail> {
            public Creator() {
            }

            @Override
            public Thumbnail createFromParcel(Parcel parcel) {
                ArrayList<Link> links;
                // A flag of 0 means the list was null. An empty list was written as flag 1
                // followed by a count of 0, so it comes back as an empty ArrayList.
                if (parcel.readInt() == 0) {
                    links = null;
                } else {
                    int readInt = parcel.readInt();
                    // The count becomes the initial capacity; a negative count would make the
                    // ArrayList constructor throw IllegalArgumentException.
                    ArrayList<Link> readLinks = new ArrayList<>(readInt);
                    for (int index = 0; index != readInt; index++) {
                        // Each Link consumes three strings from the parcel, so the count must
                        // match exactly what was written.
                        readLinks.add(Link.CREATOR.createFromParcel(parcel));
                    }
                    links = readLinks;
                }
                return new Thumbnail(links);
            }

            @Override
            public Thumbnail[] newArray(int size) {
                return new Thumbnail[size];
            }
        }

        public Thumbnail(List<Link> links) {
            this.links = links;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Thumbnail)) {
                return false;
            }
            // List equality is element by element and in order, using Link.equals; two null lists
            // are equal.
            if (Intrinsics.areEqual(this.links, ((Thumbnail) obj).links)) {
                return true;
            }
            return false;
        }

        public final List<Link> getLinks() {
            // Returns the stored list itself, so callers see the same instance the object holds.
            return this.links;
        }

        @Override
        public int hashCode() {
            List<Link> links = this.links;
            if (links == null) {
                return 0;
            }
            return links.hashCode();
        }

        @Override
        public String toString() {
            return "Thumbnail(links=" + this.links + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            List<Link> links = this.links;
            if (links == null) {
                out.writeInt(0);
                return;
            }
            // Example: two links are written as 1, 2, then six strings (type, url and title for
            // each link).
            out.writeInt(1);
            out.writeInt(links.size());
            for (Link link : links) {
                link.writeToParcel(out, flags);
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<AnzuPodcastEpisodeData> {
        public Creator() {
        }

        @Override
        public AnzuPodcastEpisodeData createFromParcel(Parcel parcel) {
            // Reads the fields in the order writeToParcel writes them: id, podcast, title,
            // description, duration, publicationDate, asset, thumbnail, then episodeExtras.
            String id = parcel.readString();
            Podcast podcast = parcel.readInt() == 0 ? null : Podcast.CREATOR.createFromParcel(parcel);
            String title = parcel.readString();
            String description = parcel.readString();
            // The flag comes first, so a null duration and a stored 0 rebuild differently.
            Integer duration = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // The remaining reads happen inside the argument list, and left-to-right evaluation
            // keeps them in parcel order; moving any of them would misalign every later field.
            // readParcelable uses this class's class loader to find the Bookmark class.
            return new AnzuPodcastEpisodeData(id, podcast, title, description, duration, parcel.readString(), parcel.readInt() == 0 ? null : Asset.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : Thumbnail.CREATOR.createFromParcel(parcel), (Bookmark) parcel.readParcelable(AnzuPodcastEpisodeData.class.getClassLoader()));
        }

        @Override
        public AnzuPodcastEpisodeData[] newArray(int size) {
            return new AnzuPodcastEpisodeData[size];
        }
    }

    /**
     * Arguments come in the same order as the parcel layout, not the field declaration order.
     */
    public AnzuPodcastEpisodeData(String id, Podcast podcast, String title, String description, Integer duration, String publicationDate, Asset asset, Thumbnail thumbnail, Bookmark episodeExtras) {
        this.id = id;
        this.podcast = podcast;
        this.title = title;
        this.description = description;
        this.duration = duration;
        this.publicationDate = publicationDate;
        this.asset = asset;
        this.thumbnail = thumbnail;
        this.episodeExtras = episodeExtras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnzuPodcastEpisodeData)) {
            return false;
        }
        AnzuPodcastEpisodeData anzuPodcastEpisodeData = (AnzuPodcastEpisodeData) obj;
        // Compares all nine fields, including the mutable episodeExtras, so two equal episodes
        // stop being equal if one gets new extras.
        if (Intrinsics.areEqual(this.id, anzuPodcastEpisodeData.id) && Intrinsics.areEqual(this.podcast, anzuPodcastEpisodeData.podcast) && Intrinsics.areEqual(this.title, anzuPodcastEpisodeData.title) && Intrinsics.areEqual(this.description, anzuPodcastEpisodeData.description) && Intrinsics.areEqual(this.duration, anzuPodcastEpisodeData.duration) && Intrinsics.areEqual(this.publicationDate, anzuPodcastEpisodeData.publicationDate) && Intrinsics.areEqual(this.asset, anzuPodcastEpisodeData.asset) && Intrinsics.areEqual(this.thumbnail, anzuPodcastEpisodeData.thumbnail) && Intrinsics.areEqual(this.episodeExtras, anzuPodcastEpisodeData.episodeExtras)) {
            return true;
        }
        return false;
    }

    public final Asset getAsset() {
        return this.asset;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Returns the stored duration, or 0 when it is absent. hasNoAdvert is still called on every
     * invocation, but both paths yield the same value.
     */
    public final int getDuration() {
        Integer num = this.duration;
        if (AuthData.Companion.hasNoAdvert() && num != null) {
            return num.intValue();
        }
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    public final Bookmark getEpisodeExtras() {
        return this.episodeExtras;
    }

    public final String getId() {
        return this.id;
    }

    public final Podcast getPodcast() {
        return this.podcast;
    }

    public final String getPublicationDate() {
        return this.publicationDate;
    }

    public final Thumbnail getThumbnail() {
        return this.thumbnail;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int extrasHash = 0;
        // Folds all nine fields with the 31 multiplier; episodeExtras comes last and can change
        // through the setter, which alters the hash of an episode already held in a hashed
        // collection.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        Podcast podcast = this.podcast;
        int hashCode2 = (hashCode + (podcast == null ? 0 : podcast.hashCode())) * 31;
        String title = this.title;
        int hashCode3 = (hashCode2 + (title == null ? 0 : title.hashCode())) * 31;
        String description = this.description;
        int hashCode4 = (hashCode3 + (description == null ? 0 : description.hashCode())) * 31;
        Integer duration = this.duration;
        int hashCode5 = (hashCode4 + (duration == null ? 0 : duration.hashCode())) * 31;
        String publicationDate = this.publicationDate;
        int hashCode6 = (hashCode5 + (publicationDate == null ? 0 : publicationDate.hashCode())) * 31;
        Asset asset = this.asset;
        int hashCode7 = (hashCode6 + (asset == null ? 0 : asset.hashCode())) * 31;
        Thumbnail thumbnail = this.thumbnail;
        int hashCode8 = (hashCode7 + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        Bookmark bookmark = this.episodeExtras;
        if (bookmark != null) {
            extrasHash = bookmark.hashCode();
        }
        return hashCode8 + extrasHash;
    }

    /**
     * Replaces the extras in place; equals and hashCode reflect the new value right away.
     */
    public final void setEpisodeExtras(Bookmark bookmark) {
        this.episodeExtras = bookmark;
    }

    /**
     * Builds the PodcastEpisodeData from this episode's id, title, description, publicationDate,
     * podcast and episodeExtras, plus the free and premium media picked from anzuMediaAssetData;
     * str is passed through unchanged. This episode's own duration, asset and thumbnail are not
     * carried over. A null anzuMediaAssetData or a null media list leaves both picks null.
     */
    public final PodcastEpisodeData toPodcastEpisodeData(AnzuMediaAssetData anzuMediaAssetData, String str) {
        List<AnzuMediaAssetData.Media> media;
        AnzuMediaAssetData.Media freeMedia = null;
        AnzuMediaAssetData.Media premiumMedia = null;
        Podcast podcast;
        Podcast podcast2;
        // first media of type "free"
        if (anzuMediaAssetData != null && (media = anzuMediaAssetData.getMedia()) != null) {
            // The scan stops at the first match, so later media of the same type are ignored. A
            // media whose type is null never matches, and the match is case-sensitive.
            Iterator<AnzuMediaAssetData.Media> it = media.iterator();
            while (it.hasNext()) {
                AnzuMediaAssetData.Media item = it.next();
                if (Intrinsics.areEqual(item.getType(), "free")) {
                    freeMedia = item;
                    break;
                }
            }
        }
        // first media of type "premium"
        if (anzuMediaAssetData != null && (media = anzuMediaAssetData.getMedia()) != null) {
            Iterator<AnzuMediaAssetData.Media> it = media.iterator();
            while (it.hasNext()) {
                AnzuMediaAssetData.Media item = it.next();
                if (Intrinsics.areEqual(item.getType(), "premium")) {
                    premiumMedia = item;
                    break;
                }
            }
        }
        // List order does not matter between the two types. For media [premium P, free F], the
        // duration and link URL come from F, and the premium link URL and duration come from P. If
        // either pick is missing, its fields are passed as null.
        return new PodcastEpisodeData(this.id, this.title, freeMedia != null ? freeMedia.getDuration() : null, new MediaChannel((podcast2 = this.podcast) != null ? podcast2.getTitle() : null, (podcast = this.podcast) != null ? podcast.getId() : null, null, null), this.description, freeMedia != null ? freeMedia.getLinkUrl() : null, null, this.publicationDate, str, premiumMedia != null ? premiumMedia.getLinkUrl() : null, premiumMedia != null ? premiumMedia.getDuration() : null, this.episodeExtras);
    }

    @Override
    public String toString() {
        // Nested objects appear through their own toString, for example podcast=Podcast(id=...,
        // title=...).
        return "AnzuPodcastEpisodeData(id=" + this.id + ", podcast=" + this.podcast + ", title=" + this.title + ", description=" + this.description + ", duration=" + this.duration + ", publicationDate=" + this.publicationDate + ", asset=" + this.asset + ", thumbnail=" + this.thumbnail + ", episodeExtras=" + this.episodeExtras + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must mirror the Creator's read order field for field; adding a field
        // means changing both.
        out.writeString(this.id);
        Podcast podcast = this.podcast;
        if (podcast == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            podcast.writeToParcel(out, flags);
        }
        out.writeString(this.title);
        out.writeString(this.description);
        Integer num = this.duration;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        out.writeString(this.publicationDate);
        Asset asset = this.asset;
        if (asset == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            asset.writeToParcel(out, flags);
        }
        Thumbnail thumbnail = this.thumbnail;
        if (thumbnail == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            thumbnail.writeToParcel(out, flags);
        }
        // writeParcelable records the object's class name before its content and accepts null,
        // which is why no presence flag is written here.
        out.writeParcelable(this.episodeExtras, flags);
    }
}
