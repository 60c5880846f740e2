/*
 * Sends every preference write through a new editor, picking the typed put by the value's runtime
 * type, and applies it.
 */
package app.analytics

import android.content.SharedPreferences

/**
 * Writes one value of any preference type under a key; null removes the key.
 */
object PrefsHelper {

    /**
     * Stores only String, Int, Long, Boolean and Float values; any other type, such as a Double or
     * a Set, throws before apply, so nothing is written.
     */
    fun putValue(preferences: SharedPreferences, key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type: ${value.javaClass}")
        }
        editor.apply()
    }

    /**
     * A null value removes the key here too.
     */
    fun putString(preferences: SharedPreferences, key: String, value: String?) = putValue(preferences, key, value)
}
