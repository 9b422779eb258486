/*
 * Drives the settings screen reached from Home and checks where each row leads. settings() stores
 * accepted terms, launches to Home, taps the settings button and follows to the activity it
 * starts. shown() finds a dialog fragment by tag. Outcomes are read from the intent returned by
 * HomeTest.click, from the app's preference file through AppHost.prefs, and from
 * SharedPrefs.shouldShowRate. After dialog button clicks, idle gives posted work time to run
 * before anything is asserted.
 */
package settings;

import static home.HomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.prefs;
import static start.AppHost.idle;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.warptime.tiktokfilter.timewarpscan.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.SharedPrefs;
import start.AppHost;

/** Settings from Home: each row, the rate prompt's two paths, feedback and its thanks. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static Activity settings() {
        AppHost.acceptTerms();
        Activity home = AppHost.launch(Duration.ofSeconds(5));
        home.findViewById(R.id.btn_setting).performClick();
        Activity settings = AppHost.follow(home, Duration.ofSeconds(2));
        // Compared by simple name because the settings class itself is not referenced here.
        assertEquals("SettingActivity", settings.getClass().getSimpleName());
        return settings;
    }

    static Fragment shown(Activity a, String tag) {
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is used as the failure message, so a missing dialog is named in the report.
        assertNotNull(tag, f);
        return f;
    }

    @Test
    public void privacyRowOpensThePolicyInTheBrowser() {
        Activity s = settings();
        Intent view = click(s, R.id.btn_privacy);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(s.getString(R.string.privacy_link), view.getDataString());
    }

    @Test
    public void disclaimerRowShowsTheDisclaimer() {
        Activity s = settings();
        click(s, R.id.btn_disclaimer);
        shown(s, "DisclaimerDialog");
    }

    @Test
    public void buyRowOpensTheStoreAndDescriptionFollowsPremium() {
        Activity s = settings();
        // With no premium flag stored, the description block is shown.
        assertEquals(View.VISIBLE, s.findViewById(R.id.layout_description).getVisibility());
        assertTrue(click(s, R.id.btn_buy).getComponent().getClassName().endsWith("ActivityVip"));
        click(s, R.id.btn_back);
        // Back finishes this screen, so the second settings() call below builds a new one that
        // reads the updated flag.
        assertTrue(s.isFinishing());
        // commit() writes synchronously, so the next launch already sees premium set.
        prefs().edit().putBoolean(SharedPrefs.KEY_PREMIUM, true).commit();
        assertEquals(View.GONE, settings().findViewById(R.id.layout_description).getVisibility());
    }

    @Test
    public void fiveStarsOpenTheStoreAndMarkRated() {
        Activity s = settings();
        click(s, R.id.btn_rate);
        // Rate is pressed with the rating bar left as the dialog set it.
        shown(s, "RateDialog").requireView().findViewById(R.id.btn_rate).performClick();
        idle(500);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(store.getDataString().startsWith("market://details?id="));
        // Both the stored "rated" flag and shouldShowRate are checked, so a rated user is not
        // prompted again.
        assertTrue(prefs().getBoolean("rated", false));
        assertFalse(new SharedPrefs(s).shouldShowRate());
    }

    @Test
    public void twoStarsOpenTheSurveyWhoseSubmitEndsWithThanks() {
        Activity s = settings();
        click(s, R.id.btn_rate);
        View dialog = shown(s, "RateDialog").requireView();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(2f);
        dialog.findViewById(R.id.btn_rate).performClick();
        idle(500);
        // The low rating is recorded under its own key.
        assertTrue(prefs().getBoolean("key_low_rate", false));
        View survey = shown(s, "SurveyDialogFragment").requireView();
        RecyclerView problems = survey.findViewById(R.id.rec_problem);
        // A RecyclerView has no child views until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition(1) would return null.
        problems.measure(0, 0);
        problems.layout(0, 0, 1000, 1000);
        // Picks the second listed problem before typing extra text.
        problems.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) survey.findViewById(R.id.edt_input)).setText("it stops");
        survey.findViewById(R.id.btn_submit).performClick();
        idle(500);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The submit opens a chooser that wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // endsWith rather than equals, because the sent text may carry the picked problem ahead of
        // the typed words.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("it stops"));
        // Here the thanks is the survey's own message view, not a separate dialog.
        assertEquals(View.VISIBLE, survey.findViewById(R.id.survey_message).getVisibility());
    }

    @Test
    public void feedbackWithTextSendsItAndThanksOnReturn() {
        Activity s = settings();
        s.findViewById(R.id.btn_feedback).performClick();
        Activity feedback = AppHost.follow(s, Duration.ofSeconds(2));
        assertEquals("FeedbackActivity", feedback.getClass().getSimpleName());
        ((EditText) feedback.findViewById(R.id.edt_input)).setText("nice app");
        Intent chooser = click(feedback, R.id.btn_submit);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("nice app", send.getStringExtra(Intent.EXTRA_TEXT));
        // Pausing and resuming stands in for leaving to the mail app and coming back, which is
        // when the thanks dialog is checked.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(feedback);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(feedback);
        idle(500);
        shown(feedback, "ThanksDialog");
    }

    @Test
    public void termsLinksOpenThePolicyInTheBrowser() {
        // No terms are accepted here, so the launch stays on the terms screen that holds tv_term.
        TextView term = AppHost.launch(Duration.ofSeconds(5)).findViewById(R.id.tv_term);
        Spanned text = (Spanned) term.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // getNextStartedActivity consumes each intent, so every pass checks only the intent
            // its own span started.
            link.onClick(term);
            assertEquals("https://app-legal.example/policy.html", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void emptyFeedbackSendsNothingAndLaterKeepsThePromptAwayADay() {
        Activity s = settings();
        s.findViewById(R.id.btn_feedback).performClick();
        Activity feedback = AppHost.follow(s, Duration.ofSeconds(2));
        // With no text entered, the click starts nothing and returns null.
        assertEquals(null, click(feedback, R.id.btn_submit));
        // An open count of 1 makes the prompt due, as the next assertion confirms before Later is
        // tested.
        prefs().edit().putInt(SharedPrefs.KEY_OPEN_COUNT, 1).commit();
        assertTrue(new SharedPrefs(s).shouldShowRate());
        click(s, R.id.btn_rate);
        // Later hides the prompt without counting as a rating, as the two checks after it show.
        shown(s, "RateDialog").requireView().findViewById(R.id.btn_later).performClick();
        idle(500);
        assertFalse(new SharedPrefs(s).shouldShowRate());
        assertFalse(prefs().getBoolean("rated", false));
    }
}
