/*
 * Robolectric tests follow a trend from Home into its preview player and on to the camera, then
 * through the camera's photo picker. Setup registers three photos in two folders, dated 1000, 2000
 * and 3000, and grants the camera's permissions. untilCamera runs each permission screen the app
 * starts until the camera intent appears. The camera activity is then built from that intent, and
 * its add-media button opens the picker. The picker's crop dialog is found among the activity's
 * fragments, and its result intent carries the path of the cropped file.
 */
package gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdPlaceholderItem;
import app.binding.SpinnerListBinding;
import com.google.android.exoplayer2.Player;
import app.photopicker.CropDialog;
import app.photopicker.ImagePickerAdapter;
import app.photopicker.ImagePickerItem;

import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity;
import com.torvozo.studio.p30_time_warp.feature.trend.TrendDetailActivity;
import com.warptime.tiktokfilter.timewarpscan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import start.AppHost;

/** A trend's preview and "use"; the camera's photo picker with its folders, and the crop it hands back. */
@RunWith(RobolectricTestRunner.class)
public class TrendPickerJobTest {
    private File wide;
    private File older;
    private File camera;

    @Before
    public void photos() throws Exception {
        Studio.mediaStore();
        // Two photos go in Holiday and one in Camera; wide is 200x100, so the crop's size can be
        // checked against the screen's aspect.
        older = Studio.photo("Pictures/Holiday", "older.jpg", 40, 40, 1000);
        camera = Studio.photo("DCIM/Camera", "shot.jpg", 40, 40, 2000);
        wide = Studio.photo("Pictures/Holiday", "wide.jpg", 200, 100, 3000);
        // Grants the permissions the camera activity declares, so it can set up in the tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CameraActivity.PERMISSIONS);
    }

    @Test
    public void theTrendPlaysItsAssetAndUseOpensTheCameraWithIt() throws Exception {
        TrendDetailActivity trend = openTrend();
        // The trend's video plays from the app's assets; opening that asset shows the file exists.
        assertEquals("file:///android_asset/" + trend.trend.videoFile, trend.player.getCurrentMediaItem().playbackProperties.uri.toString());
        trend.getAssets().open(trend.trend.videoFile).close();
        assertNotEquals(Player.STATE_IDLE, trend.player.getPlaybackState());
        assertNull(trend.player.getPlayerError());

        trend.findViewById(R.id.btn_use_preset).performClick();
        Intent camera = untilCamera();
        // The camera intent must carry a trend equal to the one previewed.
        assertEquals(trend.trend, camera.getSerializableExtra("extra_trend"));

        trend.findViewById(R.id.btn_back).performClick();
        assertTrue(trend.isFinishing());
    }

    @Test
    public void thePickerListsFoldersAndHandsBackTheCentreCrop() throws Exception {
        TrendDetailActivity trend = openTrend();
        trend.findViewById(R.id.btn_use_preset).performClick();
        // The camera is built from the intent untilCamera returned, since that helper returns it
        // without building it.
        Activity cameraScreen = Robolectric.buildActivity(CameraActivity.class, untilCamera()).setup().get();
        AppHost.idle(2000);
        cameraScreen.findViewById(R.id.btn_add_media).performClick();
        ActivityController<? extends Activity> picker = Studio.follow();
        SpinnerListBinding binding = ((PhotoPickerActivity) picker.get()).getBinding();
        // The photos load later, so the test waits until the adapter is set.
        Studio.waitFor(() -> binding.recyclerView.getAdapter() != null);

        assertEquals(List.of(wide.getPath(), older.getPath(), camera.getPath()), shown(binding));
        List<?> rows = ((ImagePickerAdapter) binding.recyclerView.getAdapter()).items;
        // The last adapter row is an ad placeholder, which shown skips.
        assertTrue(rows.get(rows.size() - 1) instanceof AdPlaceholderItem);
        // Index 1 is the Holiday folder, which holds wide and older.
        binding.spinner.selectItemByIndex(1);
        assertEquals("Holiday", binding.titleText.getText().toString());
        assertEquals(List.of(wide.getPath(), older.getPath()), shown(binding));

        // Row 0 is wide, the 200x100 photo.
        Studio.row(binding.recyclerView, 0).performClick();
        AppHost.idle(500);
        // Waits until the crop dialog is added and its add button has a click listener, so the
        // click below takes effect.
        Studio.waitFor(() -> crop(picker.get()) != null && crop(picker.get()).requireView().findViewById(R.id.btn_add).hasOnClickListeners());
        crop(picker.get()).requireView().findViewById(R.id.btn_add).performClick();
        Studio.waitFor(() -> picker.get().isFinishing());

        // The picker hands back the cropped file's path in extra_photo, under add_media_dir.
        String path = shadowOf(picker.get()).getResultIntent().getStringExtra("extra_photo");
        assertTrue(path, path.contains("/add_media_dir/"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        DisplayMetrics screen = picker.get().getResources().getDisplayMetrics();
        // The crop keeps the photo's full 100 px height and takes a width in the screen's aspect:
        // a 480x800 screen gives round(100 * 480 / 800) = 60 px.
        assertEquals(100, size.outHeight);
        assertEquals(Math.round(100f * screen.widthPixels / screen.heightPixels), size.outWidth);
    }

    /** The last folder open, its only photo gone and the folders reloaded: another folder can still be picked. */
    @Test
    public void aFolderCanBePickedAfterTheFoldersShrink() throws Exception {
        openTrend().findViewById(R.id.btn_use_preset).performClick();
        Activity cameraScreen = Robolectric.buildActivity(CameraActivity.class, untilCamera()).setup().get();
        AppHost.idle(2000);
        cameraScreen.findViewById(R.id.btn_add_media).performClick();
        PhotoPickerActivity picker = (PhotoPickerActivity) Studio.follow().get();
        SpinnerListBinding binding = picker.getBinding();
        Studio.waitFor(() -> binding.recyclerView.getAdapter() != null);
        // Index 2 is the Camera folder, whose only photo is deleted next.
        binding.spinner.selectItemByIndex(2);
        assertEquals("Camera", binding.titleText.getText().toString());

        // A delete through the resolver also removes the file, because FakeMediaStore deletes the
        // paths in _data.
        RuntimeEnvironment.getApplication().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data = ?", new String[] {camera.getPath()});
        picker.reloadPhotos();
        // The spinner drops from three entries to two once the Camera folder is gone.
        Studio.waitFor(() -> binding.spinner.getSpinnerAdapter().getItemCount() == 2);
        binding.spinner.selectItemByIndex(1);
        assertEquals("Holiday", binding.titleText.getText().toString());
        assertEquals(List.of(wide.getPath(), older.getPath()), shown(binding));
    }

    private static TrendDetailActivity openTrend() {
        Activity home = Studio.home();
        // Row 1 of the trend list is tapped, which opens that trend's detail.
        Studio.row((RecyclerView) home.findViewById(R.id.rv_treding), 1).performClick();
        return (TrendDetailActivity) Studio.follow().get();
    }

    /** Runs the permission screens the app starts until it starts the camera; returns the camera's intent. */
    private static Intent untilCamera() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Each started intent must name a component; the camera's is returned without being
            // built.
            if (CameraActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            // Setting up a permission screen lets it run and start the next activity.
            Robolectric.buildActivity(Studio.activityClass(next), next).setup();
            AppHost.idle(1000);
        }
        // Reached when no started activities are left and none of them was the camera.
        throw new AssertionError("the camera was not started");
    }

    private static CropDialog crop(Activity picker) {
        // Returns null until the dialog fragment has been added.
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) picker).getSupportFragmentManager().getFragments()) {
            if (f instanceof CropDialog) {
                return (CropDialog) f;
            }
        }
        return null;
    }

    private static List<String> shown(SpinnerListBinding binding) {
        List<String> urls = new ArrayList<>();
        for (Object item : ((ImagePickerAdapter) binding.recyclerView.getAdapter()).items) {
            // Only photo items are collected, so ad placeholders are skipped.
            if (item instanceof ImagePickerItem) {
                urls.add(((ImagePickerItem) item).url);
            }
        }
        return urls;
    }
}
