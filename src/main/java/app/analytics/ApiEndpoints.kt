package app.analytics

import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.SmeApplication
import java.net.URI

/**
 * The addresses the app talks to, all built on one setting: the server address stored in the
 * default preferences under "server_url", or the string resource server_url when none is stored.
 * Also the raw resources that hold the public keys of the device and access tokens.
 */
object ApiEndpoints {

    private const val SERVER_URL_KEY = "server_url"

    private val serverUrl: String
        get() = (SmeApplication.defaultPreferences?.getString(SERVER_URL_KEY, null)
            ?: SmeApplication.getInstance().getString(R.string.server_url)).trimEnd('/')

    /** Retrofit's base URL; it must end with a slash. */
    val apiUrl: String
        get() = "$serverUrl/api/"

    /** The base URL of native article pages in the WebView. */
    val wwwUrl: String
        get() = "$serverUrl/"

    val rempLibUrl: String
        get() = "$serverUrl/remp/"

    const val siteUuid = "00000000-0000-0000-0000-000000000000"

    /** The OAuth client id. */
    const val pinHash = "news-reader-app"

    /** Public key of the device token; an empty placeholder, so every device token is refused. */
    val subtitleRes: Int = R.raw.device_token_public_key

    /** Public key of the access token; an empty placeholder, so every access token is refused. */
    val artemis: Int = R.raw.access_token_public_key

    fun getRcToken(): String = siteUuid

    fun getRcUrl(): String = "$serverUrl/remp/campaign"

    fun getRcLib(): String = "$serverUrl/remp/remplib.js"

    fun getEventUrl(): String = "$serverUrl/remp/event"

    /** [url] with its scheme, host and port replaced by those of the server setting. */
    fun onServer(url: String): String {
        val server = URI(serverUrl)
        val rest = url.substringAfter("://").dropWhile { it != '/' && it != '?' && it != '#' }
        return server.scheme + "://" + server.rawAuthority + rest
    }
}
