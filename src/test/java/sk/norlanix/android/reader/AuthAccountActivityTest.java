/*
 * Drives the sign-in activity against the test server. The first test takes the browser intent the
 * activity starts and asks the server's authorize page for its answer. It then hands the redirect
 * from that answer back to the running activity, which posts the code to the token endpoint; that
 * check refuses it, so the login error shows and no auth data is stored. The second test hands
 * over a redirect whose state the activity never issued, and it must fail before any token
 * request.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import sk.norlanix.android.reader.data.AuthData;

/** Login: the browser sign-in through the server's authorize page and token exchange. */
@RunWith(RobolectricTestRunner.class)
public class AuthAccountActivityTest extends ServerScreenTest {

    /** What the server's authorize page answers the browser: the redirect address. */
    private static Uri redirectOf(String authorizeUrl) throws Exception {
        HttpURLConnection browser = (HttpURLConnection) new URL(authorizeUrl).openConnection();
        // Redirects are not followed, so the Location header comes from the authorize page's own
        // answer; getHeaderField sends the request itself, so no connect call is needed.
        browser.setInstanceFollowRedirects(false);
        String location = browser.getHeaderField("Location");
        browser.disconnect();
        return Uri.parse(location);
    }

    @Test
    public void theRedirectsCodeIsExchangedAndTheTokenCheckRefusesItSoTheAppShowsItsLoginError() throws Exception {
        startedBefore();
        write("user.json", "{\"id\":\"u1\",\"email\":\"u1@news.example\"}");
        ActivityController<AuthAccountActivity> controller = Robolectric.buildActivity(AuthAccountActivity.class).setup();
        Activity activity = controller.get();

        // setup() runs the activity's creation, which starts the browser view intent; that intent
        // is read here instead of being opened.
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        String authorize = browse.getData().toString();
        assertTrue(authorize, authorize.startsWith(server.url() + "/oauth2/authorize?"));

        // The redirect carries the app scheme with the code and state the server sent; newIntent
        // delivers it as the browser's return to the already running activity.
        Uri redirect = redirectOf(authorize);
        assertEquals("news-app", redirect.getScheme());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, redirect));

        waitFor("the app's login error", () -> screen(activity).contains(activity.getString(R.string.login_error_title)));
        // The POST shows the code really was exchanged, and the null auth data shows the refused
        // token left the user signed out.
        assertTrue(server.requests().stream().anyMatch(r -> r.method().equals("POST") && r.uri().startsWith("/oauth2/token")));
        assertNull(AuthData.Companion.getAuthData());
    }

    @Test
    public void aRedirectWithAnotherStateIsRefusedWithoutAnExchange() throws Exception {
        startedBefore();
        ActivityController<AuthAccountActivity> controller = Robolectric.buildActivity(AuthAccountActivity.class).setup();
        Activity activity = controller.get();

        // This state is not one the activity put into any authorize address, so the redirect has
        // to be rejected even though it carries a code.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("news-app://authorized?code=c1&state=forged")));

        waitFor("the app's login error", () -> screen(activity).contains(activity.getString(R.string.login_error_title)));
        // No token request at all: a state mismatch ends the flow before the code is used.
        assertTrue(server.requests().stream().noneMatch(r -> r.uri().startsWith("/oauth2/token")));
    }
}
