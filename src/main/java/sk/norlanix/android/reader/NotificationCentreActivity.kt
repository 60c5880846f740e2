/*
 * Shows notifications in two pager tabs, each a NotificationListFragment. A load reads the list
 * URL from stored preferences, fetches the articles and converts them to entities. An IO coroutine
 * under storeJob then inserts them into the database. Only after the insert does the main thread
 * hide the progress bar, build the tabs and refresh the menu. A failed fetch puts an empty-state
 * fragment tagged FRG_EMPTY_STATE in place, which onRefresh removes before loading again. The
 * clear menu item shows only on the first tab, and confirming its dialog marks everything on that
 * tab as read.
 */
package sk.norlanix.android.reader

import app.analytics.AnalyticsTracker2
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.PagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import app.extensions.addMidParam
import app.extensions.setNeutralButton
import app.extensions.setPositiveButton
import app.extensions.showDialog
import app.article.EmptyStateFragment
import app.article.NotificationListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.reader.RefreshListener
import app.network.ArticleService
import sk.norlanix.android.reader.data.ApiUrlData
import sk.norlanix.android.reader.room.AppDatabase
import app.entity.NotificationArticleEntity

/**
 * Notification centre screen with tabs for unread and all notifications.
 */
class NotificationCentreActivity :
    BindingActivity<PagerBinding>(PagerBinding::inflate),
    RefreshListener {

    /**
     * Pager adapting class for fragments and their titles.
     */
    private inner class TabsAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        /**
         * addFragment fills fragments and titles in pairs, so the same index in both lists
         * describes one tab.
         */
        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()

        /**
         * Returns the stored instance rather than building a new one, so repeated calls for one
         * position give the same fragment object.
         */
        override fun createFragment(position: Int) = fragments.get(position)

        override fun getItemCount() = fragments.size

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        fun getPageTitle(position: Int): CharSequence = titles.get(position)
    }

    /**
     * Parent of every store coroutine; cancelling it in onDestroy stops pending inserts and the UI
     * updates that follow them.
     */
    private val storeJob = Job()

    /**
     * Loads the notification articles and stores them.
     */
    private fun loadArticles() {
        binding.progressBar.visibility = View.VISIBLE
        val pathString = ApiUrlData.loadFromPreferences()?.pushNotificationsListUrl
        // When the preference or its URL is missing, url stays null and is passed to the service
        // unchanged.
        val url = pathString?.let { it.addMidParam() }
        ArticleService.loadNotificationArticles(url, { articles ->
            val results = articles.map { it.toEntity() }

            // store the articles in the database
            storeArticlesAsync(results)
        }, {
            binding.progressBar.visibility = View.GONE
            replaceAndroidContent(
                EmptyStateFragment.newInstance(
                    R.drawable.vector_no_network,
                    getString(R.string.title_dialog_server_connection),
                    getString(R.string.button_back),
                    getString(R.string.title_dialog_close),
                    true
                ),
                "FRG_EMPTY_STATE"
            )
        })
    }

    /**
     * Asks the user to confirm clearing the notifications.
     */
    private fun showClearDialog() {
        showDialog {
            this.setTitle(R.string.title_clear_notifications)
            this.setMessage(R.string.title_alert_clear_notifications)

            this.setPositiveButton(getString(R.string.button_cancel))

            // Only the neutral button is given an action; the positive button sets just the cancel
            // label.
            this.setNeutralButton(getString(R.string.button_clear_notifications)) {
                notifyCurrentPage()
            }
        }
    }

    /**
     * Marks all notifications read on the first page.
     */
    private fun notifyCurrentPage() {
        val adapter = binding.pager.adapter as? TabsAdapter
        // Position 0 is the unread tab added first in setupTabs, and createFragment returns that
        // stored instance, so markAllRead reaches the fragment held by the adapter.
        val page = adapter?.createFragment(0) as? NotificationListFragment
        page?.markAllRead()
    }

    /**
     * Store articles from a list api response.
     */
    private fun storeArticlesAsync(results: List<NotificationArticleEntity>): Job {
        // The database insert runs on IO; the view changes below must switch back to Main.
        return CoroutineScope(Dispatchers.IO + storeJob).launch {
            AppDatabase.getInstance(this@NotificationCentreActivity)
                .getNotificationDao().insertAll(results)

            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
                // Runs after every successful load, so each refresh installs a new adapter, page
                // callback and mediator on the same pager.
                setupTabs()
                invalidateOptionsMenu() // update the menu status
            }
        }
    }

    /**
     * Setup the pager and tabs after the articles are really fully loaded.
     */
    private fun setupTabs() {
        val adapter = TabsAdapter(this)

        var frag: Fragment? = null

        frag = NotificationListFragment.newInstance(1)
        // Adding order sets the positions: unread is 0 and all is 1, which the menu check and the
        // analytics names rely on.
        adapter.addFragment(frag, getString(R.string.unread_only))
        frag = NotificationListFragment.newInstance(2)
        adapter.addFragment(frag, getString(R.string.all_notifications))

        // create a pager & a mediator to manage the tabs
        val pager = binding.pager
        pager.offscreenPageLimit = 1
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Changing page reruns onPrepareOptionsMenu, so the clear item appears or hides to
                // match the new tab.
                invalidateOptionsMenu()

                // track the screen here
                AnalyticsTracker2.trackScreenAsync(
                    this@NotificationCentreActivity, if (position == 0)
                        "Notifikačné centrum-neprečítané" else
                        "Notifikačné centrum-všetky"
                )
            }
        })

        val mediator = TabLayoutMediator(
            binding.tabBar.tabLayout, pager!!
        ) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }

        // attach pager and tabs
        mediator.attach()

        // track the initial screen
        AnalyticsTracker2.trackScreenAsync(
            this, "Notifikačné centrum-neprečítané"
        )
    }

    override fun onRefresh() {
        removeFragment("FRG_EMPTY_STATE")
        loadArticles()
    }

    override fun onDestroy() {
        storeJob.cancel()
        super.onDestroy()
    }

    override fun initContent() {
        super.initContent()

        binding.tabBar.titleTv.text = getString(R.string.title_notifications_centre)
        enableHomeNavigation()
        loadArticles()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_notification_centre, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear_notifications_centre) {
            showClearDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.getItem(0)
        // Only the first item in the menu is toggled; it is visible just while page 0, the unread
        // tab, is current.
        item?.isVisible = (binding.pager.currentItem == 0)
        return true
    }
}
