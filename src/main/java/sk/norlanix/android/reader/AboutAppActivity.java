/*
 * Shows the about-app screen. The activity inflates an OverlayStubBinding through
 * AboutAppActivityInflater, sets the toolbar title, enables home navigation and places a new
 * AboutAppFragment as its content.
 */
package sk.norlanix.android.reader;

import app.analytics.AnalyticsTracker2;
import app.binding.OverlayStubBinding;
import app.article.AboutAppFragment;

public final class AboutAppActivity extends BindingActivity {
    public AboutAppActivity() {
        super(AboutAppActivityInflater.INSTANCE);
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((OverlayStubBinding) this.getBinding()).toolbar.title.setText(this.getString(R.string.about_app));
        this.enableHomeNavigation();
        this.replaceContent(new AboutAppFragment());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume rather than once in initContent, so coming back to the screen
        // tracks it again.
        AnalyticsTracker2.INSTANCE.trackScreenAsync(this, this.getString(R.string.about_app));
        AnalyticsTracker2.INSTANCE.initAnalytics(this);
    }
}
