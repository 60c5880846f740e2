package events;

/**
 * Immutable event that carries the number of new articles; the main screen shows its
 * new-articles banner with it.
 */
public final class NewArticlesEvent {

    private final int count;

    public NewArticlesEvent(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewArticlesEvent)) return false;
        NewArticlesEvent other = (NewArticlesEvent) o;
        return this.count == other.count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public String toString() {
        return "NewArticlesEvent(count=" + this.count + ")";
    }
}
