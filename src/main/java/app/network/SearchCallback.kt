/*
 * Parses a raw search response into SearchArticlesData away from the main thread. The code copies
 * resultInfo's text, resultCount and maxPage, plus the items.item array, into a flat JSON object.
 * Gson then deserializes that object using the Artemis type adapters, and articles whose itypeCode
 * is -1 are dropped. The result, or an ApiError, is delivered on Dispatchers.Main.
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
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.SearchArticlesData

class SearchCallback(
    private val onSuccess: (SearchArticlesData) -> Unit,
    private val onError: (ApiError) -> Unit
) : Callback<String> {
    /**
     * Transport errors, HTTP errors and parse errors all end here as an ApiError with code -999
     * and the throwable's message.
     */
    override fun onFailure(call: Call<String>, t: Throwable) = onError(ApiError(-999, t.message))

    override fun onResponse(call: Call<String>, response: Response<String>) {
        // Parsing runs on Dispatchers.Default, and each outcome switches to Dispatchers.Main
        // through withContext before a callback runs.
        CoroutineScope(Dispatchers.Default).launch {
            val body = response.body()
            // An empty body fails just like a non-2xx status. For example, a 200 with an empty
            // body reports "invalid_response: 200".
            if (!response.isSuccessful || body.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    onFailure(call, Throwable("invalid_response: ${response.code()}"))
                }
                return@launch
            }

            try {
                // A non-JSON body or any missing key among resultInfo, text, resultCount, maxPage,
                // items and item throws JSONException, which is caught below.
                val json = JSONObject(body)
                val resultInfo = json.getJSONObject("resultInfo")
                val keyword = resultInfo.getString("text")
                val numberOfResults = resultInfo.getInt("resultCount")
                val numberOfPages = resultInfo.getInt("maxPage")
                val articles = json.getJSONObject("items").getJSONArray("item")

                // The renamed keys give Gson a flat object whose fields match SearchArticlesData.
                val newBody = JSONObject()
                newBody.put("keyword", keyword)
                newBody.put("numberOfResults", numberOfResults)
                newBody.put("numberOfPages", numberOfPages)
                newBody.put("articles", articles)

                // Only transient fields are skipped. Boolean and Int adapters are registered for
                // the boxed types through javaObjectType.
                val gson = GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                    .registerTypeAdapter(
                        String::class.java,
                        sk.norlanix.android.reader.communication.serializers.ArtemisStringDeserializer()
                    )
                    .registerTypeAdapter(
                        Boolean::class.javaObjectType,
                        sk.norlanix.android.reader.communication.serializers.ArtemisBooleanDeserializer()
                    )
                    .registerTypeAdapter(
                        Int::class.javaObjectType,
                        sk.norlanix.android.reader.communication.serializers.ArtemisIntDeserializer()
                    )
                    .create()

                val parsed = gson.fromJson(newBody.toString(), SearchArticlesData::class.java)
                withContext(Dispatchers.Main) {
                    // A null article list stays null. For example, items with itypeCode 3, -1 and
                    // 5 yield two articles. A new SearchArticlesData is built so that the filtered
                    // list is the one delivered.
                    val filtered = parsed.articles
                        ?.filterNot { it.itypeCode == -1 }
                    onSuccess(
                        SearchArticlesData(
                            parsed.keyword,
                            parsed.numberOfResults,
                            parsed.numberOfPages,
                            filtered
                        )
                    )
                }
            } catch (e: JSONException) {
                withContext(Dispatchers.Main) {
                    onFailure(call, e)
                }
            } catch (e: JsonParseException) {
                withContext(Dispatchers.Main) {
                    onFailure(call, e)
                }
            }
        }
    }
}
