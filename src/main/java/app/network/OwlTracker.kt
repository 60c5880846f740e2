/*
 * Builds each event body, either as a JSONObject or as a Gson-serialised data object, and funnels
 * it through post. post reads the analytics URL afresh on every send and enqueues the request on
 * one shared OkHttp client. Callbacks run on OkHttp's background threads, not the main thread.
 */
package app.network

import android.util.Log
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.OwlParameters
import sk.norlanix.android.reader.data.OwlServicePackageData
import sk.norlanix.android.reader.data.OwlTimeSpentPayload

/**
 * Sends reader events to the analytics collector at the `owlUrl` of the stored API URL list.
 * Sends run in the background; nothing is sent while no URL list is stored, and a failed send is
 * logged and dropped.
 */
object OwlTracker {
    private const val TAG = "OwlTracker"
    /**
     * One client for all sends, so connections and dispatcher threads are reused between events.
     */
    private val client = OkHttpClient()
    private val json = "application/json; charset=utf-8".toMediaType()

    fun sendRawEvents(payload: JSONObject) = post(payload.toString())

    fun sendServicePackage(articleId: String?, domain: String, lockType: String) =
        post(Gson().toJson(OwlServicePackageData("anzuCms", domain, articleId.orEmpty(), OwlParameters(lockType))))

    fun sendHeartbeat(seconds: Int?, encodedUrl: String?) =
        post(JSONObject().put("event.type", "heartbeat").put("seconds", seconds ?: 0).put("url", encodedUrl).toString())

    fun sendTimeSpent(pagePath: String?, timeSpentMillis: Int, lockType: String) =
        post(Gson().toJson(OwlTimeSpentPayload(null, null, pagePath.orEmpty(), timeSpentMillis, OwlParameters(lockType), 3, null)))

    private fun post(body: String) {
        // The URL list is loaded on every call, so a newly stored list takes effect at the next
        // event.
        val url = ApiUrlData.loadFromPreferences()?.owlUrl
        if (url.isNullOrEmpty()) return
        val request = Request.Builder().url(url).post(body.toRequestBody(json)).build()
        client.newCall(request).enqueue(object : Callback {
            // The response body is never read; closing it releases the connection back to the
            // client's pool.
            override fun onResponse(call: Call, response: Response) = response.close()

            override fun onFailure(call: Call, e: IOException) {
                Log.w(TAG, "Event not sent: $e")
            }
        })
    }
}
