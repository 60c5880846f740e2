/*
 * Holds one gallery record read from JSON, with keys given by the SerializedName annotations, and
 * lets it cross Android Parcels. The top level nests a list of Image entries, each holding
 * ImageLinks and ImageTexts, plus one Links and one Texts block, and every level implements
 * Parcelable with its own CREATOR. Each writeToParcel and its Creator.createFromParcel must agree
 * on field order. Nullable objects and Integers are prefixed with an int flag, 0 for null and 1
 * for present, while Strings are written directly because Parcel.writeString and readString carry
 * null themselves. equals, hashCode and toString cover every field and treat null fields safely.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final and set only by the constructor or by parceling; of the five, only images
 * and texts have getters.
 */
public final class AnzuGalleryData implements Parcelable {

    /**
     * May be null. It is parceled as a lone 0, or as 1, the list size and then each Image in
     * order, so an empty list (1, 0) comes back as an empty list rather than null.
     */
    @SerializedName("images")
    private final List<Image> images;
    @SerializedName("links")
    private final Links links;
    @SerializedName("id")
    private final Integer id;
    @SerializedName("texts")
    private final Texts texts;
    /**
     * Stored as given; nothing in this class ties it to images.size(). Like id, it is nullable and
     * goes through the same flag-then-value encoding.
     */
    @SerializedName("imagesCount")
    private final Integer imagesCount;

    public AnzuGalleryData(List<Image> images, Links links, Integer id, Texts texts, Integer imagesCount) {
        this.images = images;
        this.links = links;
        this.id = id;
        this.texts = texts;
        this.imagesCount = imagesCount;
    }

    public List<Image> getImages() {
        return images;
    }

    public Texts getTexts() {
        return texts;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public and non-null.
     */
    public static final Parcelable.Creator<AnzuGalleryData> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<AnzuGalleryData> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them: images, links, id, texts,
         * imagesCount. Java evaluates the constructor arguments below left to right, so each flag
         * read is followed at once by its own value read. Reordering those arguments would shift
         * every later read onto the wrong bytes.
         */
        @Override
        public AnzuGalleryData createFromParcel(Parcel parcel) {
            List<Image> images;
            // A 0 flag means the list was null. Otherwise the next int is its length; for example,
            // 1 followed by 3 reads three Images.
            if (parcel.readInt() == 0) {
                images = null;
            } else {
                int len = parcel.readInt();
                images = new ArrayList<>(len);
                // Each Image reads its own flags and nested objects, leaving the parcel positioned
                // at the start of the next one.
                for (int i = 0; i != len; i += 1) {
                    images.add(Image.CREATOR.createFromParcel(parcel));
                }
            }
            //noinspection ConstantConditions
            return new AnzuGalleryData(
                    images,
                    parcel.readInt() == 0 ? null : Links.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readInt() == 0 ? null : Texts.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : parcel.readInt()
            );
        }

        @Override
        public AnzuGalleryData[] newArray(int i) {
            // Required by Parcelable.Creator for typed arrays; the elements start out null.
            return new AnzuGalleryData[i];
        }
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares field by field with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals. As a result, the images lists match only when their elements are
     * equal in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null. Because the class is final, no subclass can make the
        // comparison asymmetric.
        if (!(o instanceof AnzuGalleryData)) return false;

        AnzuGalleryData data = (AnzuGalleryData) o;

        if (!Intrinsics.areEqual(images, data.images)) return false;
        if (!Intrinsics.areEqual(links, data.links)) return false;
        if (!Intrinsics.areEqual(id, data.id)) return false;
        if (!Intrinsics.areEqual(texts, data.texts)) return false;
        if (!Intrinsics.areEqual(imagesCount, data.imagesCount)) return false;

        return true;
    }

    /**
     * Folds fields with the 31-multiplier scheme, counting null as 0, so objects equal by equals
     * get equal hashes. For example, with only id = 5 set, the running result goes 0, 0, 5, 155,
     * 4805.
     */
    @Override
    public int hashCode() {
        int result = images == null ? 0 : images.hashCode();
        result = 31 * result + (links == null ? 0 : links.hashCode());
        result = 31 * result + (id == null ? 0 : id.hashCode());
        result = 31 * result + (texts == null ? 0 : texts.hashCode());
        result = 31 * result + (imagesCount == null ? 0 : imagesCount.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, giving a readable tree for logs.
        return "AnzuGalleryData(images=" + images + ", links=" + links + ", id=" + id + ", texts=" + texts + ", imagesCount=" + imagesCount + ")";
    }

    /**
     * Must stay in step with Creator.createFromParcel. A new field has to be added to both at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        //noinspection ConstantConditions
        if (images == null) {
            // Only 0 is written for a null list, so the reader must not expect a size after it.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The size precedes the elements so the reader knows how many Image records to
            // consume.
            out.writeInt(images.size());
            for (Image image : images) image.writeToParcel(out, flags);
        }
        if (links == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            links.writeToParcel(out, flags);
        }
        // Integer fields need the presence flag because writeInt takes a primitive. For example,
        // id 42 writes 1 then 42, while null writes only 0.
        if (id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(id);
        }
        if (texts == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // flags is passed unchanged to every nested write.
            texts.writeToParcel(out, flags);
        }
        if (imagesCount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(imagesCount);
        }
    }

    /**
     * One gallery picture, made of size-variant URLs and caption texts. Both parts are nullable
     * and each gets its own presence flag in the parcel.
     */
    public static final class Image implements Parcelable {

        @SerializedName("links")
        private final ImageLinks links;

        @SerializedName("texts")
        private final ImageTexts texts;

        public Image(ImageLinks links, ImageTexts texts) {
            this.links = links;
            this.texts = texts;
        }

        public ImageLinks getLinks() {
            return links;
        }

        public ImageTexts getTexts() {
            return texts;
        }

        public static final Parcelable.Creator<Image> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<Image> {
            /**
             * Reads the links flag and object before the texts flag and object, matching
             * writeToParcel. The flag decides whether the nested CREATOR is called at all.
             */
            @Override
            public Image createFromParcel(Parcel parcel) {
                //noinspection ConstantConditions
                return new Image(
                        parcel.readInt() == 0 ? null : ImageLinks.CREATOR.createFromParcel(parcel),
                        parcel.readInt() == 0 ? null : ImageTexts.CREATOR.createFromParcel(parcel)
                );
            }

            @Override
            public Image[] newArray(int i) {
                return new Image[i];
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Image)) return false;

            Image image = (Image) o;

            // Null-safe comparison of both nested objects, delegating to their own equals.
            if (!Intrinsics.areEqual(links, image.links)) return false;
            if (!Intrinsics.areEqual(texts, image.texts)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Same 31-based folding as the outer class; with both parts null the hash is 0.
            int result = links == null ? 0 : links.hashCode();
            result = 31 * result + (texts == null ? 0 : texts.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Image(links=" + links + ", texts=" + texts + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Mirrors Image.Creator: a flag, then the nested object only when present.
            if (links == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                links.writeToParcel(out, flags);
            }
            if (texts == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                texts.writeToParcel(out, flags);
            }
        }

        /**
         * URLs of one image in three sizes. Only large and medium have getters.
         */
        public static final class ImageLinks implements Parcelable {

            @SerializedName("small")
            private final String small;

            @SerializedName("medium")
            private final String medium;

            @SerializedName("large")
            private final String large;

            public ImageLinks(String small, String medium, String large) {
                this.small = small;
                this.medium = medium;
                this.large = large;
            }

            public String getLarge() {
                return large;
            }

            public String getMedium() {
                return medium;
            }

            public static final Parcelable.Creator<ImageLinks> CREATOR = new Creator();

            public static final class Creator implements Parcelable.Creator<ImageLinks> {
                /**
                 * Three readString calls in the same small, medium, large order used by
                 * writeToParcel. Null strings come back as null without any flag.
                 */
                @Override
                public ImageLinks createFromParcel(Parcel parcel) {
                    return new ImageLinks(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                    );
                }

                @Override
                public ImageLinks[] newArray(int i) {
                    return new ImageLinks[i];
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ImageLinks)) return false;

                ImageLinks links = (ImageLinks) o;

                if (!Intrinsics.areEqual(small, links.small)) return false;
                if (!Intrinsics.areEqual(medium, links.medium)) return false;
                if (!Intrinsics.areEqual(large, links.large)) return false;

                return true;
            }

            @Override
            public int hashCode() {
                // With all three URLs null the hash is 0; the order of folding makes swapped
                // values hash differently.
                int result = small == null ? 0 : small.hashCode();
                result = 31 * result + (medium == null ? 0 : medium.hashCode());
                result = 31 * result + (large == null ? 0 : large.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "ImageLinks(small=" + small + ", medium=" + medium + ", large=" + large + ")";
            }

            /**
             * No presence flags here, since writeString records null on its own.
             */
            @Override
            public void writeToParcel(Parcel out, int i) {
                out.writeString(small);
                out.writeString(medium);
                out.writeString(large);
            }
        }

        /**
         * Caption and credit for one image; only description has a getter.
         */
        public static final class ImageTexts implements Parcelable {

            @SerializedName("description")
            private final String description;

            @SerializedName("source")
            private final String source;

            public ImageTexts(String description, String source) {
                this.description = description;
                this.source = source;
            }

            public String getDescription() {
                return description;
            }

            public static final Parcelable.Creator<ImageTexts> CREATOR = new Creator();

            public static final class Creator implements Parcelable.Creator<ImageTexts> {
                /**
                 * Reads description then source, matching the write order below.
                 */
                @Override
                public ImageTexts createFromParcel(Parcel parcel) {
                    return new ImageTexts(
                            parcel.readString(),
                            parcel.readString()
                    );
                }

                @Override
                public ImageTexts[] newArray(int i) {
                    return new ImageTexts[i];
                }
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ImageTexts)) return false;

                ImageTexts texts = (ImageTexts) o;

                if (!Intrinsics.areEqual(description, texts.description)) return false;
                if (!Intrinsics.areEqual(source, texts.source)) return false;

                return true;
            }

            @Override
            public int hashCode() {
                int result = description == null ? 0 : description.hashCode();
                result = 31 * result + (source == null ? 0 : source.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "ImageTexts(description=" + description + ", source=" + source + ")";
            }

            @Override
            public void writeToParcel(Parcel out, int i) {
                out.writeString(description);
                out.writeString(source);
            }
        }
    }

    /**
     * Holds the single URL string under the apiUrl key. It has no getter, so it is reached through
     * equals, toString or parceling.
     */
    public static final class Links implements Parcelable {

        @SerializedName("apiUrl")
        private final String apiUrl;

        public Links(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public static final Parcelable.Creator<Links> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<Links> {
            @Override
            public Links createFromParcel(Parcel parcel) {
                // One string in, one string out; a null written by writeString reads back as null.
                return new Links(parcel.readString());
            }

            @Override
            public Links[] newArray(int i) {
                return new Links[i];
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Links)) return false;

            Links links = (Links) o;

            if (!Intrinsics.areEqual(apiUrl, links.apiUrl)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // A single field, so its own hash is used directly, or 0 for null.
            return apiUrl == null ? 0 : apiUrl.hashCode();
        }

        @Override
        public String toString() {
            return "Links(apiUrl=" + apiUrl + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            out.writeString(apiUrl);
        }
    }

    /**
     * Title and description of the whole gallery, both exposed through getters.
     */
    public static final class Texts implements Parcelable {

        @SerializedName("title")
        private final String title;

        @SerializedName("description")
        private final String description;

        public Texts(String title, String description) {
            this.title = title;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public static final Parcelable.Creator<Texts> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<Texts> {
            /**
             * Title is read first, then description, in the order writeToParcel uses.
             */
            @Override
            public Texts createFromParcel(Parcel parcel) {
                return new Texts(
                        parcel.readString(),
                        parcel.readString()
                );
            }

            @Override
            public Texts[] newArray(int i) {
                return new Texts[i];
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Texts)) return false;

            Texts texts = (Texts) o;

            if (!Intrinsics.areEqual(title, texts.title)) return false;
            if (!Intrinsics.areEqual(description, texts.description)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Title is folded first, so swapping title and description changes the hash.
            int result = title == null ? 0 : title.hashCode();
            result = 31 * result + (description == null ? 0 : description.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Texts(title=" + title + ", description=" + description + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            // Plain string writes; the reader depends on title coming before description.
            out.writeString(title);
            out.writeString(description);
        }
    }
}
