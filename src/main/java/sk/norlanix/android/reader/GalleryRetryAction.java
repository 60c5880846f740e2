/*
 * Zero-argument callback used as the snackbar action when a gallery load fails. It holds the
 * activity, URL and position, and when invoked it restarts the load through
 * AnzuGalleryDetailActivity.retryLoadGallery.
 */
package sk.norlanix.android.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GalleryRetryAction extends Lambda implements Function0 {
    final AnzuGalleryDetailActivity activity;
    final String galleryUrl;
    final int position;

    GalleryRetryAction(AnzuGalleryDetailActivity activity, String galleryUrl, int position) {
        super(0);
        this.activity = activity;
        this.galleryUrl = galleryUrl;
        this.position = position;
    }

    public final void retry() {
        AnzuGalleryDetailActivity.retryLoadGallery(this.activity, this.galleryUrl, this.position);
    }

    @Override
    public Object invoke() {
        retry();
        // Returns Unit, as Function0 requires for a callback with no result.
        return Unit.INSTANCE;
    }
}
