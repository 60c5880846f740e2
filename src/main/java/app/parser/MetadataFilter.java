package app.parser;

import androidx.media3.exoplayer.offline.FilterableManifest;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Wraps another ParsingLoadable.Parser. The filter list is held by reference, so later changes to it affect later
 * parses.
 */
public final class MetadataFilter implements ParsingLoadable.Parser {
    private final ParsingLoadable.Parser delegate;
    private final List filters;

    public MetadataFilter(ParsingLoadable.Parser delegate, List filters) {
        this.delegate = delegate;
        this.filters = filters;
    }

    // Parses with the delegate, then copies the result with the filters when any are set.
    @Override
    public FilterableManifest parse(Uri uri, InputStream inputStream) throws IOException {
        FilterableManifest parsed = (FilterableManifest) this.delegate.parse(uri, inputStream);
        List list = this.filters;
        if (list == null || list.isEmpty()) {
            return parsed;
        }
        return (FilterableManifest) parsed.copy(this.filters);
    }
}
