/*
 * Tests where launching leads. With fresh preferences it lands on the terms screen. Continue leads
 * Home, finishes the terms screen and stores accept_term. With terms already stored it goes
 * straight Home. It still reaches Home when the export service is declared unbindable.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.prefs;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;
import com.torvozo.studio.p30_time_warp.feature.launch.TermActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.warptime.tiktokfilter.timewarpscan.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The app's start: splash, then the terms on first launch, Home once they are accepted. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstLaunchShowsTermsAndContinueLeadsHome() {
        // No preferences are written first, so accept_term is absent and the launcher stops on the
        // terms screen.
        Activity screen = AppHost.launch(Duration.ofSeconds(5));
        assertEquals(TermActivity.class, screen.getClass());

        screen.findViewById(R.id.btn_continue).performClick();
        Activity home = AppHost.follow(screen, Duration.ofSeconds(2));

        assertEquals(MainActivity.class, home.getClass());
        // The terms screen finishes, so Back from Home cannot return to it.
        assertTrue(screen.isFinishing());
        // The flag written here is the one AppHost.acceptTerms sets for the other tests.
        assertTrue(prefs().getBoolean("accept_term", false));
    }

    @Test
    public void launchWithTermsAcceptedGoesHome() {
        AppHost.acceptTerms();

        assertEquals(MainActivity.class, AppHost.launch(Duration.ofSeconds(5)).getClass());
    }

    /** The export service cannot be bound: the launcher still leads Home instead of just closing. */
    @Test
    public void launchGoesHomeWhenTheExportServiceCannotBeBound() {
        AppHost.acceptTerms();
        Application app = RuntimeEnvironment.getApplication();
        // Declared unbindable before launching, so binding this service fails even though
        // AppHost.start registers its binder.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, ExportVideoService2.class));

        assertEquals(MainActivity.class, AppHost.launch(Duration.ofSeconds(5)).getClass());
    }
}
