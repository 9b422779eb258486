package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import callbacks.IndexedAudioObserver;
import callbacks.ReadyCallback;

import cf.Unit;

import app.util2.a1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lf.Function0;

import listeners.ResultCallback;

import mf.Intrinsics;

import o2.AcknowledgePurchaseParams;
import o2.BillingClientImpl;
import o2.BillingClientStateListener;
import o2.BillingFlowParams;
import o2.BillingResult;
import o2.ConsumeParams;
import o2.ProductDetails;
import o2.PurchasesUpdatedListener;
import o2.QueryProductDetailsParams;
import o2.a0_2;
import o2.b0_2;
import o2.c0_2;
import o2.d0_2;
import o2.e0_2;
import o2.f0_2;
import o2.k_2;
import o2.l_2;
import o2.m_2;
import o2.p_2;
import o2.t_2;
import o2.u_2;
import o2.y_2;
import o2.z_2;

import z7.q;
import z7.s;

/**
 * Connects to the billing service, loads product details once setup succeeds, and starts purchase
 * flows; purchase results come back through the listener built in startConnection.
 */
public final class BillingManager extends BillingListener implements BillingClientStateListener {

    /**
     * Null until startConnection stores it; every method that reads it throws when it is still
     * null, so startConnection must run first.
     */
    public android.support.v4.media.b_2 billingClient;

    /**
     * Static helper that queries owned purchases of the given type; the handler is wrapped in a
     * ResultCallback that is bound to this manager.
     */
    public static final void queryPurchasesAsync(BillingManager billingManager, String type, Function0 handler) {
        android.support.v4.media.b_2 client = billingManager.billingClient;
        if (client == null) {
            Intrinsics.s("billingClient");
            throw null;
        }
        ResultCallback listener = new ResultCallback(handler, billingManager);
        BillingClientImpl clientImpl = (BillingClientImpl) client;
        // When the client is not connected, the listener still gets exactly one response, together
        // with an empty purchase list, so the handler is never left waiting.
        if (!clientImpl.k()) {
            listener.onQueryPurchasesResponse(u_2.j, z7.b_2.x);
        } else if (TextUtils.isEmpty(type)) {
            z7.i_2.f("BillingClient", "Please provide a valid product type.");
            listener.onQueryPurchasesResponse(u_2.e, z7.b_2.x);
        } else if (clientImpl.p(new p_2(clientImpl, type, listener), 30000L, new m_2(listener, 0), clientImpl.l()) == null) {
            listener.onQueryPurchasesResponse(clientImpl.n(), z7.b_2.x);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingListener.Listener currentListener = listener;
        if (currentListener != null) {
            currentListener.onBillingServiceDisconnected();
        }
    }

    /**
     * Product details are queried only when the response code is 0; on any failure nothing is
     * loaded and the listener is not told.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.g(billingResult, "billingResult");
        if (billingResult.a == 0) {
            // Only the in-app SKU list is queried here; StartQueryStep decides what runs after
            // this query finishes.
            querySkuDetails(inAppSkus, "inapp", new StartQueryStep(this));
        }
    }

    /**
     * Buys a product whose details are already cached; an id that is not cached reports
     * onProductNotFound instead.
     */
    public void launchBillingFlow(Activity activity, String productId) {
        HashMap<String, ProductDetails> cachedProducts = productCache.getCachedProducts();
        ProductDetails productSkuDetails;
        if (cachedProducts == null) {
            productSkuDetails = null;
        } else {
            productSkuDetails = cachedProducts.get(productId);
        }
        if (productSkuDetails != null) {
            BillingFlowParams.ProductDetailsParams.Builder builder = new BillingFlowParams.ProductDetailsParams.Builder();
            builder.a = productSkuDetails;
            // One-time products take their offer token from a(); subscriptions overwrite it
            // further down with the token of their first offer.
            if (productSkuDetails.a() != null) {
                Objects.requireNonNull(productSkuDetails.a());
                builder.b = productSkuDetails.a().b;
            }
            if (Intrinsics.b(productSkuDetails.d, "subs")) {
                List subscriptionOffers = productSkuDetails.g;
                ProductDetails.SubscriptionOfferDetails firstOffer;
                String subscriptionOfferToken;
                // Only the first subscription offer is used; get(0) throws on an empty list, and
                // only a null list is guarded.
                if (subscriptionOffers != null
                        && (firstOffer = (ProductDetails.SubscriptionOfferDetails) subscriptionOffers.get(0)) != null) {
                    subscriptionOfferToken = firstOffer.a;
                } else {
                    subscriptionOfferToken = null;
                }
                // A subscription with no offer token cannot be bought, so the listener gets
                // onError and no flow is started.
                if (subscriptionOfferToken == null) {
                    BillingListener.Listener currentListener = listener;
                    if (currentListener == null) {
                        return;
                    }
                    currentListener.onError();
                    return;
                }
                builder.b = subscriptionOfferToken;
            }
            Objects.requireNonNull(builder.a, "ProductDetails is required for constructing ProductDetailsParams.");
            Objects.requireNonNull(builder.b, "offerToken is required for constructing ProductDetailsParams.");
            // Only one product is ever placed in the list, so the same-type and same-package
            // checks below can only pass; they matter only if more products are added.
            List paramsList = a1_2.g(new BillingFlowParams.ProductDetailsParams(builder));
            ArrayList productParamsList = new ArrayList<>(paramsList);
            boolean hasProducts = !productParamsList.isEmpty();
            if (!hasProducts) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            BillingFlowParams.ProductDetailsParams firstParams =
                    (BillingFlowParams.ProductDetailsParams) productParamsList.get(0);
            for (int index = 0; index < productParamsList.size(); index++) {
                BillingFlowParams.ProductDetailsParams params =
                        (BillingFlowParams.ProductDetailsParams) productParamsList.get(index);
                if (params == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                // Every product must share the first product's type, except play_pass_subs, which
                // may be mixed in.
                if (index != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
            String packageName = firstParams.a.b();
            for (BillingFlowParams.ProductDetailsParams params
                    : (ArrayList<BillingFlowParams.ProductDetailsParams>) productParamsList) {
                // The package-name check is skipped whenever the first product or the current
                // product is play_pass_subs.
                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                        && !packageName.equals(params.a.b())) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            BillingFlowParams flowParams = new BillingFlowParams();
            // Flag a becomes true only when the first product has a package name that is not
            // empty; together with the other extra-param flags it decides whether extra buy-intent
            // params must be supported.
            flowParams.a = hasProducts
                    && !((BillingFlowParams.ProductDetailsParams) productParamsList.get(0)).a.b().isEmpty();
            flowParams.b = null;
            flowParams.c = null;
            // The old-purchase inputs are always null, so hasOldPurchase is 0 and the
            // mutual-exclusion check can never throw.
            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
            updateParams.a = null;
            updateParams.b = 0;
            flowParams.d = updateParams;
            flowParams.f = new ArrayList<>();
            flowParams.g = false;
            flowParams.e = s.p(productParamsList);
            android.support.v4.media.b_2 client = this.billingClient;
            if (client == null) {
                Intrinsics.s("billingClient");
                throw null;
            }
            BillingClientImpl clientImpl = (BillingClientImpl) client;
            // When not connected, the error goes to clientImpl.m(); this manager's listener is not
            // called directly.
            if (!clientImpl.k()) {
                clientImpl.m(u_2.j);
            } else {
                // The SKU list is always empty because flowParams.f is a new list, so only the
                // ProductDetails path below is used.
                ArrayList skuDetailsList = new ArrayList<>();
                skuDetailsList.addAll(flowParams.f);
                s productDetailsParams = flowParams.e;
                Iterator skuIterator = skuDetailsList.iterator();
                SkuDetails details = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                q paramsIterator = (q) productDetailsParams.iterator();
                BillingFlowParams.ProductDetailsParams firstProductParams =
                        (BillingFlowParams.ProductDetailsParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                if (details != null) {
                    throw null;
                }
                // firstProductParams is not null, because the product list was checked earlier to
                // hold exactly one item.
                ProductDetails firstProduct = firstProductParams.a;
                String skuId = firstProduct.c;
                String productType = firstProduct.d;
                // These checks run in order, and the first capability the connected client lacks
                // decides the error code that is reported.
                if (productType.equals("subs") && !clientImpl.h) {
                    z7.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                    clientImpl.m(u_2.l);
                } else if ((flowParams.b == null && flowParams.c == null && flowParams.d.b == 0 && !flowParams.a
                        && !flowParams.g ? 0 : 1) != 0 && !clientImpl.j) {
                    z7.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                    clientImpl.m(u_2.f);
                } else if (skuDetailsList.size() > 1 && !clientImpl.n) {
                    z7.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                    clientImpl.m(u_2.m);
                } else if (!productDetailsParams.isEmpty() && !clientImpl.o) {
                    z7.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    clientImpl.m(u_2.o);
                } else {
                    Future future;
                    // When flag j is set, the full bundle is built and sent through k_2; otherwise
                    // l_2 is used with only the SKU id and type.
                    if (clientImpl.j) {
                        boolean supportsPendingPurchases = clientImpl.k;
                        boolean enablePendingPurchases = clientImpl.p;
                        boolean enableAlternativeBilling = clientImpl.q;
                        String libraryVersion = clientImpl.b;
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                        // A prorationMode of 0 means not set, so the key is left out of the
                        // bundle.
                        int prorationMode = flowParams.d.b;
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(flowParams.b)) {
                            bundle.putString("accountId", flowParams.b);
                        }
                        if (!TextUtils.isEmpty(flowParams.c)) {
                            bundle.putString("obfuscatedProfileId", flowParams.c);
                        }
                        if (flowParams.g) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                            bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("originalExternalTransactionId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        // Pending purchases are enabled only when the client supports them and
                        // they are also turned on.
                        if (supportsPendingPurchases && enablePendingPurchases) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (enableAlternativeBilling) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        if (!skuDetailsList.isEmpty()) {
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            Iterator skuDetailsIterator = skuDetailsList.iterator();
                            if (skuDetailsIterator.hasNext()) {
                                Objects.requireNonNull((SkuDetails) skuDetailsIterator.next());
                                throw null;
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (skuDetailsList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                if (1 < skuDetailsList.size()) {
                                    Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                    throw null;
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        } else {
                            // The capacity is size minus 1 because the first product is sent as
                            // the main SKU, and only the products after it count as additional.
                            ArrayList<String> additionalSkus = new ArrayList<>(productDetailsParams.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsParams.size() - 1);
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerTokens = new ArrayList<>();
                            for (int index = 0; index < productDetailsParams.size(); index++) {
                                BillingFlowParams.ProductDetailsParams params =
                                        (BillingFlowParams.ProductDetailsParams) productDetailsParams.get(index);
                                ProductDetails product = params.a;
                                if (!product.f.isEmpty()) {
                                    skuDetailsTokens.add(product.f);
                                }
                                // One offer token is added for every product, in list order, and
                                // the list stays in step with the products; it may contain nulls.
                                offerTokens.add(params.b);
                                if (index > 0) {
                                    additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productDetailsParams.get(index)).a.c);
                                    additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) productDetailsParams.get(index)).a.d);
                                }
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }
                        // A bundle with an offer-token list needs support flag l; without it the
                        // flow stops with an error.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !clientImpl.l) {
                            clientImpl.m(u_2.n);
                            return;
                        }
                        if (details != null) {
                            throw null;
                        }
                        int hasSkuPackageName;
                        if (!TextUtils.isEmpty(firstProductParams.a.b())) {
                            bundle.putString("skuPackageName", firstProductParams.a.b());
                            hasSkuPackageName = 1;
                        } else {
                            hasSkuPackageName = 0;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // A PROXY_PACKAGE extra on the calling activity's intent is forwarded,
                        // along with that package's version.
                        Intent intent = activity.getIntent();
                        if (intent == null) {
                            z7.i_2.f("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                bundle.putString("proxyPackageVersion",
                                        clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                // When the proxy package is not installed, the literal text
                                // "package not found" is sent instead of a version.
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Highest billing API version the connected service supports for this request
                        int apiVersion = clientImpl.o && !productDetailsParams.isEmpty() ? 17
                                : clientImpl.m && hasSkuPackageName != 0 ? 15 : clientImpl.k ? 9 : 6;
                        future = clientImpl.p(new k_2(clientImpl, apiVersion, skuId, productType, flowParams, bundle),
                                5000L, null, clientImpl.c);
                    } else {
                        future = clientImpl.p(new l_2(clientImpl, skuId, productType), 5000L, null, clientImpl.c);
                    }
                    try {
                        // Waits on the calling thread for up to 5000 ms, so calling this from the
                        // main thread can block it for that long.
                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = z7.i_2.a(bundle, "BillingClient");
                        String debugMessage = z7.i_2.d(bundle, "BillingClient");
                        // Any code other than 0 is wrapped in a BillingResult and passed to
                        // clientImpl.m(), and no activity is started.
                        if (responseCode != 0) {
                            z7.i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            BillingResult result = new BillingResult();
                            result.a = responseCode;
                            result.b = debugMessage;
                            clientImpl.m(result);
                            return;
                        }
                        // The buy PendingIntent is launched through ProxyBillingActivity, and the
                        // result comes back via the PurchasesUpdatedListener.
                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent);
                    } catch (TimeoutException | CancellationException e) {
                        z7.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                        clientImpl.m(u_2.k);
                        return;
                    } catch (Exception e) {
                        z7.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                        clientImpl.m(u_2.j);
                        return;
                    }
                }
            }
        } else {
            BillingListener.Listener currentListener = listener;
            if (currentListener != null) {
                currentListener.onProductNotFound();
            }
        }
    }

    /**
     * Queries details for the given product ids, which all share one type, and passes the results
     * to ProductDetailsCollector; onInitializationFinished runs right away when the list is empty.
     */
    public final void querySkuDetails(ArrayList<String> skuList, String type, Function0<Unit> onInitializationFinished) {
        if (skuList.isEmpty()) {
            onInitializationFinished.invoke();
            return;
        }
        List productList = new ArrayList<>();
        for (String skuId : skuList) {
            QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
            productBuilder.a = skuId;
            productBuilder.b = type;
            // Null checks happen after the builder is filled in, so a null id or type throws
            // before anything is added.
            if (skuId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            if (type == null) {
                throw new IllegalArgumentException("Product type must be provided.");
            }
            productList.add(new QueryProductDetailsParams.Product(productBuilder));
        }
        QueryProductDetailsParams.Builder builder = new QueryProductDetailsParams.Builder();
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // A mix of inapp and subs products is rejected; other type strings are not checked here.
        boolean hasInApp = false;
        boolean hasSubs = false;
        for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) productList) {
            hasInApp |= product.b.equals("inapp");
            hasSubs |= product.b.equals("subs");
        }
        if (hasInApp && hasSubs) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        builder.a = s.p(productList);
        android.support.v4.media.b_2 client = this.billingClient;
        if (client == null) {
            Intrinsics.s("billingClient");
            throw null;
        }
        QueryProductDetailsParams params = new QueryProductDetailsParams(builder);
        ProductDetailsCollector collector = new ProductDetailsCollector(this, onInitializationFinished);
        BillingClientImpl clientImpl = (BillingClientImpl) client;
        // Every failure path still sends the collector a response with an empty list, so
        // onInitializationFinished can still be reached.
        if (!clientImpl.k()) {
            collector.onProductDetailsResponse(u_2.j, new ArrayList<>());
        } else if (!clientImpl.o) {
            z7.i_2.f("BillingClient", "Querying product details is not supported.");
            collector.onProductDetailsResponse(u_2.o, new ArrayList<>());
        } else if (clientImpl.p(new a0_2(clientImpl, params, collector), 30000L, new b0_2(collector, 0), clientImpl.l()) == null) {
            collector.onProductDetailsResponse(clientImpl.n(), new ArrayList<>());
        }
    }

    /**
     * Builds the client and its purchase listener, then binds to the Play Store billing service;
     * billingClient is assigned only at the end, after all setup branches have run.
     */
    public void startConnection(Context context) {
        PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                Intrinsics.g(billingResult, "billingResult");
                int responseCode = billingResult.a;
                // Code 1 maps to onUserCanceled and 6 maps to onError; every other non-zero code
                // is ignored without any notice.
                if (responseCode != 0) {
                    if (responseCode != 1) {
                        if (responseCode == 6) {
                            BillingListener.Listener currentListener = BillingManager.this.listener;
                            if (currentListener != null) {
                                currentListener.onError();
                            }
                        }
                    } else {
                        BillingListener.Listener currentListener = BillingManager.this.listener;
                        if (currentListener != null) {
                            currentListener.onUserCanceled();
                        }
                    }
                } else {
                    // A success code with a null list is treated as an error.
                    if (list == null) {
                        BillingListener.Listener currentListener = BillingManager.this.listener;
                        if (currentListener != null) {
                            currentListener.onError();
                        }
                        return;
                    }
                    BillingManager manager = BillingManager.this;
                    Objects.requireNonNull(manager);
                    if (billingResult.a == 0) {
                        for (Purchase purchase : list) {
                            // Only purchases that are not pending are handled
                            if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                                // Only the first product id of each purchase is used; get(0)
                                // throws when the list is empty.
                                String purchasedSku = (String) ((ArrayList) purchase.a()).get(0);
                                if (purchasedSku != null) {
                                    HashMap<String, ProductDetails> cachedProducts = manager.productCache.getCachedProducts();
                                    if (cachedProducts != null) {
                                        ProductDetails product = cachedProducts.get(purchasedSku);
                                        // Consumable in-app products are consumed so they can be bought again
                                        if (product != null && Intrinsics.b(product.d, "inapp")
                                                && manager.consumableSkus.contains(product.c)) {
                                            android.support.v4.media.b_2 client = manager.billingClient;
                                            if (client == null) {
                                                Intrinsics.s("billingClient");
                                                throw null;
                                            }
                                            String purchaseToken = purchase.b();
                                            if (purchaseToken == null) {
                                                throw new IllegalArgumentException("Purchase token must be set");
                                            }
                                            ConsumeParams consumeParams = new ConsumeParams();
                                            consumeParams.a = purchaseToken;
                                            ReadyCallback consumeListener = ReadyCallback.INSTANCE;
                                            BillingClientImpl clientImpl = (BillingClientImpl) client;
                                            // When not connected, or when scheduling fails, the
                                            // consume is dropped with no retry; only the token is
                                            // checked to be non-null.
                                            if (!clientImpl.k()) {
                                                Intrinsics.g(consumeParams.a, "$noName_1");
                                            } else if (clientImpl.p(new c0_2(clientImpl, consumeParams, consumeListener), 30000L,
                                                    new d0_2(consumeListener, consumeParams, 0), clientImpl.l()) == null) {
                                                clientImpl.n();
                                                Intrinsics.g(consumeParams.a, "$noName_1");
                                            }
                                        }
                                    }
                                }
                                // Every handled purchase is acknowledged, including consumables
                                // that were just sent to be consumed.
                                String purchaseToken = purchase.b();
                                android.support.v4.media.b_2 client = manager.billingClient;
                                if (client == null) {
                                    Intrinsics.s("billingClient");
                                    throw null;
                                }
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                AcknowledgePurchaseParams acknowledgeParams = new AcknowledgePurchaseParams();
                                acknowledgeParams.a = purchaseToken;
                                IndexedAudioObserver acknowledgeListener = new IndexedAudioObserver(manager, 2);
                                BillingClientImpl clientImpl = (BillingClientImpl) client;
                                if (!clientImpl.k()) {
                                    acknowledgeListener.onAcknowledgePurchaseResponse(u_2.j);
                                    continue;
                                }
                                if (TextUtils.isEmpty(acknowledgeParams.a)) {
                                    z7.i_2.f("BillingClient", "Please provide a valid purchase token.");
                                    acknowledgeListener.onAcknowledgePurchaseResponse(u_2.g);
                                    continue;
                                }
                                // Flag k is required for acknowledging; without it u_2.b is
                                // reported.
                                if (!clientImpl.k) {
                                    acknowledgeListener.onAcknowledgePurchaseResponse(u_2.b);
                                    continue;
                                }
                                if (clientImpl.p(new e0_2(clientImpl, acknowledgeParams, acknowledgeListener), 30000L,
                                        new f0_2(acknowledgeListener, 0), clientImpl.l()) == null) {
                                    acknowledgeListener.onAcknowledgePurchaseResponse(clientImpl.n());
                                }
                            }
                        }
                    }
                }
            }
        };
        BillingClientImpl billingClient = new BillingClientImpl(true, context, purchaseListener);
        // A client that was just constructed is normally not connected yet, so the last branch is
        // the usual path.
        if (billingClient.k()) {
            z7.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            onBillingSetupFinished(u_2.i);
        } else if (billingClient.a == 1) {
            z7.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            onBillingSetupFinished(u_2.d);
        } else if (billingClient.a == 3) {
            z7.i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            onBillingSetupFinished(u_2.j);
        } else {
            billingClient.a = 1;
            z_2 receiverManager = billingClient.d;
            Objects.requireNonNull(receiverManager);
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            y_2 receiver = (y_2) receiverManager.u;
            Context receiverContext = (Context) receiverManager.t;
            // Flag c guards the receiver so it is registered only once, even over repeated setups.
            if (!receiver.c) {
                receiverContext.registerReceiver((y_2) receiver.d.u, filter);
                receiver.c = true;
            }
            z7.i_2.e("BillingClient", "Starting in-app billing setup.");
            // The service connection reports back to this manager, which calls
            // onBillingSetupFinished and onBillingServiceDisconnected once binding completes.
            billingClient.g = new t_2(billingClient, this);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            List<ResolveInfo> services = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    // Binding happens only when the service resolves to the com.android.vending
                    // package with a known class name.
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("playBillingLibraryVersion", billingClient.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE; a false return means the bind was
                        // refused, so setup fails with u_2.c.
                        if (billingClient.e.bindService(bindIntent, billingClient.g, 1)) {
                            z7.i_2.e("BillingClient", "Service was bonded successfully.");
                        } else {
                            z7.i_2.f("BillingClient", "Connection to Billing service is blocked.");
                            billingClient.a = 0;
                            z7.i_2.e("BillingClient", "Billing service unavailable on device.");
                            onBillingSetupFinished(u_2.c);
                        }
                    } else {
                        z7.i_2.f("BillingClient", "The device doesn't have valid Play Store.");
                        billingClient.a = 0;
                        z7.i_2.e("BillingClient", "Billing service unavailable on device.");
                        onBillingSetupFinished(u_2.c);
                    }
                } else {
                    billingClient.a = 0;
                    z7.i_2.e("BillingClient", "Billing service unavailable on device.");
                    onBillingSetupFinished(u_2.c);
                }
            } else {
                billingClient.a = 0;
                z7.i_2.e("BillingClient", "Billing service unavailable on device.");
                onBillingSetupFinished(u_2.c);
            }
        }
        this.billingClient = billingClient;
    }
}
