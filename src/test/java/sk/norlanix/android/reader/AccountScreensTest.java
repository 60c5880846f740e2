/*
 * Starts the subscription offer, subscription list and profile screens under Robolectric against
 * the test server that ServerScreenTest sets up. Each test calls startedBefore before building its
 * activity and waits for the screen's asynchronous result. It then checks the shown text, the
 * server's requests or the screen's state.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import app.events.SubscriptionEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account, subscriptions and the offer for a user who is not logged in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends ServerScreenTest {

    @Test
    public void theOfferScreenGetsNoProductsFromAStorelessPlayBillingAndBuysNothing() throws Exception {
        startedBefore();
        Activity activity = Robolectric.buildActivity(BuySubscriptionActivity.class).setup().get();
        String error = activity.getString(R.string.app_general_error);
        // Billing offers no products here, so the general error toast is the sign that billing has
        // answered. After it, the pager has no adapter, no SubscriptionEvent is posted sticky and
        // the screen stays open.
        waitFor("billing's answer", () -> error.equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(screen(activity).contains(activity.getString(R.string.subscription_title)));
        assertNull(((ViewPager2) activity.findViewById(R.id.pager)).getAdapter());
        assertNull(EventBus.getDefault().getStickyEvent(SubscriptionEvent.class));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theSubscriptionsScreenShowsItsRowsAndTheActiveSubscriptionsTheServerReturns() throws Exception {
        // The file is written before the screen starts, so the server already answers the
        // subscriptions request with this single entry. The wait looks for that entry's product
        // name.
        write("subscriptions.json", "[{\"productName\":\"Premium\",\"activeDays\":30,\"dateFrom\":\"2026-12-01\",\"dateTo\":\"2027-01-01\"}]");
        startedBefore();
        Activity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        waitFor("the active subscription", () -> screen(activity).contains("Premium"));

        // This is a prefix match, so any query string on the request is accepted.
        assertTrue(server.requests().stream().anyMatch(r -> r.uri().startsWith("/api/list/subscriptions")));
    }

    @Test
    public void theProfileScreenShowsItsRowsWhenNotLoggedIn() throws Exception {
        startedBefore();
        Activity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        waitFor("the profile rows", () -> screen(activity).contains(activity.getString(R.string.profile_logout)));

        assertTrue(screen(activity).contains(activity.getString(R.string.user_profile_title)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
    }
}
