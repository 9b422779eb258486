/*
 * Robolectric tests that drive the editor's export from start to finish. Each test opens the
 * editor through EditorHost, then either taps export or starts the export screen itself, and then
 * calls exportScreen. That helper binds ExportVideoService2 and runs its start command before it
 * builds ExportVideoActivity. The fake media provider counts the files the export saves. Outcomes
 * are checked in several ways: the next started activity, the service's failed and pendingVideo
 * fields, and frames decoded from the saved file by an external ffmpeg process. The service and
 * screenController fields are set only inside exportScreen, so a test must call it before reading
 * them.
 */
package export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.await;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;

import app.editor.ImageLayer;
import app.editor.TextLayer;
import app.overlay.OverlayItem;
import app.overlay.TextStyle;
import com.torvozo.studio.p30_time_warp.feature.detail_video.VideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.export.ExportVideoService2;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import start.AppHost;
import tracktools.EditorHost;

/** The editor's export: the service, its progress screen, the result screen, resuming from a launch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = EditorHost.ProbeRetriever.class, qualifiers = "w360dp-h640dp")
public class ExportTest {
    /**
     * Replaced before every test, so rows starts empty and its size counts only the files this
     * test saved.
     */
    private DeviceMediaStore store;
    /**
     * Assigned in onServiceConnected, so it stays null until the binding has been delivered.
     */
    private ExportVideoService2 service;
    /**
     * Kept so tests can move the export screen through pause, stop, restart or destroy after it is
     * set up.
     */
    private org.robolectric.android.controller.ActivityController<ExportVideoActivity> screenController;

    @Before
    public void mediaStore() {
        // Registering under the MediaStore authority routes the app's media inserts to this
        // instance.
        store = Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Editor with a track trimmed to 3 s and a text layer; export tapped; the system starts the service. */
    private ExportVideoActivity startExport() throws Exception {
        EditVideoActivity editor = EditorHost.openEditor();
        EditorHost.addTrack(editor);
        // Trimming from 2000 to 5000 ms leaves a 3 s track, which is the 3000 ms duration the
        // first test expects.
        EditorHost.trim(editor, 2000f, 5000f);
        TextStyle style = new TextStyle();
        style.text = "Hello";
        style.fontSize = 10;
        style.lineSpacing = 200;
        style.strokeWidth = 12;
        style.bold = true;
        style.alpha = 255;
        style.textColor = 0xFF000000;
        style.opacity = 255;
        style.backgroundColor = 0xFFFFFFFF;
        TextLayer layer = new TextLayer(editor, style);
        layer.bitmapHeight = 3000;
        editor.onFloatingItemSelected(layer);

        // The tap records a started export screen intent; peek reads it without consuming it, and
        // exportScreen consumes it.
        editor.getBinding().toolsBar.performClick();
        return exportScreen(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** As the system does: the service runs the screen's start command before it delivers the screen's binding. */
    private ExportVideoActivity exportScreen(Intent screen) {
        Context app = RuntimeEnvironment.getApplication();
        // BIND_AUTO_CREATE creates the service for the binding; the connection only keeps the
        // service its binder returns.
        app.bindService(new Intent(app, ExportVideoService2.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = ((ExportVideoService2.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // Idling lets Robolectric deliver onServiceConnected; without it service would still be
        // null on the next line.
        AppHost.idle(100);
        // A copy of the screen intent keeps its extras but targets the service class, so the
        // service receives the same export data, with start id 1.
        service.onStartCommand(new Intent(screen).setClass(app, ExportVideoService2.class), 0, 1);
        // Consuming the screen's start means later checks of peekNextStartedActivity see only
        // activities started after this point.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screenController = Robolectric.buildActivity(ExportVideoActivity.class, screen).setup();
        AppHost.idle(200);
        return screenController.get();
    }

    @Test
    public void exportSavesTheVideoWithItsSoundAndOpensTheResult() throws Exception {
        ExportVideoActivity export = startExport();

        // The export counts as finished once some new activity has been started.
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 60));
        Activity result = AppHost.follow(export, Duration.ofSeconds(1));

        assertEquals(VideoActivity.class, result.getClass());
        assertEquals(1, store.rows.size());
        File saved = store.file(0);
        // The result screen must receive the saved file's absolute path under the
        // extract_video_file extra.
        assertEquals(saved.getAbsolutePath(), result.getIntent().getStringExtra("extract_video_file"));
        assertTrue(saved.getPath().contains("Movies/timewarpscan/video"));
        // The expected length is the trimmed 3 s span, with 150 ms of tolerance.
        assertEquals(3000, EditorHost.durationMs(saved), 150);
        assertEquals("video\naudio", EditorHost.streams(saved));
        assertTrue(export.getBinding().progressText.getText().toString().contains("100"));
        // The text layer (0-3 s) is burned in: the frame at 1.5 s differs from the recorded one.
        assertTrue(differingPixels(saved, new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4")) > 300);
    }

    @Test
    public void cancelStopsTheServiceAndLeavesNoFile() throws Exception {
        ExportVideoActivity export = startExport();
        // Waits for a percentage to appear so the cancel happens mid-export, not before it starts.
        await(() -> export.getBinding().progressText.getText().toString().endsWith("%"), 20);
        export.onBackPressed();
        AppHost.idle(300);
        // Back press and idle must come first, otherwise the dialog fragment is not yet committed
        // and this lookup returns null.
        androidx.fragment.app.DialogFragment cancel = (androidx.fragment.app.DialogFragment) export.getSupportFragmentManager().findFragmentByTag("CancelExportDialog");
        ((androidx.appcompat.app.AlertDialog) cancel.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(300);

        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(com.torvozo.studio.p30_time_warp.feature.main.MainActivity.class, AppHost.follow(export, Duration.ofSeconds(1)).getClass());
        // The condition never holds, so this is a fixed wait that gives the service time to finish
        // before rows are counted.
        await(() -> false, 8);
        assertEquals(0, store.rows.size());
        assertTrue(service.failed);
    }

    @Test
    public void anExportThatEndsWhileTheAppIsClosedOpensOnTheNextLaunch() throws Exception {
        startExport();
        // With the screen destroyed, the finished export has nowhere to show, so the service must
        // hold it in pendingVideo.
        screenController.pause().stop().destroy();

        assertTrue(await(() -> service.pendingVideo != null, 60));
        Activity result = AppHost.launch(Duration.ofSeconds(5));
        assertEquals(VideoActivity.class, result.getClass());
        assertEquals(store.file(0).getAbsolutePath(), result.getIntent().getStringExtra("extract_video_file"));
    }

    @Test
    public void launchDuringAnExportResumesIt() throws Exception {
        startExport();

        // Launching while the export still runs must open the restore screen, and the export must
        // still complete afterwards.
        assertEquals(com.torvozo.studio.p30_time_warp.feature.export.RestoreExportVideoActivity.class, AppHost.launch(Duration.ofSeconds(5)).getClass());
        assertTrue(await(() -> service.pendingVideo != null, 60));
    }

    @Test
    public void aFailedLayerBurnReportsTheErrorAndSavesNothing() throws Exception {
        EditVideoActivity editor = EditorHost.openEditor();
        java.util.ArrayList<app.editor.VideoExport> layers = new java.util.ArrayList<>();
        // The layer's image path does not exist, which makes burning that layer fail.
        layers.add(new app.editor.VideoExport("/missing.PNG", 0, 0, true, 0, 3000));
        Intent screen = ExportVideoActivity.Companion.createIntent(editor, editor.getBinding().addMusicView.getVideoExportData(), layers);
        // Starting the intent records it, so the getNextStartedActivity call in exportScreen
        // consumes this entry.
        editor.startActivity(screen);
        ExportVideoActivity export = exportScreen(screen);

        // The failure appears as the dialog tagged CameraNotFoundDialog.
        assertTrue(await(() -> export.getSupportFragmentManager().findFragmentByTag("CameraNotFoundDialog") != null, 30));
        assertTrue(service.failed);
        assertEquals(0, store.rows.size());
    }

    @Test
    public void aFailureWhileTheScreenIsAwayIsShownWhenItComesBack() throws Exception {
        EditVideoActivity editor = EditorHost.openEditor();
        // The track's own steps come first, so the screen is away before the layer fails.
        EditorHost.addTrack(editor);
        EditorHost.trim(editor, 2000f, 5000f);
        java.util.ArrayList<app.editor.VideoExport> layers = new java.util.ArrayList<>();
        layers.add(new app.editor.VideoExport("/missing.PNG", 0, 0, true, 0, 3000));
        Intent screen = ExportVideoActivity.Companion.createIntent(editor, editor.getBinding().addMusicView.getVideoExportData(), layers);
        editor.startActivity(screen);
        ExportVideoActivity export = exportScreen(screen);
        // The screen goes to the background while the export still runs; the failure comes meanwhile.
        screenController.pause().saveInstanceState(new Bundle()).stop();
        assertTrue(await(() -> service.failed, 30));
        AppHost.idle(300);
        // The failure has arrived, but no dialog has been shown yet.
        assertNull(export.getSupportFragmentManager().findFragmentByTag("CameraNotFoundDialog"));

        // Restarting and resuming brings the screen back, and the pending failure must now show.
        screenController.restart().resume();
        AppHost.idle(300);

        assertNotNull(export.getSupportFragmentManager().findFragmentByTag("CameraNotFoundDialog"));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, store.rows.size());
    }

    /** A plain grey 640x360 picture, which the 360x640 dp editor shows letterboxed. */
    private static final String PLAIN = "color=c=0x404040:s=640x360:d=3";

    /** Export tapped in the editor; the file saved once the service is done. */
    private File export(EditVideoActivity editor) throws Exception {
        editor.getBinding().toolsBar.performClick();
        exportScreen(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 60));
        // Only the first saved row is returned, so the test must start with an empty store.
        return store.file(0);
    }

    /** Where the layer shows on the preview, in the 640x360 video's pixels: the preview fits the video in its view. */
    private static RectF inVideo(EditVideoActivity editor, OverlayItem layer) {
        float width = editor.getEditor().getWidth();
        float height = editor.getEditor().getHeight();
        float scale = Math.min(width / 640, height / 360);
        RectF at = new RectF(0, 0, layer.getWidth(), layer.getHeight());
        // Maps the layer's own bounds through its transform into editor view coordinates.
        layer.transform.mapRect(at);
        Matrix toVideo = new Matrix();
        // The translate comes first and the postScale after it, so the letterbox margin is removed
        // before dividing by scale; reversing the order would scale the margin as well.
        toVideo.setTranslate(-(width - 640 * scale) / 2, -(height - 360 * scale) / 2);
        toVideo.postScale(1 / scale, 1 / scale);
        toVideo.mapRect(at);
        return at;
    }

    /** The frame at the time (s), 640x360 RGB. */
    private static byte[] rgb(File f, String at) throws Exception {
        // Seeking before -i starts decoding at the requested time. One frame is written to stdout
        // as raw RGB with no scaling, 640 * 360 * 3 = 691200 bytes when the video is 640x360.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", at, "-i", f.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        return p.getInputStream().readAllBytes();
    }

    /** How far the frame's pixel is from the colour (sum over R, G, B). */
    private static int away(byte[] frame, float x, float y, int colour) {
        // Rows are 640 pixels of 3 bytes each, and fractional coordinates are truncated; for
        // example, (10.7, 2) gives (2 * 640 + 10) * 3 = 3870.
        int i = ((int) y * 640 + (int) x) * 3;
        // The & 0xFF turns Java's signed byte into 0-255, so the sum ranges from 0 to 765.
        return Math.abs((frame[i] & 0xFF) - Color.red(colour)) + Math.abs((frame[i + 1] & 0xFF) - Color.green(colour)) + Math.abs((frame[i + 2] & 0xFF) - Color.blue(colour));
    }

    /** A sticker (a plain square of the colour) as the sticker panel puts a tapped one on the preview, then its OK. */
    private static ImageLayer addSticker(EditVideoActivity editor, int colour) {
        // A 64x64 square with every pixel set to the colour, so any point inside its burned area
        // should match it.
        Bitmap art = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        art.eraseColor(colour);
        ImageLayer layer = new ImageLayer(new BitmapDrawable(editor.getResources(), art), "square", 0, 0, false);
        editor.getEditor().addLayer(layer);
        editor.onFloatingItemSelected(layer);
        return layer;
    }

    @Test
    public void aTextAndAStickerAreBurnedInWhereThePreviewShowsThem() throws Exception {
        EditVideoActivity editor = EditorHost.openEditor(PLAIN);
        TextLayer text = EditorHost.addText(editor, "V4 CHECK");
        EditorHost.drag(editor, text, 0, -45);
        ImageLayer sticker = addSticker(editor, Color.RED);
        EditorHost.drag(editor, sticker, 60, 30);
        // Measured after the drags, so the rectangles show where the preview finally places each
        // layer.
        RectF textAt = inVideo(editor, text);
        RectF stickerAt = inVideo(editor, sticker);
        byte[] frame = rgb(export(editor), "1.5");

        // The sticker fills its place at the video's scale; whatever else differs from the grey picture is the text, in its place.
        RectF inner = new RectF(stickerAt);
        // Shrinking by 4 px keeps the sample points off the edges, where scaling blends the colour
        // with the grey.
        inner.inset(4, 4);
        for (float[] p : new float[][]{{inner.left, inner.top}, {inner.right, inner.bottom}, {inner.centerX(), inner.centerY()}}) {
            assertTrue(away(frame, p[0], p[1], Color.RED) < 60);
        }
        // Growing both rectangles by 4 px counts anti-aliased edge pixels as inside.
        textAt.inset(-4, -4);
        stickerAt.inset(-4, -4);
        int inText = 0;
        int elsewhere = 0;
        for (int y = 0; y < 360; y++) {
            for (int x = 0; x < 640; x++) {
                // A pixel more than 90 away from the grey background counts as drawn over.
                if (away(frame, x, y, 0xFF404040) > 90) {
                    inText += textAt.contains(x, y) ? 1 : 0;
                    // Counts a drawn pixel only when it lies outside both rectangles; any such
                    // pixel means a layer landed off its preview place.
                    elsewhere += textAt.contains(x, y) || stickerAt.contains(x, y) ? 0 : 1;
                }
            }
        }
        assertTrue(inText > 100);
        assertEquals(0, elsewhere);
    }

    @Test
    public void aStickerNeverTimedShowsThroughoutAndATimedOneOnlyInItsSpan() throws Exception {
        EditVideoActivity editor = EditorHost.openEditor(PLAIN);
        ImageLayer always = addSticker(editor, Color.RED);
        EditorHost.drag(editor, always, -60, 0);
        ImageLayer timed = addSticker(editor, Color.BLUE);
        EditorHost.drag(editor, timed, 60, 0);
        // As the sticker's time panel sets it: from 1 s to 2 s.
        timed.offsetX = 1000;
        timed.offsetY = 2000;
        RectF alwaysAt = inVideo(editor, always);
        RectF timedAt = inVideo(editor, timed);
        File saved = export(editor);

        for (String at : new String[]{"0.5", "1.5", "2.5"}) {
            byte[] frame = rgb(saved, at);
            assertTrue(away(frame, alwaysAt.centerX(), alwaysAt.centerY(), Color.RED) < 60);
            // Blue is expected only in the 1.5 s frame and must be absent at 0.5 s and 2.5 s; red
            // is expected in all three frames.
            assertEquals(at.equals("1.5"), away(frame, timedAt.centerX(), timedAt.centerY(), Color.BLUE) < 60);
        }
    }

    /**
     * Counts the grey-frame bytes, one per pixel, whose values differ by more than 40 between the
     * two files.
     */
    private static int differingPixels(File a, File b) throws Exception {
        byte[] x = frame(a);
        byte[] y = frame(b);
        int n = 0;
        // Compares only up to the shorter frame, so a frame that failed to decode gives a low
        // count instead of an exception.
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            n += Math.abs((x[i] & 0xFF) - (y[i] & 0xFF)) > 40 ? 1 : 0;
        }
        return n;
    }

    private static byte[] frame(File f) throws Exception {
        // Same extraction as rgb, but with one gray byte per pixel and always at 1.5 s.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "1.5", "-i", f.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-").start();
        return p.getInputStream().readAllBytes();
    }
}
