/*
 * Parses a most-read response into per-section article lists on the IO dispatcher and reports
 * either the result or an ApiError on the main dispatcher. The raw payload holds an items array
 * whose entries carry the section name under @attributes and the articles under item. onResponse
 * flattens each entry into a plain {section, articles} object, so Gson can map it straight onto
 * MostReadArticlesData. Gson skips transient fields and uses the same String, Boolean and Int
 * deserializers as the articles feed. Bad statuses, empty bodies and org.json or Gson parse errors
 * all end in onFailure with code -999.
 */
package app.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.lang.reflect.Modifier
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
import sk.norlanix.android.reader.communication.serializers.ArtemisBooleanDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisIntDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisStringDeserializer
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.MostReadArticlesData

class MostReadCallback(
    val onSuccess: (articles: List<MostReadArticlesData>) -> Unit,
    val onError:  (error: ApiError) -> Unit
): Callback<String> {

    /**
     * Every error path in onResponse also lands here, so onError always receives code -999.
     */
    override fun onFailure(call: Call<String>, t: Throwable) = onError.invoke(ApiError(-999, t.message))

    override fun onResponse(call: Call<String>, response: Response<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            val responseBody: String? = response.body()
            // handle error response
            if (!response.isSuccessful || responseBody.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    onFailure(call, Throwable("invalid_response: ${response.code()}"))
                }
                return@launch
            }
            // try to parse data from response
            try {
                val items = JSONObject(responseBody).getJSONArray("items")
                // Rebuilt array: for the input items [{@attributes:{section:X}, item:[a,b]}], it
                // holds [{section:X, articles:[a,b]}].
                val mbb = JSONArray()
                for (i in 0 until items.length()) {
                    val obj = items.getJSONObject(i)
                    // A missing @attributes or section aborts the whole parse with JSONException,
                    // not just this entry.
                    val attributes = obj.getJSONObject("@attributes")

                    mbb.put(JSONObject().apply {
                        put("section", attributes.getString("section"))
                        put("articles", obj.getJSONArray("item"))
                    })
                }
                val gson = GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                    .registerTypeAdapter(String::class.java, ArtemisStringDeserializer())
                    .registerTypeAdapter(Boolean::class.javaObjectType, ArtemisBooleanDeserializer())
                    .registerTypeAdapter(Int::class.javaObjectType, ArtemisIntDeserializer())
                    .create()

                val jsonString: String = mbb.toString()
                val adaptedArticles = gson.fromJson(jsonString, Array<MostReadArticlesData>::class.java)
                // Rebuilds each section keeping only articles whose itypeCode is not -1; a null
                // articles list stays null.
                val articles = adaptedArticles.map { section ->
                    MostReadArticlesData(
                        section.section,
                        section.articles?.filter { article ->
                            article.itypeCode != -1
                        }
                    )
                }
                withContext(Dispatchers.Main) {
                    onSuccess(articles)
                }
            } catch (exception: JSONException) {
                withContext(Dispatchers.Main) {
                    onFailure(call, exception)
                }
            } catch (exception: JsonParseException) {
                withContext(Dispatchers.Main) {
                    onFailure(call, exception)
                }
            }
        }
    }
}
