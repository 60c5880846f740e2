/*
 * Immutable holder of one int count. Equality, hash and string form are all based on that value
 * alone, so instances carrying the same count are interchangeable.
 */
package app.events;

public final class SavedArticlesCountNotification {

    private final int count;

    public SavedArticlesCountNotification(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SavedArticlesCountNotification)) return false;
        SavedArticlesCountNotification other = (SavedArticlesCountNotification) o;
        return this.count == other.count;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a count of 3 hashes to 3.
        return Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        return "SavedArticlesCountNotification(count=" + this.count + ")";
    }
}
