/*
 * Hosts a gallery screen. It clears the toolbar title, enables home navigation and shows a
 * GalleryFragment2 built from the GALLERY_URL extra, and it tracks the screen on each resume.
 */
package sk.norlanix.android.reader;

import app.analytics.AnalyticsTracker2;
import app.binding.CoordinatorHeaderBinding;
import app.article.GalleryFragment2;

public final class AnzuGalleryActivity extends BindingActivity {
    public AnzuGalleryActivity() {
        super(AnzuGalleryActivityInflater.INSTANCE);
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((CoordinatorHeaderBinding) this.getBinding()).includedHeader.toolbar.setTitle(null);
        this.enableHomeNavigation();
        // This is null when the caller sent no GALLERY_URL, and the value goes to the fragment
        // without a check.
        String galleryUrl = this.getIntent().getStringExtra("GALLERY_URL");
        this.replaceContent(GalleryFragment2.Companion.newInstance(galleryUrl));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker2.INSTANCE.trackScreenAsync(this, this.getString(R.string.gallery_title));
        AnalyticsTracker2.INSTANCE.initAnalytics(this);
    }
}
