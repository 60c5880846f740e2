/*
 * Shows a LicensesFragment below a header bar titled with the licenses string, with home
 * navigation enabled. Each resume reports the screen to analytics under that same string and then
 * initializes analytics.
 */
package sk.norlanix.android.reader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.analytics.AnalyticsTracker2;
import app.article.LicensesFragment;
import app.binding.ContentStubBinding;

import android.view.LayoutInflater;

public final class LicensesActivity extends BindingActivity {

    public LicensesActivity() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    protected void initContent() {
        super.initContent();
        ((ContentStubBinding) getBinding()).headerBar.toolbarTitle.setText(getString(R.string.licenses));
        enableHomeNavigation();
        // The content fragment is created fresh each time initContent runs.
        replaceContent(new LicensesFragment());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker2.INSTANCE.trackScreenAsync(this, getString(R.string.licenses));
        AnalyticsTracker2.INSTANCE.initAnalytics(this);
    }

    /**
     * Inflates the ContentStubBinding that getBinding() is cast to in initContent. invoke only
     * adapts this to the untyped Function1 call.
     */
    private static final class BindingInflater extends Lambda implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(1);
        }

        public final ContentStubBinding inflate(LayoutInflater inflater) {
            ContentStubBinding inflate = ContentStubBinding.inflate(inflater);
            return inflate;
        }

        @Override
        public Object invoke(Object p1) {
            return inflate((LayoutInflater) p1);
        }
    }
}
