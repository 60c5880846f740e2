/*
 * Immutable value holding a user id and three required strings, with value equality, a matching
 * hash and a readable toString; no getters expose the fields.
 */
package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.Intrinsics;

public final class DoFollowBodyData {
    private final int userId;
    private final String topic;
    private final String destination;
    private final String interval;

    /**
     * Throws at once if any string argument is null, which is what lets hashCode call hashCode on
     * the strings without null checks.
     */
    public DoFollowBodyData(int userId, String topic, String destination, String interval) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(interval, "interval");
        this.userId = userId;
        this.topic = topic;
        this.destination = destination;
        this.interval = interval;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DoFollowBodyData))
            return false;

        DoFollowBodyData doFollowBodyData = (DoFollowBodyData) other;
        if (userId != doFollowBodyData.userId)
            return false;
        if (!Intrinsics.areEqual(topic, doFollowBodyData.topic))
            return false;
        if (!Intrinsics.areEqual(destination, doFollowBodyData.destination))
            return false;
        if (!Intrinsics.areEqual(interval, doFollowBodyData.interval))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from userId itself and folds in topic, destination and interval with factor 31.
        // For example, userId 1 contributes 1*31*31*31 = 29791 before the string hashes are added
        // in.
        int result = userId;
        result = result * 31 + topic.hashCode();
        result = result * 31 + destination.hashCode();
        result = result * 31 + interval.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "DoFollowBodyData(userId=" + userId + ", topic=" + topic + ", destination=" + destination + ", interval=" + interval + ")";
    }
}
