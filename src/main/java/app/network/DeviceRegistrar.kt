/*
 * Registers and updates this device with the backend through the AuthService taken from
 * ServiceLocator, and fetches the API URL and the remote config. Each network method builds a
 * request and enqueues it, except the blocking registration, which executes it on the calling
 * thread. On success, the responses are persisted: registration and update pass the returned
 * device token through verifyToken, which stores the MUID, the token with its expiration, and any
 * roles. The config and update requests send the token that verifyToken saved in DeviceData, so
 * without an earlier successful registration that header is null. Callers receive failures as
 * ApiError through their onFailure lambdas.
 */
package app.network

import app.analytics.ApiEndpoints
import app.analytics.MuidStore
import app.analytics.SubscriptionTokenVerifier
import app.api.AuthService
import app.extensions.getScreenHeight
import app.extensions.getScreenWidth
import app.extensions.toBearerHeader
import android.app.Activity
import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.UUID
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.ConfigData
import sk.norlanix.android.reader.data.DeviceData
import sk.norlanix.android.reader.data.RegisterDeviceBody
import sk.norlanix.android.reader.data.UpdateDeviceBody

/**
 * Drží logiku okolo registrácie zariadenia (verifikácia tokenu, prefetch configu).
 */
object DeviceRegistrar {
    /**
     * Any exception thrown by SubscriptionTokenVerifier propagates to the caller, and every caller
     * catches it. Nothing is stored if verification throws, because the MUID and token are only
     * written after the claims come back.
     */
    private fun verifyToken(context: Context?, deviceToken: String?): String {
        val deviceClaims =
            SubscriptionTokenVerifier.verifyToken(
                context,
                ApiEndpoints.subtitleRes,
                deviceToken,
            )
        MuidStore.setMuid(deviceClaims.subject)
        val expiration = deviceClaims.expiration
        DeviceData.saveToken(deviceToken, expiration)
        // The optional "sbr" claim is passed through JSONObject and back to a string before being
        // stored. A token without this claim leaves any previously stored roles untouched.
        if (deviceClaims["sbr"] != null) {
            val role =
                JSONObject(
                    deviceClaims["sbr"].toString(),
                ).toString()
            SubscriptionTokenVerifier.storeRoles(role, 1)
        }
        // The claims subject is returned. It is the same value just stored as the MUID.
        return deviceClaims.subject
    }

    fun fetchApiUrl(
        onSuccess: (ApiUrlData?) -> Unit,
        onFailure: (ApiError) -> Unit,
    ) {
        val authService = ServiceLocator.get(AuthService::class.java)
        authService
            .getApiUrl()
            .enqueue(
                object : Callback<ApiUrlData?> {
                    override fun onResponse(
                        call: Call<ApiUrlData?>,
                        response: Response<ApiUrlData?>,
                    ) {
                        // A successful response with an empty body still reaches onSuccess, with
                        // null.
                        if (response.isSuccessful) {
                            val body = response.body()
                            body?.saveToPreferences()
                            onSuccess(body)
                        } else {
                            // Inside the anonymous Callback, this calls the callback's own
                            // onFailure(call, t), not the outer lambda. A 404, for example,
                            // therefore ends up as ApiError(-999, "invalid_response: 404").
                            onFailure(call, Throwable("invalid_response: ${response.code()}"))
                        }
                    }

                    override fun onFailure(
                        call: Call<ApiUrlData?>,
                        t: Throwable,
                    ) {
                        // Transport errors and the routed non-success responses both land here
                        // with code -999, and only the message tells them apart.
                        onFailure(ApiError(-999, t.message))
                    }
                },
            )
    }

    fun fetchConfig(
        language: String?,
        onSuccess: (ConfigData?) -> Unit,
        onFailure: (ApiError) -> Unit,
    ) {
        val authService = ServiceLocator.get(AuthService::class.java)
        // This is null when no device token has been saved yet, and the request is then sent with
        // a null header value.
        val deviceToken =
            DeviceData
                .loadToken()
                ?.toBearerHeader()
        // The access token is also optional. It is null when AuthData holds no login.
        val acceeToken =
            AuthData.getAuthData()
                ?.accessToken
                ?.toBearerHeader()
        authService
            .getConfig(language, deviceToken, acceeToken)
            .enqueue(
                object : Callback<ConfigData?> {
                    override fun onResponse(
                        call: Call<ConfigData?>,
                        response: Response<ConfigData?>,
                    ) {
                        if (response.isSuccessful) {
                            // All three config sections are saved before onSuccess runs, so the
                            // callback can read them from preferences. Any section that is missing
                            // is simply skipped by the safe calls.
                            response
                                .body()
                                ?.globalParams
                                ?.contentQueryParam
                                ?.saveToPreferences()
                            response
                                .body()
                                ?.globalParams
                                ?.advert
                                ?.save()
                            response
                                .body()
                                ?.globalParams
                                ?.subscriptionPromo
                                ?.saveToPreferences()
                            // This passes the same body object that the three calls above read.
                            onSuccess(response.body())
                        } else {
                            onFailure(call, Throwable("invalid_response: ${response.code()}"))
                        }
                    }

                    override fun onFailure(
                        call: Call<ConfigData?>,
                        t: Throwable,
                    ) {
                        onFailure(ApiError(-999, t.message))
                    }
                },
            )
    }

    fun registerDevice(
        activity: Activity,
        language: String?,
        onSuccess: (String) -> Unit,
        onFailure: (ApiError) -> Unit,
    ) {
        val deviceWidth = activity.getScreenWidth()
        val deviceHeight = activity.getScreenHeight()
        val osVersion = Build.VERSION.RELEASE
        val platform = "Android"
        val appVersion = "5.6.9"
        // A fresh random ID is generated on every call, so repeated registrations never reuse a
        // device ID.
        val deviceId = UUID.randomUUID().toString()
        val deviceModel = Build.MODEL
        val payload = 10
        val registerDeviceData =
            RegisterDeviceBody(
                deviceWidth,
                deviceHeight,
                osVersion,
                platform,
                appVersion,
                deviceId,
                deviceModel,
                payload,
            )
        ServiceLocator
            .get(AuthService::class.java)
            .registerDevice(language, registerDeviceData)
            .enqueue(
                object : Callback<DeviceData?> {
                    override fun onResponse(
                        call: Call<DeviceData?>,
                        response: Response<DeviceData?>,
                    ) {
                        if (response.isSuccessful) {
                            try {
                                // The lambda receives the token's subject, not the token itself. A
                                // null deviceToken from an empty body is passed straight to the
                                // verifier.
                                onSuccess(verifyToken(activity, response.body()?.deviceToken))
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                // Verifier exceptions are reported to Crashlytics and then go
                                // through the callback's own onFailure, ending as ApiError(-999,
                                // e.message).
                                onFailure(call, e)
                            }
                        } else {
                            onFailure(call, Throwable("invalid_response: ${response.code()}"))
                        }
                    }

                    override fun onFailure(
                        call: Call<DeviceData?>,
                        t: Throwable,
                    ) {
                        onFailure(ApiError(-999, t.message))
                    }
                },
            )
    }

    fun registerDeviceBlocking(
        context: Context?,
        language: String?,
    ): String? {
        // A null context still allows registration, with both screen dimensions sent as 0.
        val deviceWidth = if (context != null) context.getScreenWidth() else 0
        val deviceHeight = if (context != null) context.getScreenHeight() else 0
        val osVersion = Build.VERSION.RELEASE
        val platform = "Android"
        val appVersion = "5.6.9"
        val deviceId = UUID.randomUUID().toString()
        val deviceModel = Build.MODEL
        val payload = 10
        val registerDeviceData =
            RegisterDeviceBody(
                deviceWidth,
                deviceHeight,
                osVersion,
                platform,
                appVersion,
                deviceId,
                deviceModel,
                payload,
            )
        // execute() blocks until the server answers. An I/O exception from it is not caught here
        // and reaches the caller. A non-success response yields a null body and so a null token.
        val body =
            ServiceLocator
                .get(AuthService::class.java)
                .registerDevice(language, registerDeviceData)
                .execute()
                .body()
        val deviceToken = body?.deviceToken
        // Token sa overí a uloží skôr, ako ho volajúci dostane
        return try {
            verifyToken(context, deviceToken)
            // Unlike registerDevice, this returns the raw device token rather than the subject. It
            // returns null when verification throws.
            deviceToken
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    fun updateDevice(
        context: Context?,
        deviceId: String?,
        onSuccess: () -> Unit,
        onFailure: (ApiError) -> Unit,
    ) {
        val authService = ServiceLocator.get(AuthService::class.java)
        val osVersion = Build.VERSION.RELEASE
        // Only the OS version and the app version are sent, so the server keeps the screen size,
        // model and ID from registration.
        val updateDeviceData = UpdateDeviceBody(osVersion, "5.6.9")
        val deviceToken =
            DeviceData
                .loadToken()
                ?.toBearerHeader()
        // The deviceId argument and the stored bearer token identify which registration to update.
        authService
            .updateDevice(deviceId, deviceToken, updateDeviceData)
            .enqueue(
                object : Callback<DeviceData?> {
                    override fun onResponse(
                        call: Call<DeviceData?>,
                        response: Response<DeviceData?>,
                    ) {
                        if (response.isSuccessful) {
                            try {
                                // The token returned by the update replaces the stored MUID, token
                                // and roles before onSuccess is called. A verification exception
                                // skips onSuccess and is routed as a failure instead.
                                verifyToken(context, response.body()?.deviceToken)
                                onSuccess()
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                onFailure(call, e)
                            }
                        } else {
                            onFailure(call, Throwable("invalid_response: ${response.code()}"))
                        }
                    }

                    override fun onFailure(
                        call: Call<DeviceData?>,
                        t: Throwable,
                    ) {
                        onFailure(ApiError(-999, t.message))
                    }
                },
            )
    }
}
