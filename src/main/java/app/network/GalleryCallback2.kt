/*
 * Builds GalleryData from a response whose items array holds a gallery object and a list of
 * images. onResponse parses on a Default-dispatcher coroutine and checks the shape. It then turns
 * every nested empty array into an empty string with blankEmptyArrays and bundles both parts for a
 * plain Gson. Results and all errors are delivered on Main, with errors going through onFailure as
 * ApiError with code -999.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.GalleryData

class GalleryCallback2(
  private val onSuccess: (GalleryData) -> Unit,
  private val onError: (ApiError) -> Unit
) : Callback<String> {
  override fun onFailure(call: Call<String>, t: Throwable) = onError(ApiError(-999, t.message))
  override fun onResponse(call: Call<String>, response: Response<String>) {
    CoroutineScope(Dispatchers.Default).launch {
      val body = response.body() as String?
      if (!response.isSuccessful || body.isNullOrEmpty()) {
        withContext(Dispatchers.Main) { onFailure(call, Throwable("invalid_response: ${response.code()}")) }
        return@launch
      }
      try {
        val items = JSONObject(body).getJSONArray("items")
        // Exactly two entries are required: index 0 must hold an item object (the gallery) and
        // index 1 an item array (the images). Any other count is reported with the HTTP status,
        // for example "invalid_response: 200".
        if (items.length() != 2) {
          withContext(Dispatchers.Main) { onFailure(call, Throwable("invalid_response: ${response.code()}")) }
          return@launch
        }
        // Every nested empty array becomes "", so empty arrays reach Gson as empty
        // strings. The replacement is structural and leaves string values untouched.
        val galleryJson = (items[0] as JSONObject).getJSONObject("item").also { blankEmptyArrays(it) }
        val imagesJson  = (items[1] as JSONObject).getJSONArray("item").also { blankEmptyArrays(it) }
        val joBundle = JSONObject().apply { put("gallery", galleryJson); put("images", imagesJson) }
        val data = Gson().fromJson(joBundle.toString(), GalleryData::class.java)
        withContext(Dispatchers.Main) { onSuccess(data) }
      } catch (e: JSONException) {
        withContext(Dispatchers.Main) { onFailure(call, e) }
      } catch (e: JsonParseException) {
        withContext(Dispatchers.Main) { onFailure(call, e) }
      }
    }
  }

  /**
   * Walks objects and arrays depth first, replacing in place each child that is an empty array and
   * recursing into every other child; scalars are left as they are. For example,
   * {"a":[],"b":{"c":[[],1]}} becomes {"a":"","b":{"c":["",1]}}. Object keys are copied into a
   * list first, so put runs outside the live key iterator.
   */
  private fun blankEmptyArrays(node: Any?) {
    when (node) {
      is JSONObject -> node.keys().asSequence().toList().forEach { k ->
        val c = node.get(k)
        if (c is JSONArray && c.length() == 0) node.put(k, "") else blankEmptyArrays(c)
      }
      is JSONArray -> for (i in 0 until node.length()) {
        val c = node.get(i)
        if (c is JSONArray && c.length() == 0) node.put(i, "") else blankEmptyArrays(c)
      }
    }
  }
}
