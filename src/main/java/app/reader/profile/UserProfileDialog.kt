/*
 * Builds a dialog pinned near the top of the screen. Its header shows the logged-in user's avatar
 * and email card, or a subscription prompt for a guest. Each menu row forwards a tap to the host's
 * ControlListener and then dismisses. onAttach must run first so that listener is set before any
 * tap. onCreateDialog inflates the binding, background count loads started in onCreateView later
 * fill it, and onDestroyView clears it so that results arriving afterwards change nothing.
 */
package app.reader.profile

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.analytics.ApiEndpoints
import app.analytics.AvatarUrlBuilder
import app.binding.ItemDetailBinding2
import app.extensions.loadImage
import app.extensions.openUrl
import app.extensions.showTextWithStartIcon
import app.reader.ControlListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.room.AppDatabase

class UserProfileDialog : DialogFragment() {
    private var binding: ItemDetailBinding2? = null
    private lateinit var listener: ControlListener

    private val yOffset = 150 // Offset from the top in pixels

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        binding = ItemDetailBinding2.inflate(LayoutInflater.from(context))
        // The dialog's view is the binding inflated just above, so every later binding?. call in
        // this method reaches a non-null binding.
        val builder = AlertDialog.Builder(context)
        builder.setView(binding!!.root)

        // Exactly one of cardLayout and listLayout is made visible, chosen from the login state at
        // the moment the dialog is created.
        if (AuthData.isLoggedIn()) {
            binding?.cardLayout?.visibility = View.VISIBLE
            binding?.listLayout?.visibility = View.GONE

            // The avatar URL is derived from the stored email, with 120 passed as the last
            // argument, and the same email becomes the label.
            binding?.iconView?.loadImage(AvatarUrlBuilder.buildAvatarUrl(builder.context, AuthData.getUserEmail(), 120))
            binding?.labelText?.text = AuthData.getUserEmail()
            // The host is notified before dismiss; every row handler below keeps this same order.
            binding?.cardLayout?.setOnClickListener {
                listener.openUserProfile()
                dismiss()
            }
        } else {
            binding?.listLayout?.visibility = View.VISIBLE
            binding?.cardLayout?.visibility = View.GONE
            binding?.closeButton?.setOnClickListener {
                listener.openSubscription()
                dismiss()
            }
        }

        // 👉 Nastavíme štart ikonu a text do itemThree
        binding?.itemThree?.apply {
            subtitle.showTextWithStartIcon(
                getString(R.string.preferences_author),
                R.drawable.ic_mobile
            )
            content.setOnClickListener {
                // This row opens an external page directly instead of going through the listener;
                // the address is first passed through ApiEndpoints.onServer.
                builder.context.openUrl(ApiEndpoints.onServer("https://account.news.example/user-state?ref=app"))
                dismiss()
            }
        }

        // 👉 Nastavíme štart ikonu a text do itemTwo
        binding?.itemTwo?.apply {
            subtitle.showTextWithStartIcon(
                getString(R.string.preferences_comments),
                R.drawable.ic_chat_query
            )
            content.setOnClickListener {
                // itemTwo's title is filled in later by loadCommentCount with the search history
                // count.
                listener.openSavedArticles()
                dismiss()
            }
        }

        // 👉 Nastavíme štart ikonu a text do itemFour
        binding?.itemFour?.apply {
            subtitle.showTextWithStartIcon(
                getString(R.string.preferences_placeholder_title),
                R.drawable.ic_bell
            )
            content.setOnClickListener {
                // itemFour's title is filled in later by loadArticleCount with the notification
                // count.
                listener.openNotificationCentre()
                dismiss()
            }
        }

        // 👉 Nastavíme štart ikonu a text do itemSix
        binding?.itemSix?.apply {
            subtitle.showTextWithStartIcon(
                getString(R.string.title_screen_login),
                R.drawable.ic_sign_in
            )
            content.setOnClickListener {
                listener.openSettings()
                dismiss()
            }
        }

        binding?.itemOne?.apply {
            subtitle.showTextWithStartIcon(
                getString(R.string.switch_user),
                R.drawable.ic_switch_user
            )
            content.setOnClickListener {
                listener.logout()
                dismiss()
            }
        }

        binding?.itemFive?.apply {
            subtitle.showTextWithStartIcon(
                getString(R.string.preferences_delete_user_title),
                R.drawable.ic_user
            )
            content.setOnClickListener {
                listener.openFollowSettings()
                dismiss()
            }
        }

        // Tapping badgeView only closes the dialog and calls nothing on the listener.
        binding?.badgeView?.setOnClickListener {
            dismiss()
        }

        // Create the AlertDialog object and return it
        return builder.create()
    }

    /**
     * By the time this runs, onCreateDialog has already built dialog, so its window can be
     * repositioned here; the super call supplies no content view, and the AlertDialog keeps the
     * view set in onCreateDialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set gravity/position of the dialog
        dialog?.window?.let { window ->
            window.setGravity(Gravity.TOP)

            // Adjust the window attributes for positioning
            val params = window.attributes
            params.y = yOffset // Y offset for the position from the top
            window.attributes = params
        }

        // Each time the view is created, both counts load in coroutines on the IO dispatcher and
        // update their rows only after the database answers.
        loadCommentCount()
        loadArticleCount()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The count coroutines reach views only through binding?., so once it is null their late
     * results are dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null // Aby sme zabránili memory leak
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a ControlListener, attaching throws ClassCastException and listener
        // is never set.
        listener = if (context is ControlListener) {
            context
        } else {
            throw ClassCastException("$context must implement UserProfileInterface.")
        }
    }

    // Queries the database in the background and shows the count on itemFour
    private fun loadArticleCount() = CoroutineScope(Dispatchers.IO).launch {
        // After detachment context is null, which makes notifications null and skips the update;
        // otherwise getAll runs off the main thread.
        val notifications = context?.let { AppDatabase.getInstance(it) }?.getNotificationDao()?.getAll()

        withContext(Dispatchers.Main) {
            // An empty or missing list leaves the title as the layout defines it; for example,
            // three stored notifications show "3" on itemFour.
            if (!notifications.isNullOrEmpty()) {
                binding?.itemFour?.apply {
                    title.visibility = View.VISIBLE
                    title.text = notifications.size.toString()
                }
            }
        }
    }

    // Queries the database in the background and shows the count on itemTwo
    private fun loadCommentCount() = CoroutineScope(Dispatchers.IO).launch {
        // As in loadArticleCount, a null context gives null here and the row is left unchanged.
        val searches = context?.let { AppDatabase.getInstance(it) }?.getSearchHistoryDao()?.getAll()

        withContext(Dispatchers.Main) {
            // For example, five search history entries make itemTwo's title visible with the text
            // "5".
            if (!searches.isNullOrEmpty()) {
                binding?.itemTwo?.apply {
                    title.visibility = View.VISIBLE
                    title.text = searches.size.toString()
                }
            }
        }
    }
}
