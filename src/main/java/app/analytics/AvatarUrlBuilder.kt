package app.analytics

import android.content.Context
import java.security.MessageDigest

/**
 * The address of a user's avatar picture on the news server: the image of the e-mail address's hash,
 * [size] dp wide.
 */
object AvatarUrlBuilder {

    fun buildAvatarUrl(context: Context, email: String?, size: Int): String {
        val hash = MessageDigest.getInstance("MD5")
            .digest(email.orEmpty().trim().lowercase().toByteArray())
            .joinToString("") { "%02x".format(it) }
        val px = (size * context.resources.displayMetrics.density).toInt()
        return "${ApiEndpoints.wwwUrl}avatar/$hash?s=$px"
    }
}
