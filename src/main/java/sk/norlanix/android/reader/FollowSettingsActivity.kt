/*
 * Shows follow suggestions to a signed-in user, or a sign-in prompt otherwise. Each resume checks
 * the login state; dataLoaded lets the list load once while signed in and is cleared on sign-out,
 * so the list loads again after signing back in. The list comes from two chained fetches, board
 * follows then topic follows, each led by a header entry and filtered to recommended items. It is
 * then marked against stored follows before a FollowFragment replaces the content. A failure in
 * either fetch shows an error dialog and hides the progress bar.
 */
package sk.norlanix.android.reader

import android.view.LayoutInflater
import android.view.View
import app.analytics.AuthHelper
import app.article.FollowFragment
import app.binding.ContentStubBinding
import app.billing.FollowManager
import app.reader.RefreshListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.FollowData

class FollowSettingsActivity : BindingActivity<ContentStubBinding>(ViewBindingFactory), RefreshListener {

    companion object {
        private object ViewBindingFactory : (LayoutInflater) -> ContentStubBinding {
            override fun invoke(p1: LayoutInflater): ContentStubBinding {
                return ContentStubBinding.inflate(p1)
            }
        }
    }

    /**
     * Set before the load starts, so repeated resumes while signed in do not fetch again.
     */
    private var dataLoaded = false

    private fun loadFollowData() {
        if (AuthData.isLoggedIn()) {
            if (!dataLoaded) {
                dataLoaded = true
                loadFollowList()
            }
        } else {
            dataLoaded = false
            showInfoView(R.drawable.ic_round_account_box, getString(R.string.follow), getString(R.string.sign_requred),
                    getString(R.string.sign_in), false, "FRG_LOGIN_PROMPT")
        }
    }

    private fun loadFollowList() {
        val progressBar: View = binding.progressBar
        progressBar.setVisibility(View.VISIBLE)

        FollowManager.fetchBoardFollows({ onSuccess: List<FollowData>? ->
            val allFollows = mutableListOf<FollowData>()
            allFollows.add(FollowData("1",
                getString(R.string.follow_sme_by_subject),
                null, null,
                getString(R.string.intersts),
                null, true, null, null, 2))
            // Only items whose recommended is exactly true pass; null and false are both dropped,
            // and a null result adds nothing.
            allFollows.addAll(onSuccess?.filter{ it.recommended == true } ?: listOf())
            // The topic fetch starts only after the board fetch succeeds, so the board section
            // always comes before the topic section.
            FollowManager.fetchTopicFollows({ onSuccess: List<FollowData>? ->
                allFollows.add(FollowData("2",
                    getString(R.string.follow_sme_by_magazine),
                    null, null,
                    getString(R.string.magacines),
                    null, true, null, null, 2))
                allFollows.addAll(onSuccess?.filter { it.recommended == true } ?: listOf())
                // Marking runs over the whole combined list, the two header entries included.
                FollowManager.loadStoredFollows(this) { storedFollows ->
                    if (storedFollows != null) {
                        for ((index, item) in allFollows.withIndex()) {
                            if (storedFollows.contains(item.followId)) {
                                allFollows[index].isFollowing = true
                            }
                        }
                    }
                    replaceContent(FollowFragment.newInstance(allFollows))
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main) {
                            binding.progressBar.setVisibility(View.GONE)
                        }
                    }
                }
            }, { onError: ApiError ->
                showErrorDialog(R.drawable.info, getString(R.string.something_went_wrong),
                    getString(R.string.check_connection), getString(R.string.try_again), false)
                binding.progressBar.setVisibility(View.GONE)
                onError.toString()
            })
        }, { onError: ApiError ->
            showErrorDialog(R.drawable.info, getString(R.string.something_went_wrong),
                getString(R.string.check_connection), getString(R.string.try_again), false)
            binding.progressBar.setVisibility(View.GONE)
            onError.toString()
        })
    }

    override fun onRefresh() {
        removeFragment("FRG_EMPTY_STATE")
        removeFragment("FRG_LOGIN_PROMPT")
        // The tag read here decides the follow-up: an empty state reloads the list, a login prompt
        // asks for sign-in with an empty callback, and any other tag or null leads to no load.
        val currentFragment = getCurrentFragmentTag()
        if (currentFragment != null) {
            removeFragment(currentFragment)
        }
        when (currentFragment) {
            "FRG_EMPTY_STATE" -> loadFollowList()
            "FRG_LOGIN_PROMPT" -> AuthHelper.requireLogin(this) {}
        }
    }

    override fun initContent() {
        super.initContent()
        binding.headerBar.toolbarTitle.setText(getString(R.string.follow))
        enableHomeNavigation()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back after signing in or out updates the screen, while
        // the flag keeps a signed-in user from fetching again.
        loadFollowData()
    }
}
