/*
 * Turns a Retrofit string response into an AnzuArticleData and passes it, or an ApiError, to the
 * lambdas given at construction. onResponse rejects unsuccessful or empty responses. Otherwise it
 * checks that the body is a JSON object and maps it with Gson. Every failure path, network errors
 * included, ends in onFailure, so onError always gets the same error shape.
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
import sk.norlanix.android.reader.communication.serializers.ArtemisBooleanDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisIntDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisStringDeserializer
import sk.norlanix.android.reader.data.AnzuArticleData
import sk.norlanix.android.reader.data.ApiError

class ArticleCallback(
    private val onSuccess: (AnzuArticleData) -> Unit,
    private val onError: (ApiError) -> Unit
) : Callback<String> {

    override fun onFailure(call: Call<String>, t: Throwable) {
        // The code here is always -999, so an HTTP status survives only inside the message text,
        // for example "invalid_response: 404".
        onError(ApiError(-999, t.message))
    }

    // Parses the article off the main thread and reports the result on the main thread.
    override fun onResponse(call: Call<String>, response: Response<String>) {
        CoroutineScope(Dispatchers.Default).launch {
            val body = response.body()
            // A successful status with a null or empty body is rejected too, so an empty 204 reply
            // yields "invalid_response: 204".
            if (!response.isSuccessful || body.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    onFailure(call, Throwable("invalid_response: ${response.code()}"))
                }
                return@launch
            }
            try {
                // JSONObject(body) throws JSONException unless the body is a JSON object, so a
                // top-level array fails here before Gson runs. Gson then skips transient fields
                // and uses the custom deserializers for String and for the boxed Boolean and
                // Integer types.
                val articleData = GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                    .registerTypeAdapter(String::class.java, ArtemisStringDeserializer())
                    .registerTypeAdapter(Boolean::class.javaObjectType, ArtemisBooleanDeserializer())
                    .registerTypeAdapter(Int::class.javaObjectType, ArtemisIntDeserializer())
                    .create()
                    .fromJson(JSONObject(body).toString(), AnzuArticleData::class.java)
                withContext(Dispatchers.Main) {
                    onSuccess(articleData)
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
