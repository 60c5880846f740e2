/*
 * Feeds PushMessagingService a message built from a plain Bundle. It checks the posted
 * notification's title and its tap intent into MainActivity with the article id. It then checks
 * that MainActivity, started from that intent, starts an article screen with the id and the url. A
 * one-section config and a past registration come first.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sk.norlanix.android.reader.services.PushMessagingService;

/** Push messages: a message becomes a notification whose tap opens its article. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingServiceTest extends ServerScreenTest {

    @Test
    public void aPushMessagePostsANotificationWhoseTapOpensTheArticle() throws Exception {
        write("config.json", "{\"sections\":[{\"id\":\"hp\",\"label\":\"Home\",\"type\":\"navigation\",\"url\":\"{server}/api/data/feed/section/hp\"}]}");
        registeredBefore();
        // The notification permission is granted up front so that posting is not refused on
        // platform levels that require it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Bundle message = new Bundle();
        message.putString("title", "Breaking");
        message.putString("body", "Something happened");
        message.putString("articleID", "42");
        message.putString("url", "https://news.example/c/42");

        // onMessageReceived is called directly on a set-up service instance, with no messaging
        // backend involved.
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Breaking", shadowOf(posted.get(0)).getContentTitle().toString());
        // The saved intent of the notification's pending intent is the one a tap would fire.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("42", tap.getStringExtra("articleID"));

        Activity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // MainActivity forwards the article under ARTICLE_ID, not the message's articleID key.
        Intent article = started(main);
        assertEquals("42", article.getStringExtra("ARTICLE_ID"));
        assertEquals("https://news.example/c/42", article.getStringExtra("ARG_ANZU_ARTICLE_URL"));
    }
}
