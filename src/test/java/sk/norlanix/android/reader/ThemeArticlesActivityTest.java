/*
 * Starts ThemeArticlesActivity the way explore does, with the topic's articles URL and its
 * ThemeData. The test news server serves an articles.json of two items. The test waits until the
 * topic's name and its article appear, then checks that the article outside the topic is not
 * shown.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sk.norlanix.android.reader.data.ThemeData;

/** A topic's articles: ThemeArticlesActivity as explore starts it, with the topic's URL and the topic. */
@RunWith(RobolectricTestRunner.class)
public class ThemeArticlesActivityTest extends ServerScreenTest {

    @Test
    public void theTopicsArticlesLoadWithTheTopic() throws Exception {
        // The replace inserts a themes list holding id 51 before the first article's "id" key. The
        // server's path filter matches a value held in a list of objects, so only "Rain returns"
        // passes /themes/51.
        write("articles.json", "[" + article(1, "Rain returns").replace("{\"id\"", "{\"themes\":[{\"id\":51}],\"id\"") + ","
                + article(2, "Someone else") + "]");
        startedBefore();
        // Under the server's /api/items route, the path segments themes/51 keep only the items
        // whose "themes" field holds 51.
        String url = server.url() + "/api/items/articles/themes/51";
        ThemeData theme = new ThemeData(51, "theme:51", "Climate", url, null, true, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeArticlesActivity.class)
                .putExtra("ARTICLES_URL", theme.getArticlesURL()).putExtra("THEME_DATA", theme);
        Activity activity = Robolectric.buildActivity(ThemeArticlesActivity.class, intent).setup().get();
        waitFor("topic's articles", () -> screen(activity).containsAll(List.of("Climate", "Rain returns")));
        // Checked after the wait, so the loaded list is already on screen when the excluded
        // article is looked for.
        assertFalse(screen(activity).contains("Someone else"));
    }
}
