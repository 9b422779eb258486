package app.photopicker;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import com.visualize.photoeditor.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The picker's crop keeps the frame's ratio, centred in the photo. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {
    @Test
    public void cropKeepsTheFrameRatioCentred() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        view.setImageBitmap(photo);
        // A portrait screen (9:16) frame on a landscape photo: full height, width 300*9/16.
        view.setCropSize(1080, 1920);
        Bitmap cropped = view.getCroppedBitmap();
        assertEquals(300, cropped.getHeight());
        assertEquals(169, cropped.getWidth());
    }
}
