/*
 * Shows an author's page by reading an article URL and section data from the launching intent,
 * fetching the author's articles and binding the author header above an article list fragment. If
 * the fetch fails, it hides the header and shows an error dialog instead. The follow and unfollow
 * buttons depend on the loaded author's settings and notification key. Their visibility is re-read
 * from FollowManager after binding and on each resume. A refresh removes the empty-state fragment
 * and reloads with the same extras.
 */
package sk.norlanix.android.reader

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.analytics.AnalyticsTracker2
import app.analytics.AuthHelper
import app.article.AuthorArticlesFragment
import app.binding.ReaderBinding
import app.billing.FollowManager
import app.billing.PodcastMiniPlayerController
import app.extensions.addMidParam
import app.extensions.loadImage
import app.extensions.showSnackbar
import app.network.ArticleService
import app.reader.RefreshListener
import app.reader.profile.FeedbackDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.norlanix.android.reader.data.AnzuAuthorData
import sk.norlanix.android.reader.data.SectionData

class AnzuAuthorArticlesActivity : BindingActivity<ReaderBinding>({ ReaderBinding.inflate(it) }),
    RefreshListener {

    // Set to an empty string in initContent before any load, and stays empty until bindAuthor
    // runs; while empty, updateFollowButtons hides both follow buttons.
    private lateinit var followID: String
    private var articlesUrl: String? = null
    private var sectionData: SectionData? = null
    private var authorData: AnzuAuthorData? = null

    override fun initContent() {
        super.initContent()

        enableHomeNavigation()

        articlesUrl = intent.getStringExtra("ARTICLES_URL")
        // The typed getParcelableExtra exists only from API 33. Older versions use the deprecated
        // call and a safe cast, so a missing or differently typed extra yields null.
        sectionData = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("SECTION_DATA", SectionData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("SECTION_DATA") as? SectionData
        }
        followID = ""

        binding.progressBar.visibility = View.VISIBLE
        loadArticles(articlesUrl, sectionData)
    }

    override fun onRefresh() {
        removeFragment("FRG_EMPTY_STATE")
        loadArticles(articlesUrl, sectionData)
    }

    private fun loadArticles(url: String?, section: SectionData?) {
        // The mid parameter is added only for the fetch request; the fragment below receives the
        // unmodified url.
        val parsedUrl = url?.run { addMidParam() }
        ArticleService.loadAnzuAuthorArticles(parsedUrl, { response ->
            authorData = response.author

            binding.followEntityArea.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE

            bindAuthor(response.author)

            val frg = AuthorArticlesFragment.newInstance(
                url,
                section,
                response.data,
            )
            replaceContentWithTag(frg, "FRG_AUTHOR_ARTICLES")
        }, { error ->
            binding.followEntityArea.visibility = View.GONE
            binding.progressBar.visibility = View.GONE

            val icon = R.drawable.status_error_main
            val header = getString(R.string.info_data_connect_error)
            val footer = getString(R.string.info_data_loading_failed)
            val buttonText = getString(R.string.button_try_again)
            showErrorDialog(icon, header, footer, buttonText, true)
        })
    }

    private fun bindAuthor(data: AnzuAuthorData?) = with(binding) {
        // Both buttons take the section's label color only when section data came with the intent.
        sectionData?.let {
            followAuthorButton.setBackgroundColor(getColor(it.labelResId))
            unfollowAuthorButton.setBackgroundColor(getColor(it.labelResId))
        }

        // A null author or a null notification key gives an empty key, which keeps both buttons
        // hidden.
        followID = data?.notificationKey?.toString() ?: ""
        updateFollowButtons()

        // An IllegalArgumentException from loadImage is caught so a bad photo link does not stop
        // the name and bio from being bound.
        try {
            authorPhotoImageView.loadImage(data?.image?.links?.medium)
        } catch (error: IllegalArgumentException) {
            error.printStackTrace()
        }

        footerText.text = data?.name
        subtitleText.visibility = View.GONE
        bodyText.text = data?.jobDescription?.lowercase()
        authorBioTextView.text = data?.descriptionShort
        // Shown only for a non-null, non-empty short description.
        authorBioTextView.visibility = if (data?.descriptionShort?.isNotEmpty() == true) View.VISIBLE else View.GONE

        followAuthorButton.setOnClickListener { onFollowClicked(it) }
        unfollowAuthorButton.setOnClickListener { onUnfollowClicked(it) }
    }

    private fun onFollowClicked(view: View) {
        followAuthor()

        val bundle = Bundle()
        AnalyticsTracker2.logEvent(this@AnzuAuthorArticlesActivity, "Tap_Author_Page_Follow", bundle)
    }

    private fun onUnfollowClicked(view: View) {
        unfollowAuthor()

        val bundle = Bundle()
        AnalyticsTracker2.logEvent(this@AnzuAuthorArticlesActivity, "Tap_Author_Page_Unfollow", bundle)
    }

    private fun updateFollowButtons() {
        // Both parts must hold; for example, enabledFollow true with a null notificationKey leaves
        // followID empty, so both buttons are hidden.
        val followEnabled = authorData?.settings?.enabledFollow == true && followID.isNotEmpty()
        if (followEnabled) {
            FollowManager.isFollowed(this, followID) { isFollowed ->
                CoroutineScope(Dispatchers.Main).launch {
                    binding.followAuthorButton.visibility = if(isFollowed) View.GONE else View.VISIBLE
                    binding.unfollowAuthorButton.visibility = if(isFollowed) View.VISIBLE else View.GONE
                }
            }
        } else {
            binding.followAuthorButton.visibility = View.GONE
            binding.unfollowAuthorButton.visibility = View.GONE
        }
    }

    private fun followAuthor() {
        // The follow request is sent only from requireLogin's callback.
        AuthHelper.requireLogin(this) {
            FollowManager.followTopic(this, followID, "board", onSuccess = {
                if (!supportFragmentManager.isStateSaved) {
                    binding.followAuthorButton.visibility = View.GONE
                    binding.unfollowAuthorButton.visibility = View.VISIBLE

                    val dialog = FeedbackDialog()
                    dialog.setMessage(getString(R.string.label_notifications_following))
                    dialog.setEmail(followID)
                    dialog.show(supportFragmentManager, "FRG_FOLLOW_CONFIRM_DIALOG")
                }
            }, onFailure = {
                binding.root.showSnackbar(R.string.error_network_issue)
            })
        }
    }

    private fun unfollowAuthor() {
        // The success callback swaps the buttons without checking isSuccessful.
        FollowManager.unfollowTopic(this, followID, { isSuccessful ->
            binding.unfollowAuthorButton.visibility = View.GONE
            binding.followAuthorButton.visibility = View.VISIBLE
        }, {
            binding.root.showSnackbar(R.string.error_unfollow_failed)
        })
    }

    override fun onResume() {
        super.onResume()

        // A blank key means the author is not bound yet or cannot be followed, so there is no
        // state to query.
        if (followID.isNotBlank()) {
            updateFollowButtons()
        }

        // The mini player binding and the analytics calls run on every resume, not only on the
        // first.
        PodcastMiniPlayerController.bind(this, binding.podcastMiniPlayer)
        AnalyticsTracker2.trackScreenAsync(this, getString(R.string.app_anzu_brand))
        AnalyticsTracker2.initAnalytics(this)
    }

}
