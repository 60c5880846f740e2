package util.random;

import kotlin.jvm.internal.Intrinsics;

import S7.a_2;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

/**
 * Each call draws from the calling thread's own generator, so no state is shared between threads.
 */
public final class ThreadLocalRandomProvider extends a_2 {
    @Override
    public int e(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long g(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public Random h() {
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalRandom, "current()");
        return threadLocalRandom;
    }
}
