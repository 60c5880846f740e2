package app.analytics

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import io.jsonwebtoken.Claims
import io.jsonwebtoken.Jwts
import sk.norlanix.android.reader.SmeApplication
import sk.norlanix.android.reader.data.SubscriptionRole
import java.io.IOException
import java.io.InputStream
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

object SubscriptionTokenVerifier {

    /**
     * Verifies the JWT token using a local public key from raw resources.
     * @return Claims if verification is successful.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun verifyToken(context: Context?, keyResId: Int, token: String?): Claims {
        // Load the public key from the raw resource file
        val inputStream: InputStream? = context?.resources?.openRawResource(keyResId)
        // A null context, a missing resource or an empty file all end in the IOException below.
        val keyPEM = inputStream?.bufferedReader()?.use { it.readText() }
        if (keyPEM.isNullOrEmpty()) {
            throw IOException("Unable to load key PEM file.")
        }

        // Clean up the PEM format to decode properly
        val pemContent = keyPEM.replace("^.*\n|\n-+END PUBLIC KEY-+$".toRegex(), "")
        val decodedKey = Base64.decode(pemContent, Base64.DEFAULT)

        val keyFactory = KeyFactory.getInstance("EC")
        // The key is expected to be an X.509 SubjectPublicKeyInfo EC public key.
        val publicKey = keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))

        // Use the public key to verify the token
        return Jwts.parserBuilder()
            .setSigningKey(publicKey)
            .build()
            .parseClaimsJws(token)
            .body
    }

    /**
     * Parses the roles JSON and saves subscriber expiration dates.
     */
    fun storeRoles(rawRoles: String, deviceType: Int) {
        val subscriptionRole = Gson().fromJson(rawRoles, SubscriptionRole::class.java)

        // Save all subscription types in a unified way
        subscriptionRole.mobile?.expiration?.let {
            saveExpiry(deviceType,
                "is_dt_subscriber_expiration",
                "is_ct_subscriber_expiration",
                it
            )
        }
        // Writes the same keys as mobile, so when both are present this value wins.
        subscriptionRole.article?.expiration?.let {
            saveExpiry(deviceType,
                "is_dt_subscriber_expiration",
                "is_ct_subscriber_expiration",
                it
            )
        }
        subscriptionRole.premium?.expiration?.let {
            saveExpiry(deviceType,
                "is_dt_premium_subscriber_expiration",
                "is_ct_premium_subscriber_expiration",
                it
            )
        }
        subscriptionRole.premiumAudio?.expiration?.let {
            saveExpiry(deviceType,
                "is_dt_premium_audio_subscriber_expiration",
                "is_ct_premium_audio_subscriber_expiration",
                it
            )
        }
        subscriptionRole.noAdvertMobile?.expiration?.let {
            saveExpiry(deviceType,
                "no_advert_dt_expiration",
                "no_advert_ct_expiration",
                it
            )
        }
        // Shares its keys with noAdvertMobile, so when both are present this value wins.
        subscriptionRole.noAdvert?.expiration?.let {
            saveExpiry(deviceType,
                "no_advert_dt_expiration",
                "no_advert_ct_expiration",
                it
            )
        }
    }

    /**
     * Saves the given expiration value to SharedPreferences for a specific device type.
     */
    private fun saveExpiry(deviceType: Int, keyDt: String, keyCt: String, value: String) {
        // Device type 1 uses the dt key, every other type the ct key
        if (deviceType == 1) {
            // Without preferences, nothing is saved and no error is raised.
            SmeApplication.authPreferences?.let {
                PrefsHelper.putValue(it, keyDt, value)
            }
        } else {
            SmeApplication.authPreferences?.let {
                PrefsHelper.putValue(it, keyCt, value)
            }
        }
    }
}
