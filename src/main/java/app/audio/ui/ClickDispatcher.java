/*
 * Second click router. It picks one of six actions by kind and casts target to the matching
 * screen: 0 toggles AudioFragment playback, 1 finishes PhotoPickerActivity, 2 runs
 * permissionRemoveCoroutine for an ImageDetailFragment, 3 dismisses TrimDialogFragment, 4 opens
 * settings from MainActivity, and any other value opens the privacy link from SettingActivity. A
 * target of the wrong type throws ClassCastException at the cast.
 */
package app.audio.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.torvozo.studio.p30_time_warp.feature.setting.SettingActivity;

import app.detail.ImageDetailFragment;
import app.detail.PermissionRemoveCoroutineKt;
import app.filter.AppUtils;
import app.fragment.TrimDialogFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                AudioFragment audioFragment = (AudioFragment) this.target;
                int defaultId = AudioFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                // getPlayer throws if the fragment's onInitialize has not run yet.
                audioFragment.getPlayer().togglePlayback();
                return;
            case 1:
                PhotoPickerActivity photoPickerActivity = (PhotoPickerActivity) this.target;
                Intrinsics.checkNotNullParameter(photoPickerActivity, "this$0");
                photoPickerActivity.finish();
                return;
            case 2:
                ImageDetailFragment imageDetailFragment = (ImageDetailFragment) this.target;
                int defaultIndex = ImageDetailFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(imageDetailFragment, "this$0");
                CoroutineDispatcher coroutineDispatcher = Dispatchers.getMain();
                // Each click builds a new scope on the main dispatcher that is not tied to the
                // fragment's lifecycle, so destroying the fragment does not cancel the coroutine.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PermissionRemoveCoroutineKt.permissionRemoveCoroutine(imageDetailFragment, continuation));
                return;
            case 3:
                TrimDialogFragment trimDialogFragment = (TrimDialogFragment) this.target;
                int dummyIndex = TrimDialogFragment.DUMMY_INDEX;
                Intrinsics.checkNotNullParameter(trimDialogFragment, "this$0");
                trimDialogFragment.dismiss();
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) this.target;
                int zero = MainActivity.ZERO;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Settings opens as a new activity on top of MainActivity.
                mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                return;
            // Negative kinds and kinds above 4 all arrive here.
            default:
                SettingActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                AppUtils.openPrivacyLink(settingActivity);
                return;
        }
    }
}
