/*
 * Parses a Retrofit string response containing a list of articles and passes the kept ones to
 * onSuccess, or reports an ApiError through onError. On an IO coroutine the array at items.item is
 * re-serialized and read by Gson as ArticleData objects. Both results and errors are posted back
 * on the main dispatcher. Parse exceptions and bad responses go to this class's own onFailure,
 * which wraps them with code -999.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.communication.serializers.ArtemisBooleanDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisIntDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisStringDeserializer
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.ArticleData

class ArticlesCallback(
    private val onSuccess: (articlesList: List<ArticleData>) -> Unit,
    private val onError: (apiError: ApiError) -> Unit
) : Callback<String> {
    /**
     * When t.message is null, the ApiError carries no message.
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

            // A non-2xx status or a missing or empty body skips parsing and reports
            // "invalid_response:" followed by the HTTP code, for example "invalid_response: 404".
            if (response.isSuccessful && body != null && body.isNotEmpty()) {
                try {
                    val articlesArray: JSONArray = JSONObject(body)
                        .getJSONObject("items")
                        .getJSONArray("item")
                    // Unlike the single-article callback, this builder keeps Gson's default
                    // exclusion of transient and static fields.
                    val articles: Array<ArticleData> = GsonBuilder()
                        .registerTypeAdapter(String::class.java, ArtemisStringDeserializer())
                        .registerTypeAdapter(Boolean::class.javaObjectType, ArtemisBooleanDeserializer())
                        .registerTypeAdapter(Int::class.javaObjectType, ArtemisIntDeserializer())
                        .create()
                        .fromJson(articlesArray.toString(), Array<ArticleData>::class.java)
                    // articles with itypeCode -1 are skipped
                    val articlesList = articles.filter { it.itypeCode != -1 }.toList()

                    // onSuccess receives a mutable copy of the list. A response where every
                    // element has itypeCode -1 still succeeds, with an empty list.
                    withContext(Dispatchers.Main) { onSuccess(articlesList.toMutableList()) }
                } catch (e: JSONException) { // JSONObject throws the exception
                    withContext(Dispatchers.Main) { onFailure(call, e) }
                } catch (e: JsonParseException) { // Gson throws the exception
                    withContext(Dispatchers.Main) { onFailure(call, e) }
                }
            } else {
                withContext(Dispatchers.Main) {
                    onFailure(call, Throwable("invalid_response: ${response.code()}"))
                }
            }
        }
    }
}
