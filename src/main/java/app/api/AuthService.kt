/*
 * Declares the typed Retrofit calls of the news server. Only getApiUrl has a fixed path, resolved
 * against the base URL; every other call takes its full address through @Url. Calls that need an
 * identity send the device token in DEVICE and the user token in USER. Retrofit leaves out a
 * header whose value is null, so passing null for acc sends no user header.
 */
package app.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url
import sk.norlanix.android.reader.data.ActiveSubscriptionData
import sk.norlanix.android.reader.data.AnzuMediaAssetData
import sk.norlanix.android.reader.data.AnzuPodcastEpisodesData
import sk.norlanix.android.reader.data.AnzuPodcastsData
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.AuthorData
import sk.norlanix.android.reader.data.ConfigData
import sk.norlanix.android.reader.data.DeviceData
import sk.norlanix.android.reader.data.DoFollowBodyData
import sk.norlanix.android.reader.data.FollowApiResponseData
import sk.norlanix.android.reader.data.FollowData
import sk.norlanix.android.reader.data.MinuteFilterGroups
import sk.norlanix.android.reader.data.NameDaysData
import sk.norlanix.android.reader.data.NotificationResponseData
import sk.norlanix.android.reader.data.PurchaseBody
import sk.norlanix.android.reader.data.PurchaseData
import sk.norlanix.android.reader.data.RegisterDeviceBody
import sk.norlanix.android.reader.data.ThemeData
import sk.norlanix.android.reader.data.UpdateDeviceBody
import sk.norlanix.android.reader.data.WeatherData

/**
 * The news server's API with typed (Gson) bodies. Every address but the URL list's comes from the
 * caller, mostly from the stored URL list; "dev" is the device token's bearer header, "acc" the
 * signed-in user's.
 */
interface AuthService {
    @GET("urls")
    fun getApiUrl(): Call<ApiUrlData?>

    @GET
    fun getConfig(@Url url: String?, @Header(DEVICE) dev: String?, @Header(USER) acc: String?): Call<ConfigData?>

    /**
     * Sends no token header, unlike updateDevice, which needs the device token.
     */
    @POST
    fun registerDevice(@Url url: String?, @Body body: RegisterDeviceBody): Call<DeviceData?>

    /**
     * Sends only the device token and never a user header.
     */
    @POST
    fun updateDevice(@Url url: String?, @Header(DEVICE) dev: String?, @Body body: UpdateDeviceBody): Call<DeviceData?>

    @GET
    fun profile(@Url url: String?, @Header(DEVICE) dev: String?, @Header(USER) acc: String?): Call<AnzuMediaAssetData?>

    @GET
    fun episodes(@Url url: String?, @Header(DEVICE) dev: String?, @Header(USER) acc: String?): Call<AnzuPodcastEpisodesData?>

    @GET
    fun podcasts(@Url url: String?, @Header(DEVICE) dev: String?, @Header(USER) acc: String?): Call<AnzuPodcastsData?>

    /**
     * This lookup and the ones below it, up to fetchMinuteFilters, send no token headers.
     */
    @GET
    fun authors(@Url url: String?): Call<List<AuthorData>?>

    @GET
    fun themes(@Url url: String?): Call<List<ThemeData>?>

    @GET
    fun fetchFollows(@Url url: String?): Call<List<FollowData>?>

    @GET
    fun nameDays(@Url url: String?): Call<NameDaysData?>

    @GET
    fun weather(@Url url: String?): Call<WeatherData?>

    @GET
    fun fetchMinuteFilters(@Url url: String?): Call<MinuteFilterGroups>

    @GET
    fun fetchSubscriptions(@Url url: String?, @Header(DEVICE) dev: String?, @Header(USER) acc: String?): Call<List<FollowApiResponseData>?>

    @POST
    fun follow(@Url url: String?, @Header(DEVICE) dev: String?, @Header(USER) acc: String?, @Body body: DoFollowBodyData): Call<FollowApiResponseData?>

    /**
     * The reply is typed Any?, so Gson turns whatever JSON comes back into generic maps and lists.
     */
    @DELETE
    fun unfollow(@Url url: String?, @Header(DEVICE) dev: String?, @Header(USER) acc: String?): Call<Any?>

    /** [ids] is a JSON array sent as it is; the answer is read as text. */
    @POST
    fun fetchArticles(
        @Url url: String?,
        @Header(DEVICE) dev: String?,
        @Header(USER) acc: String?,
        @Body ids: String,
        @Header("Content-Type") contentType: String
    ): Call<String?>

    @GET
    fun fetchNotifications(@Url url: String?, @Header(DEVICE) dev: String?, @Header(USER) acc: String?): Call<List<NotificationResponseData>?>

    /**
     * Gson sends the map as a flat JSON object of string pairs; only the device token goes with
     * it.
     */
    @POST
    fun registerPushToken(@Url url: String?, @Header(DEVICE) dev: String?, @Body body: Map<String, String>): Call<Any?>

    @POST
    fun purchase(@Url url: String?, @Header(DEVICE) dev: String?, @Header(USER) acc: String?, @Body body: PurchaseBody): Call<PurchaseData?>

    @GET
    fun activeSubscriptions(@Url url: String?, @Header(DEVICE) dev: String?, @Header(USER) acc: String?): Call<List<ActiveSubscriptionData>?>

    /**
     * Posts no body; both tokens go in headers.
     */
    @POST
    fun connectDevice(@Url url: String?, @Header(DEVICE) dev: String?, @Header(USER) acc: String?): Call<Any?>

    /**
     * These header names are shared with ArticleApi, which refers to them as AuthService.DEVICE
     * and AuthService.USER.
     */
    companion object {
        /** The headers TokenRefreshAuthenticator reads and sets. */
        const val DEVICE = "Authorization-Device"
        // The standard Authorization header carries the signed-in user's token.
        const val USER = "Authorization"
    }
}
