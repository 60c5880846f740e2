/*
 * Holds a set of URL strings as one Gson-mapped object and keeps a JSON copy of it in the app's
 * SharedPreferences under the key "api_urls". saveToPreferences writes that copy, and the
 * Companion's loadFromPreferences parses it back into a new object, so both must keep the same key
 * and the same @SerializedName names. buildAuthorizeUrl builds on the loader: it takes the saved
 * authorize URL and appends fixed OAuth2 query parameters. equals, hashCode and toString follow
 * the Kotlin data class pattern over all 38 fields.
 */
package sk.norlanix.android.reader.data;

import app.analytics.PrefsHelper;

import theme.NightModeHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;

import sk.norlanix.android.reader.SmeApplication;

/**
 * There is no explicit constructor and no setter. Values arrive only when Gson fills the private
 * fields by reflection from whatever JSON is parsed into this type, including the copy saved in
 * preferences.
 */
public final /* data */ class ApiUrlData {
    /**
     * The single Companion instance, created when the class loads. It is a static field, and Gson
     * skips static fields by default, so it never appears in the saved JSON.
     */
    public static final Companion Companion = new Companion();
    /**
     * Some fields have no getter (createToken has only component3, oAuth2RevokeToken,
     * notificationsUnsubscribe, podcasts, latestEpisodesUrl). They are still stored, compared,
     * hashed and printed, so removing one changes the saved JSON and equality.
     */
    @SerializedName("initUrl")
    private String init;
    @SerializedName("verifyPurchaseUrl")
    private String verifyPurchase;
    @SerializedName("createTokenUrl")
    private String createToken;
    @SerializedName("subscriptionsUrl")
    private String subscriptions;
    @SerializedName("connectDeviceToUserUrl")
    private String connectDeviceToUser;
    @SerializedName("updateDeviceUrl")
    private String updateDevice;
    @SerializedName("createDeviceUrl")
    private String createDevice;
    @SerializedName("nameDayTodayUrl")
    private String nameDayToday;
    @SerializedName("oAuth2AuthorizeUrl")
    private String oAuth2Authorize;
    @SerializedName("oAuth2AccessTokenUrl")
    private String oAuth2AccessToken;
    @SerializedName("oAuth2RevokeTokenUrl")
    private String oAuth2RevokeToken;
    @SerializedName("weatherPatternUrl")
    private String weatherPattern;
    @SerializedName("notificationContentPatternUrl")
    private String notificationContentPattern;
    @SerializedName("searchPatternUrl")
    private String searchPattern;
    @SerializedName("notificationsSubscriptionsUrl")
    private String notificationsSubscriptions;
    @SerializedName("notificationsUnsubscribeUrl")
    private String notificationsUnsubscribe;
    @SerializedName("notificationsUnsubscribeAllUrl")
    private String notificationsUnsubscribeAllUrl;
    @SerializedName("notificationsUrl")
    private String notificationsUrl;
    @SerializedName("articlesByIdUrl")
    private String articlesByIdUrl;
    @SerializedName("themesUrl")
    private String themesUrl;
    @SerializedName("authorsUrl")
    private String authorsUrl;
    @SerializedName("podcastsUrl")
    private String podcasts;
    @SerializedName("minuteFiltersUrl")
    private String minuteFilters;
    @SerializedName("minuteImportantUrl")
    private String minuteImportantUrl;
    @SerializedName("minuteImportantRefreshUrl")
    private String minuteImportantRefreshUrl;
    @SerializedName("mostReadArticlesUrl")
    private String mostReadArticlesUrl;
    @SerializedName("latestEpisodesUrl")
    private String latestEpisodesUrl;
    @SerializedName("notificationsRegisterDeviceUrl")
    private String notificationsRegisterDeviceUrl;
    @SerializedName("notificationsSubscriptionsDeviceUrl")
    private String notificationsSubscriptionsDeviceUrl;
    @SerializedName("pushNotificationsListUrl")
    private String pushNotificationsListUrl;
    @SerializedName("consentShowPatternUrl")
    private String consentShowPatternUrl;
    @SerializedName("consentRevokePatternUrl")
    private String consentRevokePatternUrl;
    @SerializedName("advertPatternUrl")
    private String advertPatternUrl;
    @SerializedName("owlUrl")
    private String owlUrl;
    @SerializedName("anzuPodcastsUrl")
    private String anzuPodcastsUrl;
    @SerializedName("anzuLatestEpisodesUrl")
    private String anzuLatestEpisodesUrl;
    @SerializedName("anzuPodcastEpisodesPatternUrl")
    private String anzuPodcastEpisodesPatternUrl;
    @SerializedName("anzuMediaAssetUrl")
    private String anzuMediaAssetUrl;
    
    /**
     * Getters return the stored string as is. Any of them may be null when the parsed JSON lacked
     * the key, since nothing here fills in defaults.
     */
    public final String getInit() {
        return init;
    }
    
    public final String getVerifyPurchase() {
        return verifyPurchase;
    }

    // Third component of the data class: the device registration URL ("createTokenUrl").
    public final String component3() {
        return createToken;
    }
    
    public final String getSubscriptions() {
        return subscriptions;
    }
    
    public final String getConnectDeviceToUser() {
        return connectDeviceToUser;
    }
    
    public final String getUpdateDevice() {
        return updateDevice;
    }
    
    public final String getCreateDevice() {
        return createDevice;
    }
    
    public final String getNameDayToday() {
        return nameDayToday;
    }

    public final String getWeatherPattern() {
        return weatherPattern;
    }
    
    /**
     * buildAuthorizeUrl uses this value from a freshly loaded copy, not from the instance it was
     * called on.
     */
    public final String getOAuth2Authorize() {
        return oAuth2Authorize;
    }
    
    public final String getOAuth2AccessToken() {
        return oAuth2AccessToken;
    }
    
    public final String getNotificationContentPattern() {
        return notificationContentPattern;
    }
    
    public final String getSearchPattern() {
        return searchPattern;
    }
    
    public final String getNotificationsSubscriptions() {
        return notificationsSubscriptions;
    }
    
    public final String getNotificationsUnsubscribeAllUrl() {
        return notificationsUnsubscribeAllUrl;
    }
    
    public final String getNotificationsUrl() {
        return notificationsUrl;
    }
    
    public final String getArticlesByIdUrl() {
        return articlesByIdUrl;
    }
    
    public final String getThemesUrl() {
        return themesUrl;
    }
    
    public final String getAuthorsUrl() {
        return authorsUrl;
    }
    
    public final String getMinuteFilters() {
        return minuteFilters;
    }
    
    public final String getMinuteImportantUrl() {
        return minuteImportantUrl;
    }
    
    public final String getMinuteImportantRefreshUrl() {
        return minuteImportantRefreshUrl;
    }
    
    public final String getMostReadArticlesUrl() {
        return mostReadArticlesUrl;
    }
    
    public final String getNotificationsRegisterDeviceUrl() {
        return notificationsRegisterDeviceUrl;
    }
    
    public final String getNotificationsSubscriptionsDeviceUrl() {
        return notificationsSubscriptionsDeviceUrl;
    }
    
    public final String getPushNotificationsListUrl() {
        return pushNotificationsListUrl;
    }
    
    public final String getConsentShowPatternUrl() {
        return consentShowPatternUrl;
    }
    
    public final String getConsentRevokePatternUrl() {
        return consentRevokePatternUrl;
    }
    
    public final String getAdvertPatternUrl() {
        return advertPatternUrl;
    }
    
    public final String getOwlUrl() {
        return owlUrl;
    }
    
    /**
     * Anzu
     */
    public final String getAnzuPodcastsUrl() {
        return anzuPodcastsUrl;
    }
    
    public final String getAnzuLatestEpisodesUrl() {
        return anzuLatestEpisodesUrl;
    }
    
    public final String getAnzuPodcastEpisodesPatternUrl() {
        return anzuPodcastEpisodesPatternUrl;
    }
    
    public final String getAnzuMediaAssetUrl() {
        return anzuMediaAssetUrl;
    }
    
    public final void saveToPreferences() {
        // Gson serializes by field under the @SerializedName keys, so fields without getters are
        // saved too. By Gson's default, null fields are left out; they load back as null, so a
        // save-and-load round trip still compares equal.
        String json = new Gson().toJson(this);
        SharedPreferences preferences = SmeApplication.Companion.getPreferences();
        // When no preferences are available, the method returns without saving and without any
        // signal. A later load then still sees the previous copy, or nothing.
        if (preferences != null) {
            PrefsHelper.INSTANCE.putString(preferences, "api_urls", json);
        }
    }

    @Override
    public boolean equals(Object o) {
        // The identity check comes first, then instanceof, which also rejects null. The class is
        // final, so no subclass can make the comparison one-sided.
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiUrlData)) {
            return false;
        }
        ApiUrlData data = (ApiUrlData) o;
        // Fields are compared one by one with Kotlin's null-safe areEqual, and the method stops at
        // the first difference. Two nulls count as equal, so two objects parsed from "{}" are
        // equal.
        if (!Intrinsics.areEqual(init, data.init)) {
            return false;
        }
        if (!Intrinsics.areEqual(verifyPurchase, data.verifyPurchase)) {
            return false;
        }
        if (!Intrinsics.areEqual(createToken, data.createToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(subscriptions, data.subscriptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(connectDeviceToUser, data.connectDeviceToUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateDevice, data.updateDevice)) {
            return false;
        }
        if (!Intrinsics.areEqual(createDevice, data.createDevice)) {
            return false;
        }
        if (!Intrinsics.areEqual(nameDayToday, data.nameDayToday)) {
            return false;
        }
        if (!Intrinsics.areEqual(oAuth2Authorize, data.oAuth2Authorize)) {
            return false;
        }
        if (!Intrinsics.areEqual(oAuth2AccessToken, data.oAuth2AccessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(oAuth2RevokeToken, data.oAuth2RevokeToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(weatherPattern, data.weatherPattern)) {
            return false;
        }
        if (!Intrinsics.areEqual(notificationContentPattern, data.notificationContentPattern)) {
            return false;
        }
        if (!Intrinsics.areEqual(searchPattern, data.searchPattern)) {
            return false;
        }
        if (!Intrinsics.areEqual(notificationsSubscriptions, data.notificationsSubscriptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(notificationsUnsubscribe, data.notificationsUnsubscribe)) {
            return false;
        }
        if (!Intrinsics.areEqual(notificationsUnsubscribeAllUrl, data.notificationsUnsubscribeAllUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(notificationsUrl, data.notificationsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(articlesByIdUrl, data.articlesByIdUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(themesUrl, data.themesUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(authorsUrl, data.authorsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(podcasts, data.podcasts)) {
            return false;
        }
        if (!Intrinsics.areEqual(minuteFilters, data.minuteFilters)) {
            return false;
        }
        if (!Intrinsics.areEqual(minuteImportantUrl, data.minuteImportantUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(minuteImportantRefreshUrl, data.minuteImportantRefreshUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(mostReadArticlesUrl, data.mostReadArticlesUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(latestEpisodesUrl, data.latestEpisodesUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(notificationsRegisterDeviceUrl, data.notificationsRegisterDeviceUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(notificationsSubscriptionsDeviceUrl, data.notificationsSubscriptionsDeviceUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(pushNotificationsListUrl, data.pushNotificationsListUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(consentShowPatternUrl, data.consentShowPatternUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(consentRevokePatternUrl, data.consentRevokePatternUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(advertPatternUrl, data.advertPatternUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(owlUrl, data.owlUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(anzuPodcastsUrl, data.anzuPodcastsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(anzuLatestEpisodesUrl, data.anzuLatestEpisodesUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(anzuPodcastEpisodesPatternUrl, data.anzuPodcastEpisodesPatternUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(anzuMediaAssetUrl, data.anzuMediaAssetUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based polynomial over the same fields, in the same order as equals. A null counts
        // as 0, and int overflow wraps silently. If only owlUrl is set, with hash h, the four
        // multiplications that follow give h * 923521 (31^4); an all-null object hashes to 0. Any
        // field added here must also be compared in equals, or equal objects could hash
        // differently.
        int result = init == null ? 0 : init.hashCode();
        result = result * 31 + (verifyPurchase == null ? 0 : verifyPurchase.hashCode());
        result = result * 31 + (createToken == null ? 0 : createToken.hashCode());
        result = result * 31 + (subscriptions == null ? 0 : subscriptions.hashCode());
        result = result * 31 + (connectDeviceToUser == null ? 0 : connectDeviceToUser.hashCode());
        result = result * 31 + (updateDevice == null ? 0 : updateDevice.hashCode());
        result = result * 31 + (createDevice == null ? 0 : createDevice.hashCode());
        result = result * 31 + (nameDayToday == null ? 0 : nameDayToday.hashCode());
        result = result * 31 + (oAuth2Authorize == null ? 0 : oAuth2Authorize.hashCode());
        result = result * 31 + (oAuth2AccessToken == null ? 0 : oAuth2AccessToken.hashCode());
        result = result * 31 + (oAuth2RevokeToken == null ? 0 : oAuth2RevokeToken.hashCode());
        result = result * 31 + (weatherPattern == null ? 0 : weatherPattern.hashCode());
        result = result * 31 + (notificationContentPattern == null ? 0 : notificationContentPattern.hashCode());
        result = result * 31 + (searchPattern == null ? 0 : searchPattern.hashCode());
        result = result * 31 + (notificationsSubscriptions == null ? 0 : notificationsSubscriptions.hashCode());
        result = result * 31 + (notificationsUnsubscribe == null ? 0 : notificationsUnsubscribe.hashCode());
        result = result * 31 + (notificationsUnsubscribeAllUrl == null ? 0 : notificationsUnsubscribeAllUrl.hashCode());
        result = result * 31 + (notificationsUrl == null ? 0 : notificationsUrl.hashCode());
        result = result * 31 + (articlesByIdUrl == null ? 0 : articlesByIdUrl.hashCode());
        result = result * 31 + (themesUrl == null ? 0 : themesUrl.hashCode());
        result = result * 31 + (authorsUrl == null ? 0 : authorsUrl.hashCode());
        result = result * 31 + (podcasts == null ? 0 : podcasts.hashCode());
        result = result * 31 + (minuteFilters == null ? 0 : minuteFilters.hashCode());
        result = result * 31 + (minuteImportantUrl == null ? 0 : minuteImportantUrl.hashCode());
        result = result * 31 + (minuteImportantRefreshUrl == null ? 0 : minuteImportantRefreshUrl.hashCode());
        result = result * 31 + (mostReadArticlesUrl == null ? 0 : mostReadArticlesUrl.hashCode());
        result = result * 31 + (latestEpisodesUrl == null ? 0 : latestEpisodesUrl.hashCode());
        result = result * 31 + (notificationsRegisterDeviceUrl == null ? 0 : notificationsRegisterDeviceUrl.hashCode());
        result = result * 31
                + (notificationsSubscriptionsDeviceUrl == null ? 0 : notificationsSubscriptionsDeviceUrl.hashCode());
        result = result * 31 + (pushNotificationsListUrl == null ? 0 : pushNotificationsListUrl.hashCode());
        result = result * 31 + (consentShowPatternUrl == null ? 0 : consentShowPatternUrl.hashCode());
        result = result * 31 + (consentRevokePatternUrl == null ? 0 : consentRevokePatternUrl.hashCode());
        result = result * 31 + (advertPatternUrl == null ? 0 : advertPatternUrl.hashCode());
        result = result * 31 + (owlUrl == null ? 0 : owlUrl.hashCode());
        result = result * 31 + (anzuPodcastsUrl == null ? 0 : anzuPodcastsUrl.hashCode());
        result = result * 31 + (anzuLatestEpisodesUrl == null ? 0 : anzuLatestEpisodesUrl.hashCode());
        result = result * 31 + (anzuPodcastEpisodesPatternUrl == null ? 0 : anzuPodcastEpisodesPatternUrl.hashCode());
        return result * 31 + (anzuMediaAssetUrl == null ? 0 : anzuMediaAssetUrl.hashCode());
    }

    @Override
    public String toString() {
        // Prints every field, including the ones without getters; a null field is printed as the
        // text null.
        return "ApiUrlData(init=" + init + ", verifyPurchase=" + verifyPurchase + ", createToken=" + createToken
                + ", subscriptions=" + subscriptions + ", connectDeviceToUser=" + connectDeviceToUser
                + ", updateDevice=" + updateDevice + ", createDevice=" + createDevice + ", nameDayToday=" + nameDayToday
                + ", oAuth2Authorize=" + oAuth2Authorize + ", oAuth2AccessToken=" + oAuth2AccessToken
                + ", oAuth2RevokeToken=" + oAuth2RevokeToken + ", weatherPattern=" + weatherPattern
                + ", notificationContentPattern=" + notificationContentPattern + ", searchPattern=" + searchPattern
                + ", notificationsSubscriptions=" + notificationsSubscriptions + ", notificationsUnsubscribe="
                + notificationsUnsubscribe + ", notificationsUnsubscribeAllUrl=" + notificationsUnsubscribeAllUrl
                + ", notificationsUrl=" + notificationsUrl + ", articlesByIdUrl=" + articlesByIdUrl + ", themesUrl="
                + themesUrl + ", authorsUrl=" + authorsUrl + ", podcasts=" + podcasts + ", minuteFilters="
                + minuteFilters + ", minuteImportantUrl=" + minuteImportantUrl + ", minuteImportantRefreshUrl="
                + minuteImportantRefreshUrl + ", mostReadArticlesUrl=" + mostReadArticlesUrl + ", latestEpisodesUrl="
                + latestEpisodesUrl + ", notificationsRegisterDeviceUrl=" + notificationsRegisterDeviceUrl
                + ", notificationsSubscriptionsDeviceUrl=" + notificationsSubscriptionsDeviceUrl
                + ", pushNotificationsListUrl=" + pushNotificationsListUrl + ", consentShowPatternUrl="
                + consentShowPatternUrl + ", consentRevokePatternUrl=" + consentRevokePatternUrl + ", advertPatternUrl="
                + advertPatternUrl + ", owlUrl=" + owlUrl + ", anzuPodcastsUrl=" + anzuPodcastsUrl
                + ", anzuLatestEpisodesUrl=" + anzuLatestEpisodesUrl + ", anzuPodcastEpisodesPatternUrl="
                + anzuPodcastEpisodesPatternUrl + ", anzuMediaAssetUrl=" + anzuMediaAssetUrl + ")";
    }
    
    /**
     * Static helpers for the copy kept in preferences; each call reads preferences again rather
     * than keeping a cached object.
     */
    // Static form of the Companion's loader, for the Kotlin callers that call it on the class.
    public static final ApiUrlData loadFromPreferences() {
        // Gives the same result as the Companion method, including its null return and its
        // uncaught parse exception.
        return Companion.loadFromPreferences();
    }

    /**
     * Holds the class-level operations. The private constructor limits it to the single instance
     * in the Companion field.
     */
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        // Builds the OAuth2 authorize URL from the stored API URLs; returns "" on any failure.
        public final String buildAuthorizeUrl(Context context, String state) {
            // Appends six query parameters, in this order, after any query the stored URL already
            // has: response_type, client_id, redirect_uri, state, scope, darkmode. The builder
            // percent-encodes each value, so the redirect value's colon and slashes arrive
            // encoded. A state of "ab c" becomes "ab%20c", and a state containing & or = cannot
            // split into extra parameters.
            try {
                // If nothing is saved, data is null and so is the string handed to Uri.parse.
                // Android's Uri.parse rejects null with an exception, which the catch below turns
                // into the empty string, so callers must treat "" as failure.
                ApiUrlData data = loadFromPreferences();
                return Uri.parse(data != null ? data.getOAuth2Authorize() : null).buildUpon()
                        .appendQueryParameter("response_type", "code").appendQueryParameter("client_id", "YOUR_CLIENT_ID")
                        .appendQueryParameter("redirect_uri", "news-app://authorized")
                        .appendQueryParameter("state", state).appendQueryParameter("scope", "basic_sme_app")
                        .appendQueryParameter("darkmode", NightModeHelper.INSTANCE.nightMode(context)).build()
                        .toString();
            } catch (Exception e) {
                // Every exception ends here, including one from NightModeHelper or a malformed
                // stored JSON, and its cause is dropped.
                return "";
            }
        }
        
        /**
         * Each call parses a new object, so a change made to a returned instance is not seen by
         * later loads until saveToPreferences runs. Malformed JSON is not caught here: Gson's
         * JsonSyntaxException reaches the caller, unlike in buildAuthorizeUrl.
         */
        public final ApiUrlData loadFromPreferences() {
            Gson gson = new Gson();
            SharedPreferences preferences = SmeApplication.Companion.getPreferences();
            // The result is null in two cases. With no preferences, Gson gets a null string and
            // returns null. When nothing was saved, getString returns its default, which Gson also
            // parses to null.
            return gson.fromJson(preferences != null ? preferences.getString("api_urls", "") : null,
                    ApiUrlData.class);
        }
    }
}
