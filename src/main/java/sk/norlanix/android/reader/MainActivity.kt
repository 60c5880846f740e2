/*
 * Runs the app's main screen: it fetches API URL data, gets a device id (muid), loads the remote
 * config, builds the bottom navigation from the config's sections and swaps section fragments in
 * as tabs are chosen. The startup chain is fetchApiUrlData, then openPersonalizedContent (via
 * loadRempBanner and registerDevice when no muid or device token is stored), then loadConfig, then
 * setupNavigation and handleShortcutAction. Launch intents from shortcuts, widgets, notifications
 * and external links are routed either to a tab or to an article screen. Alongside this it drives
 * a consent WebView whose JavaScript bridge sets Firebase Analytics consent, takes one usable
 * location fix, offers an immediate in-app update, and handles EventBus events and campaign-banner
 * callbacks only between onStart and onStop.
 */
package sk.norlanix.android.reader

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.network.AuthManager
import app.network.DeviceRegistrar
import app.network.PushRegistrar
import app.network.ReaderApi
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.setConsent
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.binding.MainBinding
import app.reader.profile.UserProfileDialog
import events.AdsConsentEvent
import events.HideNewArticlesEvent
import events.NewArticlesClickEvent
import app.events.NewMinuteNotification
import events.OpenMinuteEvent
import app.extensions.getDrawableCompat
import app.extensions.hasPermission
import app.extensions.openUrl
import app.extensions.pluralize
import app.extensions.getHostVersion
import app.extensions.removeDiacritics
import app.extensions.showInfoMessage
import app.article.SectionArticlesFragment
import app.article.MenuFragment
import app.article.MinuteFilterFragment
import app.article.MySmeFragment
import app.article.PodcastsFragment
import fragments.TvFragment
import app.analytics.AnalyticsTracker2
import app.analytics.ApiEndpoints
import app.analytics.AppSettings
import app.analytics.MuidStore
import app.analytics.AuthHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.reader.ControlListener
import app.reader.RefreshListener
import app.billing.PodcastMiniPlayerController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.article.SectionFragment
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.data.AppData
import sk.norlanix.android.reader.data.ArticleData
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.DeviceData
import sk.norlanix.android.reader.data.InfoMessage
import sk.norlanix.android.reader.data.RTMParamsData
import sk.norlanix.android.reader.data.SectionData
import sk.norlanix.android.reader.data.SettingData
import sk.norlanix.android.reader.data.WebData
import sk.norlanix.android.reader.utils.RempCampaign

/**
 * Content comes from the MainBinding views through binding. onRefresh and the overridden open* and
 * logout methods are the callbacks this activity supplies for its supertypes.
 */
class MainActivity : BindingActivity<MainBinding>(MainBinding::inflate), RefreshListener, ControlListener {

    /**
     * This request code is passed when location permission is requested and is matched again in
     * handlePermissionResult.
     */
    private val locationPermissionRequestCode = 87

    /**
     * All the location fields stay null until initLocation runs, which happens only once
     * fine-location permission is held. startLocationUpdates and stopLocationUpdates do nothing
     * while these are null.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var settingsClient: SettingsClient? = null
    private var locationRequest: LocationRequest? = null
    private var locationSettingsRequest: LocationSettingsRequest? = null
    private var locationCallback: LocationCallback? = null

    /**
     * Item id of the trailing "more" tab. It stays clear of the navigation item ids, which are the
     * list indices 0 to 3.
     */
    private val moreArticlesTabId = 999
    /**
     * Holds the index of the "minute" navigation item. If no such section exists it keeps the
     * value 0, so a minute request opens the first tab instead.
     */
    private var minuteTabId = 0
    /**
     * Caps the config-driven tabs. The "more" tab is added on top of these.
     */
    private val maxNavItems = 4

    // Launcher used by the in-app update flow
    private val updateResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        result.resultCode
    }

    /**
     * Asks Play in-app updates for the current update info. It starts a flow only when an update
     * is available and the immediate type is allowed; otherwise nothing happens.
     */
    private fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Create a listener for the onSuccess() callback.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            appUpdateInfo.toString()
            // Flexible updates are never offered, even when available, because only the IMMEDIATE
            // type is checked.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // The flow's result arrives in updateResultLauncher, and asset-pack deletion is
                // allowed so the update can free space.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    updateResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build()
                )
            }
        }
    }

    /**
     * Builds the bottom navigation from the loaded config and then applies any launch action. The
     * full section, app, web and settings lists are captured by the listener so the "more" menu
     * can be rebuilt on every selection.
     */
    private fun setupNavigation(
        sections: List<SectionData>?, menuSections: List<AppData>?, sidemenu: List<WebData>?,
        android12CompatData: List<SettingData>?
    ) {
        setNavigationBackground(R.drawable.gradient_blue)
        // Only sections whose type is "navigation" become tabs. The unfiltered list is still
        // passed on for the menu fragment.
        val navigationSections = sections?.filter { it.type == "navigation" }
        // The list index becomes the menu item id. onNavigationTabSelected relies on this, because
        // it looks the section up again with navigationSection.get(menuId).
        navigationSections?.take(maxNavItems)?.forEachIndexed { index, it ->
            addNavigationItem(index, it)
        }
        // The "more" tab is added after the section tabs, so with four navigation sections it is
        // the fifth item.
        addMenuItem(moreArticlesTabId, getString(R.string.tab_more), getDrawableCompat(R.drawable.ic_more))
        // Returning true lets the tapped item show as selected.
        binding.bottomNav.setOnItemSelectedListener { menuItem ->
            onNavigationTabSelected(
                menuItem.itemId,
                navigationSections,
                sections,
                menuSections,
                sidemenu,
                android12CompatData
            )
            // Returning true here is what marks the tapped item as the selected one.
            true
        }
        // This call must come after the listener is set. Assigning selectedItemId triggers that
        // listener, which is what actually opens the fragment for the chosen tab.
        handleShortcutAction()
    }

    /**
     * Creates the fused location client and the settings client, builds a request, then starts
     * updates. It is only called once the fine-location permission is known to be held.
     */
    private fun initLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        settingsClient = LocationServices.getSettingsClient(this)
        // Updates are requested every 10 000 ms, and never faster than every 5 000 ms, at balanced
        // power accuracy.
        locationRequest = LocationRequest.Builder(10000).apply {
            setMinUpdateIntervalMillis(5000)
            setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
        }.build()
        locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest!!)
            .build()
        // The callback must exist before startLocationUpdates, because that method does nothing
        // while locationCallback is null.
        createLocationCallback()
        startLocationUpdates()
    }

    /**
     * Adds one tab and picks its icon by section id. Any id not listed here, "_tv" among them,
     * gets the default icon.
     */
    private fun addNavigationItem(index: Int, it: SectionData) {
        when (it.id) {
            "hp" -> addMenuItem(
                index,
                it.label,
                getDrawableCompat(R.drawable.ic_welcome)
            )

            "my_sme" -> addMenuItem(
                index,
                it.label,
                getDrawableCompat(R.drawable.ic_my_sme)
            )

            "minute" -> {
                addMenuItem(
                    index, it.label,
                    getDrawableCompat(R.drawable.ic_minute)
                )
                // Remembers which position holds the minute tab, so shortcuts, intents and
                // OpenMinuteEvent can select it later.
                minuteTabId = index
            }

            "new" -> addMenuItem(
                index,
                it.label,
                getDrawableCompat(R.drawable.ic_new)
            )

            "top" -> addMenuItem(
                index,
                it.label,
                getDrawableCompat(R.drawable.ic_top)
            )

            "podcasts" -> addMenuItem(
                index, it.label,
                getDrawableCompat(R.drawable.ic_podcast)
            )

            else -> addMenuItem(
                index, it.label,
                getDrawableCompat(R.drawable.ic_default)
            )
        }
    }

    /**
     * Decides whether the consent WebView should load the revoke page or the show page. Nothing
     * happens when the stored API data has no revoke pattern URL.
     */
    private fun loadAdsConsent() {
        val data = ApiUrlData.loadFromPreferences()
        data?.consentRevokePatternUrl?.let {
            // A sticky AdsConsentEvent, which may have been posted while this screen was away,
            // asks for the revoke page.
            if (EventBus.getDefault().getStickyEvent(AdsConsentEvent::class.java) != null) {
                val urlData = ApiUrlData.loadFromPreferences()
                // The {mid} placeholder is filled with the fixed value 10. The same value is used
                // for the show URL below.
                val url = urlData?.consentRevokePatternUrl?.replace("{mid}", "10")
                if (!url.isNullOrEmpty()) {
                    // Loading the page and showing the WebView are posted to the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.adsConsent.loadUrl(url)
                        binding.adsConsent.isVisible = true
                    }
                    CookieManager.getInstance().flush()
                }
                // Every sticky event on the default bus is cleared here, not only the
                // AdsConsentEvent.
                EventBus.getDefault().removeAllStickyEvents()
            } else {
                // With no pending revoke request, the show page is loaded only when remote config
                // flag use_consent_window is on and AuthData.hasNoAdvert() is false.
                val config = FirebaseRemoteConfig.getInstance()
                val showConsentWindow = config.getBoolean("use_consent_window")
                val urlData = ApiUrlData.loadFromPreferences()
                val url = urlData?.consentShowPatternUrl?.replace("{mid}", "10")
                // The WebView is not made visible here. ConsentBridge shows it only when the page
                // reports that consent has not been granted.
                if (!url.isNullOrEmpty() && (showConsentWindow && !AuthData.hasNoAdvert())) {
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.adsConsent.loadUrl(url)
                    }
                }
            }
        }
    }

    /**
     * Screen setup: it clears the toolbar title, checks for an update, handles location permission
     * and starts the data chain. It then configures the consent WebView.
     */
    override fun initContent() {
        super.initContent()
        binding.toolbar.toolbarTitle.text = null

        // fetchApiUrlData starts the asynchronous chain that eventually builds the navigation, so
        // the tabs appear only after its callbacks run.
        checkForAppUpdate()
        checkLocationPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, locationPermissionRequestCode)
        fetchApiUrlData()

        CookieManager.getInstance()
        val mUserAgent =
            "news.example/5.6.9 (sk.norlanix.android.reader; build:25072122; Android " + Build.VERSION.RELEASE + ") OkHttpClient/4.11.0"

        // The consent page needs JavaScript for its bridge calls and DOM storage for its own
        // state. It is sent with the app's own user-agent string.
        binding.adsConsent.settings.javaScriptEnabled = true
        binding.adsConsent.settings.domStorageEnabled = true
        binding.adsConsent.settings.userAgentString = mUserAgent
        // Pages loaded here call ConsentBridge.smeConsent through the JavaScript object named
        // javascriptBridge.
        binding.adsConsent.addJavascriptInterface(ConsentBridge(), "javascriptBridge")
        // Alpha 100 out of 255 gives a translucent black overlay behind the consent page.
        binding.adsConsent.setBackgroundColor(Color.argb(100, 0, 0, 0))
    }

    /**
     * Turns the init URL template into the registration URL, then loads config. For a logged-in
     * user whose token has expired, it refreshes the token first.
     */
    private fun openPersonalizedContent(uuidUrl: String?, muid: String) {
        // For example, a template ".../init/{id}" with muid "abc" becomes ".../init/abc". A null
        // template gives a null regCookie.
        val regCookie = uuidUrl?.replace("{id}", muid)
        if (AuthData.isLoggedIn()) {
            if (AuthData.isCtExpired()) {
                // Both the success and the failure callback call loadConfig, so the config loads
                // even when the token refresh fails.
                AuthManager.refreshToken(
                    this,
                    { loadConfig(regCookie) },
                    { loadConfig(regCookie) })
            } else {
                loadConfig(regCookie)
            }
        } else {
            loadConfig(regCookie)
        }
    }

    /**
     * Fetches the app config with the registration URL. On success it builds the whole UI and
     * routes the launch intent; on failure it clears content and shows the retry dialog.
     */
    private fun loadConfig(regCookie: String?) {
        DeviceRegistrar.fetchConfig(
            regCookie,
            { response ->
                binding.progressBar.isGone = true
                showInfoMessage(response?.globalParams?.infoMessage)
                // Each list may be null when the response lacks it. setupNavigation then adds only
                // the "more" tab.
                setupNavigation(
                    response?.sections,
                    response?.apps,
                    response?.webs,
                    response?.settings
                )
                // Widget and external-link launches are handled only here, after the tabs exist,
                // so tab selection and minuteTabId are valid.
                when (intent.action) {
                    "from_external_intent_to_article" -> openArticleFromExternalIntent()
                    "from_external_intent_to_minute" -> selectMinuteTab()
                    "from_widget_to_article" -> openArticleFromWidget()
                    "from_widget_to_name_day" -> selectMoreTab()
                    "from_widget" -> {} // noop
                }
                // A push-notification launch is recognised by its title and articleID extras,
                // independently of the intent action.
                if (intent.hasExtra("title") && intent.hasExtra("articleID")) {
                    openNotificationArticle()
                }
                if (AuthData.isLoggedIn()) {
                    // Refreshes the token again with empty callbacks, so any result is ignored.
                    AuthManager.refreshToken(this, {}, {})
                }
                if (AppSettings.isShowProfilePrompt(this)) {
                    Toast.makeText(this, R.string.bottom_menu_profile_prompt, Toast.LENGTH_LONG)
                        .show()
                }
                // The push token is registered only after a successful config load, never on the
                // failure path.
                registerPushToken()
            },
            {
                // The failure path hides the spinner and shows the generic error dialog.
                clearContent()
                binding.progressBar.isGone = true
                showDialogDefault(
                    R.drawable.ic_close_yellow,
                    getString(R.string.dialog_promote_title),
                    getString(R.string.dialog_promote_button),
                    getString(R.string.dialog_cancel_button),
                    true
                )
            })
    }

    /**
     * Registers for EventBus events and reconfigures the campaign banner with the current user
     * state each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        // Paired with the unregister call in onStop. EventBus rejects registering the same
        // subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this)
        binding.campaign.apply {
            rcToken = ApiEndpoints.getRcToken()
            rcUrl = ApiEndpoints.getRcUrl()
            rcLib = ApiEndpoints.getRcLib()
            // The base URL is passed through ApiEndpoints.onServer, and the banner renders into
            // the div with the id given on the next line.
            rcWvBaseUrl = ApiEndpoints.onServer("https://www.news.example")
            rcDivId = "remp-banner-inline-main"
            rcAutoHeight = true
            rcUserId = AuthData.getCentralId()
            rcIsSubscriber = AuthData.hasActiveSubscription()
            rcUserEmail = AuthData.getUserEmail()
            rcBrowserId = MuidStore.getMuid()
            // The listener gets both the campaign view and this activity, so it can run banner
            // JavaScript and start screens.
            setListener(RempCampaignListener(this, this@MainActivity))
            // Set every rc property before this call, since loading uses the values assigned
            // above.
            loadIfReady()
        }
    }

    /**
     * Hides the "new articles" pill and posts NewArticlesClickEvent, which other subscribers
     * handle.
     */
    private fun onNewArticlesClick(view: View?) {
        binding.newArticlesNotification.visibility = View.GONE
        EventBus.getDefault().post(NewArticlesClickEvent())
    }

    /**
     * Applies a launcher-shortcut action to the tab selection, or selects tab 0 by default. Each
     * assignment fires onNavigationTabSelected.
     */
    private fun handleShortcutAction() {
        // Analytics is logged for four shortcut actions. The MINUTE shortcut is not logged.
        when (intent.action) {
            "android.intent.action.SAVED", "android.intent.action.MORE_ARTICLES", "android.intent.action.MAIN_ARTICLES", "android.intent.action.SEARCH" -> AnalyticsTracker2.logEvent(
                this,
                "open_app_from_shortcut",
                Bundle()
            )
        }
        // Any other action, including a null one, selects tab 0, so the first navigation section
        // opens on a normal launch.
        when (intent.action) {
            "android.intent.action.MINUTE" -> binding.bottomNav.selectedItemId = minuteTabId
            "android.intent.action.SAVED" -> {
                // The saved-articles and search shortcuts open their screen and also select tab 0,
                // so the main screen underneath has content on return.
                openSavedArticles()
                binding.bottomNav.selectedItemId = 0
            }

            "android.intent.action.MORE_ARTICLES" -> binding.bottomNav.selectedItemId = moreArticlesTabId
            "android.intent.action.MAIN_ARTICLES" -> binding.bottomNav.selectedItemId = 0
            "android.intent.action.SEARCH" -> {
                openSearchScreen()
                binding.bottomNav.selectedItemId = 0
            }

            else -> binding.bottomNav.selectedItemId = 0
        }
    }

    /**
     * Runs on every tab selection. It updates the toolbar, swaps the content fragment and logs an
     * analytics event named after the section.
     */
    private fun onNavigationTabSelected(
        menuId: Int, navigationSection: List<SectionData>?,
        sections: List<SectionData>?, menuSections: List<AppData>?,
        sidemenu: List<WebData>?, android12CompatData: List<SettingData>?
    ) {
        if (menuId == moreArticlesTabId) {
            updateToolbarTitle(null, getString(R.string.tab_more))
            openMenuFragment(sections, menuSections, sidemenu, android12CompatData)
        } else {
            // Works because the item ids are the indices used in setupNavigation. If
            // navigationSection is null, sectionData is null too.
            val sectionData = navigationSection?.get(menuId)
            updateToolbarTitle(sectionData?.id, sectionData?.label)
            // A null section falls through to SectionArticlesFragment with null data, and the
            // toolbar title becomes null.
            openSectionFragment(sectionData)

            if (sectionData?.id == "hp") {
                AnalyticsTracker2.logEvent(
                    this,
                    "Tap_Home",
                    Bundle()
                )
            } else if (sectionData?.id == "minute") {
                AnalyticsTracker2.logEvent(this, "Tap_Minuta", Bundle())
            } else {
                // The label "Top News" becomes "Top_News" before removeDiacritics runs, and the
                // result fills the analytics_tap_section format string.
                val analyticsSectionName = String.format(
                    getString(R.string.analytics_tap_section), sectionData?.label?.replace(" ", "_")?.removeDiacritics()
                )
                AnalyticsTracker2.logEvent(this, analyticsSectionName, Bundle())
            }
        }
        // Recreates the options menu, so onCreateOptionsMenu refreshes the profile icon for the
        // current login state.
        invalidateOptionsMenu()
    }

    /**
     * Opens an article named by the ARTICLE_ID extra of the launching intent. The detail screen
     * loads it by id, using an empty section.
     */
    private fun openArticleFromExternalIntent() {
        val intent = Intent(this, ArticleDetailActivity::class.java)
        val section = SectionData.createSection(null, null, null)
        intent.putExtra("SECTION_DATA", section)
        intent.putExtra("LOAD_ARTICLE", true)
        intent.putExtra("SELECTED_POSITION", 0)
        intent.putExtra("from_external_intent_to_article", true)
        // The local val intent shadows the activity's intent property, so getIntent() is called
        // explicitly to read the launch extras.
        intent.putExtra("ARTICLE_ID", getIntent().getStringExtra("ARTICLE_ID"))
        startActivity(intent)
    }

    /**
     * Opens the pushed article by its articleID and url extras. Which detail screen opens depends
     * on the host version of the url.
     */
    private fun openNotificationArticle() {
        val urlString = intent.getStringExtra("url")
        // Only a url with host version 1 goes to ArticleDetailActivity. A null url skips
        // getHostVersion, the comparison is false, and AnzuArticleDetailActivity is used.
        if (urlString?.getHostVersion() == 1) {
            val intent = Intent(this, ArticleDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("SECTION_DATA", SectionData.createSection(null, null, null))
            intent.putExtra("LOAD_ARTICLE", true)
            intent.putExtra("SELECTED_POSITION", 0)
            intent.putExtra("ARTICLE_ID", getIntent().getStringExtra("articleID"))
            intent.putExtra("ARG_ANZU_ARTICLE_URL", getIntent().getStringExtra("url"))
            startActivity(intent)
        } else {
            val intent = Intent(this, AnzuArticleDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("SECTION_DATA", SectionData.createSection(null, null, null))
            intent.putExtra("LOAD_ARTICLE", true)
            intent.putExtra("SELECTED_POSITION", 0)
            intent.putExtra("ARTICLE_ID", getIntent().getStringExtra("articleID"))
            intent.putExtra("ARG_ANZU_ARTICLE_URL", getIntent().getStringExtra("url"))
            startActivity(intent)
        }
        // Both notification events are logged on either path.
        AnalyticsTracker2.logEvent(this, "show_article_from_notification", Bundle())
        AnalyticsTracker2.logEvent(this, "notification_open", Bundle())
    }

    /**
     * Opens the article that the widget put into the intent. Nothing happens when the ARTICLE_DATA
     * extra is missing or is not an ArticleData.
     */
    private fun openArticleFromWidget() {
        val intent = intent
        // API 33 added the type-safe getParcelableExtra. Older versions use the untyped call and a
        // safe cast.
        val articleData = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "ARTICLE_DATA",
                ArticleData::class.java
            )
        } else {
            intent.getParcelableExtra<Parcelable>("ARTICLE_DATA") as? ArticleData
        }
        articleData?.let {
            val intent = Intent(this, ArticleDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            val section = SectionData.createSection(null, null, null)
            intent.putExtra("SECTION_DATA", section)
            // The article object itself is passed as a one-element ARTICLES_DATA list with
            // LOAD_ARTICLE set to false. The other openers pass only an id with LOAD_ARTICLE set
            // to true.
            intent.putExtra("LOAD_ARTICLE", false)
            intent.putExtra("SELECTED_POSITION", 0)
            val list: ArrayList<ArticleData> =
                arrayListOf(*arrayOf<ArticleData>(it))
            intent.putParcelableArrayListExtra("ARTICLES_DATA", list)
            startActivity(intent)
            AnalyticsTracker2.logEvent(this, "show_article_from_widget", Bundle())
        }
    }

    /**
     * Assigning the id fires the tab listener, which opens the minute section.
     */
    private fun selectMinuteTab() {
        binding.bottomNav.selectedItemId = minuteTabId
    }

    /**
     * Assigning the id fires the tab listener, which opens the menu fragment.
     */
    private fun selectMoreTab() {
        binding.bottomNav.selectedItemId = moreArticlesTabId
    }

    /**
     * Registers the device through the createDevice URL. The returned muid continues the chain to
     * openPersonalizedContent, and a failure ends it with the retry dialog.
     */
    private fun loadRempBanner(apiUrlData: ApiUrlData?) {
        DeviceRegistrar.registerDevice(
            this,
            apiUrlData?.createDevice,
            { muid ->
                openPersonalizedContent(apiUrlData?.init, muid)
            },
            {
                binding.progressBar.isGone = true
                showDialogDefault(
                    R.drawable.ic_close_yellow, getString(R.string.dialog_promote_title),
                    getString(R.string.dialog_promote_button), getString(R.string.dialog_cancel_button),
                    true
                )
            })
    }

    /**
     * Fetches the Firebase messaging token and hands it to PushRegistrar. onTokenRegistered runs
     * only through PushRegistrar's success callback.
     */
    private fun registerPushToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                task.exception
                // A failed token task ends here without retrying.
                return@addOnCompleteListener
            }
            val token = task.result
            token?.let {
                // Null or empty tokens are never registered.
                if (token.isNotEmpty()) {
                    PushRegistrar.registerToken(
                        token,
                        {
                            PushRegistrar.onTokenRegistered()
                        })
                }
            }
        }
    }

    /**
     * Starts location at once when the permission is held. Otherwise it asks, and
     * handlePermissionResult starts location after a grant.
     */
    private fun checkLocationPermission(permission: String, requestCode: Int) {
        if (hasPermission(permission)) {
            initLocation()
        } else {
            requestPermissionIfNeeded(permission, requestCode)
        }
    }

    /**
     * Picks the fragment class by section id. The minute and podcasts fragments are added with
     * tags so they can be found by tag later.
     */
    private fun openSectionFragment(sectionData: SectionData?) {
        when (sectionData?.id) {
            "minute" -> replaceContentWithTag(MinuteFilterFragment.newInstance(sectionData), "FRG_MINUTE_WRAPPER")

            "my_sme" -> replaceContent(MySmeFragment.newInstance(sectionData))

            "_tv" -> replaceContent(TvFragment.newInstance(sectionData))

            "top" -> replaceContent(SectionFragment.newInstance(sectionData))

            "podcasts" -> replaceContentWithTag(PodcastsFragment(), "FRG_PODCASTS")

            else -> replaceContent(SectionArticlesFragment.factory.newInstance(sectionData))
        }
    }

    /**
     * The callback keeps only the first fix that is accurate to 500 m or better, stores its
     * coordinates and then stops updates.
     */
    private fun createLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                locationResult.lastLocation?.let { location ->
                    if (location.accuracy <= 500) {
                        location.toString()
                        AppSettings.apply {
                            setUserLat(this@MainActivity, location.latitude.toFloat())
                            setUserLng(this@MainActivity, location.longitude.toFloat())
                        }
                        // Stopping after the first good fix gives one stored position per run of
                        // updates. onResume starts updates again.
                        stopLocationUpdates()
                    }
                }
            }
        }
    }

    private fun openMenuFragment(
        sections: List<SectionData>?, menuSections: List<AppData>?,
        sidemenu: List<WebData>?, android12CompatData: List<SettingData>?
    ) {
        replaceContent(MenuFragment.newInstance(sections, menuSections, sidemenu, android12CompatData))
        AnalyticsTracker2.logEvent(this, "Tap_Menu", Bundle())
    }

    /**
     * The "hp" style shows the logo instead of a title, "minute" shows a fixed title, and every
     * other style shows the passed label.
     */
    private fun updateToolbarTitle(style: String?, title: String?) {
        if (style == "hp") {
            binding.toolbar.toolbarTitle.isGone = true
            binding.toolbar.mainLogo.isVisible = true
            return
        }
        if (style == "minute") {
            binding.toolbar.mainLogo.isGone = true
            binding.toolbar.toolbarTitle.isVisible = true
            binding.toolbar.toolbarTitle.text = "News Min\u00fata"
            return
        }
        binding.toolbar.mainLogo.isGone = true
        binding.toolbar.toolbarTitle.isVisible = true
        binding.toolbar.toolbarTitle.text = title
    }

    /**
     * Starts the startup chain and shows the spinner until a later step hides it. It is also the
     * entry point for onRefresh.
     */
    private fun fetchApiUrlData() {
        binding.progressBar.isVisible = true
        DeviceRegistrar.fetchApiUrl(
            { apiUrlData ->
                val muid = MuidStore.getMuid()
                // Personalized content needs both a stored muid and a device token; otherwise a muid
                // is fetched first through loadRempBanner.
                if (!muid.isNullOrEmpty() && !DeviceData.loadToken().isNullOrEmpty()) {
                    openPersonalizedContent(apiUrlData?.init, muid)
                } else {
                    loadRempBanner(apiUrlData)
                }
                // Consent handling runs on both branches, right after the personalized-content
                // path has been started.
                loadAdsConsent()
            },
            { error ->
                binding.progressBar.isGone = true
                // A 403 is detected by exact match on the error message and gets the forbidden
                // message. Every other error gets the generic dialog.
                if (error.message == "invalid_response: 403") {
                    showDialogDefault(
                        R.drawable.ic_close_yellow, getString(R.string.dialog_promote_title),
                        getString(R.string.dialog_forbidden_message), getString(R.string.dialog_cancel_button),
                        true
                    )
                    return@fetchApiUrl
                }
                showDialogDefault(
                    R.drawable.ic_close_yellow, getString(R.string.dialog_promote_title),
                    getString(R.string.dialog_promote_button), getString(R.string.dialog_cancel_button),
                    true
                )
            })
    }

    /**
     * Adds one bottom-navigation item with the given id and icon. A failing add is logged and
     * skipped, so setup continues.
     */
    private fun addMenuItem(itemId: Int, title: String?, icon: Drawable?) {
        try {
            binding.bottomNav.menu.add(0, itemId, 0, title).setIcon(icon)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun openSearchScreen() {
        startActivity(Intent(this, SearchActivity::class.java))
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun showUserProfileDialog() {
        UserProfileDialog().show(supportFragmentManager, "FRG_USER_PROFILE_DIALOG")
    }

    private fun loadNameDays() {
        // Called from every onResume. Neither callback changes this screen.
        ReaderApi.fetchNameDays(this, { }, { it.toString() })
    }

    /**
     * Opens the notification centre with a fade transition and logs the tap.
     */
    override fun openNotificationCentre() {
        startActivity(Intent(this, NotificationCentreActivity::class.java))
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)

        AnalyticsTracker2.logEvent(this, "Tap_Notifikacne", Bundle())
    }

    override fun openSubscription() {
        startActivity(Intent(this, SubscriptionActivity::class.java))
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun openUserProfile() {
        startActivity(Intent(this, UserProfileActivity::class.java))
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun openFollowSettings() {
        startActivity(Intent(this, FollowSettingsActivity::class.java))
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun logout() {
        // Logout confirmation and its outcome are left to AuthHelper, and the completion callback
        // here does nothing.
        AuthHelper.confirmLogout(this) { }
    }

    /**
     * Removes the empty-state fragment and reruns the whole startup chain from fetchApiUrlData.
     */
    override fun onRefresh() {
        removeFragment("FRG_EMPTY_STATE")
        fetchApiUrlData()
    }

    override fun openSettings() {
        startActivity(Intent(this, SettingsActivity::class.java))
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Saved articles open in OtherArticlesActivity with the bookmarks section built by
     * SectionData.
     */
    override fun openSavedArticles() {
        val intent = Intent(this, OtherArticlesActivity::class.java)
        val section = SectionData.createBookmarksSection(this)
        intent.putExtra("SECTION_DATA", section)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Does nothing until initLocation has set all five fields, for example when onResume runs
     * before permission is granted.
     */
    private fun startLocationUpdates() {
        if (settingsClient != null && locationSettingsRequest != null && fusedLocationClient != null && locationRequest != null && locationCallback != null) {
            // Updates are requested only if the device's location settings satisfy the request.
            // Callbacks arrive on the main looper.
            settingsClient!!.checkLocationSettings(locationSettingsRequest!!)
                .addOnSuccessListener { fusedLocationClient!!.requestLocationUpdates(locationRequest!!, locationCallback!!, Looper.getMainLooper()) }
        }
    }

    /**
     * Safe to call repeatedly. It is called from onStop and after a good fix.
     */
    private fun stopLocationUpdates() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient!!.removeLocationUpdates(locationCallback!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The theme is set before super.onCreate so views inflated afterwards use AppTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * The profile icon is filled for a logged-in user and outlined otherwise.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        if (AuthData.isLoggedIn()) {
            menu.findItem(R.id.action_user_profile).setIcon(R.drawable.ic_action_user_profile_full)
        } else {
            menu.findItem(R.id.action_user_profile).setIcon(R.drawable.ic_action_user_profile)
        }
        return true
    }

    /**
     * Location starts only for this screen's request code, and only when every requested
     * permission was granted.
     */
    override fun handlePermissionResult(code: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.handlePermissionResult(code, permissions, grantResults)
        if (code == locationPermissionRequestCode) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when no
            // entry is denied. For example, [0, -1] sums to -1.
            if (grantResults.isNotEmpty() && permissions.isNotEmpty() && grantResults.sum() == PackageManager.PERMISSION_GRANTED) {
                initLocation()
            }
        }
    }

    /**
     * Refreshes name days, resumes location if it is set up, binds the podcast mini player and
     * updates the profile icon for the current login state.
     */
    override fun onResume() {
        super.onResume()
        loadNameDays()
        // This restarts updates that onStop or a good fix stopped, so each resume can store a
        // fresh position.
        startLocationUpdates()
        PodcastMiniPlayerController.bind(this, binding.podcastMiniPlayer)
        if (AuthData.isLoggedIn()) {
            // The safe calls skip the update while the toolbar menu does not exist yet.
            binding.toolbar.toolbar.menu?.findItem(R.id.action_user_profile)?.setIcon(R.drawable.ic_action_user_profile_full)
        } else {
            binding.toolbar.toolbar.menu?.findItem(R.id.action_user_profile)?.setIcon(R.drawable.ic_action_user_profile)
        }
    }

    /**
     * Rechecks consent when the activity returns from being stopped, so a sticky AdsConsentEvent
     * posted meanwhile is handled.
     */
    override fun onRestart() {
        super.onRestart()
        loadAdsConsent()
    }

    /**
     * Ends the EventBus registration made in onStart and pauses location updates while the screen
     * is hidden.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        stopLocationUpdates()
    }

    /**
     * The home button opens the explore screen and the profile item opens the profile dialog. Both
     * log the top fragment as "parent".
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                AnalyticsTracker2.logEvent(
                    this, "Tap_Hladat", Bundle().apply {
                        // Keeps the text before the first '{' of Fragment.toString(), which is the
                        // class name. With no added fragment the value is null.
                        putString(
                            "parent", supportFragmentManager.fragments.lastOrNull()
                                ?.toString()
                                ?.substringBefore("{")
                        )
                    }
                )
                openExploreScreen()
                true
            }
            R.id.action_user_profile -> {
                // The parent value is derived the same way as in the home branch above.
                AnalyticsTracker2.logEvent(this, "Tap_Profil", Bundle().apply {
                    putString(
                        "parent", supportFragmentManager.fragments.lastOrNull()
                            ?.toString()
                            ?.substringBefore("{")
                    )
                })
                showUserProfileDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back from any tab other than tab 0 returns to tab 0, and only tab 0 lets the activity
     * finish.
     */
    override fun onBackPressed() {
        if (binding.bottomNav.selectedItemId != 0) {
            binding.bottomNav.selectedItemId = 0
        } else {
            super.onBackPressed()
        }
    }

    private fun openExploreScreen() {
        startActivity(Intent(this, ExploreActivity::class.java))
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Subscribers are called on the main thread and only between onStart and onStop, while the
     * activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HideNewArticlesEvent?) {
        binding.newArticlesNotification.isGone = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OpenMinuteEvent?) {
        binding.bottomNav.selectedItemId = minuteTabId
    }

    /**
     * Shows the new-articles pill with a count-dependent text. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NewMinuteNotification?) {
        if (event != null) {
            binding.newArticlesNotification.isVisible = true
            // A count of exactly 5 gets the fixed "more" text. Every other count, such as 2, goes
            // through pluralize with the one, few and many forms.
            if (event.count == 5) {
                binding.newArticlesNotification.text = resources.getString(R.string.new_articles_more)
            } else {
                binding.newArticlesNotification.text = String().pluralize(
                    event.count,
                    resources.getString(R.string.new_articles_one),
                    resources.getString(R.string.new_articles_few),
                    resources.getString(R.string.new_articles_many)
                )
            }
            // The listener is set again on each event. A tap hides the pill and posts
            // NewArticlesClickEvent.
            binding.newArticlesNotification.setOnClickListener { view -> onNewArticlesClick(view) }
        }
    }

    private fun showInfoMessage(message: InfoMessage?) {
        // The message comes from the config's global params and may be null when the response
        // lacks it.
        AlertDialog.Builder(this).showInfoMessage(message)
    }

    /**
     * Receives consent results from the consent page and maps them onto the WebView's visibility
     * and Firebase Analytics consent. The three substring checks run independently of one another.
     */
    inner class ConsentBridge {
        @JavascriptInterface
        fun smeConsent(data: String) {
            // Not granted: the overlay is shown so the user must decide, cookies are flushed, and
            // all four consent types are set to DENIED.
            if (data.contains("granted\":false")) {
                // JavaScript interface methods do not run on the main thread, so view changes are
                // posted to Dispatchers.Main.
                CoroutineScope(Dispatchers.Main).launch {
                    binding.adsConsent.isVisible = true
                }
                CookieManager.getInstance().flush()
                Firebase.analytics.setConsent {
                    analyticsStorage = FirebaseAnalytics.ConsentStatus.DENIED
                    adStorage = FirebaseAnalytics.ConsentStatus.DENIED
                    adUserData = FirebaseAnalytics.ConsentStatus.DENIED
                    adPersonalization = FirebaseAnalytics.ConsentStatus.DENIED
                }
            }
            // Granted: the overlay is hidden and reset to about:blank, and all four consent types
            // become GRANTED.
            if (data.contains("granted\":true")) {
                CookieManager.getInstance().flush()
                CoroutineScope(Dispatchers.Main).launch {
                    binding.adsConsent.isGone = true
                    binding.adsConsent.loadUrl("about:blank")
                }
                Firebase.analytics.setConsent {
                    analyticsStorage = FirebaseAnalytics.ConsentStatus.GRANTED
                    adStorage = FirebaseAnalytics.ConsentStatus.GRANTED
                    adUserData = FirebaseAnalytics.ConsentStatus.GRANTED
                    adPersonalization = FirebaseAnalytics.ConsentStatus.GRANTED
                }
            }
            // After a user interaction, consent is set to GRANTED unless the data says granted
            // false. This also applies when neither granted flag appears.
            if (data.contains("interactionOccurred\":true")) {
                if (!data.contains("granted\":false")) {
                    Firebase.analytics.setConsent {
                        analyticsStorage = FirebaseAnalytics.ConsentStatus.GRANTED
                        adStorage = FirebaseAnalytics.ConsentStatus.GRANTED
                        adUserData = FirebaseAnalytics.ConsentStatus.GRANTED
                        adPersonalization = FirebaseAnalytics.ConsentStatus.GRANTED
                    }
                }

                AnalyticsTracker2.logEvent(
                    this@MainActivity,
                    "Tap_Consent_Button",
                    Bundle().apply {
                        // The "fulsome" parameter is the string "true" or "false", depending on
                        // whether the data contains fulsome true.
                        putString("fulsome", data.contains("fulsome\":true").toString())
                    }
                )

            }
        }
    }

    /**
     * Handles the campaign banner's callbacks: it tracks shows and clicks in the banner's
     * JavaScript and routes clicked URLs.
     */
    private inner class RempCampaignListener(
        private val campaign: RempCampaign,
        private val activity: MainActivity
    ) : RempCampaign.Listener {

        /**
         * Hiding the banner needs no action here.
         */
        override fun onHide() {
        }

        /**
         * Reports the click to the banner, reads the rtm_* query parameters and opens a screen
         * chosen by the URL host.
         */
        override fun onUrlMessage(url: String) {
            CoroutineScope(Dispatchers.Main).launch {
                campaign.evaluateJavascript("trackBannerEvent('click');", null)
            }
            val uri = Uri.parse(url)
            // Missing query parameters become null fields in RTMParamsData.
            val params = RTMParamsData(
                uri.getQueryParameter("rtm_source"), uri.getQueryParameter("rtm_medium"), uri.getQueryParameter(
                    "rtm_campaign"
                ),
                uri.getQueryParameter("rtm_content")
            )
            // Two special hosts open the subscription screens, and any other URL goes to openUrl.
            when (uri.host) {
                "xsme-app-show-subscription" -> {
                    val intent = Intent(activity, BuySubscriptionActivity::class.java)
                    intent.putExtra("rtm_params", params)
                    activity.startActivity(intent)
                }
                "xsme-app-buy-subscription" -> {
                    // The product id is the path with every slash removed, so "/abc" becomes
                    // "abc". A null path gives a null PRODUCT_ID.
                    val sku = uri.path?.replace("/", "")
                    val intent = Intent(activity, BillingActivity::class.java).apply {
                        putExtra("PRODUCT_ID", sku)
                        putExtra("rtm_params", params)
                    }
                    activity.startActivity(intent)
                }
                else -> {
                    // Every other host is passed to the openUrl extension.
                    activity.openUrl(url)
                }
            }
        }

        override fun onShow() {
            CoroutineScope(Dispatchers.Main).launch {
                // bannerEventUrl is set in the same script, before trackBannerEvent('show'), so
                // the show event is sent to ApiEndpoints.getEventUrl().
                campaign.evaluateJavascript("rempConfig.bannerEventUrl = '" + ApiEndpoints.getEventUrl() + "';" +
                        "trackBannerEvent('show');", null)
            }
        }
    }
}
