/*
 * Immutable holder of a single int count. Its equality, hash and string form all come from that
 * one value, so two instances built from the same number compare equal and hash alike.
 */
package app.events;

public final class NewMinuteNotification {

    private final int count;

    public NewMinuteNotification(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewMinuteNotification)) return false;
        NewMinuteNotification other = (NewMinuteNotification) o;
        return this.count == other.count;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a count of 5 hashes to 5.
        return Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        return "NewMinuteNotification(count=" + this.count + ")";
    }
}
