package app.imaging;

import p2.v_2;

/**
 * Holds one value as is. a() always returns 1, c() does nothing, and d() gives the value's runtime
 * class.
 */
public class DirectResource implements v_2 {
    protected final Object data;

    public DirectResource(Object obj) {
        this.data = J2.k_2.d(obj);
    }

    @Override
    public final int a() {
        return 1;
    }

    @Override
    public void c() {
    }

    @Override
    public Class d() {
        return this.data.getClass();
    }

    @Override
    public final Object get() {
        return this.data;
    }
}
