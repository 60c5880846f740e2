package app.analytics

import android.app.Activity
import android.content.Intent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.data.AuthData

/**
 * The login gate: runs an action for a logged-in user or opens the login screen, logs out, and
 * keeps the one-shot flag that AuthAccountActivity sets after a sign-in for the next screen that
 * resumes.
 */
object AuthHelper {

    private var logoutEventPending = false

    /** Runs [action] when a user is logged in; otherwise opens the login screen instead. */
    fun requireLogin(activity: Activity?, action: () -> Unit) {
        if (AuthData.isLoggedIn()) {
            action()
        } else {
            openLogin(activity) {}
        }
    }

    /** Opens the login screen, then runs [onOpened]; with no activity nothing happens. */
    fun openLogin(activity: Activity?, onOpened: () -> Unit) {
        if (activity == null) return
        // By name: AuthAccountActivity is not in the build yet.
        activity.startActivity(Intent().setClassName(activity, "sk.norlanix.android.reader.AuthAccountActivity"))
        onOpened()
    }

    fun logout(activity: Activity?) {
        val authData: AuthData.Companion = AuthData.Companion
        authData.clearAuthData()
    }

    /** Asks before logging out; [onLoggedOut] runs after the logout. */
    fun confirmLogout(activity: Activity?, onLoggedOut: () -> Unit) {
        if (activity == null) return
        MaterialAlertDialogBuilder(activity)
            .setMessage(R.string.logout_confirm_message)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.logout_confirm_button) { _, _ ->
                logout(activity)
                onLoggedOut()
            }
            .show()
    }

    fun postLogoutEvent() {
        logoutEventPending = true
    }

    /** Whether [postLogoutEvent] ran since the last call; clears the flag. */
    fun consumeLogoutEvent(): Boolean {
        val pending = logoutEventPending
        logoutEventPending = false
        return pending
    }
}
