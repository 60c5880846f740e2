/*
 * Seek map over two parallel arrays built by fromSegments: cumulative byte offsets and matching
 * cumulative sizes. Both lookups interpolate linearly between neighbouring entries. getTimeUs maps
 * a position through offsets to sizes. getSeekPoints goes the other way, from a time through sizes
 * to offsets.
 */
package extractor;

import E0.M_2;
import E0.N_2;

import R0.k_2;

import android.util.Pair;

import i0.a0_2;

final class InterpolatedSeekMap implements DistanceSeekMap {
    private final long[] offsets;
    private final long[] sizes;
    private final long durationValue;

    private InterpolatedSeekMap(long[] offsets, long[] sizes, long durationUs) {
        this.offsets = offsets;
        this.sizes = sizes;
        // If durationUs equals -9223372036854775807L, the duration is derived from the last
        // cumulative size through a0_2.Q0.
        this.durationValue = durationUs == -9223372036854775807L ? a0_2.Q0(sizes[sizes.length - 1]) : durationUs;
    }

    /**
     * Both arrays hold frame.f.length + 1 entries, starting at (position, 0). Entry i adds frame.d
     * + frame.f[i-1] to the offset and frame.e + frame.g[i-1] to the size. For example, with
     * position 1000, d 100 and f {0, 10}, the offsets are {1000, 1100, 1210}.
     */
    public static InterpolatedSeekMap fromSegments(long position, k_2 frame, long durationUs) {
        int length = frame.f.length + 1;
        long[] offsets = new long[length];
        long[] sizes = new long[length];
        offsets[0] = position;
        long size = 0;
        sizes[0] = 0;
        for (int i = 1; i <= frame.f.length; i++) {
            int base = frame.d;
            int[] deltas = frame.f;
            int index = i - 1;
            position += (long) (base + deltas[index]);
            size += (long) (frame.e + frame.g[index]);
            offsets[i] = position;
            sizes[i] = size;
        }
        return new InterpolatedSeekMap(offsets, sizes, durationUs);
    }

    // Linearly interpolates the value mapped to the given key between the two nearest entries.
    private static Pair interpolate(long key, long[] keys, long[] values) {
        int index = a0_2.j(keys, key, true, true);
        long lowKey = keys[index];
        long lowValue = values[index];
        int next = index + 1;
        // Past the last entry the stored key and value are returned as they are, so no
        // interpolation runs beyond the table.
        if (next == keys.length) {
            return Pair.create(lowKey, lowValue);
        }
        long highKey = keys[next];
        long highValue = values[next];
        double ratio = 0;
        // Equal neighbouring keys leave ratio at 0, which avoids dividing by zero. For example,
        // keys {0, 100}, values {1000, 2000} and key 25 give ratio 0.25 and value 1250.
        if (highKey != lowKey) {
            ratio = ((double) key - lowKey) / (highKey - lowKey);
        }
        return Pair.create(key, ((long) (ratio * (highValue - lowValue))) + lowValue);
    }

    @Override
    public long getDurationUs() {
        return this.durationValue;
    }

    @Override
    public M_2.a_2 getSeekPoints(long timeUs) {
        // timeUs is passed through a0_2.s with bounds 0 and the duration, then through a0_2.v1,
        // and is looked up in sizes to find an offset.
        Pair interpolated = interpolate(a0_2.v1(a0_2.s(timeUs, 0L, this.durationValue)), this.sizes, this.offsets);
        return new M_2.a_2(new N_2(a0_2.Q0(((Long) interpolated.first).longValue()), ((Long) interpolated.second).longValue()));
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getTimeUs(long position) {
        return a0_2.Q0(((Long) interpolate(position, this.offsets, this.sizes).second).longValue());
    }

    @Override
    public int getSeekDistance() {
        // Same value TimestampSeekMap reports when it cannot compute an average bitrate.
        return -2147483647;
    }

    @Override
    public long getDataEndPosition() {
        return -1;
    }
}
