/*
 * Routes a click to one of five screen actions chosen by kind, and casts target to the screen type
 * that action expects. Kind 0 returns the selected audio from an AudioFragment, 1 starts a trim
 * export, 2 toggles photo manage mode, 3 opens a share chooser from MainActivity, and any other
 * value opens the VIP screen from SettingActivity. If target does not match the type for its kind,
 * the cast throws ClassCastException. The listener holds no state beyond its two final fields, so
 * one instance can serve repeated clicks.
 */
package app.audio.ui;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.binding.PhotoFragmentBinding;
import app.binding.TrimFragmentBinding;
import share.CameraNotFoundDialog;
import app.gallery.PhotoGalleryAdapter;
import app.media.model.Audio;
import app.media.model.Photo;
import app.gallery2.PhotoFragment;
import app.fragment.TrimAudioExportJob;
import app.fragment.TrimDialogFragment;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.trim.TrimAudioViewModel;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.torvozo.studio.p30_time_warp.feature.setting.SettingActivity;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;

import app.filter.AppUtils;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value outside 0 to 3, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Screen the action works on; its runtime type must match the cast in the branch that kind
     * selects.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AudioFragment audioFragment = (AudioFragment) target;
                int defaultId = AudioFragment.DEFAULT_ID;
                // These Kotlin checks throw NullPointerException when target is null.
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                // Reads the current selection from the view model; null means no song has been
                // chosen yet.
                Audio audio = audioFragment.getAudioViewModel().selectedAudio.getValue();
                if (audio != null) {
                    String str = audio.url;
                    // If the file at the audio's path is missing, the dialog is shown and no
                    // result is set.
                    if (!new File(str).exists()) {
                        new CameraNotFoundDialog().show(audioFragment.getParentFragmentManager(), "CameraNotFoundDialog");
                    } else {
                        // Hand the chosen audio back to the calling activity
                        Activity activity = audioFragment.requireActivity();
                        Intent intent = new Intent();
                        intent.putExtra("EXTRA_ADD_AUDIO", audio);
                        // -1 is Activity.RESULT_OK, so the caller receives the chosen Audio under
                        // EXTRA_ADD_AUDIO.
                        activity.setResult(-1, intent);
                    }
                    // Finish runs in both branches, so the activity closes right after the
                    // missing-file dialog as well.
                    audioFragment.requireActivity().finish();
                }
                // With no selection the user is asked to pick one song, and the screen stays open.
                if (audio == null) {
                    Toast.makeText(audioFragment.requireContext(), R.string.msg_require_one_song, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 1:
                TrimDialogFragment trimDialogFragment = (TrimDialogFragment) target;
                int dummyIndex = TrimDialogFragment.DUMMY_INDEX;
                Intrinsics.checkNotNullParameter(trimDialogFragment, "this$0");
                ((TrimFragmentBinding) trimDialogFragment.getBinding()).layoutContent.setVisibility(android.view.View.INVISIBLE);
                ConstraintLayout constraintLayout = ((TrimFragmentBinding) trimDialogFragment.getBinding()).layoutContent;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutContent");
                AppUtils.hide(constraintLayout);
                TrimAudioViewModel viewModel = trimDialogFragment.getTrimViewModel();
                Objects.requireNonNull(viewModel);
                // The export runs on the IO dispatcher inside viewModelScope. It keeps running
                // after this click and after the dialog's views are gone, and it is cancelled when
                // the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TrimAudioExportJob(viewModel, null));
                return;
            case 2:
                PhotoFragment photoFragment = (PhotoFragment) target;
                Intrinsics.checkNotNullParameter(photoFragment, "this$0");
                // Flips manageToggled; checkNotNull throws if the value was never set, so the view
                // model must give it an initial value.
                MutableLiveData<Boolean> manageToggled = photoFragment.getViewModel().manageToggled;
                Object toggledValue = photoFragment.getViewModel().manageToggled.getValue();
                Intrinsics.checkNotNull(toggledValue);
                manageToggled.setValue(!((Boolean) toggledValue).booleanValue());
                // isManageMode still holds the old mode here. TRUE means the user is leaving
                // manage mode: the delete bar and manage icon are hidden (8 is View.GONE), the
                // label is shown, and every non-ad photo is deselected.
                if (Intrinsics.areEqual(photoFragment.getViewModel().isManageMode.getValue(), Boolean.TRUE)) {
                    RelativeLayout relativeLayout = ((PhotoFragmentBinding) photoFragment.getBinding()).layoutDelete;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.layoutDelete");
                    relativeLayout.setVisibility(8);
                    ImageView imageView = ((PhotoFragmentBinding) photoFragment.getBinding()).imgManage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgManage");
                    imageView.setVisibility(8);
                    TextView textView = ((PhotoFragmentBinding) photoFragment.getBinding()).tevManage;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tevManage");
                    AppUtils.show(textView);
                    PhotoGalleryAdapter photoGalleryAdapter = photoFragment.getPhotoAdapter();
                    if (photoGalleryAdapter != null) {
                        Iterator<Photo> it = photoGalleryAdapter.photos.iterator();
                        while (it.hasNext()) {
                            Photo next = it.next();
                            // Ad entries are skipped and keep their select flag.
                            if (!next.admob) {
                                next.select = false;
                            }
                        }
                    } else {
                        // An adapter that was never set throws
                        // UninitializedPropertyAccessException; the throw null after it is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                        throw null;
                    }
                } else {
                    // Entering manage mode: the delete bar and manage icon are shown and the label
                    // is hidden.
                    RelativeLayout relativeLayout2 = ((PhotoFragmentBinding) photoFragment.getBinding()).layoutDelete;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.layoutDelete");
                    AppUtils.show(relativeLayout2);
                    ImageView imageView2 = ((PhotoFragmentBinding) photoFragment.getBinding()).imgManage;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imgManage");
                    AppUtils.show(imageView2);
                    TextView textView2 = ((PhotoFragmentBinding) photoFragment.getBinding()).tevManage;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tevManage");
                    textView2.setVisibility(8);
                }
                PhotoGalleryAdapter photoGalleryAdapter2 = photoFragment.getPhotoAdapter();
                if (photoGalleryAdapter2 != null) {
                    Object modeValue = photoFragment.getViewModel().isManageMode.getValue();
                    Intrinsics.checkNotNull(modeValue);
                    // newMode is the inverse of the mode before the flip below, so it equals the
                    // value isManageMode will hold. For example, false (browsing) gives newMode
                    // true, and every non-ad photo gets show = true.
                    boolean newMode = !((Boolean) modeValue).booleanValue();
                    photoGalleryAdapter2.selectionMode = newMode;
                    int index = 0;
                    // Rows are notified one at a time by position; ad rows keep their show flag
                    // and are not redrawn.
                    for (Object obj : photoGalleryAdapter2.photos) {
                        int nextIndex = index + 1;
                        // index can only go negative after passing Integer.MAX_VALUE items, and
                        // then throwIndexOverflow throws ArithmeticException.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        } else {
                            Photo photo = (Photo) obj;
                            if (!photo.admob) {
                                photo.show = newMode;
                                photoGalleryAdapter2.notifyItemChanged(index);
                            }
                            index = nextIndex;
                        }
                    }
                    MutableLiveData<Boolean> manageMode = photoFragment.getViewModel().isManageMode;
                    Object currentMode = photoFragment.getViewModel().isManageMode.getValue();
                    Intrinsics.checkNotNull(currentMode);
                    // The mode flips only after the views and adapter are updated, because both
                    // branches above read the old value.
                    manageMode.setValue(!((Boolean) currentMode).booleanValue());
                    photoFragment.updateSelectionUi();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
                throw null;
            case 3:
                MainActivity mainActivity = (MainActivity) target;
                int zero = MainActivity.ZERO;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Any exception while building or starting the chooser is printed, and the click
                // ends without a crash.
                try {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    // The share text is main_share_app formatted with two arguments: the app title
                    // string and the application package name.
                    String string = mainActivity.getString(R.string.main_share_app, new Object[]{mainActivity.getString(R.string.main_tev_title), "com.warptime.tiktokfilter.timewarpscan"});
                    Intrinsics.checkNotNullExpressionValue(string, "getString(\n            R….APPLICATION_ID\n        )");
                    intent2.putExtra("android.intent.extra.TEXT", string);
                    mainActivity.startActivity(Intent.createChooser(intent2, mainActivity.getString(R.string.main_share_title)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                SettingActivity settingActivity = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Every kind other than 0 to 3 arrives here; the VIP screen opens with
                // extra_remind set to true.
                Intent vipIntent = new Intent(settingActivity, ActivityVip.class);
                vipIntent.putExtra("extra_remind", true);
                settingActivity.startActivity(vipIntent);
                return;
        }
    }
}
