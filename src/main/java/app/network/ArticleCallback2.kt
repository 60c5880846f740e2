/*
 * Turns a Retrofit string response holding one article into ArticleData and passes it to
 * onSuccess, or reports an ApiError through onError. onResponse reads the object at items.item and
 * parses it on an IO coroutine, then switches to the main dispatcher for either callback. Every
 * failure path goes through onFailure, so onError always receives code -999: a transport failure,
 * a non-2xx or blank body, or a JSON or Gson parse exception.
 */
package app.network

import java.lang.reflect.Modifier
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
import sk.norlanix.android.reader.data.ArticleData

class ArticleCallback2(
    private val onSuccess: (articleData: ArticleData) -> Unit,
    private val onError: (apiError: ApiError) -> Unit
) : Callback<String> {
    /**
     * Builds the error with the fixed code -999; the message is the throwable's message and can be
     * null.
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

            // A 2xx status with a null or empty body is treated like an HTTP error, for example a
            // 500 gives the message "invalid_response: 500".
            if (response.isSuccessful && body != null && body.isNotEmpty()) {
                try {
                    val articleObject = JSONObject(body)
                        .getJSONObject("items")
                        .getJSONObject("item")
                    // excludeFieldsWithModifiers replaces Gson's default exclusion set, so only
                    // transient fields are skipped here; the three registered adapters control how
                    // String, Boolean and Int fields are read.
                    val articleData = GsonBuilder()
                        .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                        .registerTypeAdapter(String::class.java, ArtemisStringDeserializer())
                        .registerTypeAdapter(Boolean::class.javaObjectType, ArtemisBooleanDeserializer())
                        .registerTypeAdapter(Int::class.javaObjectType, ArtemisIntDeserializer())
                        .create()
                        .fromJson(articleObject.toString(), ArticleData::class.java)

                   withContext(Dispatchers.Main) { onSuccess(articleData) }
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
