/*
 * Takes a Play Billing product-details response and stores each returned ProductDetails in the
 * manager's live-data map, keyed by product ID. It then runs the supplied completion callback.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsCollector implements ProductDetailsResponseListener {
    public final BillingManager manager;
    public final Function0 onDone;

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        Object productDetails = list;
        BillingManager billingManager = this.manager;
        Function0 function0 = this.onDone;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(function0, "$done");
        // Response code 0 means the query succeeded
        if (billingResult.getResponseCode() == 0) {
            Iterator it = ((List) productDetails).iterator();
            while (it.hasNext()) {
                ProductDetails productDetails2 = (ProductDetails) it.next();
                // Entries go into the map already held by the live data, with no new value posted,
                // so observers are not notified here; a null map discards the results.
                HashMap hashMap = billingManager.productDetailsLiveData.getValue();
                if (hashMap != null) {
                    String productId = productDetails2.getProductId();
                    Intrinsics.checkNotNullExpressionValue(productId, "productDetails.productId");
                    // A repeated product ID replaces the earlier entry.
                    hashMap.put(productId, productDetails2);
                }
            }
        }
        // Runs on failure too, so the callback still fires when nothing was stored.
        function0.invoke();
    }

    public ProductDetailsCollector(BillingManager billingManager, Function0 function0) {
        this.manager = billingManager;
        this.onDone = function0;
    }
}
