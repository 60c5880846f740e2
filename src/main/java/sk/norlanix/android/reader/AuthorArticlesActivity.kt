/*
 * Shows one author's profile header and article list, loaded from a URL passed in the intent, and
 * lets the user follow or unfollow that author. initContent reads the URL and optional section
 * data from the intent, then calls loadArticles. On success, the author is bound into the header
 * and the articles go into a tagged fragment; on failure, an error state is shown instead.
 * bindAuthorView fills followID, which onResume and both button handlers rely on, so until a load
 * succeeds onResume skips the follow-state refresh.
 */
package sk.norlanix.android.reader

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import app.analytics.AnalyticsTracker2
import app.analytics.AuthHelper
import app.article.ArticlesFragment2
import app.billing.FollowManager
import app.billing.PodcastMiniPlayerController
import app.binding.ReaderBinding
import app.extensions.sendEmail
import app.extensions.addMidParam
import app.extensions.isValidEmail
import app.extensions.loadImage
import app.extensions.showSnackbar
import app.network.ArticleService
import app.reader.RefreshListener
import app.reader.profile.FeedbackDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.norlanix.android.reader.data.AuthorData
import sk.norlanix.android.reader.data.SectionData

class AuthorArticlesActivity : BindingActivity<ReaderBinding>(ReaderBinding::inflate), RefreshListener {
    /**
     * Kept in fields so onRefresh can repeat the exact request made at startup.
     */
    private var articlesUrl: String? = null
    private var sectionData: SectionData? = null

    private var authorData: AuthorData? = null
    /**
     * Holds the author's follow ID as a string; it stays empty until a load succeeds, and also
     * when the author has no followId.
     */
    lateinit var followID: String

    override fun initContent() {
        super.initContent()
        enableHomeNavigation()

        articlesUrl = intent.getStringExtra("ARTICLES_URL")
        // API 33 and later use the typed getter; older versions use the deprecated one with a safe
        // cast, so an extra of another type becomes null.
        sectionData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("SECTION_DATA", SectionData::class.java)
        } else {
            @Suppress("DEPRECATION")
            val extra: Parcelable? = intent.getParcelableExtra("SECTION_DATA")
            extra as? SectionData
        }

        // followID is lateinit, so reading it in onResume before this assignment would throw.
        followID = ""
        binding.progressBar.isVisible = true

        loadArticles(articlesUrl, sectionData)
    }

    override fun onResume() {
        super.onResume()

        // A blank ID means there is nothing to look up yet, either before a successful load or for
        // an author without a followId.
        if (followID.isNotBlank()) {
            updateFollowButtons()
        }

        PodcastMiniPlayerController.bind(this, binding.podcastMiniPlayer)

        AnalyticsTracker2.trackScreenAsync(this, getString(R.string.analytics_screen_author_page))
        AnalyticsTracker2.initAnalytics(this)
    }

    /**
     * Retries with the stored URL and section data after removing the fragment tagged
     * FRG_EMPTY_STATE.
     */
    override fun onRefresh() {
        removeFragment("FRG_EMPTY_STATE")
        loadArticles(articlesUrl, sectionData)
    }

    private fun loadArticles(url: String?, sectionData: SectionData?) {
        // Only the request endpoint gets addMidParam; the fragment below still receives the
        // unchanged url.
        val endPoint = url?.addMidParam()
        ArticleService.loadAuthorArticles(endPoint,
            onSuccess = { authorsArticlesData ->
                authorData = authorsArticlesData.author

                binding.followEntityArea.isVisible = true
                binding.progressBar.isVisible = false

                bindAuthorView(authorsArticlesData.author)
                val fragment = ArticlesFragment2.newInstance(url, sectionData, authorsArticlesData.articles)
                replaceContentWithTag(fragment, "FRG_AUTHOR_ARTICLES")
            },
            onFailure = {
                binding.followEntityArea.isVisible = false
                binding.progressBar.isVisible = false

                val emptyIconID = R.drawable.empty_state_articles
                val title = getString(R.string.empty_state_loading_failed_title)
                val bodyText = getString(R.string.empty_state_loading_failed_body_noair)
                val primaryButtonText = getString(R.string.empty_state_loading_failed_button)
                showErrorDialog(emptyIconID, title, bodyText, primaryButtonText, true)
            }
        )
    }

    private fun bindAuthorView(data: AuthorData?) {
        // A null author or null followId yields "". authorData was already set in onSuccess, so
        // the canFollow check in updateFollowButtons sees this author.
        followID = data?.followId?.toString() ?: ""
        updateFollowButtons()

        // Only IllegalArgumentException from the image load is caught, so the rest of the header
        // still binds.
        try {
            binding.authorPhotoImageView.loadImage(data?.imageURL)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        binding.footerText.text = data?.name
        binding.subtitleText.apply {
            text = data?.email?.lowercase()

            // Tapping the address opens the email action only when an address exists and passes
            // isValidEmail.
            setOnClickListener {
                val email = data?.email
                if (email != null && email.isValidEmail()) {
                    this@AuthorArticlesActivity.sendEmail(email)
                }
            }
        }
        binding.bodyText.text = data?.job?.lowercase()
        // The tapped view passed to these handlers is not used by them.
        binding.followAuthorButton.setOnClickListener { onFollowClick(this, it) }
        binding.unfollowAuthorButton.setOnClickListener { onUnfollowClick(this, it) }
    }

    private fun onFollowClick(activity: AuthorArticlesActivity, view: View) {
        activity.followAuthor()

        val bundle = Bundle()
        AnalyticsTracker2.logEvent(activity, "Tap_Author_Page_Follow", bundle)
    }

    private fun onUnfollowClick(activity: AuthorArticlesActivity, view: View) {
        activity.unfollowAuthor()

        val bundle = Bundle()
        AnalyticsTracker2.logEvent(activity, "Tap_Author_Page_Unfollow", bundle)
    }

    private fun followAuthor() {
        // Following requires login through AuthHelper, while unfollowing below has no such gate.
        AuthHelper.requireLogin(this) {
            FollowManager.followTopic(this@AuthorArticlesActivity, followID, "board",
                onSuccess = {
                    if (!supportFragmentManager.isStateSaved) {
                        binding.followAuthorButton.isVisible = false
                        binding.unfollowAuthorButton.isVisible = true

                        val fragment = FeedbackDialog()
                        fragment.setMessage(getString(R.string.community_author_followed))
                        fragment.setEmail(followID)
                        fragment.show(supportFragmentManager, "FRG_FOLLOW_CONFIRM_DIALOG")
                    }
                },
                onFailure = {
                    binding.root.showSnackbar(R.string.community_follow_author_failed)
                })
        }
    }

    private fun unfollowAuthor() {
        // On success only the buttons swap; no dialog is shown for unfollowing.
        FollowManager.unfollowTopic(this, followID,
            onSuccess = {
                binding.unfollowAuthorButton.isVisible = false
                binding.followAuthorButton.isVisible = true
            },
            onFailure = {
                binding.root.showSnackbar(R.string.community_unfollow_author_failed)
            })
    }

    private fun updateFollowButtons() {
        // The swap is launched on the main dispatcher, so the views are updated on the main thread
        // whichever thread calls the isFollowed callback.
        fun bindButtons(isFollowed: Boolean) {
            CoroutineScope(Dispatchers.Main).launch {
                binding.followAuthorButton.isVisible = !isFollowed
                binding.unfollowAuthorButton.isVisible = isFollowed
            }
        }

        // Authors that cannot be followed show neither button
        if (authorData?.canFollow == false) {
            // A null authorData or null canFollow does not equal false, so those cases fall
            // through to the follow-state lookup.
            binding.followAuthorButton.isVisible = false
            binding.unfollowAuthorButton.isVisible = false
            return
        }

        // The lookup runs with whatever followID holds, including an empty one when bindAuthorView
        // was given an author with no followId.
        FollowManager.isFollowed(this, followID) {
            bindButtons(it)
        }
    }

}
