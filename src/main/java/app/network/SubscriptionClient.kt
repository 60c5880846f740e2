/*
 * Each call builds an AuthService through ServiceLocator and enqueues one request that carries the
 * device token and the user's access token as bearer headers. Either header is null when its
 * source returns null. purchase reports every HTTP error and transport failure through a bare
 * onError. restore and verify send an unsuccessful response into their own onFailure, so both
 * kinds of failure reach onError as an ApiError with code -999. Nothing is kept between calls.
 */
package app.network

import android.content.Context
import app.analytics.MuidStore
import app.api.AuthService
import app.extensions.toBearerHeader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.data.ActiveSubscriptionData
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.DeviceData
import sk.norlanix.android.reader.data.PurchaseBody
import sk.norlanix.android.reader.data.PurchaseData

/**
 * The server's side of subscriptions: it checks a Play purchase receipt, lists the active
 * subscriptions, and links this device to the signed-in user. Results arrive on the main thread.
 */
object SubscriptionClient {

    fun purchase(context: Context, body: PurchaseBody, onSuccess: (PurchaseData?) -> Unit, onError: () -> Unit) {
        // The "{id}" placeholder of the stored verifyPurchase template is replaced by the MUID, or
        // by an empty string when there is none. For example, ".../{id}/verify" with MUID "m1"
        // becomes ".../m1/verify". With no stored URL data, the url passed on is null.
        val url = ApiUrlData.loadFromPreferences()?.verifyPurchase?.replace("{id}", MuidStore.getMuid().orEmpty())
        ServiceLocator.get(AuthService::class.java)
            .purchase(url, DeviceData.loadToken()?.toBearerHeader(), AuthData.getAuthData()?.accessToken?.toBearerHeader(), body)
            .enqueue(object : Callback<PurchaseData?> {
                override fun onResponse(call: Call<PurchaseData?>, response: Response<PurchaseData?>) {
                    // A successful response with no body reaches onSuccess as null, and the HTTP
                    // code of a failure is not passed on.
                    if (response.isSuccessful) onSuccess(response.body()) else onError()
                }

                override fun onFailure(call: Call<PurchaseData?>, t: Throwable) = onError()
            })
    }

    fun restore(url: String?, onSuccess: (List<ActiveSubscriptionData>) -> Unit, onError: (ApiError) -> Unit) {
        ServiceLocator.get(AuthService::class.java)
            .activeSubscriptions(url, DeviceData.loadToken()?.toBearerHeader(), AuthData.getAuthData()?.accessToken?.toBearerHeader())
            .enqueue(object : Callback<List<ActiveSubscriptionData>?> {
                override fun onResponse(call: Call<List<ActiveSubscriptionData>?>, response: Response<List<ActiveSubscriptionData>?>) {
                    if (response.isSuccessful) {
                        // A null body becomes an empty list, so onSuccess never receives null.
                        onSuccess(response.body().orEmpty())
                    } else {
                        // Routing through onFailure turns, for example, a 404 into ApiError(-999,
                        // "invalid_response: 404"), so callers cannot tell it from a network
                        // failure by the code alone.
                        onFailure(call, Throwable("invalid_response: ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<List<ActiveSubscriptionData>?>, t: Throwable) = onError(ApiError(-999, t.message))
            })
    }

    fun verify(url: String?, onSuccess: () -> Unit, onError: (ApiError) -> Unit) {
        ServiceLocator.get(AuthService::class.java)
            .connectDevice(url, DeviceData.loadToken()?.toBearerHeader(), AuthData.getAuthData()?.accessToken?.toBearerHeader())
            .enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    if (response.isSuccessful) {
                        onSuccess()
                    } else {
                        // Same conversion as in restore: the HTTP code survives only inside the
                        // message text.
                        onFailure(call, Throwable("invalid_response: ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) = onError(ApiError(-999, t.message))
            })
    }
}
