/*
 * Last step of a purchase-refresh chain: when run, it hands the manager's current purchase
 * collection to the registered billing listener and returns Unit.
 */
package billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyPurchasesStep extends Lambda implements Function0 {
    public final BillingManager manager;

    @Override
    public Object invoke() {
        BaseBillingManager.BillingListener billingEvent = this.manager.listener;
        // With no listener set, the update is dropped without error.
        if (billingEvent != null) {
            billingEvent.onPurchasesUpdated(this.manager.purchases);
        }
        return Unit.INSTANCE;
    }

    public NotifyPurchasesStep(BillingManager billingManager) {
        super(0);
        this.manager = billingManager;
    }
}
