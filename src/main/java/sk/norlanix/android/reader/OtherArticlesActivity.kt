/*
 * Shows one section screen built from a SectionData parcel in the launching intent under
 * "SECTION_DATA". initContent reads the parcel, fills the header with its label or icon, and picks
 * one content fragment by testing id, service and subMenuURL in a fixed order. onCreateOptionsMenu
 * reads the same extra again to add the erase menu for "fav", and onOptionsItemSelected finds the
 * bookmarks fragment by the tag initContent gave it. onResume binds the podcast mini player to the
 * footer.
 */
package sk.norlanix.android.reader

import android.os.Build
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.billing.PodcastMiniPlayerController
import app.binding.ContentStubBinding
import app.extensions.isValidUrl
import reader.section.TopSectionFragment
import app.reg.RegSectionFragment
import sk.norlanix.android.reader.data.SectionData
import sk.norlanix.android.reader.fragments.BookmarksFragment
import app.article.MinuteFilterFragment
import app.article.MySmeFragment
import app.article.PodcastsFragment
import app.article.SectionArticlesFragment
import app.article.SectionFragment
import app.article.SubMenuFragment
import app.article.SubMenuFragment2

class OtherArticlesActivity : BindingActivity<ContentStubBinding>(ContentStubBinding::inflate) {

    override fun initContent() {
        super.initContent()

        // The typed getParcelableExtra overload exists only from API 33
        val data = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("SECTION_DATA", SectionData::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("SECTION_DATA") as? SectionData
        }
        // This runs before the title is set, so when an icon is shown the label is still written
        // but its view stays hidden.
        showSectionIcon(data)
        binding.headerBar.toolbarTitle.text = data?.label
        enableHomeNavigation()

        // Branches are tested top to bottom and the first match wins, so an "anzu" section whose
        // id contains "_reg" gets the anzu fragments. A null data fails every test and falls
        // through to SectionFragment.newInstance(null).
        when {
            data?.id == "minute" -> replaceContent(MinuteFilterFragment.newInstance(data))
            data?.id == "my_sme" -> replaceContent(MySmeFragment.newInstance(data))
            data?.id == "fav" -> replaceContentWithTag(BookmarksFragment.create(data), "FRG_BOOKMARKS_ARTICLES")

            data?.id in arrayOf("top") -> replaceContent(TopSectionFragment.create(data))
            data?.id in arrayOf("audio", "podcasts") -> replaceContent(PodcastsFragment())

            data?.service == "anzu" -> {
                // Only a non-null, valid subMenuURL gives the sub-menu fragment; otherwise the
                // plain article list is used.
                if (data.subMenuURL != null && data.subMenuURL.isValidUrl())
                    replaceContent(SubMenuFragment.factory.newInstance(data, data.subMenuURL))
                else replaceContent(SectionArticlesFragment.factory.newInstance(data))
            }

            data?.id?.contains("_reg") == true -> {
                // Overrides the label set above with a fixed string.
                binding.headerBar.toolbarTitle.text = getString(R.string.section_reg)
                replaceContent(RegSectionFragment.create(data))
            }

            // Non-anzu sections with a valid subMenuURL get SubMenuFragment2, not SubMenuFragment.
            data?.subMenuURL != null && data.subMenuURL.isValidUrl() ->
                replaceContent(SubMenuFragment2.newInstance(data, data.subMenuURL))

            else -> replaceContent(SectionFragment.newInstance(data))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The extra is read again here because initContent keeps no copy of it.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("SECTION_DATA", SectionData::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("SECTION_DATA") as? SectionData
        }

        when {
            data?.id == "fav" -> {
                val inflater = menuInflater
                inflater.inflate(R.menu.menu_erase, menu)
                return true
            }
        }
        // Returns true for every section, so the menu is shown; it stays empty unless "fav"
        // inflated the erase item.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_erase_favourites -> {
                // The erase item is only inflated for "fav", whose fragment initContent adds
                // under this tag.
                val fragment2 = supportFragmentManager.findFragmentByTag("FRG_BOOKMARKS_ARTICLES") as BookmarksFragment
                fragment2.resetSelection()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showSectionIcon(data: SectionData?) {
        if (data == null) return
        // A null icon leaves the text title visible and the logo untouched.
        val iconResId = data.iconResId ?: return
        binding.headerBar.toolbarTitle.visibility = View.GONE
        binding.headerBar.mainLogo.visibility = View.VISIBLE
        binding.headerBar.mainLogo.setImageResource(iconResId)
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on each resume keeps the footer player current after returning from another
        // screen.
        PodcastMiniPlayerController.bind(this, binding.footerBar)
    }

}
