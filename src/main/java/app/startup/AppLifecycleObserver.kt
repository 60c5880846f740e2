/*
 * Runs the article DAO cleanup on every resume and, for resumes after a stop, refreshes API URLs,
 * the device config, the auth token and follows. The stopped flag set in onStop is the only state
 * shared between the two callbacks. fetchConfig builds the device-update URL from the API URLs
 * saved in preferences.
 */
package app.startup

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.MuidStore
import app.billing.FollowManager
import app.network.AuthManager
import app.network.DeviceRegistrar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.DeviceData
import sk.norlanix.android.reader.room.AppDatabase

class AppLifecycleObserver(val context: Context) : DefaultLifecycleObserver {

    /**
     * Set by onStop and never cleared here, so the first resume after launch skips the refresh
     * branch and every resume after any stop takes it.
     */
    private var stopped = false

    override fun onResume(owner: LifecycleOwner) {
        // The cleanup runs in an IO coroutine, so database work stays off the thread that calls
        // onResume.
        CoroutineScope(Dispatchers.IO).launch {
            AppDatabase.getInstance(context).getArticleDao().cleanUp()
        }

        if (stopped) {
            DeviceRegistrar.fetchApiUrl(
            { apiUrlData ->
                if (DeviceData.isNotUpdatedToday()) {
                    fetchConfig()
                }

                if (AuthData.isLoggedIn() && AuthData.isCtExpired()) {
                    AuthManager.refreshToken(context,
                        {
                        },
                        { error ->
                            Log.e(
                                "AppLifecycleObserver",
                                "Token refresh failed in onResume: $error"
                            )
                        })
                }
            },
            { error ->
                Log.e("AppLifecycleObserver", "Failed to fetch api urls in onResume: $error")
            })

            // Runs right after fetchApiUrl is called, outside its callbacks; when the token is
            // expired, follows sync only after a successful refresh so they use the new token.
            if (AuthData.isLoggedIn()) {
                if (AuthData.isCtExpired()) {
                    AuthManager.refreshToken(
                        context,
                        {
                            // After successful refresh, sync follows with fresh ct_token
                            FollowManager.syncFollows(context)
                        },
                        { }
                    )
                } else {
                    // Token not expired, sync follows normally
                    FollowManager.syncFollows(context)
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        stopped = true
    }

    private fun fetchConfig() {
        val apiUrls = ApiUrlData.loadFromPreferences()
        // With no saved URLs this is null; otherwise {id} is replaced by the MUID, or by an empty
        // string when there is none, e.g. devices/{id} with MUID abc becomes devices/abc.
        val updateDeviceUrl = apiUrls?.updateDevice?.replace("{id}", MuidStore.getMuid().orEmpty())

        // Update the device config
        DeviceRegistrar.updateDevice(context, updateDeviceUrl,
            {
            },
            { error ->
                Log.e("AppLifecycleObserver", "Failed to update device config in onResume: $error")
            }
        )
    }
}
