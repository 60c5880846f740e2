/*
 * Abstract g_2.c_2 that holds a function and a base key: a accepts this key or that base key, and
 * b applies the function to an element.
 */
package F7;

import N7.l_2;

public abstract class b_2 implements g_2.c_2 {
    private final l_2 b;
    private final g_2.c_2 c;

    public b_2(g_2.c_2 baseKey, l_2 safeCast) {
        O7.l_2.f(baseKey, "baseKey");
        O7.l_2.f(safeCast, "safeCast");
        b = safeCast;
        // A b_2 base passes on its own base key, so keys built from keys all point to the first
        // key that is not a b_2.
        c = baseKey instanceof b_2 ? ((b_2) baseKey).c : baseKey;
    }

    public final boolean a(g_2.c_2 key) {
        O7.l_2.f(key, "key");
        return key == this || c == key;
    }

    public final g_2.b_2 b(g_2.b_2 element) {
        O7.l_2.f(element, "element");
        return (g_2.b_2) b.invoke(element);
    }
}
