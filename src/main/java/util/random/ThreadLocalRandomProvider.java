/*
 * Adapts java.util.concurrent.ThreadLocalRandom to Kotlin's AbstractPlatformRandom, fetching the
 * calling thread's generator on every call instead of holding one.
 */
package util.random;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.AbstractPlatformRandom;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    @Override
    public int nextInt(int from, int until) {
        // from is inclusive and until exclusive; from greater than or equal to until throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long nextLong(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public Random getImpl() {
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalRandom, "current()");
        return threadLocalRandom;
    }
}
