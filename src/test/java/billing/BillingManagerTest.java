package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listeners.ResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** No Play Store here: the app stays unpaid, and only the test's own calls deliver a purchase. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
  private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(0).build();

  private final List<String> heard = new ArrayList<>();
  private final BillingManager manager = new BillingManager();
  private Activity activity;

  @Before
  public void connect() {
    manager.listener = new BaseBillingManager.BillingListener() {
      public void onBillingServiceDisconnected() { heard.add("disconnected"); }
      public void onError() { heard.add("error"); }
      public void onUserCanceled() { heard.add("canceled"); }
      public void onProductNotFound() { heard.add("notFound"); }
      public void onPurchasesUpdated(List<String> purchases) { heard.add("purchases " + purchases); }
      public void onPurchaseSuccess() { heard.add("success"); }
    };
    manager.productIds.addAll(ProductIds.productIds);
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    manager.startConnection(activity);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Purchase yearly() throws Exception {
    return new Purchase("{\"productId\":\"yearly_app_features\",\"purchaseState\":0,"
        + "\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "");
  }

  @Test
  public void withoutStoreSetupFailsAndBuyingReportsNoProduct() {
    assertFalse(manager.billingClient.isReady());
    assertTrue(manager.productDetailsLiveData.getValue().isEmpty());
    manager.purchase(activity, "yearly_app_features");
    assertEquals(List.of("notFound"), heard);
  }

  @Test
  public void deliveredPurchaseSucceedsOnlyOnceAcknowledged() throws Exception {
    manager.purchasesUpdatedListener.onPurchasesUpdated(OK, Collections.singletonList(yearly()));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(heard.isEmpty());
    manager.acknowledgeListener.onAcknowledgePurchaseResponse(OK);
    assertEquals(List.of("success"), heard);
  }

  @Test
  public void queriedPurchaseReachesPurchasesUpdated() throws Exception {
    new ResultCallback(new NotifyPurchasesStep(manager), manager)
        .onQueryPurchasesResponse(OK, Collections.singletonList(yearly()));
    assertEquals(List.of("purchases [yearly_app_features]"), heard);
  }
}
