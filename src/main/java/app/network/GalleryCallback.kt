/*
 * Parses a gallery response body straight into AnzuGalleryData with a default Gson, without the
 * custom type handlers or the filtering that the article callbacks use. The work runs on the IO
 * dispatcher, and the result or the failure is delivered on the main dispatcher.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.data.AnzuGalleryData
import sk.norlanix.android.reader.data.ApiError

class GalleryCallback(
        private val onSuccess: ((AnzuGalleryData)->Unit),
        private val onError: ((ApiError)->Unit)
) : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        onError(ApiError(-999, t.message))
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            val resp = response.body()
            // Failed statuses and null or empty bodies become a -999 error whose message names the
            // HTTP code.
            if (!response.isSuccessful || resp == null || resp.isEmpty()) {
                withContext(Dispatchers.Main) { this@GalleryCallback.onFailure(call, Throwable("invalid_response: ${response.code()}")) }
            } else {
                try {
                    // With Gson's default settings, JSON fields map onto the data class by name,
                    // and malformed text throws a JsonParseException subtype that is caught below.
                    val parsedGallery = Gson().fromJson(resp, AnzuGalleryData::class.java)

                    withContext(Dispatchers.Main) {this@GalleryCallback.onSuccess(parsedGallery)}
                } catch (e: JSONException) {
                    withContext(Dispatchers.Main) { this@GalleryCallback.onFailure(call, e) }
                } catch (e: JsonParseException) {
                    withContext(Dispatchers.Main) { this@GalleryCallback.onFailure(call, e) }
                }
            }
        }
    }
}
