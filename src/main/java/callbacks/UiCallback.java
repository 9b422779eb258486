package callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Observer;

import app.detail.ImageDetailFragment;
import app.gallery2.StudioTabFragment;
import app.media.model.Photo;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;

import databinding.ActivityGalleryBinding;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * One object serves several listener interfaces. kind picks the branch of onChanged() and fixes the
 * runtime type of target; each method casts target, so a mismatched target throws
 * ClassCastException.
 */
public final class UiCallback implements Observer<Object>, ActivityResultCallback<ActivityResult>,
        TabLayoutMediator.TabConfigurationStrategy {

    public final int kind;
    public final Object target;

    public UiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        StudioTabFragment fragment = (StudioTabFragment) target;
        int defaultValue = StudioTabFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ArrayList<String> arrayList = fragment.tabTitles;
        // Tab text comes from tabTitles by position, so position must be within the list. If the
        // list is not set yet, the error path runs and the method never returns normally.
        if (arrayList != null) {
            tab.setText(arrayList.get(position));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tabNames");
            throw null;
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        DetailVideoActivity activity = (DetailVideoActivity) target;
        ActivityResult activityResult = result;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only a result of -1 (Activity.RESULT_OK) goes to MainActivity and finishes this
        // activity; any other result leaves it open.
        if (activityResult.getResultCode() == -1) {
            activity.startActivity(new Intent(activity, (Class<?>) MainActivity.class));
            activity.finish();
        }
    }

    // Observer callback; the type of the target depends on kind.
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            default: {
                GalleryActivity galleryActivity = (GalleryActivity) target;
                Photo photo = (Photo) value;
                int initialValue = GalleryActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                FragmentContainerView frameLayout = ((ActivityGalleryBinding) galleryActivity.getBinding()).layoutDetail;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutDetail");
                frameLayout.setVisibility(0);

                // The container is made visible before the detail fragment is placed into its id;
                // photo.url is used as a file path.
                galleryActivity.getSupportFragmentManager().beginTransaction().replace(((ActivityGalleryBinding) galleryActivity.getBinding()).layoutDetail.getId(), ImageDetailFragment.newInstance(new File(photo.url), 1)).commit();
                break;
            }
        }
    }

}
