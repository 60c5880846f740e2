/*
 * Abstract g_2.b_2 that keeps the key given at construction and returns it from getKey, while Y,
 * b, w and y0 each forward to a static method of g_2.b_2.a_2, passing this instance first.
 */
package F7;

import N7.p_2;

import O7.l_2;

public abstract class a_2 implements g_2.b_2 {
    private final g_2.c_2 b;

    public a_2(g_2.c_2 key) {
        l_2.f(key, "key");
        b = key;
    }

    @Override
    public g_2 Y(g_2.c_2 key) {
        return g_2.b_2.a_2.c(this, key);
    }

    @Override
    public g_2.b_2 b(g_2.c_2 key) {
        return g_2.b_2.a_2.b(this, key);
    }

    @Override
    public g_2.c_2 getKey() {
        return b;
    }

    @Override
    public Object w(Object initial, p_2 operation) {
        return g_2.b_2.a_2.a(this, initial, operation);
    }

    @Override
    public g_2 y0(g_2 context) {
        return g_2.b_2.a_2.d(this, context);
    }
}
