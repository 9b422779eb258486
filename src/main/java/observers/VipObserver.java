package observers;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.ProductDetails;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;
import com.warptime.tiktokfilter.timewarpscan.R;

import java.util.HashMap;
import java.util.List;

import app.binding.VipBinding;

/**
 * Observer chosen by kind; kind 4 puts the store's prices of the VIP screen's two plans on their
 * buttons once the billing client has the product details.
 */
public final class VipObserver implements Observer<HashMap<String, ProductDetails>> {
    public final Object target;
    public final int kind;

    public VipObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(HashMap<String, ProductDetails> products) {
        if (kind == 4) {
            ActivityVip activity = (ActivityVip) target;
            VipBinding binding = (VipBinding) activity.getBinding();
            // Keys must match the product ids queried from billing; a missing one leaves that
            // button's text unchanged.
            String yearly = price(products.get("yearly_app_features"));
            if (yearly != null) binding.tvYearly.setText(activity.getString(R.string.vip_yearly_price, yearly));
            String monthly = price(products.get("monthly_app_features"));
            if (monthly != null) binding.btnMonthly.setText(activity.getString(R.string.vip_monthly_price, monthly));
        }
    }

    // The price of a subscription's last pricing phase (the one after any trial), or null.
    private static String price(ProductDetails product) {
        if (product == null) return null;
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        // Products with no subscription offers yield null.
        if (offers == null || offers.isEmpty()) return null;
        // Only the first offer is read.
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        // E.g. phases [free trial, 4.99 monthly] yield the second phase's formatted price, in the
        // store's currency.
        return phases.isEmpty() ? null : phases.get(phases.size() - 1).getFormattedPrice();
    }
}
