/*
 * Robolectric tests of the VIP purchase flow with no store present. Before each test the terms are
 * accepted, so launching reaches home or the VIP screen. Prices and purchases come only from the
 * tests themselves. Product details are written into the billing manager's live data, and
 * purchases are passed straight to its listeners or to a restore callback. The tests then check
 * the premium and VIP preference flags, which dialog was added, which activity started next, and
 * whether the screen finishes.
 */
package vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.prefs;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.vip.CongratulationsDialog;
import app.vip.FailedInitDialog;

import billing.BillingManager;
import billing.NotifyPurchasesStep;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.torvozo.studio.p30_time_warp.feature.launch.LaunchActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivitySuccessfullyPurchase;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;
import com.warptime.tiktokfilter.timewarpscan.R;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listeners.ResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import prefs.SharedPrefs;
import start.AppHost;

/** No Play Store here: the app stays unpaid, and only the test's own calls deliver a purchase. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * Response code 0 is the Play Billing library's OK code.
     */
    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(0).build();

    @Before
    public void termsAccepted() {
        // Without this, launching would stop short of the screens these tests use.
        AppHost.acceptTerms();
    }

    /**
     * The purchase is in state 0 and not yet acknowledged, so the app's acknowledge step still has
     * to run. The signature is empty.
     */
    private static Purchase purchase(String productId) throws Exception {
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "");
    }

    /** Home's VIP button opens the VIP screen. */
    private static Activity openVip() {
        // The launch must end at home, not the VIP screen, for the button to be found.
        Activity home = AppHost.launch(Duration.ofSeconds(5));
        assertEquals(MainActivity.class, home.getClass());
        home.findViewById(R.id.btn_vip).performClick();
        return AppHost.follow(home, Duration.ofSeconds(1));
    }

    private static DialogFragment dialog(Activity activity, Class<?> type) {
        // Running the main looper for one second commits any pending dialog transaction. The
        // lookup uses the class's simple name as the tag and returns null when no such dialog was
        // shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    @Test
    public void noStoreLeavesTheUserUnpaidWithTheFailedInitDialog() {
        ActivityVip vip = (ActivityVip) openVip();
        vip.findViewById(R.id.btn_yearly).performClick();

        assertNotNull(dialog(vip, FailedInitDialog.class));
        assertFalse(prefs().getBoolean(SharedPrefs.KEY_PREMIUM, false));
    }

    @Test
    public void plansShowTheStorePriceAndEachButtonBuysItsOwnPlan() throws Exception {
        ActivityVip vip = (ActivityVip) openVip();
        // ProductDetails has no public constructor from JSON, so reflection reaches the String
        // one.
        Constructor<ProductDetails> details = ProductDetails.class.getDeclaredConstructor(String.class);
        details.setAccessible(true);
        HashMap<String, ProductDetails> store = new HashMap<>();
        store.put("monthly_app_features", details.newInstance("{\"productId\":\"monthly_app_features\",\"type\":\"subs\","
                + "\"title\":\"t\",\"name\":\"n\",\"description\":\"d\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"o\","
                + "\"basePlanId\":\"b\",\"offerTags\":[],\"pricingPhases\":[{\"formattedPrice\":\"$2.99\","
                + "\"priceAmountMicros\":2990000,\"priceCurrencyCode\":\"USD\",\"billingPeriod\":\"P1M\",\"recurrenceMode\":1}]}]}"));
        // Publishing the map is what makes the screen show the $2.99 formatted price.
        vip.getBillingManager().productDetailsLiveData.setValue(store);
        assertTrue(AppHost.visibleTexts(vip).contains(vip.getString(R.string.vip_monthly_price, "$2.99")));

        // Only the monthly plan has details in the map. Monthly therefore opens no failed-init
        // dialog, while yearly, with none, does.
        vip.findViewById(R.id.btn_monthly).performClick();
        assertNull(dialog(vip, FailedInitDialog.class));
        vip.findViewById(R.id.btn_yearly).performClick();
        assertNotNull(dialog(vip, FailedInitDialog.class));
    }

    @Test
    public void deliveredYearlyPurchaseMakesThePremiumUserAndReachesThePurchasedScreen() throws Exception {
        ActivityVip vip = (ActivityVip) openVip();
        BillingManager billing = vip.getBillingManager();
        // A delivered purchase alone must not grant premium.
        billing.purchasesUpdatedListener.onPurchasesUpdated(OK, List.of(purchase("yearly_app_features")));
        assertFalse(prefs().getBoolean(SharedPrefs.KEY_PREMIUM, false));
        // Premium is set only once the acknowledge response comes back OK. The congratulations
        // dialog follows, and its button moves on to the purchased screen.
        billing.acknowledgeListener.onAcknowledgePurchaseResponse(OK);

        assertTrue(prefs().getBoolean(SharedPrefs.KEY_PREMIUM, false));
        DialogFragment congratulations = dialog(vip, CongratulationsDialog.class);
        congratulations.requireDialog().findViewById(R.id.btn_got_it).performClick();
        Activity purchased = AppHost.follow(vip, Duration.ofSeconds(1));
        assertEquals(ActivitySuccessfullyPurchase.class, purchased.getClass());
        assertTrue(vip.isFinishing());
    }

    @Test
    public void homesDailyReminderOpensTheVipScreenWithItsCloseIcon() {
        // The last visit is stamped 25 hours ago, more than a day. That makes the launch open the
        // VIP screen as a reminder, with the close icon.
        prefs().edit().putLong("key_time_access_vip_screen", System.currentTimeMillis() - 25L * 60 * 60 * 1000).commit();
        ActivityVip vip = (ActivityVip) AppHost.launch(Duration.ofSeconds(5));

        assertTrue(vip.fromReminder);
        ImageView back = vip.findViewById(R.id.iv_back);
        assertEquals(R.drawable.ic_x, shadowOf(back.getDrawable()).getCreatedFromResId());
        // Opening the screen refreshes the stamp to within the last minute.
        assertTrue(prefs().getLong("key_time_access_vip_screen", 0) > System.currentTimeMillis() - 60_000);
    }

    @Test
    public void premiumUserIsRedirectedToThePurchasedScreenWhoseBackCloses() {
        // Setting premium before launch makes the VIP button land on the purchased screen instead.
        prefs().edit().putBoolean(SharedPrefs.KEY_PREMIUM, true).commit();
        Activity purchased = openVip();

        assertEquals(ActivitySuccessfullyPurchase.class, purchased.getClass());
        purchased.findViewById(R.id.btn_back).performClick();
        assertTrue(purchased.isFinishing());
    }

    @Test
    public void restoreWithNoPurchasesSaysNotFound() {
        ActivityVip vip = (ActivityVip) openVip();
        vip.findViewById(R.id.btn_restore).performClick();

        // No purchases are ever delivered here, so restore finds none.
        assertEquals(vip.getString(R.string.vip_purchase_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashRestoreWithADeliveredMonthlyPurchaseSetsVip() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // This starts the launcher activity itself, given only 100 ms, and its billing manager is
        // taken from it.
        intent.setClassName(RuntimeEnvironment.getApplication(), AppHost.LAUNCHER);
        BillingManager billing = ((LaunchActivity) AppHost.start(intent, Duration.ofMillis(100))).billingManager;
        // The query response is fed to the restore step directly. A monthly purchase must set the
        // VIP flag, which is a different key from the premium flag.
        new ResultCallback(new NotifyPurchasesStep(billing), billing)
                .onQueryPurchasesResponse(OK, List.of(purchase("monthly_app_features")));

        assertTrue(prefs().getBoolean(SharedPrefs.KEY_VIP, false));
    }
}
