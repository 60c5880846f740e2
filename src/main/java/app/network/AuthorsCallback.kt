/*
 * Turns a string response holding an author and their articles into AuthorsArticlesData and
 * reports the result through one of two callbacks. onResponse rejects unsuccessful or empty
 * bodies. On a background coroutine it then pulls authorInfo and items.item out with org.json,
 * regroups them and lets a configured Gson build the result. Success goes to onSuccess, every
 * failure is routed through onFailure, and both callbacks run on the Main dispatcher.
 */
package app.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.lang.reflect.Modifier
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.communication.serializers.ArtemisBooleanDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisIntDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisStringDeserializer
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.AuthorsArticlesData

// Parses an author's info and article list from the response body.
class AuthorsCallback(
  private val onSuccess: (AuthorsArticlesData) -> Unit,
  private val onError: (ApiError) -> Unit
) : Callback<String> {
  /**
   * Every failure reaches onError as ApiError with code -999 and the throwable's message, for
   * example "invalid_response: 404". This covers transport errors and those raised from onResponse
   * below.
   */
  override fun onFailure(call: Call<String>, t: Throwable) = onError(ApiError(-999, t.message))
  override fun onResponse(call: Call<String>, response: Response<String>) {
    CoroutineScope(Dispatchers.Default).launch {
      val body = response.body() as String?
      if (!response.isSuccessful || body.isNullOrEmpty()) {
        withContext(Dispatchers.Main) { onFailure(call, Throwable("invalid_response: ${response.code()}")) }
        return@launch
      }
      try {
        val jo = JSONObject(body)
        val author = jo.getJSONObject("authorInfo")
        val items = jo.getJSONObject("items").getJSONArray("item")
        // Regroups the two parts under the keys author and articles, the top-level shape Gson maps
        // to AuthorsArticlesData. A missing authorInfo or items.item throws JSONException, which
        // is caught below.
        val joBundle = JSONObject().apply { put("author", author); put("articles", items) }
        // Transient fields are skipped, and the custom deserializers are registered for String and
        // for the boxed Boolean and Integer classes.
        val gson = GsonBuilder()
          .excludeFieldsWithModifiers(Modifier.TRANSIENT)
          .registerTypeAdapter(String::class.java, ArtemisStringDeserializer())
          .registerTypeAdapter(Boolean::class.javaObjectType, ArtemisBooleanDeserializer())
          .registerTypeAdapter(Int::class.javaObjectType, ArtemisIntDeserializer())
          .create()
        val data = gson.fromJson(joBundle.toString(), AuthorsArticlesData::class.java)
        withContext(Dispatchers.Main) { onSuccess(data) }
      } catch (e: JSONException) {
        withContext(Dispatchers.Main) { onFailure(call, e) }
      } catch (e: JsonParseException) {
        withContext(Dispatchers.Main) { onFailure(call, e) }
      }
    }
  }
}
