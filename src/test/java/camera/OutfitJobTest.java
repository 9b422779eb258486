package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.outfit.OutfitItem;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity;
import com.torvozo.studio.p30_time_warp.feature.detail_photo.PhotoActivity;
import com.warptime.tiktokfilter.timewarpscan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import start.AppHost;

/** The outfit trend (a picked photo joins the scan, a tap keeps an outfit shot, the result goes to the editor); the scan photo's delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutfitJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void acceptTerms() {
        AppHost.acceptTerms();
    }

    @Test
    public void outfitScanWithAPickedPhotoProducesItsResult() throws Exception {
        CameraActivity camera = (CameraActivity) CameraJobsTest.openCamera(app, true);
        RecyclerView trends = camera.findViewById(R.id.rv_trending);
        trends.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        trends.layout(0, 0, 1080, 200);
        trends.findViewHolderForAdapterPosition(2).itemView.performClick(); // the outfit trend
        // Runs the full 300 ms so the trend's add-media button can appear.
        CameraJobsTest.runUntil(() -> false, 300);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.btn_add_media).getVisibility());

        camera.findViewById(R.id.btn_add_media).performClick();
        // Consumed here so the result below can be matched to this intent.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), ask.getComponent().getClassName());
        // The picker's own crop, handed back as "extra_photo", is what gallery.TrendPickerJobTest checks;
        // here (native graphics, where its file decode can't run) its answer is a photo of the same kind.
        File coat = new File(app.getFilesDir(), "add_media_dir/coat.png");
        coat.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(coat)) {
            // A blank 90×160 image; only that a readable photo exists matters.
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result is delivered straight to the camera.
        shadowOf(camera).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("extra_photo", coat.getPath()));
        OutfitItem outfit = (OutfitItem) camera.timeFilter;
        assertEquals(java.util.List.of(coat.getPath()), outfit.outfits);

        camera.findViewById(R.id.btn_video).performClick();
        CameraJobsTest.tap(camera);
        // The first tap starts the scan; the second, once it is under way, keeps the outfit shot.
        CameraJobsTest.runUntil(() -> camera.timeFilter.position > 200, 5000);
        CameraJobsTest.tap(camera);
        CameraJobsTest.runUntil(() -> camera.getBinding().ivOutfitResult.getVisibility() == View.VISIBLE, 2000);
        assertEquals(View.VISIBLE, camera.getBinding().ivOutfitResult.getVisibility());
        CameraJobsTest.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 60000);
        String video = ((app.media.model.Video) shadowOf(app).getNextStartedActivity().getExtras().get("extra_video_file1")).url;
        assertNotEquals(camera.getRecordViewModel().getMusicFilter(), video); // the outfit export, not the bare scan
        // 2.5 s, within 0.3.
        assertEquals(2.5, Double.parseDouble(CameraJobsTest.probe(video, "format=duration")), 0.3);
        // The shot (taken after 0.8 s) lies over the scan from the second it was taken to the end.
        String scan = camera.getRecordViewModel().getMusicFilter();
        String shot = outfit.results.get(0).path;
        // At 0.5 s, before the shot, the export should look more like the scan than the shot.
        assertTrue(distance(frame(video, 0.5), frame(scan, 0.5)) < distance(frame(video, 0.5), frame(shot, 0)));
        // At 2.2 s, after the shot, it should look more like the shot.
        assertTrue(distance(frame(video, 2.2), frame(shot, 0)) < distance(frame(video, 2.2), frame(scan, 2.2)));
    }

    /** The file's picture at the given second, made small, as RGB bytes (ffmpeg). */
    private static byte[] frame(String file, double seconds) throws Exception {
        // -ss after -i seeks by decoding, so the frame is the one at that second. Frames are
        // shrunk to 18×32 so the comparisons below are cheap.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", file, "-ss", String.valueOf(seconds), "-frames:v", "1",
                "-vf", "scale=18:32", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        p.waitFor();
        // 18 × 32 × 3 = 1728 bytes. An empty or short decode fails here rather than in distance.
        assertEquals(file, 18 * 32 * 3, rgb.length);
        return rgb;
    }

    /**
     * a and b must be the same length; & 255 reads the bytes as 0 to 255. The maximum is 1728 ×
     * 255 = 440640.
     */
    private static long distance(byte[] a, byte[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.abs((a[i] & 255) - (b[i] & 255));
        }
        return sum;
    }

    /** Delete on the photo screen asks the system (MediaStore.createDeleteRequest); allowed, the scan's photo is gone. */
    @Test
    @Config(shadows = gallery.ScopedStorage.class)
    public void deleteOnThePhotoScreenRemovesTheSavedScan() throws Exception {
        // Registered under MediaStore's authority so the app's resolver calls reach the fake
        // store.
        gallery.FakeMediaStore store = Robolectric.setupContentProvider(gallery.FakeMediaStore.class, MediaStore.AUTHORITY);
        CameraActivity camera = CameraJobsTest.scanToPhoto(app, 0);
        PhotoActivity photoScreen = (PhotoActivity) AppHost.follow(camera, Duration.ofSeconds(2));
        ContentValues row = new ContentValues(); // what the media scanner adds on the app's scan broadcast
        row.put("_data", photoScreen.file.getAbsolutePath());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        photoScreen.findViewById(R.id.btn_remove).performClick();
        // The delete request shows up as an intent-sender request for the system dialog.
        CameraJobsTest.runUntil(() -> shadowOf(photoScreen).getLastIntentSenderRequest() != null, 3000);
        Method allow = gallery.FakeMediaStore.class.getDeclaredMethod("allowDelete"); // the user allows the system's dialog
        // getDeclaredMethod finds the method whatever its access; setAccessible lets invoke call
        // it.
        allow.setAccessible(true);
        allow.invoke(store);
        // Answers with the request's own code so the photo screen handles it as the delete result.
        shadowOf(photoScreen).callOnActivityResult(shadowOf(photoScreen).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        assertFalse(photoScreen.file.exists());
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
    }
}
