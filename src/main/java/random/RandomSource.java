/*
 * Defines an abstract random source: subclasses supply raw ints, raw longs and bit draws, and the
 * shared nextInt and nextLong turn these into unbiased draws within a range. DefaultRandom,
 * exposed as Default, forwards each call to the instance that RandomFactory loads once into
 * defaultImpl.
 */
package random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import platform.RandomFactory;

public abstract class RandomSource {
	public static final DefaultRandom Default = new DefaultRandom(null);
	private static final RandomSource defaultImpl = RandomFactory.INSTANCE.load();

	public static final RandomSource getDefault() {
		return defaultImpl;
	}

	public abstract int nextBits(int bitCount);

	public abstract int nextRawInt();

	public abstract int nextIntBelow(int until);

	public int nextInt(int from, int until) {
		Preconditions.checkRangeBounds(from, until);
		int diff = until - from;
		// A positive diff takes the fast paths. MIN_VALUE also qualifies, since read unsigned it
		// is 2^31, a power of two.
		if (diff > 0 || diff == Integer.MIN_VALUE) {
			int nextInt;
			// diff & -diff keeps only the lowest set bit, so equality means diff is a power of two
			// and log2(diff) random bits are exactly uniform.
			if ((diff & -diff) == diff) {
				nextInt = nextBits(Preconditions.log2(diff));
			} else {
				int bits;
				// rejection sampling to avoid modulo bias
				do {
					// The >>> 1 makes bits non-negative. The loop test overflows only when bits
					// falls in the last partial block. For diff 3, bits 2147483647 leaves
					// remainder 1, and 2147483646 + 2 overflows, so the value is redrawn.
					bits = nextRawInt() >>> 1;
					nextInt = bits % diff;
				} while ((bits - nextInt) + (diff - 1) < 0);
			}
			return from + nextInt;
		}
		// Reached when diff overflowed negative. Given from < until, the span is wider than 2^31,
		// so raw ints are drawn until one lands in range, and each try succeeds more than half the
		// time.
		while (true) {
			int candidate = nextRawInt();
			if (from <= candidate && candidate < until) {
				return candidate;
			}
		}
	}

	public abstract long nextRawLong();

	public long nextLong(long from, long until) {
		Preconditions.checkRangeBounds(from, until);
		long diff = until - from;
		if (diff > 0) {
			long nextLong2;
			if ((diff & -diff) == diff) {
				// A power-of-two diff is split into 32-bit words. A low-word diff needs log2 bits,
				// 2^32 needs one full int, and anything larger takes high bits above a full low
				// word; the 32-bit mask reads each int unsigned.
				int lowBits = (int) diff;
				int highBits = (int) (diff >>> 32);
				if (lowBits != 0) {
					nextLong2 = nextBits(Preconditions.log2(lowBits)) & 4294967295L;
				} else if (highBits == 1) {
					nextLong2 = nextRawInt() & 4294967295L;
				} else {
					nextLong2 = (((long) nextBits(Preconditions.log2(highBits)) << 32) + (4294967295L & nextRawInt()));
				}
			} else {
				long nextLong;
				// rejection sampling to avoid modulo bias
				do {
					nextLong = nextRawLong() >>> 1;
					nextLong2 = nextLong % diff;
				} while ((nextLong - nextLong2) + (diff - 1) < 0);
			}
			return from + nextLong2;
		}
		while (true) {
			long nextRawLong = nextRawLong();
			if (from <= nextRawLong && nextRawLong < until) {
				return nextRawLong;
			}
		}
	}

	public static final class DefaultRandom extends RandomSource implements Serializable {
		private DefaultRandom() {
		}

		@Override
		public int nextBits(int bitCount) {
			return RandomSource.getDefault().nextBits(bitCount);
		}

		@Override
		public int nextRawInt() {
			return RandomSource.getDefault().nextRawInt();
		}

		@Override
		public int nextIntBelow(int until) {
			return RandomSource.getDefault().nextIntBelow(until);
		}

		@Override
		public int nextInt(int from, int until) {
			return RandomSource.getDefault().nextInt(from, until);
		}

		@Override
		public long nextRawLong() {
			return RandomSource.getDefault().nextRawLong();
		}

		@Override
		public long nextLong(long from, long until) {
			return RandomSource.getDefault().nextLong(from, until);
		}

		public DefaultRandom(DefaultConstructorMarker marker) {
			this();
		}
	}
}
