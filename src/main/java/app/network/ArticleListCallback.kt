/*
 * Turns a Retrofit string response holding an article list into filtered article objects.
 * onResponse moves to the IO dispatcher, pulls the "data" array out with org.json, maps it with a
 * Gson set up with custom handlers for String, Boolean and Integer, filters it, then switches to
 * the main dispatcher for onSuccess. Bad statuses, empty bodies and parse errors all go through
 * onFailure to onError.
 */
package app.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.communication.serializers.ArtemisBooleanDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisIntDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisStringDeserializer
import sk.norlanix.android.reader.data.AnzuArticleData
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.AuthData

class ArticleListCallback(
        private val onSuccess: ((List<AnzuArticleData>)->Unit),
        private val onError: ((ApiError)->Unit)
) : Callback<String> {

    /**
     * Wraps the failure as an ApiError with code -999 and the throwable's message, which may be
     * null; a bad HTTP status survives only inside that message text.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        onError(ApiError(-999, t.message))
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            val resp = response.body()
            // A non-2xx status, a null body or an empty string all count as failures; for example,
            // a 404 becomes "invalid_response: 404".
            if (!response.isSuccessful || resp == null || resp.isEmpty()) {
                withContext(Dispatchers.Main) { this@ArticleListCallback.onFailure(call, Throwable("invalid_response: ${response.code()}")) }
            } else {
                try {
                    val responseData = JSONObject(resp)
                    // Throws JSONException when the body is not a JSON object or has no "data"
                    // array, and the catch below sends it to onFailure.
                    val responseArticles = responseData.getJSONArray("data")
                    val gson = GsonBuilder()
                        .registerTypeAdapter(String::class.java, ArtemisStringDeserializer())
                        .registerTypeAdapter(java.lang.Boolean::class.java, ArtemisBooleanDeserializer())
                        .registerTypeAdapter(java.lang.Integer::class.java, ArtemisIntDeserializer())
                        .create()
                    // The array is written back to text so Gson can map it in one call.
                    val parsedArticles = gson.fromJson(
                            responseArticles.toString(),
                            Array<AnzuArticleData>::class.java
                    )

                    // Skip hidden articles, and priority 800 items for users without adverts
                    val articlesList = ArrayList<AnzuArticleData>()
                    // Order is kept; for example, priorities -1, 5 and 800 give [5, 800], but only
                    // [5] when AuthData.hasNoAdvert() is true.
                    parsedArticles.forEach { article ->
                        if (article.displayPriority != -1 && (!AuthData.hasNoAdvert() || article.displayPriority != 800)) {
                            articlesList.add(article)
                        }
                    }

                    withContext(Dispatchers.Main) { onSuccess(articlesList) }
                } catch (e: JSONException) {
                    withContext(Dispatchers.Main) { this@ArticleListCallback.onFailure(call, e) }
                } catch (e: JsonParseException) {
                    withContext(Dispatchers.Main) { this@ArticleListCallback.onFailure(call, e) }
                }
            }
        }
    }
}
