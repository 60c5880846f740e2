/*
 * Handles 401 responses from OkHttp by building one retry request with refreshed bearer headers.
 * Only requests that already carried a header starting with "Bearer" are retried, and an
 * Authorization-Retry-Count header limits how often this repeats. The device token and the user
 * token are each refreshed with a blocking call, and only when the stored token is non-empty and
 * has expired. Otherwise the stored value is reused.
 */
package app.auth;

import app.analytics.MuidStore;

import kotlin.text.StringsKt;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import sk.norlanix.android.reader.SmeApplication;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.AuthData;
import sk.norlanix.android.reader.data.DeviceData;

import app.extensions.StringExtensionsKt;
import app.network.AuthManager;
import app.network.DeviceRegistrar;

public final class TokenRefreshAuthenticator implements Authenticator {
    @Override
    public Request authenticate(Route route, Response response) {
        response.code();
        if (response.code() != 401) {
            return null;
        }
        if (!this.hasBearerAuth(response)) {
            return null;
        }
        // A missing header counts as 1, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        String headerValue = response.request().header("Authorization-Retry-Count");
        int retryCount = headerValue != null
            ? Integer.parseInt(headerValue)
            : 1;
        // Trace: the first 401 has no header, so the count is 1 and the retry is sent with 2. The
        // next 401 sends 3. The one after that reads 3, which exceeds 2, so it logs to Crashlytics
        // and returns null, which ends authentication.
        boolean isThreeRetry = retryCount > 2;
        if (isThreeRetry) {
            Throwable noRetryToken = new Throwable("Refresh token was not refreshed even after three attempts!!!");
            noRetryToken.toString();
            FirebaseCrashlytics.getInstance().recordException(noRetryToken);
            return null;
        }
        int retryCountIncrement = retryCount + 1;

        DeviceData.Companion deviceDataCompanion = DeviceData.Companion;
        String guardToken = deviceDataCompanion.loadToken();
        // A null or empty stored device token is reused as it is rather than re-registered, so the
        // header below becomes empty.
        String token = (guardToken != null && guardToken.length() != 0) && this.hasExpired(deviceDataCompanion)
            ? refreshDevice(deviceDataCompanion)
            : guardToken;

        AuthData.Companion authDataCompanion = AuthData.Companion;
        AuthData authData = authDataCompanion.getAuthData();
        String vin = authData != null ? authData.getAccessToken() : null;
        // The same rule applies to the user token: it is refreshed only when it is non-empty and
        // isCtExpired() reports true.
        String authToken = (vin == null || vin.length() == 0 || !authDataCompanion.isCtExpired())
            ? vin
            : refreshToken();

        String deviceHeader = token != null ? StringExtensionsKt.toBearerHeader(token) : null;
        String authHeader = authToken != null ? StringExtensionsKt.toBearerHeader(authToken) : null;
        // Building from the failed request keeps its URL, method and body, while header() replaces
        // the three auth headers.
        Request.Builder newRequest = response.request().newBuilder()
            .header("Authorization-Device", deviceHeader != null ? deviceHeader : "")
            .header("Authorization", authHeader != null ? authHeader : "")
            .header("Authorization-Retry-Count", String.valueOf(retryCountIncrement));
        return newRequest.build();
    }

    private boolean hasBearerAuth(Response response) {
        if (response != null) {
            Request request = response.request();
            if (request != null) {
                String bearerTokenHeader = request.header("Authorization-Device");
                // The prefix match is case-sensitive, and the device header is checked before
                // Authorization; either one is enough.
                if (bearerTokenHeader != null &&
                    StringsKt.startsWith(bearerTokenHeader, "Bearer", false)) {
                    return true;
                }
            }
        }

        if (response != null) {
            Request request = response.request();
            if (request != null) {
                String bearerTokenHeader = request.header("Authorization");
                if (bearerTokenHeader != null &&
                    StringsKt.startsWith(bearerTokenHeader, "Bearer", false)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasExpired(DeviceData.Companion deviceDataCompanion) {
        return deviceDataCompanion.isExpired();
    }

    /**
     * Builds the registration URL from the third component of the stored ApiUrlData, with "{id}"
     * replaced by the MUID. It passes null when nothing is stored.
     */
    private String refreshDevice(DeviceData.Companion deviceDataCompanion) {
        String registrationUrl = null;

        ApiUrlData uri = ApiUrlData.Companion.loadFromPreferences();

        if (uri != null) {
            String api = uri.component3();
            if (api != null) {
                registrationUrl = StringsKt.replace(api, "{id}", MuidStore.INSTANCE.getMuid(), false);
            }
        }
        return DeviceRegistrar.INSTANCE.registerDeviceBlocking(SmeApplication.companion.getInstance(), registrationUrl);
    }

    private String refreshToken() {
        Context applicationContext = SmeApplication.companion.getInstance();
        applicationContext = applicationContext != null ? applicationContext.getApplicationContext() : null;
        return AuthManager.INSTANCE.refreshTokenBlocking(applicationContext);
    }
}
