/*
 * Shows the available subscriptions in two tabs, monthly and yearly, built from billing product
 * details. Each time content is initialised, the progress bar appears and BillingManager is asked
 * for the listed product ids. The success handler makes two passes. The first pass, over monthly
 * products, records twelve times each monthly price under the matching yearly id. The second pass,
 * over yearly products, reads that figure back as the yearly row's old price. The pager, its tabs
 * and the hiding of the progress bar then happen on the main dispatcher.
 */
package sk.norlanix.android.reader

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.analytics.AnalyticsTracker2
import app.article.ProductListFragment
import app.billing.BillingManager
import app.binding.PagerBinding
import app.extensions.parsePeriodDays
import app.extensions.removeSmeSuffix
import com.android.billingclient.api.ProductDetails
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.norlanix.android.reader.data.ProductViewData
import sk.norlanix.android.reader.data.RTMParamsData
import java.util.Currency

class BuySubscriptionActivity :
    BindingActivity<PagerBinding>(PagerBinding::inflate) {

    /**
     * Products are sorted into tabs by whether their id contains "month" or "year", so a new id
     * must contain one of these words to be shown.
     */
    private val subscriptionProductIds = listOf(
        "sk.norlanix.premiumnoad.month",
        "sk.norlanix.premiumnoad.year",
        "sk.norlanix.premium.month",
        "sk.norlanix.premium.year",
        "sk.norlanix.app.standard.month",
        "sk.norlanix.app.standard.year"
    )
    /**
     * Read from the launching intent on every access; null when the extra is absent.
     */
    val articleId: String?
        get() = intent.getStringExtra("ARTICLE_ID")

    /**
     * API 33 and later use the typed lookup, while older versions use the untyped one with a safe
     * cast, so an extra of another type yields null.
     */
    val rtmParams: RTMParamsData?
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("rtm_params", RTMParamsData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("rtm_params") as? RTMParamsData
            }

    override fun onResume() {
        super.onResume()
        // There is no return after finish(), so the analytics calls below still run on this
        // resume.
        if (BillingManager.clearSubscription()) {
            finish()
        }
        AnalyticsTracker2.apply {
            trackScreenAsync(this@BuySubscriptionActivity, "Predplatné-popup")
            logEvent(this@BuySubscriptionActivity, "Show_Predplatne", Bundle())
        }
        AnalyticsTracker2.initAnalytics(this@BuySubscriptionActivity)
    }

    override fun initContent() {
        super.initContent()
        binding.tabBar.titleTv.text = getString(R.string.subscription_title)
        enableHomeNavigation()
        loadProducts()

    }

    override fun onSupportNavigateUp(): Boolean {
        AnalyticsTracker2.logEvent(this, "Close_Predplatne", Bundle())
        return super.onSupportNavigateUp()
    }

    private fun loadProducts() {
        binding.progressBar.visibility = View.VISIBLE
        // Failures are ignored, and the progress bar stays visible because only the success path
        // hides it.
        val detailsErrorHandler: () -> Unit = {}

        val detailsHandler: (List<ProductDetails>) -> Unit = { productDetailsList ->

            val pdDataMonth = arrayListOf<ProductViewData>()
            val pdDataYear= arrayListOf<ProductViewData>()
            val priceYearMap = mutableMapOf<String, String>()
            productDetailsList.forEach { pd ->
                var textMonth = "-"
                val productId = pd.productId
                if (productId.contains("month")) {
                    // The first offer supplies both phases: its last phase is taken as the regular
                    // price and its first phase as a possible free trial.
                    val pricingPhase = pd.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
                    val trialPhase = pd.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    // A trial counts only when the first phase costs 0 micros; its ISO 8601
                    // period, for example "P7D", is turned into days by parsePeriodDays.
                    val trialDays = if (trialPhase != null&&trialPhase.priceAmountMicros==0L) {
                        trialPhase.billingPeriod?.let{ it.parsePeriodDays()}
                    } else {
                        null
                    }
                    if (pricingPhase != null) {
                        val price = pricingPhase.priceAmountMicros
                        val currencyCode = pricingPhase.priceCurrencyCode
                        // Currency.getInstance throws IllegalArgumentException for a code it does
                        // not recognise, and nothing here catches it.
                        val currency = Currency.getInstance(currencyCode)
                        val currencySymbol = currency.symbol
                        //for year price is multiple of month price
                        val priceYear = String.format("%.2f",(price/1_000_000.0f)*12)+" "+currencySymbol
                        textMonth = pricingPhase.formattedPrice
                        // The standard monthly plan is kept out of the monthly tab, but its price
                        // still feeds the standard yearly old price below.
                        if (productId != "sk.norlanix.app.standard.month") {
                            pdDataMonth.add(
                                ProductViewData(
                                    "product",
                                    productId,
                                    pd.name.removeSmeSuffix(),
                                    textMonth,
                                    null,
                                    if (pricingPhase.billingPeriod == "P1M") getString(R.string.payment_period_1_month) else getString(R.string.payment_period_3_months),
                                    trialDays
                                )
                            )
                        }
                        // The entry is stored under the yearly id so that the second pass can find
                        // it with a direct lookup.
                        when(productId){
				               "sk.norlanix.premiumnoad.month" -> priceYearMap["sk.norlanix.premiumnoad.year"] = priceYear
				               "sk.norlanix.premium.month" -> priceYearMap["sk.norlanix.premium.year"] = priceYear
				               "sk.norlanix.app.standard.month" -> priceYearMap["sk.norlanix.app.standard.year"] = priceYear
					     }
                    }

                }
            }
            productDetailsList.forEach { pd->
    				var textYear = "-"
                var oldPrice : String?
                val productId = pd.productId
                if (productId.contains("year")) {
                    // The yearly price comes from the last offer's last phase, while the trial is
                    // still read from the first offer.
                    val pricingPhase = pd.subscriptionOfferDetails?.lastOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
                    val trialPhase = pd.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    val trialDays = if (trialPhase != null&&trialPhase.priceAmountMicros==0L) {
                        trialPhase.billingPeriod?.let{ it.parsePeriodDays()}
                    } else {
                        null
                    }
                    if (pricingPhase != null) {
                        
                        // The lookup gives null when the matching monthly product was not returned
                        // or had no pricing phase. Yearly ids not listed here get "-".
                        when(productId){
				               "sk.norlanix.premiumnoad.year" -> oldPrice = priceYearMap["sk.norlanix.premiumnoad.year"]
				               "sk.norlanix.premium.year" -> oldPrice = priceYearMap["sk.norlanix.premium.year"]
				               "sk.norlanix.app.standard.year" -> oldPrice = priceYearMap["sk.norlanix.app.standard.year"]
                            else -> oldPrice = "-"
					     }

                        textYear = pricingPhase.formattedPrice
                        // Every yearly product with a pricing phase is added, including the
                        // standard plan. Any period other than "P1M" is labelled as three months.
                        pdDataYear.add(
                            ProductViewData(
                                "product",
                                productId,
                                pd.name.removeSmeSuffix(),
                                textYear,
                                oldPrice,
                                if (pricingPhase.billingPeriod == "P1M") getString(R.string.payment_period_1_month) else getString(R.string.payment_period_3_months),
                                trialDays
                            )
                        )
                    }

                }
            }

            CoroutineScope(Dispatchers.Main).launch {
                // The tab UI is built inside a main-dispatcher coroutine, so this block does not
                // depend on which thread runs the handler.
                val adapter = TabsAdapter(this@BuySubscriptionActivity).apply {
                    addFragment(ProductListFragment.create(pdDataMonth), getString(R.string.subscription_month))
                    addFragment(ProductListFragment.create(pdDataYear), getString(R.string.subscription_year))
                }
                // Fragments and titles are added before the adapter is attached, so the pager sees
                // both pages from the start.
                binding.pager.adapter = adapter

                // attach tabs to pager
                TabLayoutMediator(binding.tabBar.tabLayout, binding.pager) { tab, position ->
                    tab.text = adapter.getPageTitle(position)
                }.attach()
                // This is the only place that hides the progress bar.
                binding.progressBar.visibility = View.GONE
            }
        }
        // The call returns at once; the handlers run when the billing query completes.
        BillingManager.queryProducts(
            this,
            subscriptionProductIds,
            detailsHandler,
            detailsErrorHandler
        )
    }

    /**
     * Holds fragments created in advance and hands them out by position instead of creating them
     * in createFragment. Fragments and titles share indices because addFragment appends to both
     * lists together.
     */
    inner class TabsAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        /**
         * Throws IndexOutOfBoundsException for a position with no title added.
         */
        fun getPageTitle(position: Int): CharSequence = titles[position]
    }


}
