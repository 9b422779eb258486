/*
 * Robolectric tests of the home screen. Each one starts the app through AppHost with the terms
 * accepted, then checks where one button, list row, back press or stored preference leads. Most
 * checks read the next started intent from the application shadow rather than running the target
 * activity. Preferences are written through AppHost.prefs before relaunching, which drives the VIP
 * reminder and premium paths. The click helper idles for half a second so that work posted by the
 * click runs before the started intent is read.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.prefs;
import static start.AppHost.idle;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.warptime.tiktokfilter.timewarpscan.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.trend.TrendRepository;
import prefs.SharedPrefs;
import start.AppHost;

/** Home: each button reaches its screen or dialog, a trend opens its detail, the VIP reminder, back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The terms are accepted first so the launch lands on MainActivity, which is asserted.
     */
    static Activity home() {
        AppHost.acceptTerms();
        Activity home = AppHost.launch(Duration.ofSeconds(5));
        assertEquals(MainActivity.class, home.getClass());
        return home;
    }

    /**
     * Returns null if the click started no activity.
     */
    public static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(500);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String target(Intent i) {
        // The short class name may be relative to the package, so tests match it by suffix or
        // substring.
        return i.getComponent().getShortClassName();
    }

    @Test
    public void cameraAsksForPermissions() {
        Intent next = click(home(), R.id.btn_camera);
        assertTrue(target(next), target(next).contains("Dexter"));
    }

    @Test
    public void galleryOpensGalleryOnceAllowed() {
        Activity home = home();
        // Storage permissions are granted after Home is shown, before the click that needs them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        home.findViewById(R.id.btn_gallery).performClick();
        // Waits up to two seconds for the activity the click started.
        Activity gallery = AppHost.follow(home, Duration.ofSeconds(2));
        assertEquals("GalleryActivity", gallery.getClass().getSimpleName());
    }

    @Test
    public void settingsButtonOpensSettings() {
        assertTrue(target(click(home(), R.id.btn_setting)).endsWith("SettingActivity"));
    }

    @Test
    public void shareSendsTheShareTextThroughAChooser() {
        Intent chooser = click(home(), R.id.btn_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must include the app's package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.warptime.tiktokfilter.timewarpscan"));
    }

    @Test
    public void rateOpensRateDialog() {
        Activity home = home();
        click(home, R.id.btn_rate);
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("RateDialog"));
    }

    @Test
    public void privacyOpensThePolicyLink() {
        Activity home = home();
        Intent view = click(home, R.id.btn_privacy);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(home.getString(R.string.privacy_link), view.getDataString());
    }

    @Test
    public void vipOpensTheStore() {
        assertTrue(target(click(home(), R.id.btn_vip)).endsWith("ActivityVip"));
    }

    @Test
    public void trendTapOpensItsDetail() {
        Activity home = home();
        RecyclerView list = home.findViewById(R.id.rv_treding);
        // Measuring and laying out the list creates its view holders, so position 1 can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(target(next).endsWith("TrendDetailActivity"));
        // Row 1 must carry trends.get(1) as its extra, compared by equals.
        assertEquals(TrendRepository.trends.get(1), next.getExtras().get("extra_trend"));
        assertEquals("TrendDetailActivity", AppHost.start(next, Duration.ofSeconds(2)).getClass().getSimpleName());
    }

    /** The row that held the hidden first entry, reused for a trend, gets its size back. */
    @Test
    public void recycledHiddenRowShowsTheNextTrend() {
        RecyclerView list = home().findViewById(R.id.rv_treding);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder is bound to position 0 and then to 1, as a recycled row would be.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
        assertTrue(row.itemView.getLayoutParams().width > 0 && row.itemView.getLayoutParams().height > 0);
    }

    @Test
    public void backShowsTheQuitDialogWhoseQuitEndsTheApp() {
        Activity home = home();
        // The first pass declines, so the activity stays; the second pass confirms the quit, which
        // finishes it.
        for (int id : new int[] {R.id.btn_no, R.id.btn_yes}) {
            home.onBackPressed();
            idle(500);
            // Checked before each dialog click, so after the No pass the activity must still be
            // open.
            assertFalse(home.isFinishing());
            ((DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("QuitDialog")).requireView().findViewById(id).performClick();
            idle(500);
        }
        assertTrue(home.isFinishing());
    }

    @Test
    public void vipReminderComesADayAfterTheFirstRunButNeverWhenPremium() {
        home();
        // The first run schedules an alarm.
        assertNotNull(shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        // Sets the stored time to just over a day (86,400,000 ms) ago, so the next launch opens
        // the VIP screen with extra_remind.
        prefs().edit().putLong("key_time_access_vip_screen", System.currentTimeMillis() - 86_400_001L).commit();
        Activity vip = AppHost.launch(Duration.ofSeconds(5));
        assertEquals("ActivityVip", vip.getClass().getSimpleName());
        assertTrue(vip.getIntent().getBooleanExtra("extra_remind", false));
        prefs().edit().putBoolean(SharedPrefs.KEY_PREMIUM, true).commit();
        // With premium set, home() asserts that the launch lands on MainActivity, not on the VIP
        // screen.
        home();
    }

    @Test
    public void remoteConfigDefaultsReachTheReminderSettings() {
        home();
        SharedPreferences notify = RuntimeEnvironment.getApplication().getSharedPreferences("NOTIFICATION_PREFERENCES_KEY", Context.MODE_PRIVATE);
        // Once Home has run, the notification preferences must hold 1 for notificationContent.
        assertEquals(1, notify.getAll().get("notificationContent"));
    }

    @Test
    public void noAdLoadsAndPremiumHidesBothAdFrames() {
        MainActivity home = (MainActivity) home();
        // No native ad loads in the test, so the ad frame is gone and the no-ads frame shows.
        assertEquals(null, home.nativeAdExitHelper.nativeAd);
        assertEquals(View.GONE, home.findViewById(R.id.layout_ads).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_no_ads).getVisibility());
        prefs().edit().putBoolean(SharedPrefs.KEY_PREMIUM, true).commit();
        // Pausing and resuming makes the screen apply the premium flag, which then hides both
        // frames.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertEquals(View.GONE, home.findViewById(R.id.layout_ads).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_no_ads).getVisibility());
    }

    @Test
    public void vipImageIsShown() throws InterruptedException {
        ImageView vip = home().findViewById(R.id.img_vip);
        // The drawable is set after Home opens, so the test polls for it before asserting.
        AppHost.await(() -> vip.getDrawable() != null, 10);
        assertNotNull(vip.getDrawable());
    }

    @Test
    public void openCounterStopsAtThree() {
        // Four launches are made, but the stored counter stays at three.
        for (int i = 0; i < 4; i++) {
            home();
        }
        assertEquals(3, prefs().getInt("open_app", 0));
    }
}
