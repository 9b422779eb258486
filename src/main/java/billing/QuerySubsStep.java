/*
 * Second step of the refresh chain: requests product details for the manager's productIds as
 * "subs" products and passes ResetAndQuerySubsStep as the step to run next.
 */
package billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuerySubsStep extends Lambda implements Function0 {
    public final BillingManager manager;

    @Override
    public Object invoke() {
        BillingManager manager = this.manager;
        manager.querySkuDetails(manager.productIds, "subs", new ResetAndQuerySubsStep(manager));
        return Unit.INSTANCE;
    }

    public QuerySubsStep(BillingManager billingManager) {
        super(0);
        this.manager = billingManager;
    }
}
