/*
 * Third step of the refresh chain: republishes the product-details map, empties the purchase
 * collection, then queries subscription purchases with QueryInAppStep as the next step.
 */
package billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class ResetAndQuerySubsStep extends Lambda implements Function0 {
    public final BillingManager manager;

    @Override
    public Object invoke() {
        Object value = this.manager.productDetailsLiveData.getValue();
        // Posting the same map back notifies observers, which in-place additions to it do not.
        this.manager.productDetailsLiveData.postValue((HashMap) value);
        // Cleared before both purchase queries so results from an earlier refresh do not linger.
        this.manager.purchases.clear();
        BillingManager manager = this.manager;
        BillingManager.queryPurchasesAsync(manager, "subs", new QueryInAppStep(manager));
        return Unit.INSTANCE;
    }

    public ResetAndQuerySubsStep(BillingManager billingManager) {
        super(0);
        this.manager = billingManager;
    }
}
