/*
 * Robolectric tests that drive the camera screen opened from Home's camera button, with its
 * permissions granted or denied. They tap or fling over the preview and advance the main looper in
 * 70 ms steps, while short real sleeps let the camera's background thread work. They then check
 * panel visibility, the recorder's brightness, the timer countdown and the activity started next.
 * A photo scan is checked by decoding the saved JPEG and matching each of its 75 column bands
 * against frames from a fresh CameraDevice. Video scans are checked by running the system's
 * ffprobe or ffmpeg on the produced file. The static helpers are also called from other test
 * classes.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.base.PermissionDialogFragment;
import app.camera.device.CameraDevice;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.widget.BrightnessSeekBar;
import com.torvozo.studio.p30_time_warp.feature.camera.widget.TimerSeekBar;
import com.torvozo.studio.p30_time_warp.feature.detail_photo.PhotoActivity;
import com.warptime.tiktokfilter.timewarpscan.R;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import start.AppHost;

/** The camera screen from Home: panels, the scan to a photo, the photo screen, the countdown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraJobsTest {
    /**
     * Robolectric's application; its shadow records every activity start, which the tests peek at
     * or take.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test so each one begins with accepted terms and a RECORD_LENGTH_MODE of
     * 1000.
     */
    @Before
    public void acceptTermsAndShortScans() {
        AppHost.acceptTerms();
        // commit() writes synchronously, unlike apply(), so the value is stored before any
        // activity launched later in the test reads the preferences.
        AppHost.prefs().edit().putInt("RECORD_LENGTH_MODE", 1000).commit();
    }

    /** Home's camera button, with the permissions granted (or not), to the screen it opens. */
    static Activity openCamera(Application app, boolean grant) {
        // Without this grant the camera button leads to Dexter's permission request activity
        // instead, which the denied-permission test follows.
        if (grant) {
            shadowOf(app).grantPermissions(CameraActivity.PERMISSIONS);
        }
        Activity home = AppHost.launch(Duration.ofSeconds(5));
        home.findViewById(R.id.btn_camera).performClick();
        // The activity Home started, followed within 2 s; callers cast it to CameraActivity only
        // when permissions were granted.
        return AppHost.follow(home, Duration.ofSeconds(2));
    }

    /** A tap on the preview, as the tutorial says. */
    static void tap(CameraActivity camera) {
        // A lone ACTION_DOWN at (10, 10) on the wrap view's first child, with down and event time
        // both now; no UP is sent, so the preview reacts to the down alone.
        long now = SystemClock.uptimeMillis();
        camera.getBinding().wrapView.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    /** Lets the clock and the camera thread run until done holds (or about the given time passes). */
    static void runUntil(BooleanSupplier done, long ms) throws InterruptedException {
        // The condition is checked before each pass, so this returns at once if it already holds;
        // t counts simulated milliseconds, so 20000 ms means at most 286 passes (20000 / 70
        // rounded up) and about 4.3 s of real sleeping.
        for (long t = 0; t < ms && !done.getAsBoolean(); t += 70) {
            Thread.sleep(15);
            ShadowLooper.idleMainLooper(70, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Grants permissions, flings right across the preview only when swipe is 1, taps to start the
     * scan, and waits up to 20000 ms of looper time for a started activity; the started intent is
     * left unconsumed, so callers can still peek at it.
     */
    static CameraActivity scanToPhoto(Application app, int swipe) throws InterruptedException {
        CameraActivity camera = (CameraActivity) openCamera(app, true);
        if (swipe == 1) {
            // From x 100 to x 500 at y 300, a rightward fling, which per the scan test picks
            // left-to-right.
            fling(camera, 100, 300, 500, 300);
        }
        tap(camera);
        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 20000);
        return camera;
    }

    /**
     * Three events share one down time: DOWN at the start point, MOVE at the midpoint 20 ms later,
     * UP at the end 40 ms later, e.g. (100,300), (300,300), (500,300).
     */
    static void fling(CameraActivity camera, float x0, float y0, float x1, float y1) {
        View wrap = camera.getBinding().wrapView;
        long t = SystemClock.uptimeMillis();
        wrap.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        wrap.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        wrap.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void cameraOpensFromHomeWithItsPanels() {
        CameraActivity camera = (CameraActivity) openCamera(app, true);
        assertEquals(View.VISIBLE, camera.getBinding().fragmentHeader.getVisibility());
        assertEquals(View.VISIBLE, camera.getBinding().fragmentBottom.getVisibility());
        assertNotNull(camera.cameraRecorder);
        camera.findViewById(R.id.btn_brightness).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, camera.getBinding().panelBrightness.getVisibility());
        // Opening the timer panel must also hide the brightness panel, so at most one of the two
        // shows.
        camera.findViewById(R.id.btn_timer).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, camera.getBinding().panelTimer.getVisibility());
        assertEquals(View.GONE, camera.getBinding().panelBrightness.getVisibility());
    }

    /** The header's brightness button opens the panel with its bar; a drag to +50 reaches the camera as the finger lifts. */
    @Test
    public void brightnessPanelSetsTheCameraBrightness() {
        CameraActivity camera = (CameraActivity) openCamera(app, true);
        camera.findViewById(R.id.btn_brightness).performClick();
        AppHost.idle(100);
        BrightnessSeekBar bar = camera.findViewById(R.id.brightness_seek_bar);
        assertTrue(bar.isShown());
        // The DOWN lands on the thumb's centre so the bar begins a drag; the MOVE and UP then go
        // to the track's right end, trackStart + trackWidth, at the same height.
        float y = bar.thumbY + bar.thumbBitmap.getHeight() / 2f;
        float end = bar.trackStart + bar.trackWidth;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.thumbX + bar.thumbBitmap.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, end, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, end, y, 0));
        // Checked straight after the UP with no idling, so the value must reach the device
        // synchronously as the finger lifts.
        assertEquals(0.5f, camera.cameraRecorder.device.brightness, 0.001f);
    }

    @Test
    public void deniedPermissionsShowThePermissionDialog() {
        // No permissions are granted here, so the camera button leads to DexterActivity.
        Activity home = AppHost.launch(Duration.ofSeconds(5));
        home.findViewById(R.id.btn_camera).performClick();
        Activity dexter = AppHost.follow(home, Duration.ofSeconds(2));
        // The same request code and permission list are answered, each with PERMISSION_DENIED, as
        // the system would answer a refusal.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        ((com.karumi.dexter.DexterActivity) dexter).onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                denied(asked.requestedPermissions.length));
        ShadowLooper.idleMainLooper();
        // The dialog is looked up on Home, tagged with PermissionDialogFragment's simple class
        // name.
        assertNotNull(((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag(PermissionDialogFragment.class.getSimpleName()));
    }

    /** A swipe right picks left-to-right; each column band of the photo is the frame shown when the line passed it. */
    @Test
    public void scanFreezesWhatTheLinePassed() throws Exception {
        CameraActivity camera = scanToPhoto(app, 1);
        // The photo file comes from the started intent's "extract_image_file" extra; the photo
        // screen itself is never launched here.
        File photo = (File) shadowOf(app).peekNextStartedActivity().getSerializableExtra("extract_image_file");
        byte[] jpeg = java.nio.file.Files.readAllBytes(photo.toPath());
        Bitmap shot = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // For a photo 1080 px wide a band is 14.4 px, and band k is sampled at x = (k + 0.5) *
        // band, e.g. x 7 for k 0 and x 1072 for k 74.
        float band = shot.getWidth() / 75f; // 5 s at 15 frames a second: the line moves a band a frame
        // columns[t][k] holds the row-0 colour at band k's centre in reference frame t, for the
        // 180 frames generated below.
        int[][] columns = new int[180][75]; // the stand-in's pattern repeats every 180 frames
        // The test relies on a new CameraDevice of the photo's size giving the same frame sequence
        // the scan read, from a start frame found below.
        CameraDevice device = new CameraDevice(shot.getWidth(), shot.getHeight());
        for (int t = 0; t < 180; t++) {
            Bitmap frame = device.nextFrame();
            for (int k = 0; k < 75; k++) {
                columns[t][k] = frame.getPixel((int) ((k + 0.5f) * band), 0);
            }
        }
        // Every one of the 180 offsets is tried; only a strictly smaller fit replaces the best, so
        // ties keep the earliest offset.
        int first = 0; // the frame the scan began with: the one whose run of frames fits the bands best
        for (int t = 1; t < 180; t++) {
            if (fit(columns, shot, band, t) < fit(columns, shot, band, first)) {
                first = t;
            }
        }
        for (int k = 0; k < 75; k++) {
            // Band k must match frame first + k, wrapped at 180, so the line advances one band per
            // frame; 200 is a bound on the sum over all sampled rows.
            assertTrue("band " + k, distance(columns[(first + k) % 180][k], shot, (int) ((k + 0.5f) * band)) < 200);
        }
    }

    /**
     * Total distance over all 75 bands when the scan starts at frame first; indices wrap, e.g.
     * first 170 with k 20 reads frame 10.
     */
    private static int fit(int[][] columns, Bitmap shot, float band, int first) {
        int sum = 0;
        for (int k = 0; k < 75; k++) {
            sum += distance(columns[(first + k) % 180][k], shot, (int) ((k + 0.5f) * band));
        }
        return sum;
    }

    /**
     * One PERMISSION_DENIED per requested permission, so the result array matches the request's
     * length.
     */
    private static int[] denied(int n) {
        int[] results = new int[n];
        java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        return results;
    }

    /** How far the photo's column x (sampled down its height) is from a frame's colour there. */
    private static int distance(int color, Bitmap shot, int x) {
        // Rows from y = 40 in steps of 40 while y < height − 40 are compared with the frame's
        // row-0 colour; a 400 px tall photo gives the 8 rows 40 to 320.
        int sum = 0;
        for (int y = 40; y < shot.getHeight() - 40; y += 40) {
            sum += distance(color, shot.getPixel(x, y));
        }
        return sum;
    }

    /**
     * Sum of absolute red, green and blue differences, ignoring alpha, so it ranges from 0 to 765.
     */
    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b));
    }

    @Test
    public void photoScanOpensThePhotoScreen() throws Exception {
        CameraActivity camera = scanToPhoto(app, 0);
        // Unlike scanToPhoto's peek, follow lets the started PhotoActivity actually launch.
        Activity photoScreen = AppHost.follow(camera, Duration.ofSeconds(2));
        assertTrue(camera.isFinishing());
        assertEquals(PhotoActivity.class, photoScreen.getClass());
        File photo = ((PhotoActivity) photoScreen).file;
        assertTrue(photo.getPath(), photo.getPath().contains("Pictures") && photo.length() > 0);
        assertTrue(AppHost.visibleTexts(photoScreen).containsAll(java.util.Arrays.asList("Back", "Delete")));
    }

    @Test
    public void timerDelayDelaysTheScan() throws Exception {
        CameraActivity camera = (CameraActivity) openCamera(app, true);
        camera.findViewById(R.id.btn_timer).performClick();
        // The 3 s delay chosen here is what the two waits below bracket.
        camera.findViewById(R.id.btn_3s).performClick();
        tap(camera);
        // About 2000 ms of looper time with a condition that never holds: still under the 3 s
        // delay, so the scan must not have begun and the countdown must show.
        runUntil(() -> false, 2000);
        assertFalse(camera.timeFilter.running);
        assertEquals(View.VISIBLE, camera.getBinding().tvCountdown.getVisibility());
        // Up to 2000 ms more, which takes the total past 3 s, so the scan must now be running.
        runUntil(() -> camera.timeFilter.running, 2000);
        assertTrue(camera.timeFilter.running);
    }

    /** Video mode: a 5 s scan's frames become an mp4 of that length, and the editor opens with it. */
    @Test
    public void videoScanOpensTheEditorWithItsVideo() throws Exception {
        CameraActivity camera = (CameraActivity) openCamera(app, true);
        camera.findViewById(R.id.btn_video).performClick();
        tap(camera);
        // Up to 60000 ms of looper time, far more than a photo scan gets, since the frames must be
        // encoded into an mp4.
        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 60000);
        // getNextStartedActivity consumes the intent, unlike peekNextStartedActivity.
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals("com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity", editor.getComponent().getClassName());
        String video = ((app.media.model.Video) editor.getExtras().get("extra_video_file1")).url;
        assertEquals(5.0, Double.parseDouble(probe(video, "format=duration")), 0.2);
    }

    /** ffprobe's value of one entry of the file (the system's media reader). */
    static String probe(String file, String entry) throws Exception {
        // -v error keeps the output free of logs and csv=p=0 prints the bare value, e.g.
        // "5.000000" for format=duration; stdout is read fully before waitFor so a full pipe can't
        // block the process.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", file).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    /** Stop during a video scan: what was recorded so far still becomes the video the editor gets. */
    @Test
    public void stopBeforeTheEndStillYieldsAVideo() throws Exception {
        CameraActivity camera = (CameraActivity) openCamera(app, true);
        camera.findViewById(R.id.btn_video).performClick();
        tap(camera);
        // The stop comes once the filter's position passes 100, well before the 5 s scan ends.
        runUntil(() -> camera.timeFilter.position > 100, 5000);
        camera.getBinding().btnStop.performClick();
        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 30000);
        String video = ((app.media.model.Video) shadowOf(app).getNextStartedActivity().getExtras().get("extra_video_file1")).url;
        double seconds = Double.parseDouble(probe(video, "format=duration"));
        // Between 0.5 s and 4.5 s: some video, but shorter than the full 5 s scan.
        assertTrue(seconds + " s", seconds > 0.5 && seconds < 4.5);
    }

    /** A trend with a music filter, picked in the bottom panel: its sound is mixed into the scan's video. */
    @Test
    public void musicTrendVideoCarriesItsSound() throws Exception {
        CameraActivity camera = (CameraActivity) openCamera(app, true);
        androidx.recyclerview.widget.RecyclerView trends = camera.findViewById(R.id.rv_trending);
        // An exact 1080 × 200 measure and layout make the RecyclerView bind its view holders;
        // without a layout, findViewHolderForAdapterPosition finds none.
        trends.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        trends.layout(0, 0, 1080, 200);
        // Position 3 is the trend whose audio is asserted next.
        trends.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(camera.getRecordViewModel().getCurrentTrend().audio);
        camera.findViewById(R.id.btn_video).performClick();
        tap(camera);
        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 90000);
        String video = ((app.media.model.Video) shadowOf(app).getNextStartedActivity().getExtras().get("extra_video_file1")).url;
        // volumedetect writes its statistics to stderr, merged into stdout here, and -f null
        // discards the decoded output.
        Process p = new ProcessBuilder("ffmpeg", "-i", video, "-af", "volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        java.util.regex.Matcher max = java.util.regex.Pattern.compile("max_volume: (-?[0-9.]+) dB").matcher(log);
        assertTrue(log, max.find() && Double.parseDouble(max.group(1)) > -40); // the scan alone is silent
        // The video stays at the scan's 16 s within 0.3 s rather than being cut to the music's
        // length.
        assertEquals(16.0, Double.parseDouble(probe(video, "format=duration")), 0.3); // the scan's length, not cut to its music
    }

    /** Two trends with their own lengths, then the plain one: the user's record length comes back. */
    @Test
    public void plainTrendAfterTwoTimedOnesRestoresTheRecordLength() {
        CameraActivity camera = (CameraActivity) openCamera(app, true);
        camera.findViewById(R.id.btn_timer).performClick();
        AppHost.idle(100);
        TimerSeekBar length = camera.findViewById(R.id.sb_length);
        length.seekToX(length.trackStart + length.trackWidth); // the user's own length: 60 s
        androidx.recyclerview.widget.RecyclerView trends = camera.findViewById(R.id.rv_trending);
        // Each click gets a fresh measure and layout, since a click may change the list's
        // contents.
        for (int position : new int[] {3, 1, 0}) {
            trends.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            trends.layout(0, 0, 1080, 200);
            trends.findViewHolderForAdapterPosition(position).itemView.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(null, camera.getRecordViewModel().getCurrentTrend().duration);
        // After the plain trend at position 0, the record length is again the 60000 ms set on the
        // length bar.
        assertEquals(60000, camera.getRecordViewModel().recordLength);
    }

    /** Back during a scan drops it: the panels return, the line is gone and no photo is taken. */
    @Test
    public void backDuringAScanDropsIt() throws Exception {
        CameraActivity camera = (CameraActivity) openCamera(app, true);
        tap(camera);
        runUntil(() -> camera.timeFilter.position > 100, 5000);
        // While the scan runs, the bottom panel is hidden.
        assertEquals(View.GONE, camera.getBinding().fragmentBottom.getVisibility());
        camera.getBinding().btnRecordBack.performClick();
        // 6000 ms of looper time lets any work the dropped scan had scheduled run before checking
        // that nothing was started.
        runUntil(() -> false, 6000);
        assertFalse(camera.timeFilter.running);
        assertEquals(View.VISIBLE, camera.getBinding().fragmentBottom.getVisibility());
        assertEquals(View.GONE, camera.getBinding().btnRecordBack.getVisibility());
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
    }
}
