/*
 * Checks the notification centre against the pushed articles the test server serves. open() writes
 * two articles and does a past start, then builds the activity and waits until both titles show.
 * One test taps the first row and expects the article detail screen, one unread row fewer in Room
 * and that row gone from the unread tab. The other confirms the clear dialog and expects no unread
 * rows and the empty-state text.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import sk.norlanix.android.reader.room.AppDatabase;

/** The notification centre: the pushed articles as the main screen's menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreActivityTest extends ServerScreenTest {

    private Activity open() throws Exception {
        write("push-articles.json", "[" + article(11, "Storm warning") + "," + article(12, "Train strike") + "]");
        startedBefore();
        Activity activity = Robolectric.buildActivity(NotificationCentreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationCentreActivity.class)).setup().get();
        // Both titles must be visible before returning, so the tests can rely on the recycler's
        // view holders being bound.
        waitFor("notifications listed", () -> screen(activity).containsAll(List.of("Storm warning", "Train strike")));
        return activity;
    }

    private int unread() throws Exception {
        // Room queries are run through offMain because Room does not allow them on the main
        // thread.
        return offMain(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getNotificationDao().getUnread().size());
    }

    /**
     * Wraps unread() for waitFor's BooleanSupplier, which cannot throw checked exceptions, so any
     * query failure surfaces as an AssertionError.
     */
    private boolean unreadIs(int n) {
        try {
            return unread() == n;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theCentreListsTheNotificationsAndOpeningOneMarksItRead() throws Exception {
        Activity activity = open();
        assertEquals(2, unread());

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The row order is not set by the test, so the tapped row's title is read from the row
        // itself and later expected to leave the unread tab.
        String title = texts(first).contains("Storm warning") ? "Storm warning" : "Train strike";
        first.performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        waitFor("one read", () -> unreadIs(1));
        waitFor("read one leaves the unread tab", () -> !texts(list).contains(title));
    }

    @Test
    public void theClearActionMarksAllReadAndEmptiesTheUnreadTab() throws Exception {
        Activity activity = open();
        shadowOf(activity).clickMenuItem(R.id.action_clear_notifications_centre);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String clear = activity.getString(R.string.button_clear_notifications);
        // The clear button may sit in either the positive or the neutral slot, so each slot's
        // label is compared with the expected text and only the matching button is clicked.
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL}) {
            if (clear.contentEquals(dialog.getButton(which).getText())) dialog.getButton(which).performClick();
        }

        waitFor("all read", () -> unreadIs(0));
        waitFor("empty tab", () -> screen(activity).contains(activity.getString(R.string.text_no_notifications)));
        assertFalse(texts(activity.findViewById(R.id.recycler_view)).contains("Storm warning"));
    }
}
