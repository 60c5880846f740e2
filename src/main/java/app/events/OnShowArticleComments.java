/*
 * Immutable holder for one comments URL string, which may be null. Equality and hashing depend
 * only on that string.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

public final class OnShowArticleComments {

    private final String commentsURL;

    public OnShowArticleComments(String commentsURL) {
        this.commentsURL = commentsURL;
    }

    public final String getCommentsURL() {
        return this.commentsURL;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnShowArticleComments)) return false;
        OnShowArticleComments other = (OnShowArticleComments) o;
        // Using areEqual lets two null URLs compare equal instead of throwing.
        if (!Intrinsics.areEqual(this.commentsURL, other.commentsURL)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String commentsURL = this.commentsURL;
        // A null URL maps to 0, so the hash stays consistent with the null-tolerant equals.
        return commentsURL == null ? 0 : commentsURL.hashCode();
    }

    @Override
    public String toString() {
        return "OnShowArticleComments(commentsURL=" + this.commentsURL + ")";
    }
}
