/*
 * Shows a GalleryFragment for the URL in the GALLERY_URL intent extra, below a header whose
 * toolbar title is cleared. Each resume reports the gallery screen to analytics and then
 * initializes analytics.
 */
package sk.norlanix.android.reader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.analytics.AnalyticsTracker2;
import app.article.GalleryFragment;
import app.binding.CoordinatorHeaderBinding;

import android.view.LayoutInflater;

public final class GalleryActivity extends BindingActivity {

    public GalleryActivity() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((CoordinatorHeaderBinding) getBinding()).includedHeader.toolbar.setTitle(null);
        enableHomeNavigation();

        // If the extra is missing, null is passed to the fragment factory.
        String galleryUrl = getIntent().getStringExtra("GALLERY_URL");
        replaceContent(GalleryFragment.Companion.newInstance(galleryUrl));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker2.INSTANCE.trackScreenAsync(this, getString(R.string.gallery_title));
        AnalyticsTracker2.INSTANCE.initAnalytics(this);
    }

    /**
     * Inflates the CoordinatorHeaderBinding that getBinding() is cast to. invoke only adapts this
     * to the untyped Function1 call.
     */
    private static final class BindingInflater extends Lambda implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(1);
        }

        public final CoordinatorHeaderBinding inflate(LayoutInflater inflater) {
            CoordinatorHeaderBinding inflate = CoordinatorHeaderBinding.inflate(inflater);
            return inflate;
        }

        @Override
        public Object invoke(Object p1) {
            return inflate((LayoutInflater) p1);
        }
    }
}
