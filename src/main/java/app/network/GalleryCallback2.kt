package app.network

import com.google.gson.Gson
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
        // Items must hold exactly two entries: the gallery object first and the image array
        // second. Any other count is reported as invalid_response with the HTTP code.
        if (items.length() != 2) {
          withContext(Dispatchers.Main) { onFailure(call, Throwable("invalid_response: ${response.code()}")) }
          return@launch
        }
        // Every "[]" in the serialized text becomes "\"\"", so empty arrays reach Gson as empty
        // strings. The replacement is textual and also applies to "[]" inside string values.
        val galleryJson = (items[0] as JSONObject).getJSONObject("item").toString().replace("[]", "\"\"")
        val imagesJson  = (items[1] as JSONObject).getJSONArray("item").toString().replace("[]", "\"\"")
        val joBundle = JSONObject().apply { put("gallery", JSONObject(galleryJson)); put("images", JSONArray(imagesJson)) }
        val data = Gson().fromJson(joBundle.toString(), GalleryData::class.java)
        withContext(Dispatchers.Main) { onSuccess(data) }
      } catch (e: JSONException) {
        withContext(Dispatchers.Main) { onFailure(call, e) }
      }
    }
  }
}
