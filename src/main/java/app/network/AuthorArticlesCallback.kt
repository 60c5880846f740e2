/*
 * Maps an author's article response to AnzuAuthorsArticlesData and drops articles by display
 * priority, as the article list does. onResponse runs on the IO dispatcher and parses the whole
 * body with Gson. It then passes a new data object, holding the parsed author and the filtered
 * list, to onSuccess on the main dispatcher. Bad statuses, null or empty bodies and parse errors
 * go through onFailure to onError with code -999.
 */
package app.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.lang.reflect.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.communication.serializers.ArtemisBooleanDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisIntDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisStringDeserializer
import sk.norlanix.android.reader.data.AnzuArticleData
import sk.norlanix.android.reader.data.AnzuAuthorsArticlesData
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.AuthData

class AuthorArticlesCallback(
        private val onSuccess: ((AnzuAuthorsArticlesData)->Unit),
        private val onError: ((ApiError)->Unit)
) : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        onError(ApiError(-999, t.message))
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            val resp = response.body()
            if (!response.isSuccessful || resp == null || resp.isEmpty()) {
                withContext(Dispatchers.Main) { this@AuthorArticlesCallback.onFailure(call, Throwable("invalid_response: ${response.code()}")) }
            } else {
                try {
                    // Naming only TRANSIENT replaces Gson's default exclusion of static and
                    // transient fields, so static fields take part in mapping while transient ones
                    // are still skipped.
                    val gson = GsonBuilder()
                        .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                        .registerTypeAdapter(String::class.java, ArtemisStringDeserializer())
                        .registerTypeAdapter(java.lang.Boolean::class.java, ArtemisBooleanDeserializer())
                        .registerTypeAdapter(java.lang.Integer::class.java, ArtemisIntDeserializer())
                        .create()

                    val authorData = gson.fromJson(resp, AnzuAuthorsArticlesData::class.java)
                    // Stays null when the response has no data, so the result then carries the
                    // author with a null list rather than an empty one.
                    var articles: ArrayList<AnzuArticleData>? = null
                    if (authorData.data != null) {
                        articles = ArrayList()
                        // Hidden articles at priority -1 are always dropped, and priority 800 only
                        // when AuthData.hasNoAdvert() is true; for example, -1, 3 and 800 give [3]
                        // for such users.
                        authorData.data.forEach { article ->
                            if (article.displayPriority != -1 && (!AuthData.hasNoAdvert() || article.displayPriority != 800)) {
                                articles.add(article)
                            }
                        }
                    }
                    // A new object is built instead of changing the parsed one, so the parsed
                    // author is passed through as it is.
                    val filteredArticleData = AnzuAuthorsArticlesData(authorData.author, articles)

                    withContext(Dispatchers.Main) {this@AuthorArticlesCallback.onSuccess(filteredArticleData)}
                } catch (e: JSONException) {
                    // Both org.json and Gson parse errors end in onFailure on the main dispatcher.
                    withContext(Dispatchers.Main) { this@AuthorArticlesCallback.onFailure(call, e) }
                } catch (e: JsonParseException) {
                    withContext(Dispatchers.Main) { this@AuthorArticlesCallback.onFailure(call, e) }
                }
            }
        }
    }
}
