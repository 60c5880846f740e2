/*
 * Saves an article through the search results' action button and checks Room's favourites table
 * and the screens that read it. searchResults runs an election search over two written articles,
 * and saveFirst taps the action button of row 0. savedArticles opens OtherArticlesActivity on the
 * bookmarks section. The tests cover saving while signed in and then erasing, and saving while
 * signed out, which brings a sign-in dialog and no row. They also cover a stored entry whose
 * header has no doc id, which must lead to exactly two header requests.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.entity.FavoritesArticleEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import sk.norlanix.android.reader.data.SectionData;
import sk.norlanix.android.reader.room.AppDatabase;

/**
 * Saved articles: an article saved from a list (the search results) shows in
 * OtherArticlesActivity with the section the main screen's "saved articles" gives, and the erase
 * action empties them.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedArticlesTest extends ServerScreenTest {

    private Activity searchResults() throws Exception {
        write("articles.json", "[" + article(1, "Tatra election results") + "," + article(2, "Hockey final") + "]");
        startedBefore();
        Activity activity = openSearch();
        EditText field = activity.findViewById(R.id.search_navbar);
        field.setText("election");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search results", () -> screen(activity).contains("Tatra election results"));
        return activity;
    }

    private static void saveFirst(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Only row 0 is saved; the election search matches one of the two articles, so that row is
        // the one the first test expects in the saved list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_button).performClick();
    }

    private boolean savedAre(int n) {
        try {
            // A failed count becomes an AssertionError, so the check can run inside waitFor's
            // condition.
            return offMain(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getFavoritesDao().getCount()) == n;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Activity savedArticles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherArticlesActivity.class)
                .putExtra("SECTION_DATA", SectionData.Companion.createBookmarksSection(RuntimeEnvironment.getApplication()));
        return Robolectric.buildActivity(OtherArticlesActivity.class, intent).setup().get();
    }

    @Test
    public void anArticleSavedFromAListShowsInTheSavedArticlesAndEraseEmptiesThem() throws Exception {
        loggedInBefore();
        saveFirst(searchResults());
        waitFor("saved", () -> savedAre(1));

        Activity saved = savedArticles();
        waitFor("saved article listed", () -> screen(saved).contains("Tatra election results"));
        assertFalse(screen(saved).contains("Hockey final"));

        shadowOf(saved).clickMenuItem(R.id.action_erase_favourites);
        waitFor("erased", () -> savedAre(0));
        waitFor("empty state", () -> screen(saved).contains(saved.getString(R.string.title_no_bookmarks)));
        assertFalse(screen(saved).contains("Tatra election results"));
    }

    @Test
    public void savingWhileSignedOutAsksToSignInAndSavesNothing() throws Exception {
        Activity activity = searchResults();
        saveFirst(activity);
        // The dialog is polled until one exists and is showing, since it may appear only after the
        // click is processed.
        waitFor("sign-in prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString(),
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.bookmark_login_title)));
        // No sign-in is done in this test, so the save must leave the table empty.
        assertTrue(savedAre(0));
    }

    @Test
    public void aSavedEntryWhoseHeaderHasNoDocIdIsFetchedOnceAndNotAgainAndAgain() throws Exception {
        startedBefore();
        loggedInBefore();
        write("article-header.json", "{\"items\":{\"item\":{\"id\":5,\"title\":\"Saved one\"}}}");
        // The row goes straight into Room with id 5 and the test server's article URL; the header
        // served for it carries an id and a title but no doc id.
        offMain(() -> { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getFavoritesDao().insert(new FavoritesArticleEntity(0, 5, null, null, null,
                server.url() + "/api/one/article", null, null, "Saved one", null, null, null, null, null, null, null, null, null, null)); return null; });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherArticlesActivity.class)
                .putExtra("SECTION_DATA", SectionData.createSection("Môj", null, "my_sme"));
        Activity activity = Robolectric.buildActivity(OtherArticlesActivity.class, intent).setup().get();
        // The test waits for the pager and its adapter before switching to page 1, the saved tab,
        // without animation.
        waitFor("the saved tab", () -> activity.findViewById(R.id.pager) != null && ((ViewPager2) activity.findViewById(R.id.pager)).getAdapter() != null);
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);

        waitFor("both header loads", () -> headerLoads() >= 2);
        // After two header loads, 50 rounds of 20 ms with the main looper idled give any repeated
        // fetch time to happen, and the count must still be exactly 2.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(2, headerLoads());
    }

    private long headerLoads() {
        // Counts every recorded request whose path starts with the article-header endpoint, query
        // strings included.
        return server.requests().stream().filter(r -> r.uri().startsWith("/api/one/article-header")).count();
    }
}
