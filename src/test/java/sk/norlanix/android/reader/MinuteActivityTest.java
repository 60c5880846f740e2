/*
 * Runs the minute feed activity against the test server, with three entries and one sport filter
 * tag written before each test. The tests check the entry order, a chosen tag's reload, the
 * no-sport switch in the filter dialog, and recreation while that dialog is open. Filtering is
 * judged by the server's recorded request paths and by what stays on screen. findText walks the
 * view tree to reach the tag's text, so the test can tap the nearest clickable parent.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The minute live feed: MinuteActivity from its intent, its entries and its filter tags. */
@RunWith(RobolectricTestRunner.class)
public class MinuteActivityTest extends ServerScreenTest {

    @Before
    public void minuteData() throws Exception {
        // Entries are written newest first with ids 3, 2 and 1; only the middle one is in the
        // sport section, and the filter test expects it alone to remain after the reload.
        write("minute.json", "["
                + "{\"id\":3,\"type\":\"articleMinute\",\"content\":\"<p>Newest entry</p>\",\"date\":\"16.12.2026 10:30\",\"sectionId\":\"home\"},"
                + "{\"id\":2,\"type\":\"articleMinute\",\"content\":\"<p>Middle entry</p>\",\"date\":\"16.12.2026 10:20\",\"sectionId\":\"sport\"},"
                + "{\"id\":1,\"type\":\"articleMinute\",\"content\":\"<p>Oldest entry</p>\",\"date\":\"16.12.2026 10:10\",\"sectionId\":\"home\"}]");
        // One tag with id 7 whose url and refreshUrl both point at the sport section path; the id
        // is what a chosen filter stores in preferences.
        write("minute-filters.json", "{\"tags\":[{\"id\":7,\"title\":\"Sport\","
                + "\"url\":\"{server}/api/items/minute/sectionId/sport\",\"refreshUrl\":\"{server}/api/items/minute/sectionId/sport\"}],"
                + "\"rubrics\":[]}");
        startedBefore();
    }

    @Test
    public void theFeedShowsItsEntriesNewestFirst() throws Exception {
        // Built with no intent; the feed address it requests is checked below against the server
        // log.
        Activity activity = Robolectric.buildActivity(MinuteActivity.class).setup().get();
        waitFor("minute entries", () -> screen(activity).contains("Oldest entry"));

        List<String> shown = screen(activity);
        // Each entry's index must be below the next one's, so the screen order is newest, middle,
        // oldest.
        assertTrue(shown.toString(), shown.indexOf("Newest entry") < shown.indexOf("Middle entry"));
        assertTrue(shown.toString(), shown.indexOf("Middle entry") < shown.indexOf("Oldest entry"));
        assertTrue(server.requests().stream().anyMatch(r -> r.uri().startsWith("/api/minute/v12/40")));
    }

    @Test
    public void aChosenFilterReloadsTheFeedWithThatFiltersUrl() throws Exception {
        Activity activity = Robolectric.buildActivity(MinuteActivity.class).setup().get();
        waitFor("the filter tag", () -> screen(activity).contains("Sport"));
        waitFor("minute entries", () -> screen(activity).contains("Oldest entry"));

        View tag = findText((ViewGroup) activity.getWindow().getDecorView(), "Sport");
        while (!tag.isClickable()) tag = (View) tag.getParent();
        tag.performClick();

        // The wait needs the oldest entry gone and the middle one kept, showing the list was
        // replaced by the filtered load.
        waitFor("the sport entries alone", () -> !screen(activity).contains("Oldest entry") && screen(activity).contains("Middle entry"));
        assertTrue(screen(activity).contains("Middle entry"));
        assertTrue(server.requests().stream().anyMatch(r -> r.uri().startsWith("/api/items/minute/sectionId/sport")));
        // The default 0 would come back here if the chosen filter's id had not been saved.
        assertEquals(7, SmeApplication.Companion.getDefaultPreferences().getInt("minute_filter_id", 0));
        // The title switches to the topic's label, and the default minute title must be gone.
        assertTrue(screen(activity).toString(), screen(activity).contains("Téma: Sport"));
        assertFalse(screen(activity).contains(activity.getString(R.string.minute_title_default)));
    }

    @Test
    public void theNoSportSwitchReloadsTheFeedWithTheNosportParameterAndMarksTheTitle() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(MinuteActivity.class).setup().get();
        waitFor("minute entries", () -> screen(activity).contains("Oldest entry"));

        // The logo tap opens the filter dialog, and idling lets its fragment transaction finish
        // before the lookup.
        activity.findViewById(R.id.minute_logo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment filter = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        // The dialog lives in the content fragment's child manager, found there by its tag.
        DialogFragment dialog = (DialogFragment) filter.getChildFragmentManager().findFragmentByTag("FRG_MINUTE_DIALOG");
        dialog.requireView().findViewById(2131362028).performClick();

        // The switch's reload is recognised by the nosport=1 parameter on any request.
        waitFor("the no-sport reload", () -> server.requests().stream().anyMatch(r -> r.uri().contains("nosport=1")));
        String title = ((TextView) activity.findViewById(R.id.minute_message)).getText().toString();
        assertEquals("Minúta po minúte (bez športu)", title);
    }

    @Test
    public void theScreenComesBackWithItsFeedWhenRecreatedWithTheFilterOpen() throws Exception {
        ActivityController<MinuteActivity> controller = Robolectric.buildActivity(MinuteActivity.class).setup();
        waitFor("minute entries", () -> screen(controller.get()).contains("Oldest entry"));
        controller.get().findViewById(R.id.minute_logo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate tears down and rebuilds the activity with the filter dialog open; the test
        // passes only if the new instance shows the entries again.
        controller.recreate();
        waitFor("minute entries again", () -> screen(controller.get()).contains("Oldest entry"));
    }

    private static View findText(ViewGroup group, String text) {
        // Depth-first search for the first text view whose text equals the string exactly,
        // returning null when none does; contentEquals compares against the CharSequence, so
        // styled text still matches.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return child;
            if (child instanceof ViewGroup) {
                View found = findText((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
