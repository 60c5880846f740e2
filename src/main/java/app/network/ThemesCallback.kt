/*
 * Parses a raw themes response into ThemesArticlesData. Only the items.item array is wrapped as
 * "articles" before Gson deserializes it with the Artemis String and Boolean adapters; no Int
 * adapter is registered here. Parsing runs on Dispatchers.Default, and onSuccess or onFailure runs
 * on Dispatchers.Main.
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
import sk.norlanix.android.reader.communication.serializers.ArtemisStringDeserializer
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.ThemesArticlesData

class ThemesCallback(
    private val onSuccess: (ThemesArticlesData) -> Unit,
    private val onError: (ApiError) -> Unit
) : Callback<String> {
    /**
     * Every failure reaches onError as an ApiError with code -999 and the throwable's message.
     */
    override fun onFailure(call: Call<String>, t: Throwable) = onError(ApiError(-999, t.message))

    override fun onResponse(call: Call<String>, response: Response<String>) {
        CoroutineScope(Dispatchers.Default).launch {
            val body = response.body()
            // Non-2xx responses and empty bodies both report "invalid_response:" followed by the
            // HTTP code.
            if (!response.isSuccessful || body.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    onFailure(call, Throwable("invalid_response: ${response.code()}"))
                }
                return@launch
            }

            try {
                // A non-JSON body or a missing items or item key throws JSONException, which is
                // caught below.
                val articles = JSONObject(body)
                    .getJSONObject("items")
                    .getJSONArray("item")

                val newBody = JSONObject()
                newBody.put("articles", articles)

                // Only transient fields are excluded during deserialization.
                val gson = GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                    .registerTypeAdapter(String::class.java, ArtemisStringDeserializer())
                    .registerTypeAdapter(Boolean::class.javaObjectType, ArtemisBooleanDeserializer())
                    .create()

                val data = gson.fromJson(newBody.toString(), ThemesArticlesData::class.java)

                withContext(Dispatchers.Main) {
                    onSuccess(data)
                }
            } catch (e: JsonParseException) {
                withContext(Dispatchers.Main) {
                    onFailure(call, e)
                }
            } catch (e: JSONException) {
                withContext(Dispatchers.Main) {
                    onFailure(call, e)
                }
            }
        }
    }
}
