/*
 * registerDevice builds the weather URL from the stored pattern and the user's coordinates, then
 * enqueues the weather call. Retrofit delivers the result through one callback, which sends
 * success to onSuccess and any failure to onError.
 */
package app.network

import android.content.Context
import app.analytics.AppSettings
import app.api.AuthService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.WeatherData

/**
 * Loads the weather at the device's stored location ("{lat}" and "{lng}" of the weather pattern
 * of the URL list); the result arrives on the main thread.
 */
object PushDeviceRegistrar {

    fun registerDevice(context: Context?, onSuccess: (WeatherData?) -> Unit, onError: (ApiError) -> Unit) {
        // The placeholders are replaced by the text forms of the stored coordinates; with lat
        // 48.1, "lat={lat}" becomes "lat=48.1". If no URL list is stored, url stays null.
        val url = ApiUrlData.loadFromPreferences()?.weatherPattern
            ?.replace("{lat}", AppSettings.getUserLat(context).toString())
            ?.replace("{lng}", AppSettings.getUserLng(context).toString())
        ServiceLocator.get(AuthService::class.java)
            .weather(url)
            .enqueue(object : Callback<WeatherData?> {
                override fun onResponse(call: Call<WeatherData?>, response: Response<WeatherData?>) {
                    if (response.isSuccessful) {
                        onSuccess(response.body())
                    } else {
                        // A non-2xx response is routed through onFailure, so a 404 reaches onError
                        // as ApiError(-999, "invalid_response: 404").
                        onFailure(call, Throwable("invalid_response: ${response.code()}"))
                    }
                }

                // Network failures and refused responses alike reach onError with code -999 and
                // the throwable's message.
                override fun onFailure(call: Call<WeatherData?>, t: Throwable) = onError(ApiError(-999, t.message))
            })
    }
}
