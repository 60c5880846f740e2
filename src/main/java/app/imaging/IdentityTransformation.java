package app.imaging;

import android.content.Context;

import java.security.MessageDigest;

import p2.v_2;

/**
 * Stateless singleton. a returns its input resource unchanged, and b writes nothing into the
 * digest.
 */
public final class IdentityTransformation implements n2.m_2 {
    private static final n2.m_2 INSTANCE = new IdentityTransformation();

    private IdentityTransformation() {
    }

    // Returns the resource unchanged.
    @Override
    public v_2 a(Context context, v_2 resource, int i, int i2) {
        return resource;
    }

    @Override
    public void b(MessageDigest messageDigest) {
    }

    /**
     * Always returns the same shared instance.
     */
    public static IdentityTransformation getInstance() {
        return (IdentityTransformation) INSTANCE;
    }
}
