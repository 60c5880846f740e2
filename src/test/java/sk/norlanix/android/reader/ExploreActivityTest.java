/*
 * Builds the explore activity on the test server and checks what it lists. With the author and
 * topic data written, the recommended author and topic appear, while another author and another
 * topic from the same data do not. With no data written the load fails, and the progress bar must
 * still end up gone.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Explore: ExploreActivity as the main screen starts it lists the recommended authors and topics. */
@RunWith(RobolectricTestRunner.class)
public class ExploreActivityTest extends ServerScreenTest {

    @Test
    public void exploreListsTheRecommendedAuthorsAndTopics() throws Exception {
        writeAuthorsAndTopics();
        startedBefore();
        Activity activity = Robolectric.buildActivity(ExploreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExploreActivity.class)).setup().get();
        waitFor("authors and topics", () -> screen(activity).containsAll(List.of("Jana Nova", "Climate")));

        List<String> shown = screen(activity);
        // The shown list goes into the message so a failure prints what was on screen.
        assertFalse(shown.toString(), shown.contains("Peter Hidden"));
        assertFalse(shown.contains("Gardening"));
    }

    @Test
    public void aLoadThatFailsHidesTheProgressBar() throws Exception {
        startedBefore();
        Activity activity = Robolectric.buildActivity(ExploreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExploreActivity.class)).setup().get();
        // The wait passes only if the failed load still sets the bar to gone instead of leaving it
        // visible.
        waitFor("the progress bar hidden", () -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }
}
