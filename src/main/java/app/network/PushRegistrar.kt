package app.network

import android.util.Log
import app.analytics.MuidStore
import app.api.AuthService
import app.extensions.toBearerHeader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.DeviceData

/**
 * Hands the Firebase messaging token to the news server, so that it can send this device push
 * messages. A failed registration is logged and tried again at the next start.
 */
object PushRegistrar {
    private const val TAG = "PushRegistrar"

    fun registerToken(token: String, onRegistered: () -> Unit) {
        val url = ApiUrlData.loadFromPreferences()?.notificationsRegisterDeviceUrl?.replace("{id}", MuidStore.getMuid().orEmpty())
        ServiceLocator.get(AuthService::class.java)
            .registerPushToken(url, DeviceData.loadToken()?.toBearerHeader(), mapOf("token" to token))
            .enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    if (response.isSuccessful) onRegistered() else Log.w(TAG, "Push token refused: ${response.code()}")
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    Log.w(TAG, "Push token not sent: $t")
                }
            })
    }

    fun onTokenRegistered() {
        Log.i(TAG, "Push token registered")
    }
}
