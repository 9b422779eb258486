/*
 * Handles clicks for the camera header's back button, the photo gallery's select-all toggle and
 * the main screen's rate prompt. The toggle first compares the selected count with the adapter's
 * photo count and sets the toggle icon. It then sets every non-ad photo to the new state,
 * notifying the adapter per item, and finally asks the fragment to refresh its selection UI.
 */
package app.ui.controls;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.binding.PhotoFragmentBinding;
import app.dialog.RateDialog;
import app.gallery.PhotoGalleryAdapter;
import app.gallery2.PhotoFragment;
import app.media.model.Photo;
import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;

// Click handler shared by several screens; kind selects the action.
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CameraControlsFragment fragment = (CameraControlsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Delegates to the activity's own back handling, so whatever the activity does on
                // back applies here.
                fragment.requireActivity().onBackPressed();
                return;
            case 1:
                PhotoFragment photoFragment = (PhotoFragment) this.target;
                Intrinsics.checkNotNullParameter(photoFragment, "this$0");
                PhotoGalleryAdapter photoGalleryAdapter = photoFragment.getPhotoAdapter();
                if (photoGalleryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                    throw null;
                }
                ArrayList<Photo> selectedPhotos = photoGalleryAdapter.getSelectedPhotos();
                int size = selectedPhotos.size();
                PhotoGalleryAdapter photoGalleryAdapter2 = photoFragment.getPhotoAdapter();
                if (photoGalleryAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                    throw null;
                }
                // The icon is chosen from the state before the toggle. If all photos are selected
                // and at least one is selected, it shows ic_my_studio_manage_uncheck; anything
                // else shows ic_my_studio_manage_check, including an empty gallery with 0 of 0.
                if (size == photoGalleryAdapter2.countPhotos() && selectedPhotos.size() != 0) {
                    ((PhotoFragmentBinding) photoFragment.getBinding()).imgSelect.setImageResource(R.drawable.ic_my_studio_manage_uncheck);
                } else {
                    ((PhotoFragmentBinding) photoFragment.getBinding()).imgSelect.setImageResource(R.drawable.ic_my_studio_manage_check);
                }
                PhotoGalleryAdapter photoGalleryAdapter3 = photoFragment.getPhotoAdapter();
                if (photoGalleryAdapter3 != null) {
                    int size2 = selectedPhotos.size();
                    PhotoGalleryAdapter photoGalleryAdapter4 = photoFragment.getPhotoAdapter();
                    if (photoGalleryAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                        throw null;
                    }
                    int photoCount = photoGalleryAdapter4.countPhotos();
                    int position = 0;
                    // Selects all unless the selected count already equals countPhotos();
                    // equal counts mean everything gets cleared.
                    boolean selectAll = size2 != photoCount;
                    // For example, with 2 of 5 selected, selectAll is true and every non-ad photo
                    // becomes selected. With 5 of 5 selected, selectAll is false and those photos
                    // are cleared.
                    for (Object item : photoGalleryAdapter3.photos) {
                        // position counts every entry, ads included, so it stays equal to the
                        // adapter position passed to notifyItemChanged.
                        int nextPosition = position + 1;
                        // position can only be negative after the int counter wraps past
                        // Integer.MAX_VALUE, which this check reports.
                        if (position < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Photo photo = (Photo) item;
                        // Ad entries (admob) are skipped, so they keep their current
                        // selected state.
                        if (!photo.admob) {
                            photo.select = selectAll;
                            photoGalleryAdapter3.notifyItemChanged(position);
                        }
                        position = nextPosition;
                    }
                    // Runs after all flags have changed, so the selection UI reads the final
                    // state.
                    photoFragment.updateSelectionUi();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                throw null;
            default:
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Shows the rate dialog with its class's simple name as the tag.
                new RateDialog().show(activity.getSupportFragmentManager(), RateDialog.class.getSimpleName());
                return;
        }

    }
}
