/*
 * Writes one gallery of three images to the test server, opens the gallery activity on that
 * gallery's address, and checks its title, description and image grid. A tap on the second image
 * must start the photo detail, which is then built from that intent and opens at the same image.
 * image builds one image's JSON, with small and large file links and its caption as the
 * description.
 */
package sk.norlanix.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Galleries: the gallery an article opens shows its images, and a tapped image opens in the photo detail. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest extends ServerScreenTest {

    private static String image(int n, String caption) {
        return "{\"links\":{\"small\":\"{server}/files/" + n + "s.png\",\"large\":\"{server}/files/" + n
                + ".png\"},\"texts\":{\"description\":\"" + caption + "\"}}";
    }

    @Test
    public void galleryShowsItsImagesAndTheDetailItsChosenPhoto() throws Exception {
        write("galleries.json", "[{\"id\":7,\"texts\":{\"title\":\"Castle\",\"description\":\"Old walls\"},\"images\":["
                + image(1, "Gate") + "," + image(2, "Tower") + "," + image(3, "Bridge") + "]}]");
        // What the article page's showArticleGallery(url, 0) makes the detail start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnzuGalleryActivity.class)
                .putExtra("GALLERY_URL", server.url() + "/api/item/galleries/id/7");
        Activity gallery = Robolectric.buildActivity(AnzuGalleryActivity.class, intent).setup().get();
        waitFor("the gallery's title", () -> screen(gallery).contains("Castle"));
        assertTrue(screen(gallery).contains("Old walls"));
        RecyclerView grid = find(gallery.getWindow().getDecorView(), RecyclerView.class);
        // Three child views mean every image was bound as a row, not just counted by the adapter.
        waitFor("the images in the grid", () -> grid.getChildCount() == 3);
        assertEquals(3, grid.getAdapter().getItemCount());

        // Index 1 is the second image, captioned Tower, so the detail must open at pager position
        // 1 and show that caption.
        grid.getChildAt(1).performClick();
        // The intent the tap launched is fed to the detail activity unchanged, as the system would
        // start it.
        Intent detailIntent = started(gallery);
        assertEquals(AnzuGalleryDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(AnzuGalleryDetailActivity.class, detailIntent).setup().get();
        waitFor("the chosen photo's caption", () -> screen(detail).contains("Tower"));
        assertEquals(1, find(detail.getWindow().getDecorView(), ViewPager2.class).getCurrentItem());
    }
}
