/*
 * Fourth step of the refresh chain: queries one-time ("inapp") purchases through the manager and
 * passes NotifyPurchasesStep as the step to run next, which reports purchases to the listener.
 */
package billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QueryInAppStep extends Lambda implements Function0 {
    public final BillingManager manager;

    @Override
    public Object invoke() {
        BillingManager manager = this.manager;
        BillingManager.queryPurchasesAsync(manager, "inapp", new NotifyPurchasesStep(manager));
        return Unit.INSTANCE;
    }

    public QueryInAppStep(BillingManager billingManager) {
        super(0);
        this.manager = billingManager;
    }
}
