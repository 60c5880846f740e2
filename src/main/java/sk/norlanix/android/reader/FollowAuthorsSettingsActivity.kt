/*
 * Shows authors to follow. It fetches board follows, marks those whose followId is among the
 * stored follows, and puts two extra entries in front. The list then goes to a FollowFragment that
 * replaces the content. A progress bar is shown before the fetch and hidden once the fragment is
 * set or the fetch fails. initContent starts the first load and onRefresh repeats it.
 */
package sk.norlanix.android.reader

import android.view.LayoutInflater
import android.view.View
import app.article.FollowFragment
import app.binding.ContentStubBinding
import app.billing.FollowManager
import app.reader.RefreshListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sk.norlanix.android.reader.data.ApiError
import sk.norlanix.android.reader.data.FollowData

class FollowAuthorsSettingsActivity : BindingActivity<ContentStubBinding>(ViewBindingFactory), RefreshListener {

    companion object {
        private object ViewBindingFactory : (LayoutInflater) -> ContentStubBinding {
            override fun invoke(p1: LayoutInflater): ContentStubBinding {
                return ContentStubBinding.inflate(p1)
            }
        }
    }

    private fun loadFollowData() {
        val progressBar: View = binding.progressBar
        progressBar.setVisibility(View.VISIBLE)

        // Stored follows are read only after the fetch succeeds, and flags are set on the fetched
        // items themselves; a null stored set leaves every item unmarked.
        FollowManager.fetchBoardFollows({ onSuccess: List<FollowData>? ->
            FollowManager.loadStoredFollows(this) { storedFollows ->
                if (storedFollows != null) {
                    onSuccess?.let {
                        for ((index, item) in it.withIndex()) {
                            if (storedFollows.contains(item.followId)) {
                                it[index].isFollowing = true
                            }
                        }
                    }
                }
                // The copy holds the same item objects, so flags set above carry over; if the
                // fetch gave null, the list stays null and null is passed to the fragment.
                val followList: MutableList<FollowData>? = onSuccess?.toMutableList()
                // With these two entries at indexes 0 and 1, the first fetched author moves to
                // index 2.
                followList?.add(0, FollowData(null, getString(R.string.ok), null, null, null, null, null, null, null, 4))
                followList?.add(1, FollowData(null, getString(R.string.hide_options), null, null, null, null, null, null, null, 2))
                replaceContent(FollowFragment.newInstance(followList))
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.Main) {
                        binding.progressBar.setVisibility(View.GONE)
                    }
                }
            }
        }, { onError: ApiError ->
            showErrorDialog(R.drawable.info, getString(R.string.something_went_wrong),
                getString(R.string.check_connection_authors), getString(R.string.try_again), false)
            binding.progressBar.setVisibility(View.GONE)
            onError.toString()
        })
    }

    override fun onRefresh() {
        // Drops the empty-state fragment before reloading so the new list takes its place.
        removeFragment("FRG_EMPTY_STATE")
        loadFollowData()
    }

    override fun initContent() {
        super.initContent()
        binding.headerBar.toolbarTitle.setText(getString(R.string.choose_autors))
        enableHomeNavigation()
        loadFollowData()
    }

    override fun onResume() {
        super.onResume()
    }
}
