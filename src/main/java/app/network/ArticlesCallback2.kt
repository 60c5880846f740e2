/*
 * Turns a Retrofit string response into a list of ArticleData or an ApiError, reported through the
 * two constructor callbacks. onResponse moves parsing onto the IO dispatcher and pulls out the
 * nested items.item array with org.json. It then maps that array through Gson with custom String,
 * Boolean and Int deserializers and drops entries whose itypeCode is -1. Each outcome switches
 * back to the main dispatcher before a callback runs. Every failure, including a bad status or an
 * empty body, is routed through onFailure, so callers see one error shape.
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
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.ArticleData

class ArticlesCallback2(
    private val onSuccess: (List<ArticleData>) -> Unit,
    private val onError: (ApiError) -> Unit
) : Callback<String> {

    override fun onFailure(call: Call<String>, t: Throwable) {
        // Network and parse failures alike carry code -999; only the message differs.
        onError(ApiError(-999, t.message))
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            val body = response.body()

            // A non-2xx status or a null or empty body becomes a synthetic failure; for example, a
            // 404 gives the message invalid_response: 404.
            if (!response.isSuccessful || body.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    onFailure(call, Throwable("invalid_response: ${response.code()}"))
                }
                return@launch
            }

            try {

                // Expects {items:{item:[...]}}; a missing key or wrong type throws JSONException,
                // which is caught below.
                val items = JSONObject(body).getJSONObject("items").getJSONArray("item")

                val gson = GsonBuilder()
                    .registerTypeAdapter(String::class.java, ArtemisStringDeserializer())
                    .registerTypeAdapter(Boolean::class.javaObjectType, ArtemisBooleanDeserializer())
                    .registerTypeAdapter(Int::class.javaObjectType, ArtemisIntDeserializer())
                    .create()

                // The array is turned back into text so that Gson parses it with the registered
                // deserializers.
                val adaptedArticles = gson.fromJson(items.toString(), Array<ArticleData>::class.java)
                val articlesList = adaptedArticles
                    .filter { it.itypeCode != -1 }
                    .toList()

                withContext(Dispatchers.Main) {
                    onSuccess(articlesList)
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
