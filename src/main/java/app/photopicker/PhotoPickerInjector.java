/*
 * Context-available callback that injects the photo picker activity's members through its
 * generated component.
 */
package app.photopicker;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity;

public class PhotoPickerInjector implements OnContextAvailableListener {
    public final PhotoPickerBaseActivity activity;

    public PhotoPickerInjector(PhotoPickerBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        PhotoPickerBaseActivity activity = this.activity;
        // Inject only once, when the first context becomes available
        if (!activity.injected) {
            activity.injected = true;
            ((PhotoPickerInjectTarget) activity.generatedComponent()).inject((PhotoPickerActivity) activity);
        }
    }
}
