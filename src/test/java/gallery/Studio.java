package gallery;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import com.warptime.tiktokfilter.timewarpscan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import start.AppHost;

import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.idle;

/** Test set-up: the studio's files and MediaStore rows, and the app started from its launcher to a screen. */
final class Studio {
    /**
     * Granted in home(), so the launcher reaches Home without a permission screen.
     */
    static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private Studio() {
    }

    static FakeMediaStore mediaStore() {
        // FileProvider keeps its roots across tests, while each test gets a new external storage folder.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // setupContentProvider runs onCreate, which sets last, so this is the provider just made.
        return FakeMediaStore.last;
    }

    static File photo(String folder, String name, int width, int height, long dateAdded) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real JPEG of the given size, so the app can decode it and read its dimensions.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, dateAdded, 0, folder);
        return file;
    }

    static File video(String name, long dateAdded) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/timewarpscan/video/" + name);
        file.getParentFile().mkdirs();
        // Needs ffmpeg on the PATH. The 2-second test clip matches the duration of 2000 given to
        // insert below.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=d=2:s=320x240",
                "-pix_fmt", "yuv420p", file.getAbsolutePath()).inheritIO().start();
        p.waitFor();
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, dateAdded, 2000, "video");
        return file;
    }

    private static void insert(android.net.Uri uri, File file, long dateAdded, int duration, String folder) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("date_added", dateAdded);
        values.put("date_modified", dateAdded);
        values.put("duration", duration);
        // The bucket is the folder's last segment: "Pictures/Holiday" gives "Holiday",
        // "DCIM/Camera" gives "Camera".
        String bucket = new File(folder).getName();
        values.put("bucket_id", bucket);
        values.put("bucket_display_name", bucket);
        // The duration picks the MIME type; photos pass 0.
        values.put("mime_type", duration > 0 ? "video/mp4" : "image/jpeg");
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    /** Terms accepted, storage granted: the launcher leads Home. */
    static Activity home() {
        AppHost.acceptTerms();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        return AppHost.launch(Duration.ofSeconds(5));
    }

    /** Follows the activities started after a click, keeping the last one's controller. */
    static ActivityController<? extends Activity> follow() {
        ActivityController<? extends Activity> controller = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component, such as an implicit share, are skipped without being
            // built.
            if (next.getComponent() == null) {
                continue;
            }
            // Each started activity is built and set up in turn, so one that starts another is
            // followed through to the last.
            controller = Robolectric.buildActivity(activityClass(next), next).setup();
            idle(2000);
        }
        // null if the click started no explicit activity.
        return controller;
    }

    /** Home -> Studio. */
    static ActivityController<? extends Activity> gallery() {
        home().findViewById(R.id.btn_gallery).performClick();
        return follow();
    }

    /** The list laid out on a phone-sized screen; the row's view at that position. */
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Exact 720x1280 specs make the list lay out and bind its rows; a row not laid out has no
        // view holder, and this line then throws.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the main looper and the app's background work run until done (at most 5 s). */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        AppHost.await(done, 20);
    }

    /** The system's delete dialog, allowed: the rows go, the screen comes back with RESULT_OK. */
    static void allowDelete(ActivityController<? extends Activity> controller, FakeMediaStore store) throws InterruptedException {
        answerDelete(controller, store, true);
    }

    /** The system's delete dialog, answered: allowed, the rows go and RESULT_OK comes back; declined, RESULT_CANCELED. */
    static void answerDelete(ActivityController<? extends Activity> controller, FakeMediaStore store, boolean allow) throws InterruptedException {
        // Waits until the app has made its delete request.
        waitFor(() -> !store.pendingDelete.isEmpty());
        Thread.sleep(300); // the request is launched right after it is made
        // Stopped as if the system dialog covered the screen: the result arrives while stopped,
        // before the restart.
        controller.pause().stop();
        if (allow) {
            store.allowDelete();
        }
        // Cleared on either answer, so the next request starts from an empty list.
        store.pendingDelete.clear();
        // The request code is taken from the app's last intent-sender request, so it matches what
        // the app checks.
        shadowOf(controller.get()).callOnActivityResult(shadowOf(controller.get()).getLastIntentSenderRequest().requestCode,
                allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        controller.restart().start().resume();
        idle(1000);
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
