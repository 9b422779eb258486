package start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;
import prefs.SharedPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric as its host does: starts an activity and follows the activities it starts. */
public final class AppHost {
    /**
     * The launcher is named by string and loaded through activityClass when started.
     */
    public static final String LAUNCHER = "com.torvozo.studio.p30_time_warp.feature.launch.LaunchActivity";

    private AppHost() {
    }

    /** The app's preferences (SharedPrefs' file). */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SharedPrefs.FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The terms were accepted on an earlier launch, so the launcher leads Home. */
    public static void acceptTerms() {
        // commit() writes synchronously, so a launch right after already reads the flag.
        prefs().edit().putBoolean("accept_term", true).commit();
    }

    /** Lets the main looper run for the given time. */
    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Lets the main looper and the app's background work run until the condition holds or the seconds pass. */
    public static boolean await(BooleanSupplier done, int seconds) throws InterruptedException {
        // Each round gives 50 ms of looper time and 50 ms of real sleep for background threads. A
        // limit of 10 s means 100 rounds.
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** Starts the activity and lets the main looper run for the given time. */
    public static Activity start(Intent intent, Duration time) {
        // Bind targets are registered before setup, so an activity that binds while starting finds
        // the export service.
        bindableServices();
        // setup() drives the activity through create, start, resume and visible before any looper
        // time passes.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
        idle(time.toMillis());
        return controller.get();
    }

    /** Follows each activity the current one starts, until one starts none; returns the last. */
    public static Activity follow(Activity activity, Duration stepTime) {
        // At most 10 hops are taken, so an activity that keeps starting another cannot hang the
        // test. The tenth is returned.
        for (int hop = 0; hop < 10; hop++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component, such as a chooser or browser view, end the walk because
            // no class can be built from them.
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            activity = start(next, stepTime);
        }
        return activity;
    }

    /** Starts the launcher activity and follows the app to the screen it lands on. */
    public static Activity launch(Duration stepTime) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
        return follow(start(intent, stepTime), stepTime);
    }

    /** The texts of the visible TextViews on the activity's screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible view hides its whole subtree, even children that are themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file (real pixels with NATIVE graphics). */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand to a fixed 720×1280 before drawing.
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** As the system does on bindService: the export service is created and its binder handed to the connection. */
    private static void bindableServices() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is built once per application and rebuilt when the cached one belongs to an
        // earlier test's application.
        if (exportService == null || exportService.getApplication() != app) {
            exportService = Robolectric.buildService(ExportVideoService2.class).create().get();
        }
        Intent intent = new Intent(app, ExportVideoService2.class);
        // Any bindService for this component receives the binder from onBind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), exportService.onBind(intent));
    }

    private static ExportVideoService2 exportService;

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class makes the test fail at start instead of returning null.
            throw new IllegalStateException(e);
        }
    }
}
