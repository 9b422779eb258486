package callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Consume answer that is ignored: a consumed product can simply be bought again.
 */
public final class ReadyCallback implements ConsumeResponseListener {
    /**
     * The callback holds no state, so one shared instance serves every consume call.
     */
    public static final ReadyCallback INSTANCE = new ReadyCallback();

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }
}
