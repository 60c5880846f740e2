/*
 * Supplies extractors from ExtractorProvider.newExtractors(). The other three overrides pass this
 * instance and their arguments to static helpers on x_2 and return whatever those helpers return.
 */
package extractor;

import E0.s_2;
import E0.x_2;
import E0.y_2;

import a1.t_2;

import android.net.Uri;

import java.util.Map;

public final class ExtractorFactory implements y_2 {
    @Override
    public final s_2[] createExtractors() {
        return ExtractorProvider.newExtractors();
    }

    @Override
    public y_2 b(boolean enabled) {
        return x_2.b(this, enabled);
    }

    @Override
    public y_2 a(t_2.a_2 factory) {
        return x_2.c(this, factory);
    }

    @Override
    public s_2[] createExtractors(Uri uri, Map map) {
        return x_2.a(this, uri, map);
    }
}
