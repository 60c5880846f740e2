/*
 * Wraps the Play Billing client for subscription products and keeps a sticky EventBus event as the
 * subscribed flag. queryProducts and restorePurchases both go through connect, which reuses a
 * ready client or builds and connects a new one. They then run their query in its success callback
 * and end the connection when finished. Failures show a toast through launchShowMessage and then
 * call the caller's error callback. Restored history records are passed to
 * SubscriptionClient.purchase.
 */
package app.billing

import android.content.Context
import app.events.SubscriptionEvent
import app.extensions.showToast
import app.network.SubscriptionClient
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import sk.norlanix.android.reader.R
import sk.norlanix.android.reader.data.PurchaseBody

object BillingManager {

    /**
     * One shared client; connect replaces it whenever it is missing or not ready, so after
     * endConnection the next call builds a fresh one.
     */
    private var billingClient: BillingClient? = null

    /**
     * Returns true only when a subscribed event was present and has now been removed, and false
     * when there was nothing to clear.
     */
    fun clearSubscription(): Boolean {
        if (EventBus.getDefault().getStickyEvent(SubscriptionEvent::class.java) == null)
            return false
        EventBus.getDefault().removeStickyEvent(SubscriptionEvent::class.java)
        return true
    }

    private fun connect(ctx: Context, callback: () -> Unit, errorCallback: () -> Unit) {
        if (billingClient != null) {
            if (billingClient!!.isReady) { //already connected
                callback()
                return
            }
        }

        // purchase updates are ignored
        billingClient =
            BillingClient.newBuilder(ctx).enablePendingPurchases().setListener { _, _ -> }.build()

        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    callback()
                } else
                    errorCallback()
            }

            // A lost connection closes the client and reports through errorCallback; the next
            // connect then builds a new client.
            override fun onBillingServiceDisconnected() {
                endConnection()
                errorCallback()
            }
        })
    }

    private fun endConnection() {
        if (billingClient?.isReady == true)
            billingClient?.endConnection()
    }

    fun queryProducts(context: Context, productIdList: List<String>, onSuccess: (List<ProductDetails>) -> Unit, onError: () -> Unit) {
        connect(
            context,
            {
                val skuList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
                for (sku in productIdList)
                    skuList.add(
                        QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.ProductType.SUBS).build()
                    )

                // An empty productIdList ends the connection and calls onError without running a
                // query or showing a toast.
                if (skuList.isNotEmpty()) {
                    val queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder().setProductList(skuList)

                    billingClient!!.queryProductDetailsAsync(queryProductDetailsParams.build()) { billingResult, productDetailsList ->

                        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                            launchShowMessage(context, context.getString(R.string.app_general_error))
                            onError()
                        } else {
                            // An OK response with no products is treated like a failure, with the
                            // same general error toast.
                            if (productDetailsList.isNotEmpty())
                                onSuccess(productDetailsList)
                            else {
                                launchShowMessage(context, context.getString(R.string.app_general_error))
                                onError()
                            }
                        }
                        // Runs after either outcome, so each product query holds the connection
                        // only for its one request.
                        endConnection()

                    }
                } else {
                    endConnection()
                    onError()
                }

            },
            {
                launchShowMessage(context, context.getString(R.string.app_general_error)) //no connection
                onError()
            }
        )
    }

    fun notifySubscribed() {
        // Posting it sticky keeps the event stored, so subscribers registered later still receive
        // it and clearSubscription can find it.
        EventBus.getDefault().postSticky(SubscriptionEvent())
    }

    fun restorePurchases(
        context: Context,
        onRestore: (message: String?) -> Unit,
        onNoProducts: () -> Unit,
        onError: () -> Unit
    ) {
        connect(
            context,
            {
                val queryPurchasesParams =
                    QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                // Only subscription history is read; a non-OK result, a null list and an empty
                // list all count as nothing to restore.
                billingClient!!.queryPurchaseHistoryAsync(queryPurchasesParams.build()) { billingResult, purchases ->
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null || purchases.isEmpty()) {
                        launchShowMessage(context, context.getString(R.string.success_restore_empty))
                        onNoProducts()
                    } else {
                        val tokens = mutableListOf<String>()
                        for (purchase in purchases)
                            // The full original JSON of each record is collected; for example, two
                            // records give a two-element list, and the other two PurchaseBody
                            // fields are null.
                            tokens.add(purchase.originalJson)
                        val body = PurchaseBody(tokens, null, null)

                        // onRestore gets the message of the returned purchase data, or null when
                        // that data is null.
                        SubscriptionClient.purchase(context, body, { purchaseData ->
                            onRestore(purchaseData?.message)
                        }, {
                            launchShowMessage(context, context.getString(R.string.paywall_error))
                            onError()
                        })

                    }
                    // The connection ends as soon as the history result is handled, without
                    // waiting for the SubscriptionClient callbacks.
                    endConnection()
                }
            },
            {
                launchShowMessage(context, context.getString(R.string.paywall_error))
                onError()
            }
        )
    }

    private fun launchShowMessage(mContext: Context, message: String) {
        // Launching on Dispatchers.Main lets this be called from billing callbacks while the toast
        // is still shown on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            mContext.showToast(message)
        }
    }
}
