/*
 * Keeps the user's followed boards and topics in step between a remote subscriptions API and a
 * local Room table, and also fetches follow lists, articles and notifications. Each network method
 * builds its URL from ApiUrlData templates and AuthData's central id, adds device and access
 * bearer headers where needed, and enqueues a Retrofit call whose callback does the follow-up
 * work. Database work runs in CoroutineScope(Dispatchers.Default), and most results switch back to
 * Dispatchers.Main before reaching the caller. Follow, unfollow, sync and cache-clear paths
 * increment a shared sync counter, so readers of readSyncVersion can tell that stored follows
 * changed since they last looked.
 */
package app.billing

import android.content.Context
import android.util.Log
import app.api.AuthService
import org.greenrobot.eventbus.EventBus
import app.entity.FollowingEntity
import app.events.FollowChangedEvent
import app.extensions.toBearerHeader
import app.extensions.withMidParam
import app.network.ApiServiceLocator
import app.network.ServiceLocator
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sk.norlanix.android.reader.communication.serializers.ArtemisBooleanDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisIntDeserializer
import sk.norlanix.android.reader.communication.serializers.ArtemisStringDeserializer
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.DeviceData
import sk.norlanix.android.reader.data.DoFollowBodyData
import sk.norlanix.android.reader.data.FollowApiResponseData
import sk.norlanix.android.reader.data.FollowData
import sk.norlanix.android.reader.data.NotificationResponseData
import sk.norlanix.android.reader.room.AppDatabase

object FollowManager {

    /**
     * Volatile, so a read in readSyncVersion on any thread sees the latest increment without
     * taking the lock.
     */
    @Volatile
    private var syncVersion = 1

    /**
     * The increment is a read-modify-write, so it runs under the object's monitor; two threads
     * bumping at once still add 2.
     */
    private fun bumpSyncVersion() {
        synchronized(this) { ++syncVersion }
    }

    /**
     * This is an unlocked read meant for comparison: reading 3 and later 5 means two bumps
     * happened in between.
     */
    fun readSyncVersion(): Int {
        return syncVersion
    }

    /**
     * Replaces the whole local follow table with the server's list. The table is cleared first,
     * then each board subscription in the response is saved, and finally a FollowChangedEvent is
     * posted. With a null context the request is still sent, but nothing is written.
     */
    fun syncFollows(context: Context?) {

        // The "{id}" placeholder becomes the central id, so a template ending in /{id} with
        // central id 42 ends in /42.
        val followingsSubscriptionsUrl: String? =
            ApiUrlData.loadFromPreferences()?.notificationsSubscriptions?.replace(
                "{id}",
                AuthData.getCentralId().toString()
            )
        val basicToken = DeviceData.loadToken()?.toBearerHeader()
        val basicAccessToken = AuthData.getAuthData()?.accessToken?.toBearerHeader()

        ServiceLocator
            .get(AuthService::class.java)
            .fetchSubscriptions(
                followingsSubscriptionsUrl,
                basicToken,
                basicAccessToken
            )
            .enqueue(object : Callback<List<FollowApiResponseData>?> {
                override fun onResponse(
                    call: Call<List<FollowApiResponseData>?>,
                    response: Response<List<FollowApiResponseData>?>
                ) {
                    // Room rejects queries on the main thread by default, so the clear and the
                    // saves run on the Default dispatcher.
                    CoroutineScope(Dispatchers.Default).launch {
                        if (response.isSuccessful) {
                            // Clearing happens before the body is read, so a successful response
                            // with a null body leaves the table empty.
                            context?.let { context ->
                                AppDatabase.getInstance(context)
                                    .getFollowingDao().clear()
                            }

                            /*

                            U refreshnutia sa nacita lista follows.
                            Tieto follows treba syncnut do DB:
                            - vsetky, ktore existuju - treba insertnut (alebo update ak uz existuju)
                            - vsetky cudzie je treba zmazat
                             */

                            val followings = response.body()

                            /*
                            Naivna implementacia, zoficialnej stranky vymaze vsetko a vlozi z odpovede
                             */

                            if (followings != null) {
                                // Only entries whose destination is "board" are stored; all other
                                // destinations are skipped.
                                for (followApiResponse in followings) {
                                    if (followApiResponse.destination == "board") {
                                        // Each topic field may be null; a missing value is stored
                                        // as null rather than causing the entry to be skipped.
                                        val username = followApiResponse.topic?.name
                                        val namespace = followApiResponse.topic?.namespace
                                        val title = followApiResponse.topic?.title
                                        val type = followApiResponse.topic?.type
                                        // Only the first image and the first uri of type "json"
                                        // are used; if either is absent, null is stored.
                                        val imageUrl = followApiResponse.topic?.images?.firstOrNull()?.uri
                                        val jsonUrl = followApiResponse.topic?.uris?.firstOrNull() { it.type == "json" }?.value
                                        // The entity is built with id 0 and an empty string, and
                                        // updateId is called on it before it is saved.
                                        val favoriteEntity = FollowingEntity(0, "", username, namespace, title, type, imageUrl, jsonUrl)
                                        favoriteEntity.updateId()
                                        // The counter rises once per saved board, so a response
                                        // with three boards adds 3.
                                        bumpSyncVersion()
                                        context?.let { context ->
                                            AppDatabase.getInstance(context)
                                                .getFollowingDao()
                                                .save(favoriteEntity)
                                        }
                                    }
                                }
                            }

                            // Notify subscribers that they should reload follow states
                            EventBus.getDefault().post(FollowChangedEvent())


                            // The log line is written on Main and only on the success path.
                            withContext(Dispatchers.Main) {
                                Log.d("reader.example", "Download of Followings complete")
                            }

                        } else {
                            /*
                     Nepodarilo sa ziskat Followed.
                 */
                            withContext(Dispatchers.Main) {
                            }
                        }
                    }
                }

                // A transport failure leaves the table and the counter unchanged and posts no
                // event.
                override fun onFailure(call: Call<List<FollowApiResponseData>?>, t: Throwable) {
                }
            })
    }


    /**
     * Subscribes the user to followID at the given destination and sends "immediately" in the
     * body. For "board", the topic returned by the server is saved locally before onSuccess runs;
     * for other destinations only the counter is bumped. Every outcome ends in a call to either
     * onSuccess or onFailure.
     */
    fun followTopic(
        context: Context,
        followID: String,
        destination: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        // A null or empty central id gives 0 and "42" gives 42; a non-numeric id would throw from
        // toInt.
        val sanitizedCentralId =
            if (AuthData.getCentralId().isNullOrEmpty()) 0 else AuthData.getCentralId().toString().toInt()
        val followingsSubscriptionsUrl: String? =
            ApiUrlData.loadFromPreferences()?.notificationsSubscriptions?.replace(
                "{id}",
                AuthData.getCentralId().toString()
            )
        val body =
            DoFollowBodyData(sanitizedCentralId, followID, destination, "immediately")
        val googleToken = DeviceData.loadToken()?.toBearerHeader()
        val authToken = AuthData.getAuthData()?.accessToken?.toBearerHeader()
        ServiceLocator
            .get(AuthService::class.java)
            .follow(followingsSubscriptionsUrl, googleToken, authToken, body)
            .enqueue(object : Callback<FollowApiResponseData?> {
                override fun onResponse(
                    call: Call<FollowApiResponseData?>,
                    response: Response<FollowApiResponseData?>
                ) {
                    if (response.isSuccessful) {
                        // Board data comes from the response body's topic, not from the request; a
                        // null body stores an entity whose topic fields are all null.
                        if (destination == "board") {
                            val boardName = response.body()?.topic?.name
                            val namespace = response.body()?.topic?.namespace
                            val title = response.body()?.topic?.title
                            val type = response.body()?.topic?.type
                            val imageUrl = response.body()?.topic?.images?.firstOrNull()?.uri
                            val jsonUrl =
                                response.body()?.topic?.uris?.firstOrNull { it.type == "json" }?.value

                            val followObject =
                                FollowingEntity(
                                    0,
                                    "",
                                    boardName,
                                    namespace,
                                    title,
                                    type,
                                    imageUrl,
                                    jsonUrl
                                )
                            followObject.updateId()
                            // The save runs off the main thread, and onSuccess waits until it
                            // finishes, so the caller sees the row already stored.
                            CoroutineScope(Dispatchers.Default).launch {
                                bumpSyncVersion()
                                AppDatabase.getInstance(context)
                                    .getFollowingDao()
                                    .save(followObject)

                                withContext(Dispatchers.Main) {
                                    onSuccess()
                                }
                            }
                        } else {
                            // Non-board follows are not stored locally; only the counter moves.
                            bumpSyncVersion()
                            onSuccess()
                        }
                    } else {
                        call.toString()
                        response.code()
                        // Any non-2xx status reaches the caller as onFailure with no details.
                        onFailure()
                    }
                }

                override fun onFailure(call: Call<FollowApiResponseData?>, t: Throwable) {
                    t.toString()
                    onFailure()
                }
            })
    }

    /**
     * Removes the subscription on the server and, only after that succeeds, deletes the local row
     * keyed by followID. In this code onSuccess always receives true.
     */
    fun unfollowTopic(
        context: Context,
        followID: String,
        onSuccess: (connServerSuccess: Boolean) -> Unit,
        onFailure: () -> Unit
    ) {
        // Both the "{id}" and "{topic}" placeholders are filled; a missing template gives a null
        // URL.
        val unFollowUrl =
            ApiUrlData.loadFromPreferences()?.notificationsUnsubscribeAllUrl?.replace(
                "{id}",
                AuthData.getCentralId().toString()
            )
                ?.replace("{topic}", followID)
        val googleToken = DeviceData.loadToken()?.toBearerHeader()
        val authToken = AuthData.getAuthData()?.accessToken?.toBearerHeader()
        ServiceLocator
            .get(AuthService::class.java)
            .unfollow(unFollowUrl, googleToken, authToken)
            .enqueue(object : Callback<Any?> {
                override fun onResponse(
                    call: Call<Any?>,
                    response: Response<Any?>
                ) {
                    if (response.isSuccessful) {
                        CoroutineScope(Dispatchers.Default).launch {
                            bumpSyncVersion()
                            // The delete matches on followID, which must equal the key the row was
                            // stored under.
                            AppDatabase.getInstance(context).getFollowingDao().delete(followID)
                            withContext(Dispatchers.Main) {
                                onSuccess(true)
                            }
                        }
                    } else {
                        // On a non-2xx status the local row stays in place.
                        onFailure()
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    t.toString()
                    onFailure()
                }
            })
    }

    /**
     * Lists followable boards from the authors endpoint, with the mid parameter added to the URL.
     */
    fun fetchBoardFollows(
        onSuccess: (follows: List<FollowData>?) -> Unit,
        onFailure: (apiError: ApiError) -> Unit
    ) {
        val followUrl: String? =
            ApiUrlData.loadFromPreferences()?.authorsUrl?.withMidParam()
        ServiceLocator
            .get(AuthService::class.java)
            .fetchFollows(followUrl)
            .enqueue(object : Callback<List<FollowData>?> {
                override fun onResponse(
                    call: Call<List<FollowData>?>,
                    response: Response<List<FollowData>?>
                ) {
                    if (response.isSuccessful) {

                        val follows = response.body()
                        // cType 1 marks these items as boards; fetchTopicFollows uses 2 for the
                        // same data class.
                        follows?.forEach { it.cType = 1 }

                        // Only items whose canFollow is true are passed on, so null and false are
                        // dropped. The same objects are filtered, so the cType mark is kept.
                        onSuccess(response.body()?.filter { it.canFollow == true })
                    } else {
                        // With two arguments, this call resolves to this callback's own onFailure
                        // override, so status 500 reaches the caller as ApiError(-999,
                        // "invalid_response: 500").
                        onFailure(call, Throwable("invalid_response: ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<List<FollowData>?>, t: Throwable) {
                    // -999 stands in for the HTTP status, which transport-level errors don't have.
                    onFailure(ApiError(-999, t.message))
                }
            })
    }

    /**
     * Returns the keys of every stored follow. The callback runs on a Default dispatcher thread
     * and receives null when context is null.
     */
    fun loadStoredFollows(
        context: Context?,
        callback: (follows: List<String>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            callback(
                context?.let { c ->
                    AppDatabase.getInstance(c)
                        .getFollowingDao().allKeys as List<String>
                }
            )
        }
    }

    /**
     * Works like fetchBoardFollows but reads themesUrl and marks items with cType 2.
     */
    fun fetchTopicFollows(
        onSuccess: (follows: List<FollowData>?) -> Unit,
        onFailure: (apiError: ApiError) -> Unit
    ) {
        val followUrl: String? = ApiUrlData.loadFromPreferences()?.themesUrl?.withMidParam()
        ServiceLocator
            .get(AuthService::class.java)
            .fetchFollows(followUrl)
            .enqueue(object : Callback<List<FollowData>?> {
                override fun onResponse(
                    call: Call<List<FollowData>?>,
                    response: Response<List<FollowData>?>
                ) {
                    if (response.isSuccessful) {
                        val follows = response.body()
                        follows?.forEach { it.cType = 2 }

                        onSuccess(response.body()?.filter { it.canFollow == true })
                    } else {
                        // Routed through this callback's onFailure, so the caller gets
                        // ApiError(-999, "invalid_response: <code>").
                        onFailure(call, Throwable("invalid_response: ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<List<FollowData>?>, t: Throwable) {
                    onFailure(ApiError(-999, t.message))
                }
            })
    }

    /**
     * Fetches articles for the given id string through ApiServiceLocator's AuthService, takes the
     * body as a raw String and parses it by hand.
     */
    fun fetchArticles(
        articlesIDs: String,
        onSuccess: (articles: List<ArticleData>) -> Unit,
        onFailure: (apiError: ApiError) -> Unit
    ) {
        val followUrl: String? =
            ApiUrlData.loadFromPreferences()?.articlesByIdUrl?.withMidParam()
        val googleToken = DeviceData.loadToken()?.toBearerHeader()
        val authToken = AuthData.getAuthData()?.accessToken?.toBearerHeader()
        val callback: Callback<String?> = object : Callback<String?> {
            override fun onResponse(
                call: Call<String?>,
                response: Response<String?>
            ) {
                // Parsing runs on Default; each result sent from this coroutine is switched to
                // Main first.
                CoroutineScope(Dispatchers.Default).launch {
                    val responseBodyString = response.body()
                    // A null or empty body is treated the same as an HTTP error.
                    if (response.isSuccessful && responseBodyString != null && responseBodyString.isNotEmpty()) {
                        try {

                            // The expected shape is {"items":{"item":[...]}}; a missing key throws
                            // JSONException, which is caught below.
                            val responseJsonObject = JSONObject(responseBodyString)
                            // Custom deserializers are registered for String and boxed Boolean and
                            // Int, so fields of those types go through them instead of Gson's
                            // defaults.
                            val articles: Array<ArticleData> =
                                GsonBuilder()
                                    .registerTypeAdapter(
                                        String::class.java,
                                        ArtemisStringDeserializer()
                                    )
                                    .registerTypeAdapter(
                                        Boolean::class.javaObjectType,
                                        ArtemisBooleanDeserializer()
                                    )
                                    .registerTypeAdapter(
                                        Int::class.javaObjectType,
                                        ArtemisIntDeserializer()
                                    )
                                    .create()
                                    .fromJson(
                                        responseJsonObject.getJSONObject("items")
                                            .getJSONArray("item").toString(),
                                        Array<ArticleData>::class.java
                                    )
                            // Articles with itypeCode -1 are dropped; codes [1, -1, 3] leave two
                            // articles.
                            val filteredArticles = articles.filter { it.itypeCode != -1 }.toList()

                            withContext(Dispatchers.Main) {
                                onSuccess(filteredArticles)
                            }
                        } catch (e: JSONException) {
                            withContext(Dispatchers.Main) {
                                // Resolves to this callback's onFailure(call, t), which hands
                                // ApiError(-999, e.message) to the caller.
                                onFailure(call, e)
                            }
                        } catch (e: JsonParseException) {
                            withContext(Dispatchers.Main) {
                                onFailure(call, e)
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            onFailure(call, Throwable("invalid_response: ${response.code()}"))
                        }
                    }
                }
            }

            // Called directly by Retrofit, so the error is reported without a dispatcher switch.
            override fun onFailure(call: Call<String?>, t: Throwable) {
                onFailure(ApiError(-999, t.message))
            }
        }

        ApiServiceLocator
            .get(AuthService::class.java)
            .fetchArticles(followUrl, googleToken, authToken, articlesIDs, "application/json")
            .enqueue(callback)
    }

    /**
     * Checks the local table only. The callback runs on a Default thread and is never called when
     * context is null.
     */
    fun isFollowed(
        context: Context?,
        followID: String,
        callback: (isFollowed: Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            context?.let {
                callback(
                    AppDatabase.getInstance(it)
                        .getFollowingDao().getByKey(followID) != null
                )
            }
        }
    }

    /**
     * The counter is bumped even when context is null and nothing was cleared.
     */
    fun clearCache(
        context: Context?
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            context?.let {
                AppDatabase.getInstance(it)
                    .getFollowingDao().clear()
            }
            bumpSyncVersion()
        }
    }

    /**
     * Fetches up to 20 board notifications, optionally only those after sinceId, and passes their
     * subject ids to onSuccess. The id of the last notification in the response is then handed to
     * setLastId.
     */
    fun fetchNotifications(
        sinceId: String?,
        onSuccess: (notifications: List<String>) -> Unit,
        onFailure: (apiError: ApiError) -> Unit,
        setLastId: (id: String) -> Unit
    ) {
        var notificationsUrl = ApiUrlData.loadFromPreferences()?.notificationsUrl?.replace("{id}", AuthData.getCentralId().toString()) + "?perPage=20&destination=board"

        // A null or empty sinceId fetches from the start; "abc" appends "&sinceId=abc" to the
        // query.
        if(sinceId?.isNotEmpty() == true){
            notificationsUrl += "&sinceId=" + sinceId
        }

        val googleToken = DeviceData.loadToken()?.toBearerHeader()
        val authToken = AuthData.getAuthData()?.accessToken?.toBearerHeader()
        ServiceLocator
            .get(AuthService::class.java)
            .fetchNotifications(notificationsUrl, googleToken, authToken)
            .enqueue(object : Callback<List<NotificationResponseData>?> {
                override fun onResponse(
                    call: Call<List<NotificationResponseData>?>,
                    response: Response<List<NotificationResponseData>?>
                ) {
                    if (response.isSuccessful) {
                        val notifications = emptyList<String>().toMutableList()

                        response.body()?.forEach {
                            // Response order is kept, with one subject id per notification.
                            notifications.add(it.message.subjectId)
                        }

                        // onSuccess runs before setLastId, so setLastId still holds the previous
                        // value while onSuccess runs.
                        onSuccess(notifications)

                        val responseBody = response.body()
                        // An empty list never calls setLastId, so a sinceId the caller keeps stays
                        // as it was.
                        if(responseBody != null && responseBody.isNotEmpty()){
                            val lastResponseObject = response.body()?.lastOrNull()
                            val lastId = lastResponseObject?.id
                            if (lastId != null) {
                                setLastId(lastId)
                            }
                        }

                    } else {
                        // Resolves to this callback's onFailure, giving the caller ApiError(-999,
                        // "invalid_response: <code>").
                        onFailure(call, Throwable("invalid_response: ${response.code()}"))
                    }
                }

                override fun onFailure(call: Call<List<NotificationResponseData>?>, t: Throwable) {
                    onFailure(ApiError(-999, t.message))
                }
            })
    }
}
