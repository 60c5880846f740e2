/*
 * Shows either a login prompt or a two-tab pager (followed sections and saved articles), chosen
 * again on every resume from the login state. On login, setupTabs counts favorites off the main
 * thread and then builds the pager once; savedTabsLoaded keeps later resumes from rebuilding it
 * until a logout resets the flag. The saved-articles tab title carries the favorites count. It is
 * refreshed from the database on each resume and from EventBus notifications received between
 * onStart and onStop.
 */
package app.article

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.analytics.AnalyticsTracker2
import app.analytics.AuthHelper
import app.binding.DialogBinding
import app.events.SavedArticlesCountNotification
import app.extensions.getDrawableCompat
import app.ui.list.BaseBindingFragment
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.data.AuthData
import sk.norlanix.android.reader.data.SectionData
import sk.norlanix.android.reader.databinding.FragmentMySmeBinding
import sk.norlanix.android.reader.room.AppDatabase

class MySmeFragment : BaseBindingFragment<FragmentMySmeBinding>(BindingInflater) {

  /*companion - start*/
  companion object {
    /**
     * The section is stored under "SECTION_DATA", which setupViews reads back; a null section is
     * allowed, and then no saved-articles tab is added.
     */
    fun newInstance(sectionData: SectionData?): MySmeFragment {
      return MySmeFragment().apply {
        arguments = bundleOf("SECTION_DATA" to sectionData)
      }
    }
  }
  /*companion - end*/

  /*members - start*/
  private var sectionData: SectionData? = null
  /**
   * True once tab setup has been launched for the current logged-in period; cleared on logout so
   * the tabs are built again after the next login.
   */
  private var savedTabsLoaded = false
  /*members - end*/

  /*initialization - start */
  override fun setupViews() {
    sectionData = arguments?.run {
      // API 33 and up uses the typed lookup; older versions use the untyped call with a safe cast,
      // so a value of the wrong type becomes null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable("SECTION_DATA", SectionData::class.java)
      } else {
        @Suppress("DEPRECATION")
        getParcelable("SECTION_DATA") as? SectionData
      }
    }
  }
  /*initialization - end */

  /*lifecycle events - start*/
  override fun onResume() {
    super.onResume()

    if (AuthData.isLoggedIn()) {
      binding.infoContainer.visibility = View.GONE
      binding.tabBar.tabLayout.visibility = View.VISIBLE

      // Tabs are also rebuilt when the pager has no adapter, even if the flag is already set.
      if (!savedTabsLoaded || binding.pager.adapter == null) {
        // The flag is set before the asynchronous setup finishes, so a quick second resume does
        // not launch another build.
        savedTabsLoaded = true
        setupTabs()
      }
    } else {
      savedTabsLoaded = false
      binding.tabBar.tabLayout.visibility = View.GONE
      showLoginPrompt()
    }

    // Count the saved articles off the main thread, then update the tab title
    CoroutineScope(Dispatchers.Default).launch {
      val savedArticlesCount = context?.let { AppDatabase.getInstance(it).getFavoritesDao().getCount() }
      savedArticlesCount?.let {
        withContext(Dispatchers.Main) {
          // The view can be destroyed while the query runs, so binding is touched only while a
          // view exists.
          if (view == null) return@withContext
          // Index 1 is the saved-articles tab; if it is missing (no section, or tabs not yet
          // attached), getTabAt gives null and nothing changes. A count of 3 gives "Uložené články
          // (3)".
          binding.tabBar.tabLayout.getTabAt(1)?.text = "Uložené články (${savedArticlesCount})"
        }
      }
    }

    AnalyticsTracker2.trackScreenAsync(activity, sectionData?.label)
  }

  /**
   * The count is read first so the saved tab is created with its title already filled in.
   */
  private fun setupTabs() = CoroutineScope(Dispatchers.IO).launch {
    val savedArticlesCount = context?.let { AppDatabase.getInstance(it).getFavoritesDao().getCount() }

    withContext(Dispatchers.Main) {
      if (view == null) return@withContext
      // If the activity is gone, the adapter is null, no pages are added, and the pager is given a
      // null adapter.
      val pagerAdapter = activity?.let { PagerAdapter(it) }
      pagerAdapter?.add(
          FollowingFragment.Factory.newInstance(),
          "Odoberané"
      )
      sectionData?.let {
        pagerAdapter?.add(
            SectionFragment2.FACTORY.newInstance(it),
            "Uložené články (${savedArticlesCount})"
        )
      }
      binding?.let { pagerBinding ->
        pagerBinding.pager.adapter = pagerAdapter

        // Tab titles are taken by position from the labels stored in the adapter, so add order
        // sets tab order.
        TabLayoutMediator(pagerBinding.tabBar.tabLayout, pagerBinding.pager) { tab, position ->
          tab.text = pagerAdapter?.getPageTitle(position)
        }.attach()
      }
    }
  }

  private fun showLoginPrompt() {
    binding?.let { pagerBinding ->
      if (pagerBinding.infoContainer.parent != null) {
        val stubBinding = DialogBinding.bind(pagerBinding.infoContainer.inflate())
        stubBinding.iconView.setImageDrawable(context?.let { it.getDrawableCompat(R.drawable.notification) })
        stubBinding.messageView.text = getString(R.string.follow_section_not_logged_in_short_message)
        stubBinding.footerView.text = getString(R.string.follow_section_not_logged_in_short_submessage)
        stubBinding.positiveButton.text = getString(R.string.mylogin_signup_later_btn)
        stubBinding.positiveButton.setOnClickListener { onLoginClick(it) }
        stubBinding.negativeButton.visibility = View.GONE
      } else {
        pagerBinding.infoContainer.visibility = View.VISIBLE
      }
    }
  }
  /*lifecycle events - end*/

  /*callbacks - start*/
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: SavedArticlesCountNotification?) {
    // Null events are ignored.
    event?.let {
      binding.tabBar.tabLayout.getTabAt(1)?.text = "Uložené články (${it.count})"
    }
  }
  /*callbacks - end*/

  /*user actions - start*/
  private fun onLoginClick(@Suppress("UNUSED_PARAMETER") v: View) {
    // The login callback is empty; the tabs appear through onResume once the user returns logged
    // in.
    AuthHelper.requireLogin(activity) {}
    AnalyticsTracker2.logEvent(context, "Tap_Moje_Sme_Login", Bundle())
  }
  /*user actions - end*/

  /*nested classes - start*/
  private object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMySmeBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentMySmeBinding {
      return FragmentMySmeBinding.inflate(p1, p2, p3)
    }

  }

  /**
   * Tied to the view lifecycle, so it must be created only while a view exists. createFragment
   * returns the same stored instance for a position rather than a new one.
   */
  inner class PagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
    private val pages = mutableListOf<Fragment>()
    private val pageLabels = mutableListOf<String>()

    fun add(fragment: Fragment, label: String) {
      pages.add(fragment)
      pageLabels.add(label)
    }

    fun getPageTitle(position: Int): CharSequence {
      return pageLabels[position]
    }

    override fun getItemCount(): Int {
      return pages.size
    }

    override fun createFragment(position: Int): Fragment {
      return pages[position]
    }
  }
  /*nested classes - end*/

  override fun onStart() {
    super.onStart()
    // Registration lasts from start to stop, so onMessageEvent runs only while the view exists and
    // binding can be used.
    EventBus.getDefault().register(this);
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this);
  }
}
