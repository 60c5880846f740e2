/*
 * Robolectric tests that drive the settings screen through its preference fragment. One helper
 * builds SettingsActivity, drains the main looper and takes the PreferenceFragmentCompat held in
 * R.id.fragment_content. Another helper applies a list choice the way the list's dialog would. One
 * test checks that the display-mode choice sets AppCompatDelegate's default night mode and is
 * restored when the application's onCreate runs again. The other follows the about entry to
 * AboutAppActivity and then its licences button to LicensesActivity.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import app.analytics.AppInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings, about and licences. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static PreferenceFragmentCompat settings() {
        AppCompatActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        // Idling runs the tasks posted to the main looper, so a fragment committed asynchronously
        // is already attached when findFragmentById looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    /** As the list's dialog does when an entry is chosen. */
    private static void choose(ListPreference preference, String value) {
        // The value is stored only when the change listener accepts it. The idle then runs
        // whatever the listener posted, such as a night-mode switch.
        if (preference.callChangeListener(value)) preference.setValue(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingTheDarkDisplayModeSwitchesTheAppToNightModeAndTheNextStartKeepsIt() {
        ListPreference mode = settings().findPreference("display_mode_type_preference");
        // "1" is the second entry value. The test expects it to map to MODE_NIGHT_YES and the
        // summary to show the second entry's label.
        choose(mode, "1");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(mode.getEntries()[1].toString(), mode.getSummary().toString());

        // Resetting the in-memory mode and then re-running the application's start-up shows that
        // the choice is read back from storage, not kept only in AppCompatDelegate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A fresh settings screen is built, and "0" switches the app back to MODE_NIGHT_NO.
        choose(settings().findPreference("display_mode_type_preference"), "0");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aboutShowsTheAppsVersionAndOpensTheLicences() {
        Preference about = settings().findPreference("about_app_preference");
        // The about entry's summary is the version name reported by AppInfo.
        assertEquals(AppInfo.INSTANCE.getVersionName(), about.getSummary().toString());
        Intent intent = about.getIntent();
        assertEquals(AboutAppActivity.class.getName(), intent.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(AboutAppActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String version = activity.getString(R.string.about_version, AppInfo.INSTANCE.getVersionName());
        // The shown screen text is passed as the assertion message, so a failure prints what was
        // actually displayed.
        assertTrue(ServerScreenTest.screen(activity).toString(), ServerScreenTest.screen(activity).contains(version));
        activity.findViewById(R.id.licenses_button).performClick();
        // Robolectric records the intent of the activity the click started without launching it,
        // and this call returns that intent.
        Intent licences = shadowOf(activity).getNextStartedActivity();
        assertEquals(LicensesActivity.class.getName(), licences.getComponent().getClassName());
    }
}
