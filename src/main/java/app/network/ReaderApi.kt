/*
 * Wraps the reader's REST calls in one object: each fetch method picks a Retrofit service, passes
 * an id or a URL read from stored preferences (plus bearer headers where the endpoint takes them),
 * and enqueues the call with a private callback. Every callback ends in either onSuccess with
 * parsed data or onFailure with an ApiError. Non-2xx responses and transport errors both go
 * through the callback's two-argument onFailure, which reports code -999 and the throwable's
 * message. Callbacks typed on raw String bodies parse on Dispatchers.IO with org.json, reshape the
 * data, map it with Gson, then switch to Dispatchers.Main before invoking either lambda.
 */
package app.network

import android.content.Context
import app.analytics.ApiEndpoints
import app.analytics.AppSettings
import app.api.ArticleService
import app.api.AuthService
import app.auth.TokenRefreshAuthenticator
import app.extensions.addPageParam
import app.extensions.removeRegionPrefix
import app.extensions.toBearerHeader
import app.extensions.withMidOnly
import app.extensions.withMidParam
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sk.norlanix.android.reader.communication.serializers.AnzuPodcastEpisodeThumbnailDeserializer
import sk.norlanix.android.reader.communication.serializers.AnzuPodcastThumbnailDeserializer
import sk.norlanix.android.reader.data.AnzuPodcastData
import sk.norlanix.android.reader.data.AnzuPodcastEpisodeData
import sk.norlanix.android.reader.data.AnzuPodcastEpisodesData
import sk.norlanix.android.reader.data.AnzuPodcastsData
import sk.norlanix.android.reader.data.AnzuMediaAssetData
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.ArticleSubMenuData
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.AuthorData
import sk.norlanix.android.reader.data.DeviceData
import sk.norlanix.android.reader.data.NameDaysData
import sk.norlanix.android.reader.data.RegionsData
import sk.norlanix.android.reader.data.ThemeData

/**
 * Stateless entry point; callers get results only through the two lambdas, never by return value.
 */
object ReaderApi {

    /**
     * Both headers come from the null-safe chains, so a missing device token or access token sends
     * null instead of throwing.
     */
    fun fetchProfile(id: String?, onSuccess: (AnzuMediaAssetData?) -> Unit, onFailure: (ApiError) -> Unit) {
        ServiceLocator.get(AuthService::class.java)
            .profile(id?.withMidOnly(), DeviceData.loadToken()?.toBearerHeader(), AuthData.getAuthData()?.accessToken?.toBearerHeader())
            .enqueue(BasicCallback(onSuccess, onFailure))
    }

    /**
     * A new Gson and Retrofit are built on every call so that the episode Thumbnail type is read
     * by its custom deserializer; the shared service instances are not used here.
     */
    fun fetchEpisodes(id: String?, page: Int, onSuccess: (Any?) -> Unit, onFailure: (ApiError) -> Unit) {
        val episodesGson = GsonBuilder().registerTypeAdapter(AnzuPodcastEpisodeData.Thumbnail::class.java, AnzuPodcastEpisodeThumbnailDeserializer()).create()
        // The authenticator is consulted by OkHttp when a response asks for authentication, and
        // callbackExecutor makes Retrofit run ThumbnailCallback on HttpClientProvider.mainThread.
        val episodesRetrofit = Retrofit.Builder()
            .baseUrl(ApiEndpoints.apiUrl)
            .client(HttpClientProvider.builder().authenticator(TokenRefreshAuthenticator()).build())
            .callbackExecutor(HttpClientProvider.mainThread)
            .addConverterFactory(GsonConverterFactory.create(episodesGson))
            .build()

        // The page number is attached to the id through addPageParam, so the id is used as the
        // request path or URL rather than a plain key.
        episodesRetrofit.create(AuthService::class.java)
            .episodes(id?.addPageParam(page), DeviceData.loadToken()?.toBearerHeader(), AuthData.getAuthData()?.accessToken?.toBearerHeader())
            .enqueue(ThumbnailCallback(onSuccess, onFailure))
    }

    /**
     * Mirrors fetchEpisodes, but registers the podcast Thumbnail deserializer and reads the base
     * listing URL from preferences.
     */
    fun fetchPodcasts(context: Context, page: Int, onSuccess: (Any?) -> Unit, onFailure: (ApiError) -> Unit) {
        val podcastsGson = GsonBuilder().registerTypeAdapter(AnzuPodcastData.Thumbnail::class.java, AnzuPodcastThumbnailDeserializer()).create()
        val podcastsRetrofit = Retrofit.Builder()
            .baseUrl(ApiEndpoints.apiUrl)
            .client(HttpClientProvider.builder().authenticator(TokenRefreshAuthenticator()).build())
            .callbackExecutor(HttpClientProvider.mainThread)
            .addConverterFactory(GsonConverterFactory.create(podcastsGson))
            .build()

        // If no stored ApiUrlData or anzuPodcastsUrl exists, the chain yields null and that null
        // is handed to the service as the URL.
        podcastsRetrofit.create(AuthService::class.java)
            .podcasts(ApiUrlData.loadFromPreferences()?.anzuPodcastsUrl?.addPageParam(page), DeviceData.loadToken()?.toBearerHeader(), AuthData.getAuthData()?.accessToken?.toBearerHeader())
            .enqueue(PodcastCallback(onSuccess, onFailure))
    }

    /**
     * Same articleSubMenu request as fetchSubMenu; the two differ only in which part of the JSON
     * body their callbacks read.
     */
    fun fetchArticleSubMenu(id: String?, onSuccess: (List<ArticleSubMenuData>) -> Unit, onFailure: (ApiError) -> Unit) {
        ApiServiceLocator.get(ArticleService::class.java)
            .articleSubMenu(id)
            .enqueue(ArticleSubMenuCallback(onSuccess, onFailure))
    }

    /**
     * The authors URL gets withMidParam; the callback keeps only recommended authors.
     */
    fun fetchAuthors(onSuccess: (Any?) -> Unit, onFailure: (ApiError) -> Unit) {
        ServiceLocator.get(AuthService::class.java)
            .authors(ApiUrlData.loadFromPreferences()?.authorsUrl?.withMidParam())
            .enqueue(AuthorListCallback(onSuccess, onFailure))
    }

    /**
     * The body comes back as a String and is restructured in RegionsCallback before typed mapping.
     */
    fun fetchRegions(id: String?, onSuccess: (Any?) -> Unit, onFailure: (ApiError) -> Unit) {
        ApiServiceLocator.get(ArticleService::class.java)
            .regions(id)
            .enqueue(RegionsCallback(onSuccess, onFailure))
    }

    /**
     * Reads the submenu from info.subMenu.item, whereas fetchArticleSubMenu reads the top-level
     * data array of the same response.
     */
    fun fetchSubMenu(id: String?, onSuccess: (List<ArticleSubMenuData>) -> Unit, onFailure: (ApiError) -> Unit) {
        ApiServiceLocator.get(ArticleService::class.java)
            .articleSubMenu(id)
            .enqueue(SubMenuCallback(onSuccess, onFailure))
    }

    /**
     * The themes URL gets withMidParam; as with authors, only entries flagged recommended reach
     * onSuccess.
     */
    fun fetchThemes(onSuccess: (Any?) -> Unit, onFailure: (ApiError) -> Unit) {
        ServiceLocator.get(AuthService::class.java)
            .themes(ApiUrlData.loadFromPreferences()?.themesUrl?.withMidParam())
            .enqueue(ThemesCallback(onSuccess, onFailure))
    }

    /**
     * The context is needed by the callback to persist name-day results in AppSettings.
     */
    fun fetchNameDays(context: Context, onSuccess: (Any?) -> Unit, onFailure: (ApiError) -> Unit) {
        ServiceLocator.get(AuthService::class.java)
            .nameDays(ApiUrlData.loadFromPreferences()?.nameDayToday)
            .enqueue(NameDaysCallback(context, onSuccess, onFailure))
    }

    /**
     * Passes a successful body through unchanged, including a null body.
     */
    private class BasicCallback(
        private val onSuccess: (AnzuMediaAssetData?) -> Unit,
        private val onFailure: (ApiError) -> Unit
    ): Callback<AnzuMediaAssetData?> {

        override fun onResponse(call: Call<AnzuMediaAssetData?>, response: Response<AnzuMediaAssetData?>) {
            if (response.isSuccessful) {
                onSuccess.invoke(response.body())
            } else {
                // Two arguments resolve to this class's onFailure method, not the lambda, so a 404
                // becomes ApiError(-999, "invalid_response: 404").
                onFailure(call, Throwable("invalid_response: ${response.code()}"))
            }
        }

        /**
         * Every failure path converges here; only the message varies, the code is always -999.
         */
        override fun onFailure(call: Call<AnzuMediaAssetData?>, t: Throwable) {
            onFailure.invoke(ApiError(-999, t.message))
        }

    }

    /**
     * Same pass-through as BasicCallback, for episode pages decoded with the custom thumbnail
     * adapter.
     */
    private class ThumbnailCallback(
        private val onSuccess: (Any?) -> Unit,
        private val onFailure: (ApiError) -> Unit
    ): Callback<AnzuPodcastEpisodesData?> {

        override fun onResponse(call: Call<AnzuPodcastEpisodesData?>, response: Response<AnzuPodcastEpisodesData?>) {
            if (response.isSuccessful) {
                onSuccess.invoke(response.body())
            } else {
                onFailure(call, Throwable("invalid_response: ${response.code()}"))
            }
        }

        override fun onFailure(call: Call<AnzuPodcastEpisodesData?>, t: Throwable) {
            onFailure.invoke(ApiError(-999, t.message))
        }

    }

    /**
     * Same pass-through shape for podcast listings.
     */
    private class PodcastCallback(
        private val onSuccess: (Any?) -> Unit,
        private val onFailure: (ApiError) -> Unit
    ): Callback<AnzuPodcastsData?> {

        override fun onResponse(call: Call<AnzuPodcastsData?>, response: Response<AnzuPodcastsData?>) {
            if (response.isSuccessful) {
                onSuccess.invoke(response.body())
            } else {
                onFailure(call, Throwable("invalid_response: ${response.code()}"))
            }
        }

        override fun onFailure(call: Call<AnzuPodcastsData?>, t: Throwable) {
            onFailure.invoke(ApiError(-999, t.message))
        }

    }

    /**
     * Expects a JSON object with a top-level "data" array of submenu entries.
     */
    private class ArticleSubMenuCallback(
        private val onSuccess: (List<ArticleSubMenuData>) -> Unit,
        private val onFailure: (ApiError) -> Unit
    ): Callback<String> {

        override fun onResponse(call: Call<String>, response: Response<String>) {
            // Parse off the main thread, deliver results on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val body = response.body()
                // An empty or null body is treated like an HTTP error and reported with the
                // response code, even when the status was 2xx.
                if (response.isSuccessful && !body.isNullOrEmpty()) {
                    try {
                        // getJSONArray throws JSONException if "data" is missing or not an array,
                        // which lands in the first catch.
                        val list = JSONObject(body).getJSONArray("data")
                        val executor = Gson().fromJson(list.toString(), Array<ArticleSubMenuData>::class.java).toList()
                        withContext(Dispatchers.Main) {
                            onSuccess.invoke(executor)
                        }
                    } catch (jsonError: JSONException) {
                        withContext(Dispatchers.Main) {
                            onFailure(call, jsonError)
                        }
                    } catch (jsonError: JsonParseException) {
                        withContext(Dispatchers.Main) {
                            onFailure(call, jsonError)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onFailure(call, Throwable("invalid_response: ${response.code()}"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            onFailure.invoke(ApiError(-999, t.message))
        }

    }

    /**
     * A null body passes through as null; otherwise the list is filtered.
     */
    private class AuthorListCallback(
        private val onSuccess: (Any?) -> Unit,
        private val onFailure: (ApiError) -> Unit
    ): Callback<List<AuthorData>?> {

        override fun onResponse(call: Call<List<AuthorData>?>, response: Response<List<AuthorData>?>) {
            if (response.isSuccessful) {
                // recommended is compared with true, so both false and null drop an author.
                onSuccess.invoke(response.body()?.filter { it.recommended == true })
            } else {
                onFailure(call, Throwable("invalid_response: ${response.code()}"))
            }
        }

        override fun onFailure(call: Call<List<AuthorData>?>, t: Throwable) {
            onFailure.invoke(ApiError(-999, t.message))
        }

    }

    /**
     * Turns a sectioned region feed into a list of RegionsData, one per section, with its regions
     * sorted by title.
     */
    private class RegionsCallback(
        private val onSuccess: (Any?) -> Unit,
        private val onFailure: (ApiError) -> Unit
    ): Callback<String> {

        override fun onResponse(call: Call<String>, response: Response<String>) {
            // Parse off the main thread, deliver results on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val body = response.body()
                if (response.isSuccessful && !body.isNullOrEmpty()) {
                    try {
                        // Example:
                        // {"items":[{"@attributes":{"section":"S"},"item":[{"title":"B"},{"title":"A"}]}]}
                        // becomes [{"territory":<S after
                        // removeRegionPrefix>,"regions":[{"title":"A"},{"title":"B"}]}].
                        val items = JSONObject(body).getJSONArray("items")
                        val data = JSONArray()
                        for (i in 0 until items.length()) {
                            val item = items.getJSONObject(i)
                            // Each item must carry an "@attributes" object with a "section"
                            // string, or the whole fetch fails with JSONException.
                            val name = item.getJSONObject("@attributes").getString("section")
                            val section = name.removeRegionPrefix()
                            // "item" must be an array; a single object in its place throws and
                            // fails every section, not just this one.
                            val regions = item.getJSONArray("item")
                            val listRegions = mutableListOf<JSONObject>()
                            for (x in 0 until regions.length()) {
                                listRegions.add(regions.getJSONObject(x))
                            }
                            // Lists of zero or one entry need no ordering.
                            if (listRegions.size > 1) {
                                listRegions.sortWith(TitleComparator())
                            }
                            // Field names "territory" and "regions" must match what Gson maps onto
                            // RegionsData.
                            val entity = JSONObject()
                            entity.put("territory", section)
                            entity.put("regions", JSONArray(listRegions))
                            data.put(entity)
                        }
                        // JsonSyntaxException from Gson is a subclass of JsonParseException, so
                        // type mismatches here reach the second catch.
                        val executor = Gson().fromJson(data.toString(), Array<RegionsData>::class.java).toList()
                        withContext(Dispatchers.Main) {
                            onSuccess.invoke(executor)
                        }
                    } catch (jsonError: JSONException) {
                        withContext(Dispatchers.Main) {
                            onFailure(call, jsonError)
                        }
                    } catch (jsonError: JsonParseException) {
                        withContext(Dispatchers.Main) {
                            onFailure(call, jsonError)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onFailure(call, Throwable("invalid_response: ${response.code()}"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            onFailure.invoke(ApiError(-999, t.message))
        }

        /**
         * A region without a "title" makes getString throw inside the sort; that JSONException is
         * caught by onResponse.
         */
        private class TitleComparator: Comparator<JSONObject> {

            override fun compare(o1: JSONObject, o2: JSONObject): Int {
                val i1 = o1.getString("title")
                val i2 = o2.getString("title")

                // Plain String ordering: case-sensitive by character code, so "Z" sorts before
                // "a".
                return compareValues(i1, i2)
            }
        }

    }

    /**
     * Expects {"info":{"subMenu":{"item":[...]}}}; any missing level throws JSONException and is
     * reported as a failure.
     */
    private class SubMenuCallback(
        private val onSuccess: (List<ArticleSubMenuData>) -> Unit,
        private val onFailure: (ApiError) -> Unit
    ): Callback<String> {

        override fun onResponse(call: Call<String>, response: Response<String>) {
            // Parse off the main thread, deliver results on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val body = response.body()
                if (response.isSuccessful && !body.isNullOrEmpty()) {
                    try {
                        // The three nested lookups run in order, and the first absent key stops
                        // parsing.
                        val json = JSONObject(body)
                        val info = json.getJSONObject("info")
                        val submenu = info.getJSONObject("subMenu")
                        val list = submenu.getJSONArray("item")
                        val executor = Gson().fromJson(list.toString(), Array<ArticleSubMenuData>::class.java).toList()
                        withContext(Dispatchers.Main) {
                            onSuccess.invoke(executor)
                        }
                    } catch (jsonError: JSONException) {
                        withContext(Dispatchers.Main) {
                            onFailure(call, jsonError)
                        }
                    } catch (jsonError: JsonParseException) {
                        withContext(Dispatchers.Main) {
                            onFailure(call, jsonError)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onFailure(call, Throwable("invalid_response: ${response.code()}"))
                    }
                }
            }
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            onFailure.invoke(ApiError(-999, t.message))
        }

    }

    /**
     * Same filtering rule as AuthorListCallback, applied to themes.
     */
    private class ThemesCallback(
        private val onSuccess: (Any?) -> Unit,
        private val onFailure: (ApiError) -> Unit
    ): Callback<List<ThemeData>?> {

        override fun onResponse(call: Call<List<ThemeData>?>, response: Response<List<ThemeData>?>) {
            if (response.isSuccessful) {
                // A null body yields onSuccess(null) rather than a failure.
                onSuccess.invoke(response.body()?.filter { it.recommended == true })
            } else {
                onFailure(call, Throwable("invalid_response: ${response.code()}"))
            }
        }

        override fun onFailure(call: Call<List<ThemeData>?>, t: Throwable) {
            onFailure.invoke(ApiError(-999, t.message))
        }

    }

    /**
     * Stores the day's holiday or name-day text in AppSettings, then hands the full body to
     * onSuccess.
     */
    private class NameDaysCallback(
        private val context: Context,
        private val onSuccess: (Any?) -> Unit,
        private val onFailure: (ApiError) -> Unit
    ): Callback<NameDaysData?> {

        override fun onResponse(call: Call<NameDaysData?>, response: Response<NameDaysData?>) {
            if (response.isSuccessful) {
                // A non-empty holiday string is stored as the name-day text with the holiday flag
                // set.
                val holiday = response.body()?.holiday
                if (!holiday.isNullOrEmpty()) {
                    AppSettings.setHoliday(context, true)
                    AppSettings.setNameDays(context, holiday)
                }

                // Runs after the holiday branch, so when both fields are present the name days
                // overwrite the holiday text and clear the flag.
                val nameDays = response.body()?.nameDays
                if (!nameDays.isNullOrEmpty()) {
                    Objects.toString(nameDays)

                    AppSettings.setHoliday(context, false)
                    // joinToString uses ", " as separator, so ["X","Y"] is stored as "X, Y".
                    AppSettings.setNameDays(context, nameDays.joinToString())
                }

                // Called even when neither field was stored, so callers see the raw body whatever
                // AppSettings now holds.
                onSuccess.invoke(response.body())
            } else {
                onFailure(call, Throwable("invalid_response: ${response.code()}"))
            }
        }

        /**
         * Transport errors leave AppSettings unchanged.
         */
        override fun onFailure(call: Call<NameDaysData?>, t: Throwable) {
            onFailure.invoke(ApiError(-999, t.message))
        }

    }

}
