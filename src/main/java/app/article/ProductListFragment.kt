/*
 * Shows a list of subscription products read from its arguments, followed by one fixed text row,
 * and turns taps into either a BillingActivity launch or a legal page opened in the browser.
 * Products come in through create and are read back in loadArguments under the same key.
 */
package app.article

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import app.adapters.SubscriptionAdapter
import app.analytics.AnalyticsTracker2
import app.analytics.ApiEndpoints
import app.extensions.openUrl
import app.ui.list.BaseRecyclerFragment
import sk.norlanix.android.reader.BillingActivity
import sk.norlanix.android.reader.BuySubscriptionActivity
import sk.norlanix.android.reader.data.ProductViewData
import sk.norlanix.android.reader.data.RTMParamsData

class ProductListFragment : BaseRecyclerFragment() {

  override fun loadArguments() {
    super.loadArguments()
    val list = mutableListOf<ProductViewData>()
    arguments?.let {
      // The typed overload exists only from API 33; older versions use the deprecated untyped one.
      val productList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getParcelableArrayList("ARG_PRODUCT_SECTION_DATA", ProductViewData::class.java)
      } else {
        @Suppress("DEPRECATION")
        it.getParcelableArrayList<ProductViewData>("ARG_PRODUCT_SECTION_DATA")
      }?.toList()
      productList?.let { section ->
        for (item in section) {
          list.add(item)
        }
      }
    }
    // A trailing text row with no data, added even when the arguments hold no products.
    list.add(ProductViewData("text", null, null, null, null, null, 0))
    // The callback gets a pair whose first value is the row type and whose second is a product id
    // for product rows or a link key for text rows; unknown keys do nothing.
    showContent(SubscriptionAdapter(list, { item ->
      val type = item.first
      if (type == "product") {
        startBillingActivity(item.second as String?)
      } else if (type == "text") {
        when {
          item.second == "terms" -> {
            context?.openUrl(ApiEndpoints.onServer("https://www.publisher.example/terms-of-use.html"))
          }
          item.second == "privacy_policy" -> {
            context?.openUrl(ApiEndpoints.onServer("https://www.publisher.example/privacy-policy.html"))
          }
        }
      }
    }), true, false, false)
  }

  /**
   * A null id does nothing. Article id and tracking params are taken only when the fragment is
   * hosted in BuySubscriptionActivity; otherwise they are sent as null.
   */
  private fun startBillingActivity(productId: String?) {
    productId?.let { id ->
      var articleId: String? = null
      var rtmParams: RTMParamsData? = null
      if (activity is BuySubscriptionActivity) {
        articleId = (activity as BuySubscriptionActivity).articleId
        rtmParams = (activity as BuySubscriptionActivity).rtmParams
      }
      activity?.let {
        val bundle = Bundle().apply {
          putString("product", id)
        }
        AnalyticsTracker2.logEvent(activity, "Click_Predplatne", bundle)
        val intent = Intent(it, BillingActivity::class.java).apply {
          putExtra("PRODUCT_ID", id)
          putExtra("ARTICLE_ID", articleId)
          putExtra("rtm_params", rtmParams)
        }
        it.startActivity(intent)
      }
    }
  }

  companion object ProductListFactory {
    fun create(productList: MutableList<ProductViewData>): ProductListFragment {
      val fragment = ProductListFragment()
      fragment.arguments = bundleOf("ARG_PRODUCT_SECTION_DATA" to productList)
      return fragment
    }
  }
}
