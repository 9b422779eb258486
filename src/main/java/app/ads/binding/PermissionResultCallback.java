package app.ads.binding;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.gallery2.PhotoFragment;
import app.media.model.Photo;

/**
 * Activity-result callback shared by several screens; the kind selects the handler and the target
 * is the screen it acts on. Kind 5 is the photo tab's system delete confirmation.
 */
public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public PermissionResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 5: {
                PhotoFragment fragment = (PhotoFragment) target;
                // Once the user allows the delete, the photo at the position stored when deletion
                // started is dropped from the shown list.
                if (result.getResultCode() == Activity.RESULT_OK && fragment.getSelectedPosition() != RecyclerView.NO_POSITION) {
                    // A copy, so the adapter's list stays unchanged until the view model publishes
                    // the new one.
                    ArrayList<Photo> photos = new ArrayList<>(fragment.getPhotoAdapter().photos);
                    // A stale position past the end of the list removes nothing, but the position
                    // is still cleared.
                    if (fragment.getSelectedPosition() < photos.size()) {
                        photos.remove(fragment.getSelectedPosition());
                    }
                    // Reset, so a later result cannot remove a second photo for the same stored
                    // position.
                    fragment.setSelectedPosition(RecyclerView.NO_POSITION);
                    fragment.getViewModel().images.setValue(photos);
                }
                return;
            }
        }
    }
}
