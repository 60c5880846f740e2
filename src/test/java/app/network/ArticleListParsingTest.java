/*
 * Feeds canned JSON bodies straight into ArticlesCallback and ArticleListCallback through
 * onResponse with a dummy Call, then waits on the main looper for the success or error callback.
 * The items test shows unknown types dropped, numbers given as strings parsed, "1" read as true,
 * an empty array in a string field read as null, and type codes 100 for article and 600 for video.
 * The error test shows a JSON array in isPaid reaching the error callback with code -999. The data
 * test shows the "hidden" entry dropped.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import retrofit2.Response;
import sk.norlanix.android.reader.data.AnzuArticleData;
import sk.norlanix.android.reader.data.ApiError;
import sk.norlanix.android.reader.data.ArticleData;

/**
 * The two backends' list shapes, parsed by the app's callbacks with its Artemis deserializers.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleListParsingTest {

    /**
     * A dynamic proxy that returns null from every Call method; the tests pass it to satisfy
     * onResponse's signature.
     */
    @SuppressWarnings("unchecked")
    private static final Call<String> CALL = (Call<String>) Proxy.newProxyInstance(
            Call.class.getClassLoader(), new Class<?>[] {Call.class}, (proxy, method, args) -> null);

    /**
     * Polls up to 200 rounds of 10 ms, about two seconds, idling the main looper each round, and
     * fails with "no callback" if nothing arrives.
     */
    static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNotNull("no callback", result.get());
        return result.get();
    }

    @Test
    public void itemsListKeepsKnownTypesAndReadsLooseValues() throws Exception {
        AtomicReference<List<ArticleData>> result = new AtomicReference<>();
        // The error callback is ignored here, so a parse failure shows up as "no callback".
        new ArticlesCallback(list -> { result.set(list); return Unit.INSTANCE; }, error -> Unit.INSTANCE)
                .onResponse(CALL, Response.success("{\"items\":{\"item\":["
                        + "{\"id\":\"11\",\"title\":\"Floods in the east\",\"type\":\"article\",\"numberOfCommentsPosts\":\"12\","
                        + "\"isPaid\":\"1\",\"subtitle\":[]},"
                        + "{\"id\":12,\"title\":\"Match highlights\",\"type\":\"video\"},"
                        + "{\"id\":13,\"title\":\"Unknown item\",\"type\":\"somethingNew\"}]}}"));

        List<ArticleData> articles = await(result);
        // Three items go in and two come out, because the "somethingNew" type is dropped.
        assertEquals(2, articles.size());
        assertEquals(Integer.valueOf(11), articles.get(0).getId());
        assertEquals("Floods in the east", articles.get(0).getTitle());
        assertEquals(100, articles.get(0).getItypeCode());
        // The string "12" is read as the integer 12.
        assertEquals(Integer.valueOf(12), articles.get(0).getNumberOfCommentsPosts());
        assertEquals(Boolean.TRUE, articles.get(0).isPaid());
        // The empty array given for subtitle comes back as null instead of failing the parse.
        assertEquals(null, articles.get(0).getSubtitle());
        assertEquals(600, articles.get(1).getItypeCode());
    }

    @Test
    public void aValueOfAnotherShapeReachesTheErrorCallback() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // Both callbacks write to the same holder, so await returns whichever one ran.
        new ArticlesCallback(list -> { result.set(list); return Unit.INSTANCE; }, error -> { result.set(error); return Unit.INSTANCE; })
                .onResponse(CALL, Response.success("{\"items\":{\"item\":[{\"id\":11,\"title\":\"Floods\",\"isPaid\":[]}]}}"));

        assertEquals(-999, ((ApiError) await(result)).getCode());
    }

    @Test
    public void dataListDropsHiddenArticles() throws Exception {
        AtomicReference<List<AnzuArticleData>> result = new AtomicReference<>();
        // Of three entries, "hidden" is dropped while the "ad" entry is kept.
        new ArticleListCallback(list -> { result.set(list); return Unit.INSTANCE; }, error -> Unit.INSTANCE)
                .onResponse(CALL, Response.success("{\"data\":["
                        + "{\"id\":\"a1\",\"discriminator\":\"articleStandard\",\"texts\":{\"headline\":\"Budget passed\"}},"
                        + "{\"id\":\"a2\",\"discriminator\":\"hidden\"},"
                        + "{\"id\":\"a3\",\"discriminator\":\"ad\"}]}"));

        List<AnzuArticleData> articles = await(result);
        assertEquals(2, articles.size());
        assertEquals("a1", articles.get(0).getId());
        assertEquals("Budget passed", articles.get(0).getTexts().getHeadline());
        // The "ad" entry has no priority in the JSON, so the asserted 800 is supplied by the
        // parsing side.
        assertEquals(800, articles.get(1).getDisplayPriority());
    }
}
