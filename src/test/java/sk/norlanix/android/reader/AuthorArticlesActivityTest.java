/*
 * Opens an author's article list the way the explore screen does, with only the author's articles
 * address in the intent. The tests check the list, the follow and unfollow buttons, how a follow
 * or unfollow reaches the server, and how it later shows in the follow settings screens.
 * openAuthor writes the author and topic data, builds the activity and waits until the author and
 * the first article are on screen; every test except the search one starts there. followed scans
 * the server's recorded requests for the follow POST, and rowOf finds one settings row by its text
 * so that row's follow icons can be checked.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An author's articles: AuthorArticlesActivity as explore starts it (the author's URL),
 * following the author, which the follow settings then show, and a follow while signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorArticlesActivityTest extends ServerScreenTest {

    private Activity openAuthor() throws Exception {
        // The data is written first so it is in place when setup starts the activity's load.
        writeAuthorsAndTopics();
        startedBefore();
        // The activity gets nothing but this address under ARTICLES_URL; the author id 41 sits at
        // the end of the path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorArticlesActivity.class)
                .putExtra("ARTICLES_URL", server.url() + "/api/author/authors/articles/41");
        Activity activity = Robolectric.buildActivity(AuthorArticlesActivity.class, intent).setup().get();
        // Waiting for both the name and an article means the header and the list have both loaded.
        waitFor("author's articles", () -> screen(activity).containsAll(List.of("Jana Nova", "Jana on floods")));
        return activity;
    }

    private boolean followed() {
        // A prefix match on the follows path for id 7 accepts the request whatever follows that
        // path.
        return server.requests().stream().anyMatch(r -> r.method().equals("POST") && r.uri().startsWith("/api/follows/7"));
    }

    @Test
    public void theAuthorsArticlesLoadWithTheAuthor() throws Exception {
        Activity activity = openAuthor();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Scrolling to the last position makes the recycler bind the later rows, which may not be
        // laid out yet.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second article", () -> screen(activity).contains("Jana on drought"));
        // Only this author's articles may show; the other writer's article in the same data must
        // not.
        assertFalse(screen(activity).contains("Someone else"));
        waitFor("follow button", () -> activity.findViewById(R.id.primary_button).getVisibility() == View.VISIBLE);
    }

    @Test
    public void followingTheAuthorShowsInTheFollowSettings() throws Exception {
        // A signed-in state is needed; without it the follow click opens sign-in instead, as the
        // last test shows.
        loggedInBefore();
        Activity activity = openAuthor();
        waitFor("follow button", () -> activity.findViewById(R.id.primary_button).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.primary_button).performClick();
        waitFor("followed on the server", this::followed);
        // Once the follow is sent, the activity swaps the follow button for the unfollow button.
        waitFor("unfollow button", () -> activity.findViewById(R.id.secondary_button).getVisibility() == View.VISIBLE);

        // A new settings activity is built after the follow, so what it shows has to reflect the
        // follow just made.
        Activity settings = Robolectric.buildActivity(FollowSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowSettingsActivity.class)).setup().get();
        waitFor("follow settings", () -> screen(settings).containsAll(List.of("Jana Nova", "Climate")));
        assertFalse(screen(settings).contains("Peter Hidden"));
        // The followed author's row must show the unfollow icon, while the topic, never followed,
        // keeps its follow icon.
        waitFor("author marked followed", () -> rowOf(settings.getWindow().getDecorView(), "Jana Nova")
                .findViewById(R.id.do_unfollow_image_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, rowOf(settings.getWindow().getDecorView(), "Climate")
                .findViewById(R.id.do_follow_image_view).getVisibility());
    }

    @Test
    public void unfollowingTheAuthorEndsTheFollowAtTheServerAndInTheFollowSettings() throws Exception {
        loggedInBefore();
        Activity activity = openAuthor();
        waitFor("follow button", () -> activity.findViewById(R.id.primary_button).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.primary_button).performClick();
        waitFor("unfollow button", () -> activity.findViewById(R.id.secondary_button).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.secondary_button).performClick();
        // The DELETE path has a further segment after the id, hence the trailing slash in the
        // match.
        waitFor("unfollowed on the server", () -> server.requests().stream()
                .anyMatch(r -> r.method().equals("DELETE") && r.uri().startsWith("/api/follows/7/")));
        waitFor("follow button again", () -> activity.findViewById(R.id.primary_button).getVisibility() == View.VISIBLE);

        Activity settings = Robolectric.buildActivity(FollowSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowSettingsActivity.class)).setup().get();
        waitFor("follow settings", () -> screen(settings).contains("Jana Nova"));
        waitFor("author marked not followed", () -> rowOf(settings.getWindow().getDecorView(), "Jana Nova")
                .findViewById(R.id.do_follow_image_view).getVisibility() == View.VISIBLE);
        // Both icons are checked so the row shows just the follow state and not both at once.
        assertEquals(View.GONE, rowOf(settings.getWindow().getDecorView(), "Jana Nova")
                .findViewById(R.id.do_unfollow_image_view).getVisibility());
    }

    @Test
    public void aSearchInTheAuthorSettingsKeepsTheMatchingNames() throws Exception {
        loggedInBefore();
        writeAuthorsAndTopics();
        startedBefore();
        Activity settings = Robolectric.buildActivity(FollowAuthorsSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowAuthorsSettingsActivity.class)).setup().get();
        waitFor("author settings", () -> screen(settings).containsAll(List.of("Jana Nova", "Peter Hidden")));
        ((TextView) settings.findViewById(R.id.search_field)).setText("jana");
        waitFor("only the match", () -> screen(settings).contains("Jana Nova") && !screen(settings).contains("Peter Hidden"));
    }

    @Test
    public void followWhileSignedOutOpensTheSignInAndSendsNothing() throws Exception {
        Activity activity = openAuthor();
        waitFor("follow button", () -> activity.findViewById(R.id.primary_button).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.primary_button).performClick();
        // Signed out, the click starts the sign-in activity instead of sending a follow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("sk.norlanix.android.reader.AuthAccountActivity", next.getComponent().getClassName());
        // The server log is checked at once, since no follow request should ever be sent.
        assertFalse(followed());
    }

    /** The smallest view that holds a follow button and the text [name]: its row. */
    private static View rowOf(View view, String name) {
        // Returns null when this subtree lacks either the follow icon or the name. Otherwise it
        // tries each child and returns the first child subtree that holds both. For example, the
        // decor view and the list both hold icons and the name, but among the rows only the one
        // carrying the name qualifies, so that row comes back.
        if (view.findViewById(R.id.do_follow_image_view) == null || !texts(view).contains(name)) return null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        // No child held both, so this view is the smallest one that does.
        return view;
    }
}
