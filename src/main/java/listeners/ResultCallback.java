package listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import billing.BillingManager;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Adds the product ids of the owned purchases to the manager's list, then runs the next step,
 * whatever the response, so the query chain always ends.
 */
public final class ResultCallback implements PurchasesResponseListener {
    public final Function0 handler;
    public final BillingManager manager;

    public ResultCallback(Function0 handler, BillingManager manager) {
        this.handler = handler;
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        // 0 is BillingResponseCode.OK; other codes add nothing but still reach the handler.
        if (billingResult.getResponseCode() == 0) {
            for (Purchase purchase : list) {
                // All product ids of each purchase are appended; nothing is cleared first.
                manager.purchases.addAll(purchase.getProducts());
            }
        }
        handler.invoke();
    }
}
