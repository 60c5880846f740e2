/*
 * Runs SearchActivity against the test server's search. A term filters the written articles, and a
 * stored term comes back in the history of the next search screen. A term with an ampersand must
 * match the article that has it, and the history clears from its button. A two-character term
 * sends no request and stores no history. Each test writes its articles and does a past start
 * first.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sk.norlanix.android.reader.room.AppDatabase;

/** Search with history: SearchActivity as the main screen starts it, on the server's /api/search. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ServerScreenTest {

    private static void search(Activity activity, String term) {
        EditText field = activity.findViewById(R.id.search_navbar);
        field.setText(term);
        // The term is submitted through the editor's search action, as the keyboard's search key
        // would submit it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private int historySize() throws Exception {
        return offMain(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getSearchHistoryDao().getAll().size());
    }

    /**
     * Wraps historySize() for waitFor, turning a failed query into an AssertionError.
     */
    private boolean sizeIs(int n) {
        try {
            return historySize() == n;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aSearchShowsOnlyTheMatchingArticlesAndTheTermComesBackInTheHistory() throws Exception {
        write("articles.json", "[" + article(1, "Tatra election results") + "," + article(2, "Hockey final") + ","
                + article(3, "Election debate") + "]");
        startedBefore();
        Activity activity = openSearch();
        search(activity, "election");
        waitFor("search results", () -> screen(activity).contains("Election debate"));

        List<String> shown = screen(activity);
        assertTrue(shown.toString(), shown.contains("Tatra election results"));
        assertFalse(shown.contains("Hockey final"));
        waitFor("term stored", () -> sizeIs(1));

        // A fresh search screen is opened, so the history it lists must come from the stored term
        // and not from the first screen.
        Activity again = openSearch();
        waitFor("history listed", () -> screen(again).contains("election"));
    }

    @Test
    public void aTermWithAnAmpersandReachesTheServerAsTyped() throws Exception {
        write("articles.json", "[" + article(1, "R&D budget grows") + "," + article(2, "Hockey final") + "]");
        startedBefore();
        Activity activity = openSearch();
        search(activity, "R&D");
        // The test requires the one article with the ampersand to match and the other to stay out,
        // so the term must keep its ampersand on the way to the server.
        waitFor("search results", () -> screen(activity).contains("R&D budget grows"));
        assertFalse(screen(activity).contains("Hockey final"));
    }

    @Test
    public void theHistoryClearsOnDemand() throws Exception {
        write("articles.json", "[" + article(1, "Tatra election results") + "]");
        startedBefore();
        Activity first = openSearch();
        search(first, "tatra");
        waitFor("term stored", () -> sizeIs(1));

        Activity activity = openSearch();
        waitFor("history listed", () -> screen(activity).contains("tatra"));
        // The section button on the history screen is what clears the history here; both the table
        // and the empty-history text are then waited for.
        activity.findViewById(R.id.section_button).performClick();
        waitFor("history cleared", () -> sizeIs(0));
        waitFor("empty history shown", () -> screen(activity).contains(activity.getString(R.string.no_search_history)));
    }

    @Test
    public void aTermOfTwoCharactersSendsNoSearch() throws Exception {
        write("articles.json", "[" + article(1, "EU summit") + "]");
        startedBefore();
        Activity activity = openSearch();
        // The request count is taken before the search, so the check below shows that the
        // two-character term sent nothing while the app's error text showed instead.
        int before = server.requests().size();
        search(activity, "EU");
        waitFor("the app's message", () -> screen(activity).contains(activity.getString(R.string.search_error)));
        assertEquals(before, server.requests().size());
        assertEquals(0, historySize());
    }
}
