/*
 * Shows one theme's articles in a fragment and lets the user follow or unfollow that theme.
 * initContent reads the URL, section and theme from the intent, shows the progress bar and calls
 * loadArticles. On success, setThemeData fills the header, wires the follow buttons and asks
 * FollowManager for the current state; on failure, an error dialog is shown. onRefresh repeats the
 * load, and onResume re-checks the follow state, with followID as the key for every follow call.
 */
package sk.norlanix.android.reader

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import app.analytics.AnalyticsTracker2
import app.analytics.AuthHelper
import app.article.ArticlesFragment2
import app.billing.FollowManager
import app.billing.PodcastMiniPlayerController
import app.binding.ButtonBarBinding
import app.extensions.loadImage
import app.extensions.showSnackbar
import app.network.ArticleService
import app.reader.RefreshListener
import app.reader.profile.FeedbackDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.norlanix.android.reader.data.SectionData
import sk.norlanix.android.reader.data.ThemeData

class ThemeArticlesActivity : BindingActivity<ButtonBarBinding>(
    { inflater: LayoutInflater ->
        ButtonBarBinding.inflate(
            inflater
        )
    }), RefreshListener {
    private var articlesUrl: String? = null
    private var sectionData: SectionData? = null
    private var themeData: ThemeData? = null
    // Assigned in initContent and read in onResume, so initContent must run first or Kotlin throws
    // UninitializedPropertyAccessException.
    lateinit var followID: String

    override fun initContent() {
        super.initContent()
        enableHomeNavigation()

        articlesUrl = intent.getStringExtra("ARTICLES_URL")
        // The typed getParcelableExtra overload exists only from API 33. Older versions use the
        // untyped one with a safe cast, so an extra of another type becomes null rather than
        // throwing.
        sectionData = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(
            "SECTION_DATA",
            SectionData::class.java
        ) else intent.getParcelableExtra<Parcelable>("SECTION_DATA") as? SectionData
        themeData = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(
            "THEME_DATA",
            ThemeData::class.java
        ) else intent.getParcelableExtra<Parcelable>("THEME_DATA") as? ThemeData
        // A missing theme or followId gives an empty string, which makes onResume skip the follow
        // lookup.
        followID = themeData?.followId?.toString() ?: ""

        binding.progressBar.visibility = View.VISIBLE
        loadArticles(articlesUrl, sectionData, themeData)
    }

    private fun startFollow() {
        AuthHelper.requireLogin(this) {
            FollowManager.followTopic(
                this,
                followID,
                "board",
                {
                    // The success callback can arrive after the state is saved, when showing a
                    // dialog would fail. In that case both the button swap and the dialog are
                    // skipped.
                    if (!supportFragmentManager.isStateSaved) {
                        binding.followThemeButton.visibility = View.GONE
                        binding.unfollowThemeButton.visibility = View.VISIBLE
                        val dialog = FeedbackDialog()
                        dialog.setMessage(getString(R.string.msg_theme_followed))
                        dialog.setEmail(followID)
                        dialog.show(supportFragmentManager, "FRG_FOLLOW_CONFIRM_DIALOG")
                    }
                },
                {
                    binding.root.showSnackbar(
                        R.string.error_following_theme
                    )
                })
        }
    }

    private fun startUnfollow() {
        // Unlike startFollow, this is not wrapped in AuthHelper.requireLogin. The success callback
        // ignores its Boolean and always swaps the buttons back.
        FollowManager.unfollowTopic(this,
            followID,
            { _: Boolean? ->
                binding.unfollowThemeButton.visibility = View.GONE
                binding.followThemeButton.visibility = View.VISIBLE
            },
            {
                binding.root.showSnackbar(
                    R.string.error_unfollowing_theme
                )
            })
    }

    private fun updateFollowButtons() {
        // Only an explicit false hides both buttons. A null canFollow or a null themeData falls
        // through to the lookup.
        if (themeData?.canFollow == false) {
            binding.followThemeButton.visibility = View.GONE
            binding.unfollowThemeButton.visibility = View.GONE
            return
        }

        FollowManager.isFollowed(this,
            followID
        ) { isFollowed: Boolean ->
            CoroutineScope(Dispatchers.Main)
                .launch {
                    binding.followThemeButton.visibility =
                        if (isFollowed) View.GONE else View.VISIBLE
                    binding.unfollowThemeButton.visibility =
                        if (isFollowed) View.VISIBLE else View.GONE
                }
        }
    }

    override fun onRefresh() {
        // The empty-state fragment is removed first so it does not remain alongside the reloaded
        // list.
        removeFragment("FRG_EMPTY_STATE")
        loadArticles(articlesUrl, sectionData, themeData)
    }

    private fun loadArticles(
        articlesUrl: String?,
        sectionData: SectionData?,
        themeData: ThemeData?
    ) {
        ArticleService.loadThemeArticleItems(articlesUrl, { articlesData ->
            binding.followEntityArea.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            setThemeData(themeData)
            // The fixed tag means each successful load or refresh replaces the previous list
            // fragment instead of stacking a new one.
            replaceContentWithTag(
                ArticlesFragment2.newInstance(
                    articlesUrl,
                    sectionData,
                    articlesData.articles
                ), "FRG_THEME_ARTICLES"
            )
        }
        ) { error ->
            binding.followEntityArea.visibility = View.GONE
            // The header with the follow buttons stays hidden on failure, so following is only
            // offered after a successful load.
            binding.progressBar.visibility = View.GONE
            showErrorDialog(
                R.drawable.ic_error,
                getString(R.string.error_loading_theme_articles),
                getString(R.string.error_retry),
                getString(R.string.error_report_button),
                true
            )
        }
    }

    private fun setThemeData(themeData: ThemeData?) {
        updateFollowButtons()
        // An IllegalArgumentException from loadImage is only logged, so the caption and button
        // listeners are still set.
        try {
            binding.themePhotoImageView.loadImage(themeData?.imageURL)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        binding.caption.setText(themeData?.name)

        binding.followThemeButton.setOnClickListener { this.onFollowClick(it) }
        binding.unfollowThemeButton.setOnClickListener { this.onUnfollowClick(it) }
    }

    private fun onFollowClick(view: View?) {
        startFollow()
        AnalyticsTracker2.logEvent(this, "Tap_Theme_Page_Follow", Bundle())
    }

    private fun onUnfollowClick(view: View?) {
        startUnfollow()
        AnalyticsTracker2.logEvent(this, "Tap_Theme_Page_Unfollow", Bundle())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a follow change made on another screen shows up when the user
        // returns; a blank ID skips the lookup.
        if (!followID.isBlank()) updateFollowButtons()
        PodcastMiniPlayerController.bind(this, binding.podcastMiniPlayer)
        AnalyticsTracker2.trackScreenAsync(this, getString(R.string.screen_theme))
        AnalyticsTracker2.initAnalytics(this)
    }
}
