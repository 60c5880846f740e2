/*
 * Starts VideoActivity with a STREAM_URL pointing at a file on the test server. It finds the
 * PlayerView in the activity's window and checks that its player holds that exact URI and is set
 * to play when ready. It then waits until the server has seen a request for the file.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Video: VideoActivity plays the stream it is given. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest extends ServerScreenTest {

    @Test
    public void playsTheStreamItIsGiven() throws Exception {
        // The bytes need not be playable media, since the test checks only the media item's URI
        // and that the file is fetched.
        write("files/clip.mp4", "not really a video");
        String stream = server.url() + "/files/clip.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("STREAM_URL", stream);
        Activity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();

        Player player = find(activity.getWindow().getDecorView(), PlayerView.class).getPlayer();
        assertEquals(stream, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        // The player fetches the stream on its own threads, so the request is polled for rather
        // than asserted at once.
        waitFor("the stream requested", () -> server.requests().stream().anyMatch(r -> r.uri().equals("/files/clip.mp4")));
    }
}
