package sk.norlanix.android.reader

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.startup.AppLifecycleObserver
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The application: keeps the application context and the preference files that the data classes,
 * the widget receiver and the HTTP interceptors read, which may run before any activity; starts
 * Firebase and brings back the display mode chosen in the settings.
 */
class SmeApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        @Suppress("DEPRECATION")
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        authPreferences = getSharedPreferences(AUTH_PREFERENCES, Context.MODE_PRIVATE)
        muidPreferences = getSharedPreferences(MUID_PREFERENCES, Context.MODE_PRIVATE)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))

        FirebaseApp.initializeApp(this)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()

        // The same modes as the settings screen's display mode list: 0 light, 1 dark, 2 system.
        when (defaultPreferences?.getString(DISPLAY_MODE_KEY, null)) {
            "0" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "1" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            "2" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    companion object {
        const val PREFERENCES = "sme_preferences"
        const val AUTH_PREFERENCES = "sme_auth_preferences"
        const val MUID_PREFERENCES = "sme_muid_preferences"
        private const val DISPLAY_MODE_KEY = "display_mode_type_preference"

        /** The same object as [SmeApplication.Companion], under the name some callers use. */
        @JvmField
        val companion: Companion = this

        private lateinit var instance: Context

        var defaultPreferences: SharedPreferences? = null
            private set
        var preferences: SharedPreferences? = null
            private set
        var authPreferences: SharedPreferences? = null
            private set
        var muidPreferences: SharedPreferences? = null
            private set

        fun getInstance(): Context = instance
    }
}
