/*
 * Immutable snapshot of six playback values: position, duration, speed, the playing and buffering
 * flags, and a sleep-timer value. All six are set once in the constructor and read through
 * getters. Equality compares every field and the hash folds in all six, so two snapshots match
 * only when every value matches.
 */
package app.events;

public final class OnPodcastPlayerUpdateGui {

    private final long position;
    private final long duration;
    private final float speed;
    private final boolean isPlaying;
    private final boolean isBuffering;
    private final long currentSleepTimer;

    /**
     * No range checks are made, so whatever values the caller passes, including negatives, are
     * stored unchanged.
     */
    public OnPodcastPlayerUpdateGui(long position, long duration, float speed, boolean isPlaying,
                                    boolean isBuffering, long currentSleepTimer) {
        this.position = position;
        this.duration = duration;
        this.speed = speed;
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.currentSleepTimer = currentSleepTimer;
    }

    public final long getCurrentSleepTimer() {
        return this.currentSleepTimer;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getPosition() {
        return this.position;
    }

    public final float getSpeed() {
        return this.speed;
    }

    public final boolean isBuffering() {
        return this.isBuffering;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnPodcastPlayerUpdateGui)) return false;
        OnPodcastPlayerUpdateGui other = (OnPodcastPlayerUpdateGui) o;
        if (this.position != other.position) return false;
        if (this.duration != other.duration) return false;
        // Float.compare is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f.
        // This keeps equals consistent with the floatToIntBits term in hashCode.
        if (Float.compare(this.speed, other.speed) != 0) return false;
        if (this.isPlaying != other.isPlaying) return false;
        if (this.isBuffering != other.isBuffering) return false;
        return this.currentSleepTimer == other.currentSleepTimer;
    }

    public final boolean isPlaying() {
        return this.isPlaying;
    }

    @Override
    public int hashCode() {
        // The hash is a 31-multiplier fold in field order, and int overflow simply wraps.
        // Long.hashCode XORs the high and low 32 bits, and each boolean adds 1 or 0. For example,
        // flipping only isBuffering changes the result by 31.
        return (((((Long.hashCode(this.position) * 31
                + Long.hashCode(this.duration)) * 31
                + Float.floatToIntBits(this.speed)) * 31
                + (this.isPlaying ? 1 : 0)) * 31
                + (this.isBuffering ? 1 : 0)) * 31
                + Long.hashCode(this.currentSleepTimer));
    }

    @Override
    public String toString() {
        return "OnPodcastPlayerUpdateGui(position=" + this.position
                + ", duration=" + this.duration
                + ", speed=" + this.speed
                + ", isPlaying=" + this.isPlaying
                + ", isBuffering=" + this.isBuffering
                + ", currentSleepTimer=" + this.currentSleepTimer + ")";
    }
}
