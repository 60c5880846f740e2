/*
 * Parses an author response into an AuthorsArticlesData that holds the author's biography and,
 * when present, their articles, then passes it to onSuccess or passes an ApiError to onError. On
 * an IO coroutine it reads items.biography as AuthorData and reads the optional items.items object
 * as AuthorItemsData, keeping its items list. Articles with itypeCode -1 are dropped just before
 * the result is posted on the main dispatcher. As in the article callbacks, bad statuses,
 * JSONException and JsonParseException all go through onFailure and reach onError as code -999.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.communication.serializers.ArtemisBooleanDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisIntDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisStringDeserializer
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.AuthorData
import sk.norlanix.android.reader.data.AuthorItemsData
import sk.norlanix.android.reader.data.AuthorsArticlesData

class AuthorBiographyCallback(
    private val onSuccess: (authorsArticlesData: AuthorsArticlesData) -> Unit,
    private val onError: (apiError: ApiError) -> Unit
) : Callback<String> {
    /**
     * Shared sink for transport failures and for every error found in onResponse; the code is
     * always -999.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        onError(ApiError(
            code = -999,
            message = t.message
        ))
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            val body: String? = response.body()

            // A failed status, a null body or an empty string all end in the else branch with
            // "invalid_response: <code>".
            if (response.isSuccessful && body != null && body.isNotEmpty()) {
                try {
                    // The biography and the optional articles are both read from this one "items"
                    // object. A missing "items" or "biography" key throws JSONException and is
                    // reported as an error.
                    val authorO: JSONObject = JSONObject(body)
                        .getJSONObject("items")
                    val author: AuthorData = GsonBuilder()
                        .registerTypeAdapter(String::class.java, ArtemisStringDeserializer())
                        .registerTypeAdapter(Boolean::class.javaObjectType, ArtemisBooleanDeserializer())
                        .registerTypeAdapter(Int::class.javaObjectType,ArtemisIntDeserializer())
                        .create()
                        .fromJson(authorO.getJSONObject("biography").toString(),AuthorData::class.java)
                    // The articles block is optional: without a nested "items" key, articles is
                    // null rather than an empty list. For example, {"items":{"biography":{...}}}
                    // yields a result with null articles.
                    val articles = authorO.let {
                        if (it.has("items")) {
                            it.getJSONObject("items").let { jsonObjectItems ->
                                GsonBuilder()
                                    .registerTypeAdapter(String::class.java, ArtemisStringDeserializer())
                                    .registerTypeAdapter(Boolean::class.javaObjectType, ArtemisBooleanDeserializer())
                                    .registerTypeAdapter(Int::class.javaObjectType,ArtemisIntDeserializer())
                                    .create()
                                    .fromJson(jsonObjectItems.toString(), AuthorItemsData::class.java)
                                    .items
                            }
                        } else null
                    }
                    val authorsArticlesData = AuthorsArticlesData(author, articles)

                    // The safe call keeps a null article list null, so "no items block" stays
                    // distinct from "all articles filtered out", which gives an empty list.
                    withContext(Dispatchers.Main) {
                        // articles with itypeCode -1 are skipped
                        onSuccess(
                            AuthorsArticlesData(
                                authorsArticlesData.author,
                                authorsArticlesData.articles?.filter { article -> article.itypeCode != -1 }
                            )
                        )
                    }

                } catch (e: JSONException) { // JSONObject throws the exception
                    withContext(Dispatchers.Main) {
                        onFailure(call, e)
                    }
                } catch (e: JsonParseException) { // Gson throws the exception
                    withContext(Dispatchers.Main) {
                        onFailure(call, e)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    onFailure(call, Throwable("invalid_response: ${response.code()}"))
                }
            }
        }
    }
}
