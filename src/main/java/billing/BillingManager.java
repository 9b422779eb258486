/*
 * Wraps the Google Play Billing client. Products are looked up, bought, and consumed or
 * acknowledged here, and each outcome is reported to a shared listener. startConnection must run
 * first: it builds the client with a purchases listener and connects with this object as the state
 * listener. Until then, every method that touches billingClient throws
 * UninitializedPropertyAccessException. A successful setup queries the in-app SKUs and caches
 * their details in productDetailsLiveData. purchase launches a flow from that cache, and each
 * PURCHASED result is consumed if it is a consumable in-app product and then acknowledged.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.eventstore.IndexedAudioObserver;
import callbacks.ReadyCallback;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import listeners.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BillingManager extends BaseBillingManager implements BillingClientStateListener {

    /**
     * Null until startConnection assigns it. Each use below checks for null and throws
     * UninitializedPropertyAccessException, so any call made before startConnection fails.
     */
    public BillingClient billingClient;

    /** Set by startConnection; the client hands it each purchase result. */
    public PurchasesUpdatedListener purchasesUpdatedListener;

    /** Tells the listener of a purchase only once its acknowledgement succeeds. */
    public final AcknowledgePurchaseResponseListener acknowledgeListener = new IndexedAudioObserver(this, 2)::onResultReady;

    /**
     * Static helper that asks the client for the purchases of one product type. The response goes
     * to a ResultCallback built from the handler and this manager.
     */
    public static final void queryPurchasesAsync(BillingManager billingManager, String type, Function0 handler) {
        BillingClient client = billingManager.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        ResultCallback listener = new ResultCallback(handler, billingManager);
        client.queryPurchasesAsync(type, listener);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Reading listener into a local makes the null check and the call use the same reference.
        BillingListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onBillingServiceDisconnected();
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 is OK. Any other setup result ends here with no listener call. Only inAppSkus are
        // queried, with StartQueryStep as the continuation that runs once the query finishes.
        if (billingResult.getResponseCode() == 0) {
            querySkuDetails(inAppSkus, "inapp", new StartQueryStep(this));
        }
    }

    public void purchase(Activity activity, String productId) {
        // Lookup goes through the cached details map. If the map is absent or has no entry for
        // productId, no flow is launched and onProductNotFound is reported. For example, an id
        // that was never queried takes this path.
        HashMap<String, ProductDetails> cachedProducts = productDetailsLiveData.getValue();
        ProductDetails productSkuDetails;
        if (cachedProducts == null) {
            productSkuDetails = null;
        } else {
            productSkuDetails = cachedProducts.get(productId);
        }
        if (productSkuDetails != null) {
            // One-time products take their offer token from the details; subscriptions overwrite
            // it further down with the token of their first offer.
            BillingFlowParams.ProductDetailsParams.Builder builder =
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productSkuDetails);
            if (Intrinsics.areEqual(productSkuDetails.getProductType(), "subs")) {
                List subscriptionOffers = productSkuDetails.getSubscriptionOfferDetails();
                ProductDetails.SubscriptionOfferDetails firstOffer;
                String subscriptionOfferToken;
                // A null offer list gives a null token. The method then reports onError and
                // returns without launching a flow.
                if (subscriptionOffers != null
                        && (firstOffer = (ProductDetails.SubscriptionOfferDetails) subscriptionOffers.get(0)) != null) {
                    subscriptionOfferToken = firstOffer.getOfferToken();
                } else {
                    subscriptionOfferToken = null;
                }
                if (subscriptionOfferToken == null) {
                    BillingListener currentListener = listener;
                    if (currentListener == null) {
                        return;
                    }
                    currentListener.onError();
                    return;
                }
                builder.setOfferToken(subscriptionOfferToken);
            }
            // The flow always carries exactly one product.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(CollectionsKt.listOf(builder.build())).build();
            BillingClient client = this.billingClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // When not connected, the client hands the error to the purchases-updated listener;
            // this manager's listener is not called directly.
            client.launchBillingFlow(activity, flowParams);
        } else {
            BillingListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onProductNotFound();
            }
        }
    }

    /**
     * Builds one Product entry per SKU, all with the same type. For example, the SKUs "a" and "b"
     * with type "inapp" give a two-entry query. ProductDetailsCollector receives the async
     * response together with the callback.
     */
    public final void querySkuDetails(ArrayList<String> skuList, String type, Function0<Unit> onInitializationFinished) {
        // An empty list runs the callback at once, on the caller's thread, without touching the
        // client. This path works even before startConnection.
        if (skuList.isEmpty()) {
            onInitializationFinished.invoke();
            return;
        }
        List productList = new ArrayList<>();
        for (String skuId : skuList) {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(skuId).setProductType(type).build());
        }
        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        ProductDetailsCollector collector = new ProductDetailsCollector(this, onInitializationFinished);
        client.queryProductDetailsAsync(params, collector);
    }

    public void startConnection(Context context) {
        // Registered with the client at build time. It maps the result of each purchase flow to
        // listener calls or to consume and acknowledge requests.
        purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                int responseCode = billingResult.getResponseCode();
                // Response codes: 0 is OK, 1 is USER_CANCELED and 6 is ERROR. Any other code, such
                // as 7 (ITEM_ALREADY_OWNED), reaches no listener call.
                if (responseCode != 0) {
                    if (responseCode != 1) {
                        if (responseCode == 6) {
                            BillingListener currentListener = BillingManager.this.listener;
                            if (currentListener != null) {
                                currentListener.onError();
                            }
                        }
                    } else {
                        BillingListener currentListener = BillingManager.this.listener;
                        if (currentListener != null) {
                            currentListener.onUserCanceled();
                        }
                    }
                } else {
                    // An OK result with no purchase list is reported as onError.
                    if (list == null) {
                        BillingListener currentListener = BillingManager.this.listener;
                        if (currentListener != null) {
                            currentListener.onError();
                        }
                        return;
                    }
                    BillingManager manager = BillingManager.this;
                    Objects.requireNonNull(manager);
                    if (billingResult.getResponseCode() == 0) {
                        for (Purchase purchase : list) {
                            // Only purchases that are not pending are handled
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                // Only the first product id of each purchase decides whether it is
                                // consumed. Any further ids are ignored here.
                                String purchasedSku = purchase.getProducts().get(0);
                                if (purchasedSku != null) {
                                    HashMap<String, ProductDetails> cachedProducts = manager.productDetailsLiveData.getValue();
                                    // If the details cache is empty, or has no entry for this SKU,
                                    // nothing is consumed, but the purchase is still acknowledged
                                    // below.
                                    if (cachedProducts != null) {
                                        ProductDetails product = cachedProducts.get(purchasedSku);
                                        // Consumable in-app products are consumed so they can be bought again
                                        if (product != null && Intrinsics.areEqual(product.getProductType(), "inapp")
                                                && manager.consumableSkus.contains(product.getProductId())) {
                                            BillingClient client = manager.billingClient;
                                            if (client == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                                throw null;
                                            }
                                            ConsumeParams consumeParams =
                                                    ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                                            // When not connected, the consume is dropped with no
                                            // retry.
                                            client.consumeAsync(consumeParams, ReadyCallback.INSTANCE);
                                        }
                                    }
                                }
                                // Acknowledgement is sent for every PURCHASED purchase, including
                                // one that was just consumed. The listener hears of the purchase
                                // through acknowledgeListener rather than from this callback.
                                BillingClient client = manager.billingClient;
                                if (client == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                    throw null;
                                }
                                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                                client.acknowledgePurchase(acknowledgeParams, manager.acknowledgeListener);
                            }
                        }
                    }
                }
            }
        };
        // enablePendingPurchases lets the client deliver pending purchases, which the handler
        // above skips. The listener has to exist before build because it is fixed into the client
        // there.
        BillingClient billingClient = BillingClient.newBuilder(context).enablePendingPurchases()
                .setListener(purchasesUpdatedListener).build();
        // Without a Play Store to bind to, setup finishes at once with BILLING_UNAVAILABLE.
        billingClient.startConnection(this);
        // The field is set only after startConnection has been called on the local client.
        this.billingClient = billingClient;
    }
}
