/*
 * Checks what AuthData, DeviceData and ApiUrlData report back from preferences that the app's own
 * writers filled. These writers store role expiries through SubscriptionTokenVerifier, device
 * tokens with their expiry and last-update time, and a parsed API URL list. Robolectric gives each
 * test fresh preferences, so every test starts with nothing stored.
 */
package sk.norlanix.android.reader.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.analytics.SubscriptionTokenVerifier;
import com.google.gson.Gson;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sk.norlanix.android.reader.SmeApplication;

/**
 * What the data classes read back from the preferences that the app's writers left.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredStateTest {

    /**
     * Seconds since the epoch, the unit of the stored "exp" values. For example, NOW + 3600 is one
     * hour ahead.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;

    @Test
    public void subscriptionAndNoAdvertFollowTheStoredExpiries() {
        // Nothing is stored yet, so both checks are false.
        assertFalse(AuthData.hasActiveSubscription());
        assertFalse(AuthData.hasNoAdvert());

        // device roles (type 1): a subscription that runs on, no-advert access that has ended
        SubscriptionTokenVerifier.INSTANCE.storeRoles("{\"mobile\":{\"exp\":\"" + (NOW + 3600) + "\"},"
                + "\"no_advert\":{\"exp\":\"" + (NOW - 3600) + "\"}}", 1);
        // The "mobile" role expires an hour from now, which gives the subscription. The
        // "no_advert" role expired an hour ago, which leaves hasNoAdvert false.
        assertTrue(AuthData.hasActiveSubscription());
        assertFalse(AuthData.hasNoAdvert());

        // account roles (another type) are kept apart and count too
        SubscriptionTokenVerifier.INSTANCE.storeRoles("{\"no_advert_mobile\":{\"exp\":\"" + (NOW + 60) + "\"}}", 2);
        // The account's "no_advert_mobile" role, valid for another minute, turns no-advert on even
        // though the device's own no-advert role has expired.
        assertTrue(AuthData.hasNoAdvert());

        // logging out forgets the account's roles and keeps the device's
        AuthData.Companion.clearAuthData();
        // The device's "mobile" role survives the logout, so the subscription is still active.
        assertTrue(AuthData.hasActiveSubscription());
        assertFalse(AuthData.hasNoAdvert());
    }

    @Test
    public void deviceTokenExpiresAndIsRenewedOncePerDay() {
        // The expiry is set one hour ahead.
        DeviceData.saveToken("device-jwt", new Date(System.currentTimeMillis() + 3_600_000));
        assertEquals("device-jwt", DeviceData.loadToken());
        assertFalse(DeviceData.Companion.isExpired());
        // Right after a save, isNotUpdatedToday is false, so saving counts as today's update.
        assertFalse(DeviceData.isNotUpdatedToday());

        DeviceData.saveToken("device-jwt", new Date(System.currentTimeMillis() - 1000));
        // An expiry one second in the past is already treated as expired.
        assertTrue(DeviceData.Companion.isExpired());

        // A last update two days back (2 × 86,400,000 ms) makes the token due for renewal.
        SmeApplication.Companion.getDefaultPreferences().edit()
                .putLong("dt_last_update", System.currentTimeMillis() - 2 * 86_400_000L).commit();
        assertTrue(DeviceData.isNotUpdatedToday());

        DeviceData.Companion.clearToken();
        // A cleared token loads as an empty string and is not reported as expired.
        assertEquals("", DeviceData.loadToken());
        assertFalse(DeviceData.Companion.isExpired());
    }

    @Test
    public void apiUrlsAreSavedAndLoadedBack() {
        // Nothing has been saved yet, so there is nothing to load.
        assertNull(ApiUrlData.loadFromPreferences());
        // A partial URL list parsed by Gson, the same way a server answer would be.
        ApiUrlData urls = new Gson().fromJson("{\"init\":\"http://127.0.0.1:1/api/init/{id}\","
                + "\"owlUrl\":\"http://127.0.0.1:1/owl\"}", ApiUrlData.class);

        urls.saveToPreferences();

        ApiUrlData loaded = ApiUrlData.loadFromPreferences();
        // The whole object must come back equal, not just the one URL checked below.
        assertEquals(urls, loaded);
        assertEquals("http://127.0.0.1:1/owl", loaded.getOwlUrl());
    }
}
