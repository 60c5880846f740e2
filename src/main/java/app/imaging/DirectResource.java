package app.imaging;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * Holds one value as is. getSize() always returns 1, recycle() does nothing, and getResourceClass() gives the value's runtime
 * class.
 */
public class DirectResource implements Resource {
    protected final Object data;

    public DirectResource(Object obj) {
        this.data = Preconditions.checkNotNull(obj);
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class getResourceClass() {
        return this.data.getClass();
    }

    @Override
    public final Object get() {
        return this.data;
    }
}
