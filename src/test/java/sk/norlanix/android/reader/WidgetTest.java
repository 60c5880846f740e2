/*
 * Tests the three home-screen widget sizes and the widget settings against the test news server.
 * Before each test, a nine-entry minute feed, two name days and a one-tag filter list are written.
 * The name days are then fetched once through ReaderApi, and the test waits for that fetch to
 * complete. Each test places widgets with Robolectric's ShadowAppWidgetManager and polls their
 * views' texts until the expected entries show. The settings test also taps a filter row and
 * checks both the stored filter id and the sport-only refetch.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import app.network.ReaderApi;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import sk.norlanix.android.reader.widget.SmeAppWidget2x2Provider;
import sk.norlanix.android.reader.widget.SmeAppWidget4x2Provider;
import sk.norlanix.android.reader.widget.SmeAppWidget4x3Provider;

/** The home-screen widgets and their settings: updates of each size and the stored filter. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends ServerScreenTest {

    private Context context;
    /**
     * Robolectric's shadow of the AppWidgetManager, used to create widgets and to read the views
     * they show.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void feedAndNameDays() throws Exception {
        context = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        writeMinute(9);
        write("namedays.json", "{\"nameDays\":[\"Adela\",\"Beata\"]}");
        // The server replaces "{server}" with its own address when it reads the file, so the tag's
        // URL points back at it.
        write("minute-filters.json", "{\"tags\":[{\"id\":7,\"title\":\"Sport\",\"url\":\"{server}/api/items/minute/sectionId/sport\"}],\"rubrics\":[]}");
        startedBefore();
        // A one-element array lets the callback set a flag that a captured local variable could
        // not hold.
        boolean[] named = {false};
        // The error callback does nothing, so a failed fetch shows up only as a timeout in
        // waitFor.
        ReaderApi.INSTANCE.fetchNameDays(context, days -> { named[0] = true; return Unit.INSTANCE; }, e -> Unit.INSTANCE);
        waitFor("name days", () -> named[0]);
    }

    /** A minute feed of entries [count] down to 1, newest first; even ones are sport. */
    private void writeMinute(int count) throws Exception {
        List<String> items = new ArrayList<>();
        // Counting down puts the newest entry first. For count 9, this gives Entry 9 at 10:09 down
        // to Entry 1 at 10:01, with entries 8, 6, 4 and 2 in "sport".
        for (int i = count; i >= 1; i--) {
            items.add("{\"id\":" + i + ",\"type\":\"articleMinute\",\"title\":\"Entry " + i + "\",\"date\":\"16.12.2026 10:0" + i + "\",\"sectionId\":\"" + (i % 2 == 0 ? "sport" : "home") + "\"}");
        }
        write("minute.json", "[" + String.join(",", items) + "]");
    }

    private View place(Class<? extends AppWidgetProvider> provider) {
        // Creates one widget of the provider with the widget_minute layout and takes its id.
        // getViewFor then returns the view that the widget shows.
        int id = widgets.createWidgets(provider, R.layout.widget_minute, 1)[0];
        return widgets.getViewFor(id);
    }

    @Test
    public void anUpdateOfEachSizeFillsItsViewsFromTheFeedAndTheNameDays() throws Exception {
        View small = place(SmeAppWidget2x2Provider.class);
        View wide = place(SmeAppWidget4x2Provider.class);
        View large = place(SmeAppWidget4x3Provider.class);
        // The small widget shows the newest entry. The wide and large ones are checked for later
        // entries, which only appear if each widget lists several entries.
        waitFor("the widgets' entries", () -> texts(small).contains("Entry 9") && texts(wide).contains("Entry 8")
                && texts(large).contains("Entry 7"));

        // The name days joined with ", " and formatted into the widget's name-days string.
        String nameDays = context.getString(R.string.widget_name_days, "Adela, Beata");
        assertTrue(texts(wide).toString(), texts(wide).contains(nameDays));
        assertTrue(texts(large).containsAll(List.of("Entry 9", "Entry 8", "Entry 7", nameDays)));
        // The small widget must show just one entry, so the second entry must be absent.
        assertTrue(texts(small).toString(), !texts(small).contains("Entry 8"));
    }

    @Test
    public void aFeedOfJustThreeEntriesFillsTheLargeWidget() throws Exception {
        // Overwrites the nine-entry feed written before the test, so the large widget gets exactly
        // three entries.
        writeMinute(3);
        View large = place(SmeAppWidget4x3Provider.class);
        waitFor("the widget's entries", () -> texts(large).containsAll(List.of("Entry 3", "Entry 2", "Entry 1")));
    }

    @Test
    public void theSettingsStoreTheChosenFilterAndTheNextUpdateUsesIt() throws Exception {
        View wide = place(SmeAppWidget4x2Provider.class);
        waitFor("the widget's entries", () -> texts(wide).contains("Entry 9"));
        Activity settings = Robolectric.buildActivity(WidgetSettingsActivity.class).setup().get();
        waitFor("the filter rows", () -> screen(settings).contains("Sport"));

        // The filter rows carry the filter's id as their view tag, which is 7 for Sport here.
        View row = settings.getWindow().getDecorView().findViewWithTag(7);
        row.performClick();
        // The tap stores the filter id at once in the default preferences.
        assertEquals(7, SmeApplication.Companion.getDefaultPreferences().getInt("widget_minute_filter_id", 0));
        // Entry 9 is odd and so in "home", while Entry 8 is even and in "sport". The first gone
        // and the second present shows the widget refetched with the filter.
        waitFor("the sport entries", () -> !texts(wide).contains("Entry 9") && texts(wide).contains("Entry 8"));
        // The refetch went to the tag's own URL rather than the unfiltered feed.
        assertTrue(server.requests().stream().anyMatch(r -> r.uri().startsWith("/api/items/minute/sectionId/sport")));
    }
}
