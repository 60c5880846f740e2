/*
 * Adds device and user bearer headers to outgoing OkHttp requests, but only after either stored
 * token has expired; while both are still valid the request passes through untouched. When one has
 * expired, intercept fetches both tokens. Each getter either loads the stored value or, if that
 * value has expired, blocks the calling thread on a device registration or a token refresh. Both
 * values go through toBearerHeader, and a missing token becomes an empty header instead of
 * removing the header.
 */
package app.auth;

import app.analytics.MuidStore;

import kotlin.text.StringsKt;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import sk.norlanix.android.reader.SmeApplication;
import sk.norlanix.android.reader.data.ApiUrlData;
import sk.norlanix.android.reader.data.AuthData;
import sk.norlanix.android.reader.data.DeviceData;

import app.extensions.StringExtensionsKt;
import app.network.AuthManager;
import app.network.DeviceRegistrar;

public final class AuthHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        DeviceData.Companion deviceDataCompanion = DeviceData.Companion;
        AuthData.Companion authDataCompanion = AuthData.Companion;

        // Both checks must pass for the shortcut; a single expired token is enough to rebuild both
        // headers.
        if (!this.hasExpired(deviceDataCompanion) && !this.hasExpired(authDataCompanion)) {
            return chain.proceed(request);
        }

        String deviceToken = this.getDeviceToken();
        String authToken = this.getAuthToken();
        String deviceHeader = deviceToken != null ? StringExtensionsKt.toBearerHeader(deviceToken) : null;
        String authHeader = authToken != null ? StringExtensionsKt.toBearerHeader(authToken) : null;

        // header() replaces any value the caller already set, so these override earlier
        // Authorization headers.
        Request newRequest = request.newBuilder()
            .header("Authorization-Device", deviceHeader != null ? deviceHeader : "")
            .header("Authorization", authHeader != null ? authHeader : "")
            .build();
        return chain.proceed(newRequest);
    }

    private String getDeviceToken() {
        String registrationUrl = null;
        DeviceData.Companion deviceDataCompanion = DeviceData.Companion;
        if (this.hasExpired(DeviceData.Companion)) {
            ApiUrlData uri = ApiUrlData.Companion.loadFromPreferences();
            if (uri != null) {
                String api = uri.component3();
                if (api != null) {
                    // The substitution is case-sensitive. When no URL data is stored or its third
                    // component is null, registrationUrl stays null and is still passed to the
                    // registrar.
                    registrationUrl = StringsKt.replace(api, "{id}", MuidStore.INSTANCE.getMuid(), false);
                }
            }
            return DeviceRegistrar.INSTANCE.registerDeviceBlocking(SmeApplication.companion.getInstance(), registrationUrl);
        }
        else {
            return deviceDataCompanion.loadToken();
        }
    }
    private String getAuthToken() {
        String authToken = null;
        AuthData.Companion authDataCompanion = AuthData.Companion;
        if (this.hasExpired(AuthData.Companion)) {
            Context applicationContext = SmeApplication.companion.getInstance();
            // Falls back to null when the application instance is absent, and that null is handed
            // to refreshTokenBlocking.
            applicationContext = applicationContext != null ? applicationContext.getApplicationContext() : null;
            authToken = AuthManager.INSTANCE.refreshTokenBlocking(applicationContext);
        } else {
            AuthData authData = authDataCompanion.getAuthData();
            String jwtToken = authData != null ? authData.getAccessToken() : null;

            return jwtToken;
        }
        return authToken;
    }

    private boolean hasExpired(DeviceData.Companion deviceDataCompanion) {
        return deviceDataCompanion.isExpired();
    }

    private boolean hasExpired(AuthData.Companion authDataCompanion) {
        return authDataCompanion.isCtExpired();
    }
}
