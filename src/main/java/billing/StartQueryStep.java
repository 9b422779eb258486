/*
 * First step of the refresh chain: requests product details for the manager's inAppSkus as "inapp"
 * products and passes QuerySubsStep, which queries subscriptions, as the step to run next.
 */
package billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartQueryStep extends Lambda implements Function0 {
    public final BillingManager manager;

    @Override
    public Object invoke() {
        BillingManager manager = this.manager;
        manager.querySkuDetails(manager.inAppSkus, "inapp", new QuerySubsStep(manager));
        return Unit.INSTANCE;
    }

    public StartQueryStep(BillingManager billingManager) {
        super(0);
        this.manager = billingManager;
    }
}
