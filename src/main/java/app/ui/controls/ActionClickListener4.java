/*
 * Routes a click to one of eleven behaviours chosen by the integer code given at construction, and
 * casts the stored target to the screen or dialog type that branch expects. The creator must pair
 * each code with a target of that type. A mismatch fails with a ClassCastException only when the
 * view is clicked. Codes 0 to 9 have their own branches, and every other code, negative ones
 * included, falls to the default branch, which finishes a purchase-confirmation activity. Each
 * branch acts on state held by its target and keeps none of its own.
 */
package app.ui.controls;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.engine.add_music_to_video.AddMusicToVideoView;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivitySuccessfullyPurchase;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;

import app.binding.EditTextBinding;
import app.binding.EditorScreenBinding;
import app.confirmdelete.ConfirmDeleteVideosFragment;
import kotlin.Pair;
import app.dialog2.ConfirmWarningDialog;
import app.gallery.VideoAdapter;
import androidx.core.os.BundleKt;
import app.media.model.Video;
import app.dialog.RateDialog;
import app.audiosearch.sheet.AddTextDialogFragment;
import share.FileActionDialogFragment;
import app.sticker.StickerFragment;
import app.gallery2.VideoFragment;

import java.io.File;
import java.util.ArrayList;

public final class ActionClickListener4 implements android.view.View.OnClickListener {

    /**
     * Both are set once in the constructor, so one instance serves one button: clickAction picks
     * the branch and target is what that branch casts and acts on.
     */
    public final int clickAction; public final Object target;

    public ActionClickListener4(Object t, int action) {
        this.clickAction = action;
        this.target = t;
    }

    @Override public final void onClick(View view) {
        switch (clickAction) {
            case 0 -> {
                TimerFragment currentFragment = (TimerFragment) target;
                // A trend with a non-null duration fixes the recording length, so the timer choice
                // is refused with a toast instead of switching tabs.
                boolean unavailableTimer = currentFragment.getRecordViewModel()
                        .getCurrentTrend().duration != null;

                if (unavailableTimer) {
                    String messageText = currentFragment.getString(R.string.msg_inflexible_time);
                    Toast.makeText(currentFragment.requireContext(), messageText, Toast.LENGTH_SHORT).show();
                } else {
                    currentFragment.tab = 0;
                    currentFragment.updateTimerVisibility();
                }
            }
            case 1 -> {
                FileActionDialogFragment dialogFragment = (FileActionDialogFragment) target;
                FileActionDialogFragment.ActionFileListener listener = dialogFragment.getListener();
                // With no listener the selection is dropped, but the dialog is dismissed in either
                // case.
                if (listener != null) {
                    File currentFile = dialogFragment.getFile();
                    listener.onFileSelected(currentFile);
                }
                dialogFragment.dismiss();
            }
            case 2 -> {
                DetailVideoActivity videoActivity = (DetailVideoActivity) target;
                videoActivity.finish();
            }
            case 3 -> {
                EditVideoActivity editVideoActivity = (EditVideoActivity) target;
                AddMusicToVideoView addMusicView = ((EditorScreenBinding) editVideoActivity.getBinding()).addMusicView;
                if (addMusicView.isAudioSelected()) {
                    addMusicView.startUpdates();
                } else {
                    addMusicView.startPlaybackAt(false);
                }
                ((EditorScreenBinding) editVideoActivity.getBinding()).musicPanel.setActivated(
                        ((EditorScreenBinding) editVideoActivity.getBinding()).addMusicView.isAudioSelected()
                );
            }
            case 4 -> {
                ConfirmWarningDialog dialog = (ConfirmWarningDialog) target;
                ConfirmWarningDialog.Listener listener = dialog.listener;
                // The confirm callback is optional; the dialog closes whether or not one is set.
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismiss();
            }
            case 5 -> {
                AddTextDialogFragment textDialogFragment = (AddTextDialogFragment) target;
                EditTextBinding binding = textDialogFragment.binding;
                binding.viewPager.setCurrentItem(2);
            }

            case 6 -> {
                StickerFragment stickerFragment = (StickerFragment) target;
                // Only states 1 and 2 act; a click in any other state does nothing.
                switch (stickerFragment.state) {
                    case 1 -> {
                        // The pending sticker layer is removed from the editor's text layer view
                        // before the camera opens; with no layer only the camera opens.
                        if (stickerFragment.imageLayer != null) {
                            ((EditorScreenBinding) stickerFragment.getEditActivity().getBinding()).textListView
                                    .removeLayer(stickerFragment.imageLayer);
                        }
                        stickerFragment.openCamera();
                    }
                    case 2 -> stickerFragment.getEditActivity().onBackPressed();
                }
            }
            case 7 -> {
                GalleryActivity galleryActivity = (GalleryActivity) target;
                Intent intent = new Intent(galleryActivity, ActivityVip.class);
                intent.putExtra("extra_remind", true);
                galleryActivity.startActivity(intent);
            }
            case 8 -> {
                VideoFragment videoFragment = (VideoFragment) target;
                VideoAdapter videoAdapter = videoFragment.getVideoAdapter();
                ArrayList<Video> selectedItems = videoAdapter.getSelectedVideos();
                if (!selectedItems.isEmpty()) {
                    // From API 30, deleting shared media goes through
                    // MediaStore.createDeleteRequest, which asks the user in a system dialog;
                    // older versions show the app's own confirmation dialog instead.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ArrayList<Uri> deletedUris = new ArrayList<>();
                        // The adapter's selection is read a second time here rather than reusing
                        // selectedItems; each video contributes its content URI.
                        for (Video item : videoFragment.getVideoAdapter().getSelectedVideos()) {
                            deletedUris.add(item.uri);
                        }

                        ContentResolver contentResolver = videoFragment.requireContext().getContentResolver();
                        ArrayList<Uri> uriList = deletedUris;

                        // only URIs the app cannot already write to need the user's consent
                        ArrayList<Uri> questionableUris = new ArrayList<>();
                        for (Object element : uriList) {
                            Uri uri = (Uri) element;
                            // Outside a binder call, Binder.getCallingPid and getCallingUid return
                            // this app's own process and user ids, so this checks whether the app
                            // itself already holds write access.
                            int permission = videoFragment.requireContext().checkUriPermission(uri, Binder.getCallingPid(),
                                    Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                            if (permission != PackageManager.PERMISSION_GRANTED) {
                                questionableUris.add((Uri)element);
                            }
                        }
                        // For example, with three videos selected and one already writable, the
                        // request covers the other two.
                        PendingIntent deletePendingIntent = MediaStore
                                .createDeleteRequest(contentResolver, questionableUris);
                        IntentSender intentSender = deletePendingIntent.getIntentSender();
                        // The user's answer goes to the fragment's permission launcher callback,
                        // not to this listener.
                        videoFragment.getPermissionLauncher()
                                .launch(new IntentSenderRequest.Builder(intentSender).build(), null);
                    } else {
                        ConfirmDeleteVideosFragment deleteVideoDialog = new ConfirmDeleteVideosFragment();
                        // The whole selection is passed under arg_videos, and the dialog is shown
                        // in the parent fragment manager.
                        deleteVideoDialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_videos", selectedItems)));
                        deleteVideoDialog.show(videoFragment.getParentFragmentManager(), "ConfirmRemoveDialog");
                    }
                }
            }
            case 9 -> {
                RateDialog rateDialog = (RateDialog) target;
                rateDialog.dismiss();
                // After closing, the current time in milliseconds is stored under
                // key_time_show_dialog_rate; apply writes it asynchronously.
                rateDialog.getPrefs().preferences.edit().putLong(
                        "key_time_show_dialog_rate", System.currentTimeMillis()).apply();
            }
            default -> {
                ActivitySuccessfullyPurchase activityThanks = (ActivitySuccessfullyPurchase) target;
                activityThanks.finish();
            }
        }
    }
}
