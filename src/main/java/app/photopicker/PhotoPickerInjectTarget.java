/*
 * Component contract that fills in the photo picker activity's injected members.
 */
package app.photopicker;

import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity;

public interface PhotoPickerInjectTarget {
    void inject(PhotoPickerActivity photoPickerActivity);
}
