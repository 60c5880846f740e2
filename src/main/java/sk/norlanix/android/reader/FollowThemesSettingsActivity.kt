/*
 * Shows the topics the user can follow, marks the ones already followed, and adds two extra
 * entries at the top. Loading starts from initContent and again from onRefresh, which first
 * removes the fragment tagged FRG_EMPTY_STATE. Each load shows the progress bar, fetches the topic
 * follows, then reads the stored follow ids before building the FollowFragment. A failed fetch
 * shows an error dialog instead.
 */
package sk.norlanix.android.reader

import android.view.View
import app.binding.ContentStubBinding
import app.billing.FollowManager
import app.article.FollowFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.reader.RefreshListener
import sk.norlanix.android.reader.data.FollowData

class FollowThemesSettingsActivity :
    BindingActivity<ContentStubBinding>(ContentStubBinding::inflate),
    RefreshListener {

    override fun initContent() {
        super.initContent()

        binding.headerBar.toolbarTitle.text = getString(R.string.title_followed_topics)

        enableHomeNavigation()
        loadThemes()
    }

    override fun onRefresh() {
        removeFragment("FRG_EMPTY_STATE")
        loadThemes()
    }

    private fun loadThemes() {
        binding.progressBar.visibility = View.VISIBLE

        FollowManager.fetchTopicFollows(onSuccess = { columns ->
            FollowManager.loadStoredFollows(this) { ids ->
                // mark the topics the user already follows
                if (ids != null) {
                    // Stored ids are strings, so each followId is compared through toString; a
                    // null ids list leaves every topic unmarked.
                    columns?.forEachIndexed { index, topic ->
                        if (ids.contains(topic.followId.toString())) {
                            columns[index].isFollowing = true
                        }
                    }
                }

                // The copy is made after marking, so the isFollowing flags carry into it; a null
                // columns leaves columns2 null, and the fragment then receives null.
                val columns2 = columns?.toMutableList()
                // The two extra entries take positions 0 and 1, so the fetched topics start at
                // index 2 in the list given to the fragment.
                columns2?.add(0,
                    FollowData(null, getString(R.string.title_followed_topics_all),
                        null, null, null, null, null, null, null, 4))
                columns2?.add(1,
                    FollowData(null, getString(R.string.title_followed_topics_none),
                        null, null, null, null, null, null, null, 2))

                replaceContent(FollowFragment.newInstance(columns2))

                // The progress bar is hidden from a coroutine that switches to the main thread.
                CoroutineScope(Dispatchers.Default).launch {
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }, onFailure = { error ->
            showErrorDialog(
                R.drawable.vector_no_network,
                getString(R.string.title_dialog_server_connection),
                getString(R.string.button_retry),
                getString(R.string.title_dialog_close),
                false)
            binding.progressBar.visibility = View.GONE
            error.toString()
        })
    }

    override fun onResume() {
        super.onResume()
    }
}
