package billing;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * State that BillingManager fills: the product ids to query, the loaded product details, the
 * product ids of owned purchases, and the screen's listener.
 */
public abstract class BaseBillingManager {

    /**
     * What a screen hears from billing.
     */
    public interface BillingListener {
        void onBillingServiceDisconnected();

        void onError();

        void onUserCanceled();

        void onProductNotFound();

        /** Product ids of the owned purchases, after each full query. */
        void onPurchasesUpdated(List<String> purchases);

        /** A new purchase was acknowledged. */
        void onPurchaseSuccess();
    }

    public BillingListener listener;

    /** Subscription product ids, set by the screen before startConnection. */
    public final ArrayList<String> productIds = new ArrayList<>();
    public final ArrayList<String> inAppSkus = new ArrayList<>();
    public final ArrayList<String> consumableSkus = new ArrayList<>();

    /**
     * Product ids of the owned purchases.
     */
    public final ArrayList<String> purchases = new ArrayList<>();
    /**
     * The map starts empty rather than null, so observers can read it before any query returns.
     */
    public final MutableLiveData<HashMap<String, ProductDetails>> productDetailsLiveData =
            new MutableLiveData<>(new HashMap<>());
}
