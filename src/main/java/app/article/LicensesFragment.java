/*
 * Shows the bundled licenses HTML in the binding's WebView, choosing between a day and a night
 * asset page when loadArguments runs.
 */
package app.article;

import app.analytics.AppSettings;
import app.binding.FragmentLicensesBinding;

import android.webkit.WebView;

public final class LicensesFragment extends BindingFragment<FragmentLicensesBinding> {
    private final String licensesUrl = "file:///android_asset/licenses.html";
    private final String nightLicensesUrl = "file:///android_asset/licenses-night.html";

    public LicensesFragment() {
        super(LicensesBindingInflater.INSTANCE);
    }

    @Override
    public void loadArguments() {
        FragmentLicensesBinding binding = (FragmentLicensesBinding) this.getBinding();
        if (binding != null) {
            WebView webView = binding.webView;
            if (webView != null) {
                // AppSettings.isNightMode is checked once at load, so a theme change while the
                // page is open keeps the earlier file until loadArguments runs again.
                String url = AppSettings.Companion.isNightMode(this.getContext()) ? nightLicensesUrl : licensesUrl;
                webView.loadUrl(url);
            }
        }
    }
}
