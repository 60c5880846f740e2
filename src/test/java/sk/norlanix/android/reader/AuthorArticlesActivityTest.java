package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An author's articles (job 16): AuthorArticlesActivity as explore starts it (the author's URL),
 * and a follow while signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorArticlesActivityTest extends ServerScreenTest {

    private Activity openAuthor() throws Exception {
        writeAuthorsAndTopics();
        startedBefore();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorArticlesActivity.class)
                .putExtra("ARTICLES_URL", server.url() + "/api/author/authors/articles/41");
        Activity activity = Robolectric.buildActivity(AuthorArticlesActivity.class, intent).setup().get();
        waitFor("author's articles", () -> screen(activity).containsAll(List.of("Jana Nova", "Jana on floods")));
        return activity;
    }

    private boolean followed() {
        return server.requests().stream().anyMatch(r -> r.method().equals("POST") && r.uri().startsWith("/api/follows/7"));
    }

    @Test
    public void theAuthorsArticlesLoadWithTheAuthor() throws Exception {
        Activity activity = openAuthor();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second article", () -> screen(activity).contains("Jana on drought"));
        assertFalse(screen(activity).contains("Someone else"));
        waitFor("follow button", () -> activity.findViewById(R.id.primary_button).getVisibility() == View.VISIBLE);
    }

    @Test
    public void followWhileSignedOutOpensTheSignInAndSendsNothing() throws Exception {
        Activity activity = openAuthor();
        waitFor("follow button", () -> activity.findViewById(R.id.primary_button).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.primary_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("sk.norlanix.android.reader.AuthAccountActivity", next.getComponent().getClassName());
        assertFalse(followed());
    }
}
