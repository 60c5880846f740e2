/*
 * Seek map learned while reading. It holds two growing lists of times and positions, seeded with
 * (0, dataStartPosition). addSample appends a pair only when it is at least 100000 after the time
 * at index c() - 1. Lookups search one list and read the other at the same index, so both lists
 * must grow together. The duration can be replaced later through setDurationUs.
 */
package extractor;

import E0.M_2;
import E0.N_2;

import i0.a0_2;
import i0.t_2;

import java.math.RoundingMode;

final class TimestampSeekMap implements DistanceSeekMap {
    private long durationUs;
    private final long dataEndPosition;
    private final int averageBitrate;
    private final t_2 timesUs;
    private final t_2 positionsUs;

    public TimestampSeekMap(long durationUs, long dataStartPosition, long dataEndPosition) {
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
        this.timesUs = new t_2();
        this.positionsUs = new t_2();
        this.timesUs.a(0L);
        this.positionsUs.a(dataStartPosition);
        // averageBitrate keeps -2147483647 if the duration equals -9223372036854775807L, or if the
        // a0_2.g1 result (byte span, 8000000, duration, HALF_UP) is not positive or does not fit
        // in an int.
        int averageBitrate = -2147483647;
        if (durationUs != -9223372036854775807L) {
            long scaled = a0_2.g1(dataEndPosition - dataStartPosition, 8000000L, durationUs, RoundingMode.HALF_UP);
            if (scaled > 0 && scaled <= 2147483647L) {
                averageBitrate = (int) scaled;
            }
        }
        this.averageBitrate = averageBitrate;
    }

    public boolean isRecent(long timeUs) {
        t_2 times = this.timesUs;
        // A timeUs earlier than the stored time gives a negative difference, so it also counts as
        // recent. For example, stored 200000 and timeUs 250000 give 50000, which is under 100000,
        // so the sample is dropped.
        return timeUs - times.b(times.c() - 1) < 100000;
    }

    public void addSample(long timeUs, long position) {
        if (isRecent(timeUs)) {
            return;
        }
        this.timesUs.a(timeUs);
        this.positionsUs.a(position);
    }

    void setDurationUs(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public long getTimeUs(long position) {
        return this.timesUs.b(a0_2.h(this.positionsUs, position, true, true));
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public M_2.a_2 getSeekPoints(long timeUs) {
        int index = a0_2.h(this.timesUs, timeUs, true, true);
        N_2 point = new N_2(this.timesUs.b(index), this.positionsUs.b(index));
        // A single point is returned on an exact time match or at the last entry. Otherwise the
        // next entry is added as a second seek point.
        if (point.a == timeUs || index == this.timesUs.c() - 1) {
            return new M_2.a_2(point);
        }
        int next = index + 1;
        return new M_2.a_2(point, new N_2(this.timesUs.b(next), this.positionsUs.b(next)));
    }

    @Override
    public int getSeekDistance() {
        return this.averageBitrate;
    }

    @Override
    public long getDataEndPosition() {
        return this.dataEndPosition;
    }
}
