package app.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes the deepdata response header on to {@code onDeepData} when it is present.
 * Network errors are ignored.
 */
class DeepDataHeaderCallback(private val onDeepData: (CharSequence) -> Unit) : Callback<String> {
    /**
     * Failures are only turned into a string, and nothing reaches the caller.
     */
    override fun onFailure(call: Call<String>, t: Throwable) { t.toString() }
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val deepData: CharSequence? = response.headers()["deepdata"]
        // A missing or empty header, or a non-2xx status, skips the callback.
        if (response.isSuccessful && !deepData.isNullOrEmpty()) {
            onDeepData(deepData)
        }
    }
}
