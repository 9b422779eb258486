package billing;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsCollector {
    public final BillingManager manager;
    public final Function0 onDone;

    /**
     * Stores each returned product under its id in the live-data map, then always calls the done
     * callback, even on failure or an empty list.
     */
    public final void onProductDetailsResponse(o2.e_2 billingResult, List list) {
        Object productDetails = list;
        BillingManager billingManager = this.manager;
        Function0 function0 = this.onDone;
        mf.f_2.g(billingManager, "this$0");
        mf.f_2.g(function0, "$done");
        // Response code 0 means the query succeeded
        if (billingResult.a == 0) {
            Iterator it = ((List) productDetails).iterator();
            while (it.hasNext()) {
                o2.h_2 productDetails2 = (o2.h_2) it.next();
                // The map is re-read per item; if the live data holds null, products are dropped
                // silently but the chain still continues.
                HashMap hashMap = (HashMap) billingManager.productDetailsLiveData.d();
                if (hashMap != null) {
                    String productId = productDetails2.c;
                    mf.f_2.f(productId, "productDetails.productId");
                    hashMap.put(productId, productDetails2);
                }
            }
        }
        // Runs regardless of the response code so the next query step is never skipped.
        function0.invoke();
    }

    public ProductDetailsCollector(BillingManager billingManager, Function0 function0) {
        this.manager = billingManager;
        this.onDone = function0;
    }
}
