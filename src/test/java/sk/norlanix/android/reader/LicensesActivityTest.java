/*
 * Checks the licences screen without the test server. start builds the activity and idles the main
 * looper so the fragment's setup runs. loadedPage then reads back which asset page the fragment's
 * web view was told to load. The default test expects the plain page, the title and a shown action
 * bar, while the night test turns on night mode first and expects the night page.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.analytics.AppSettings;
import app.article.LicensesFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicensesActivityTest {

    private LicensesActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicensesActivity.class);
        LicensesActivity activity = Robolectric.buildActivity(LicensesActivity.class, intent).setup().get();
        // Idling runs posted work such as the fragment transaction; without it the fragment may
        // not be in place yet.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String loadedPage(LicensesActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        // The type check makes a wrong fragment in the container fail here, not at the view
        // lookup.
        assertTrue(fragment instanceof LicensesFragment);
        WebView webView = fragment.requireView().findViewById(R.id.webView);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void startsWithItsTitleAndTheLicencesPage() {
        LicensesActivity activity = start();

        TextView title = activity.findViewById(R.id.title_text);
        assertEquals("Licences", title.getText().toString());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("file:///android_asset/licenses.html", loadedPage(activity));
    }

    @Test
    public void nightModeShowsTheNightPage() {
        // Night mode is stored before start because the page is chosen when the fragment loads.
        AppSettings.accessor.setNightModeEnabled(RuntimeEnvironment.getApplication(), true);

        assertEquals("file:///android_asset/licenses-night.html", loadedPage(start()));
    }
}
