/*
 * Stateless singleton g_2 that leaves everything as it is: Y returns itself, b finds nothing, w
 * returns initial without calling operation, and y0 returns its argument unchanged.
 */
package F7;

import N7.p_2;

import O7.l_2;

import java.io.Serializable;

public final class h_2 implements g_2, Serializable {
    public static final h_2 b = new h_2();

    private h_2() {
    }

    /**
     * Deserialized copies are replaced by the shared instance b, so only one instance stays in
     * use.
     */
    private Object readResolve() {
        return b;
    }

    @Override
    public g_2 Y(g_2.c_2 key) {
        l_2.f(key, "key");
        return this;
    }

    @Override
    public g_2.b_2 b(g_2.c_2 key) {
        l_2.f(key, "key");
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public Object w(Object initial, p_2 operation) {
        l_2.f(operation, "operation");
        return initial;
    }

    @Override
    public g_2 y0(g_2 context) {
        l_2.f(context, "context");
        return context;
    }
}
