/*
 * Runs one subscription purchase on a dimmed screen that closes itself when the purchase ends.
 * initContent reads the product, referrer, article and RTM extras from the intent. It then
 * connects a BillingClient, queries the product's subscription details and launches the billing
 * flow. The result comes back through handlePurchaseUpdate, which posts the purchase to
 * SubscriptionClient, acknowledges it if needed, logs an event chosen by the referrer and shows a
 * success dialog. Every failure shows a toast and ends in disconnectAndFinish, so the connection
 * is closed before the activity finishes.
 */
package sk.norlanix.android.reader

import app.analytics.AnalyticsTracker2
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.billing.BillingManager
import app.binding.ProgressFrameBinding
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import app.extensions.setNeutralButton
import app.extensions.showDialog
import app.extensions.showToast as showContextToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.SubscriptionClient
import sk.norlanix.android.reader.data.PurchaseBody
import sk.norlanix.android.reader.data.RTMParamsData

class BillingActivity : BindingActivity<ProgressFrameBinding>({ ProgressFrameBinding.inflate(it) }) {
    // Assigned only in connectBillingClient. The missing-product path in initContent finishes
    // before this is ever set, which is why endBillingConnection checks isInitialized.
    private lateinit var billingClient: BillingClient
    // Kept as fields because handlePurchaseUpdate runs later from the purchases listener and needs
    // these values for the PurchaseBody.
    private var articleId: String? = null
    private var rtmParams: RTMParamsData? = null

    private fun connectBillingClient(onSuccess: () -> Unit, onError: () -> Unit) {
        // The listener is registered before the connection starts, so every purchase result from
        // launchBillingFlow reaches handlePurchaseUpdate.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(
                PurchasesUpdatedListener { billingResult, list ->
                    handlePurchaseUpdate(billingResult, list)
                }
            ).build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // 0 is BillingResponseCode.OK. Any other setup code goes to onError, which in
                // initContent shows a toast and finishes.
                if (billingResult.responseCode ==  0) {
                    onSuccess()
                } else {
                    // error state
                    onError()
                }
            }

            // No reconnect is attempted: a lost connection is ended and treated as an error, so
            // the activity closes.
            override fun onBillingServiceDisconnected() {
                endBillingConnection()
                onError()
            }
        })
    }

    private fun handlePurchaseUpdate(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // 1 is USER_CANCELED and 7 is ITEM_ALREADY_OWNED. Each shows its own message and closes
        // the activity.
        if (billingResult.responseCode == 1) {
            val message = getString(R.string.alert_purchase_canceled_message)
            showToast(message)
            disconnectAndFinish()
        } else if (billingResult.responseCode == 7) {
            val message = getString(R.string.alert_purchase_item_already_own)
            showToast(message)
            disconnectAndFinish()
        } else if (billingResult.responseCode == 0 && list != null) {
            // Only the first purchase and its first product id are used for the server call and
            // the analytics event.
            val purchase = list.first()
            val product = purchase.products.first()

            // The purchase JSON goes to the server first. Acknowledgement and the success dialog
            // happen only inside its onSuccess callback.
            SubscriptionClient.purchase(
                context = this,
                body = PurchaseBody(
                    listOf(purchase.originalJson),
                    articleId,
                    rtmParams,
                ),
                onSuccess = { data ->
                    if (purchase.purchaseState == 1) {
                        // Purchase state 1 is PURCHASED. A purchase in any other state, such as
                        // pending, falls to the failure toast. An already acknowledged purchase
                        // skips straight to logging and the dialog.
                        if (!purchase.isAcknowledged) {
                            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                            billingClient.acknowledgePurchase(params.build()) {
                                if (billingResult.responseCode == 0) {
                                    purchase.orderId
                                    // The account identifier read here is the referrer that
                                    // launchBillingFlow stored in the flow params.
                                    logEvent(product, purchase.accountIdentifiers?.obfuscatedAccountId)
                                    showRestoreDialog(data?.message)
                                }
                            }
                        } else {
                            logEvent(product, purchase.accountIdentifiers?.obfuscatedAccountId)
                            showRestoreDialog(data?.message)
                        }
                    } else {
                        val message = getString(R.string.alert_unknown_billing_failed_message)
                        showToast(message)
                        disconnectAndFinish()
                    }
                },
                onError = {
                    val message = getString(R.string.alert_unknown_billing_failed_message)
                    showToast(message)
                    disconnectAndFinish()
                }
            )
        } else {
            // Any response code other than OK, USER_CANCELED or ITEM_ALREADY_OWNED, or OK with a
            // null list, lands here.
            val message = getString(R.string.alert_unknown_billing_failed_message)
            showToast(message)
            disconnectAndFinish()
            billingResult.toString()
        }
    }

    private fun endBillingConnection() {
        // endConnection is called only on a client that exists and is connected. This lets
        // disconnectAndFinish be called from any path, including before connecting.
        if (::billingClient.isInitialized && billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    private fun disconnectAndFinish() {
        endBillingConnection()
        finish()
    }

    // Only the two referrers below log an event. Any other value, including the default "0" from
    // initContent, logs nothing.
    private fun logEvent(product: String, referrer: String?) {
        when (referrer) {
            "ref_disable_ad" ->
                AnalyticsTracker2.logEvent(
                    this,
                    "Click_Vypnut_Reklamu",
                    Bundle().apply { putString("product", product) }
                )
            "ref_podcast" -> {
                AnalyticsTracker2.logEvent(
                    this,
                    "Promo_Banner_New_Premium_Subscription",
                    Bundle()
                )
            }
        }
    }

    private fun queryProductDetails(
        productId: String,
        onFetchDone: (ProductDetails) -> Unit,
        onFetchError: () -> Unit
    ) {
        // "subs" is BillingClient.ProductType.SUBS, so only subscription products are looked up.
        val product =
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType("subs")
                .build()

        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product))

        billingClient.queryProductDetailsAsync(params.build()) { billingResult, productDetailsList ->
            onProductDetailsFetched(onFetchDone, onFetchError, billingResult, productDetailsList)
        }
    }

    private fun onProductDetailsFetched(
        onFetchDone: (ProductDetails) -> Unit,
        onFetchError: () -> Unit,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // Success needs an OK code and at least one result. For example, an OK code with an empty
        // list still goes to onFetchError.
        if (billingResult.responseCode == 0 && productDetailsList.isNotEmpty()) {
            val productDetails = productDetailsList.first()
            onFetchDone(productDetails)
        } else {
            onFetchError()
        }
    }

    private fun showRestoreDialog(message: String?) {
        // Runs on the main dispatcher, so the dialog is built on the UI thread whichever thread
        // the billing callback uses.
        CoroutineScope(Dispatchers.Main).launch {
            showDialog {
                setTitle(getString(R.string.subscription_success_dialog_title))
                setMessage(message)
                // Both the continue button and dismissing the dialog lead to clearDataAndFinish.
                setNeutralButton(getString(R.string.dialog_continue)) { clearDataAndFinish() }
                setOnDismissListener { clearDataAndFinish() }
            }
        }
    }

    private fun clearDataAndFinish() {
        // Subscribers are notified before the connection is closed and the activity finishes.
        BillingManager.notifySubscribed()
        disconnectAndFinish()
    }

    private fun launchBillingFlow(productDetails: ProductDetails, referrer: String) {
        // Uses the first subscription offer's token. No offers, or an empty token, gives the
        // unable-to-get toast and closes the activity.
        val offer = productDetails.subscriptionOfferDetails?.first()?.offerToken
        if (offer?.isNotEmpty() == true) {
            val productParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offer)
                    .build()
            // The referrer travels in the account identifier field, so handlePurchaseUpdate can
            // pass it to logEvent after the purchase.
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams))
                .setObfuscatedAccountId(referrer)
                .build()
            // launching of purchase dialog
            billingClient.launchBillingFlow(this, flowParams)
        } else {
            showToast(getString(R.string.alert_unable_to_get_subscription))
            disconnectAndFinish()
        }
    }

    private fun showToast(message: String) {
        // Posted to the main dispatcher so toasts from billing callbacks show on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            this@BillingActivity.showContextToast(message)
        }
    }

    override fun initContent() {
        super.initContent()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // An alpha of 100 out of 255 over black dims whatever is behind this activity.
        binding.contentFrame.setBackgroundColor(Color.argb(100, 0, 0, 0))
        val referrer = intent.getStringExtra("PRODUCT_BUY_REFERRER") ?: "0"
        val productId = intent.getStringExtra("PRODUCT_ID")
        articleId = intent.getStringExtra("ARTICLE_ID")
        // On API 33 and above the typed getParcelableExtra is used. Older versions read an untyped
        // Parcelable and cast it, which yields null if the extra has another type.
        rtmParams = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("rtm_params", RTMParamsData::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("rtm_params") as? RTMParamsData
        }

        // Without a product id the activity closes at once and never connects, so billingClient
        // stays uninitialized.
        if (productId != null) {
            connectBillingClient(
                onSuccess = {
                    queryProductDetails(
                        productId = productId,
                        onFetchDone = {
                            launchBillingFlow(it, referrer)
                        },
                        onFetchError = {
                            showToast(getString(R.string.alert_unable_to_get_subscription))
                            disconnectAndFinish()
                        }
                    )
                },
                onError = {
                    showToast(getString(R.string.alert_unable_to_get_subscription))
                    disconnectAndFinish()
                }
            )
        } else {
            showContextToast(getString(R.string.alert_unable_to_get_subscription))
            disconnectAndFinish()
            return
        }
    }

    // Back does nothing, so the activity closes only through the finish paths above.
    override fun onBackPressed() {
        // Back presses are ignored
    }
}
