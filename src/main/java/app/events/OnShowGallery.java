/*
 * Immutable pair of a gallery URL, which is rejected when null at construction, and an int
 * thumbnail value. Equality and hashing use both fields.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

public final class OnShowGallery {

    private final String galleryURL;
    private final int thumbnail;

    /**
     * Passing null for galleryURL throws here, with the parameter name in the message. That
     * guarantee is what lets hashCode call galleryURL.hashCode() without a null check.
     */
    public OnShowGallery(String galleryURL, int thumbnail) {
        // galleryURL goes through Intrinsics.checkNotNullParameter with its parameter name before being stored.
        Intrinsics.checkNotNullParameter(galleryURL, "galleryURL");
        this.galleryURL = galleryURL;
        this.thumbnail = thumbnail;
    }

    public final String getGalleryURL() {
        return this.galleryURL;
    }

    public final int getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnShowGallery)) return false;
        OnShowGallery other = (OnShowGallery) o;
        if (!Intrinsics.areEqual(this.galleryURL, other.galleryURL)) return false;
        if (this.thumbnail != other.thumbnail) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a thumbnail of 0 gives just galleryURL.hashCode() * 31, and int overflow
        // wraps silently.
        return this.galleryURL.hashCode() * 31 + Integer.hashCode(this.thumbnail);
    }

    @Override
    public String toString() {
        return "OnShowGallery(galleryURL=" + this.galleryURL
                + ", thumbnail=" + this.thumbnail + ")";
    }
}
