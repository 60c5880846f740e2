package app.parser;

import A0.p_2;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Wraps another p_2.a_2. The filter list is held by reference, so later changes to it affect later
 * parses.
 */
public final class MetadataFilter implements p_2.a_2 {
    private final p_2.a_2 delegate;
    private final List filters;

    public MetadataFilter(p_2.a_2 delegate, List filters) {
        this.delegate = delegate;
        this.filters = filters;
    }

    // Parses with the delegate, then copies the result with the filters when any are set.
    @Override
    public a_2 parse(Uri uri, InputStream inputStream) throws IOException {
        a_2 parsed = (a_2) this.delegate.parse(uri, inputStream);
        List list = this.filters;
        if (list == null || list.isEmpty()) {
            return parsed;
        }
        return (a_2) parsed.copy(this.filters);
    }
}
