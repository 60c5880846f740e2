/*
 * Immutable pair of an image URL and a description string, either of which may be null. Equality
 * requires both strings to match, and the hash combines them in that order.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

public final class OnShowArticleImage {

    private final String imageURL;
    private final String description;

    public OnShowArticleImage(String imageURL, String description) {
        this.imageURL = imageURL;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageURL() {
        return this.imageURL;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnShowArticleImage)) return false;
        OnShowArticleImage other = (OnShowArticleImage) o;
        if (!Intrinsics.areEqual(this.imageURL, other.imageURL)) return false;
        // Each field is compared with areEqual, so null equals null. The description is checked
        // only after the URLs match.
        if (!Intrinsics.areEqual(this.description, other.description)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String imageURL = this.imageURL;
        // A null value counts as 0, so an instance with a null URL and a null description hashes
        // to 0*31+0 = 0.
        int result = (imageURL == null ? 0 : imageURL.hashCode()) * 31;
        String description = this.description;
        result += description == null ? 0 : description.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "OnShowArticleImage(imageURL=" + this.imageURL + ", description=" + this.description + ")";
    }
}
