package app.imaging;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

/**
 * Stateless singleton. transform returns its input resource unchanged, and updateDiskCacheKey writes nothing into the
 * digest.
 */
public final class IdentityTransformation implements Transformation {
    private static final Transformation INSTANCE = new IdentityTransformation();

    private IdentityTransformation() {
    }

    // Returns the resource unchanged.
    @Override
    public Resource transform(Context context, Resource resource, int i, int i2) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    /**
     * Always returns the same shared instance.
     */
    public static IdentityTransformation getInstance() {
        return (IdentityTransformation) INSTANCE;
    }
}
