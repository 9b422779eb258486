package export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.await;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.provider.MediaStore;

import app.editor.TextLayer;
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
@Config(shadows = EditorHost.ProbeRetriever.class)
public class ExportTest {
    private DeviceMediaStore store;
    private ExportVideoService2 service;
    private org.robolectric.android.controller.ActivityController<ExportVideoActivity> screenController;

    @Before
    public void mediaStore() {
        store = Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Editor with a track trimmed to 3 s and a text layer; export tapped; the system starts the service. */
    private ExportVideoActivity startExport() throws Exception {
        EditVideoActivity editor = EditorHost.openEditor();
        EditorHost.addTrack(editor);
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

        editor.getBinding().toolsBar.performClick();
        return exportScreen(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** As the system does: the service runs the screen's start command before it delivers the screen's binding. */
    private ExportVideoActivity exportScreen(Intent screen) {
        Context app = RuntimeEnvironment.getApplication();
        app.bindService(new Intent(app, ExportVideoService2.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = ((ExportVideoService2.LocalBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        AppHost.idle(100);
        service.onStartCommand(new Intent(screen).setClass(app, ExportVideoService2.class), 0, 1);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screenController = Robolectric.buildActivity(ExportVideoActivity.class, screen).setup();
        AppHost.idle(200);
        return screenController.get();
    }

    @Test
    public void exportSavesTheVideoWithItsSoundAndOpensTheResult() throws Exception {
        ExportVideoActivity export = startExport();

        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 60));
        Activity result = AppHost.follow(export, Duration.ofSeconds(1));

        assertEquals(VideoActivity.class, result.getClass());
        assertEquals(1, store.rows.size());
        File saved = store.file(0);
        assertEquals(saved.getAbsolutePath(), result.getIntent().getStringExtra("extract_video_file"));
        assertTrue(saved.getPath().contains("Movies/timewarpscan/video"));
        assertEquals(3000, EditorHost.durationMs(saved), 150);
        assertEquals("video\naudio", EditorHost.streams(saved));
        assertTrue(export.getBinding().progressText.getText().toString().contains("100"));
        // The text layer (0-3 s) is burned in: the frame at 1.5 s differs from the recorded one.
        assertTrue(differingPixels(saved, new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4")) > 300);
    }

    @Test
    public void cancelStopsTheServiceAndLeavesNoFile() throws Exception {
        ExportVideoActivity export = startExport();
        await(() -> export.getBinding().progressText.getText().toString().endsWith("%"), 20);
        export.onBackPressed();
        AppHost.idle(300);
        androidx.fragment.app.DialogFragment cancel = (androidx.fragment.app.DialogFragment) export.getSupportFragmentManager().findFragmentByTag("CancelExportDialog");
        ((androidx.appcompat.app.AlertDialog) cancel.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(300);

        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(com.torvozo.studio.p30_time_warp.feature.main.MainActivity.class, AppHost.follow(export, Duration.ofSeconds(1)).getClass());
        await(() -> false, 8);
        assertEquals(0, store.rows.size());
        assertTrue(service.failed);
    }

    @Test
    public void anExportThatEndsWhileTheAppIsClosedOpensOnTheNextLaunch() throws Exception {
        startExport();
        screenController.pause().stop().destroy();

        assertTrue(await(() -> service.pendingVideo != null, 60));
        Activity result = AppHost.launch(Duration.ofSeconds(5));
        assertEquals(VideoActivity.class, result.getClass());
        assertEquals(store.file(0).getAbsolutePath(), result.getIntent().getStringExtra("extract_video_file"));
    }

    @Test
    public void launchDuringAnExportResumesIt() throws Exception {
        startExport();

        assertEquals(com.torvozo.studio.p30_time_warp.feature.export.RestoreExportVideoActivity.class, AppHost.launch(Duration.ofSeconds(5)).getClass());
        assertTrue(await(() -> service.pendingVideo != null, 60));
    }

    @Test
    public void aFailedLayerBurnReportsTheErrorAndSavesNothing() throws Exception {
        EditVideoActivity editor = EditorHost.openEditor();
        java.util.ArrayList<app.editor.VideoExport> layers = new java.util.ArrayList<>();
        layers.add(new app.editor.VideoExport("/missing.PNG", 0, 0, true, 0, 3000));
        Intent screen = ExportVideoActivity.Companion.createIntent(editor, editor.getBinding().addMusicView.getVideoExportData(), layers);
        editor.startActivity(screen);
        ExportVideoActivity export = exportScreen(screen);

        assertTrue(await(() -> export.getSupportFragmentManager().findFragmentByTag("CameraNotFoundDialog") != null, 30));
        assertTrue(service.failed);
        assertEquals(0, store.rows.size());
    }

    private static int differingPixels(File a, File b) throws Exception {
        byte[] x = frame(a);
        byte[] y = frame(b);
        int n = 0;
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            n += Math.abs((x[i] & 0xFF) - (y[i] & 0xFF)) > 40 ? 1 : 0;
        }
        return n;
    }

    private static byte[] frame(File f) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "1.5", "-i", f.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-").start();
        return p.getInputStream().readAllBytes();
    }
}
