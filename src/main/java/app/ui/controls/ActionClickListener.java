/*
 * Routes clicks from several screens through one listener class. The constructor stores a target
 * object and an integer action id. onClick switches on the id, casts the target to the screen type
 * that id expects, and calls into that screen. Ids 0 to 7 each have their own branch, and any
 * other id falls through to back navigation on a settings screen. A target whose type does not
 * match its id fails with a ClassCastException when clicked, not when the listener is built.
 */
package app.ui.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.app.App;
import com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel;
import com.torvozo.studio.p30_time_warp.feature.detail_video.VideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity;
import com.torvozo.studio.p30_time_warp.feature.launch.TermActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;
import com.torvozo.studio.p30_time_warp.feature.setting.SettingActivity;

import java.io.File;

import ads2.AdManager;
import app.audiomixer.AudioMixerItem;
import app.audiomixer.PlayerHost;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.photopicker.CropDialog;
import prefs.SharedPrefs;
import app.sticker.StickerViewModel;
import app.sticker.VideoEditFragment;
import edit.ui.listeners.AudioEffectLauncher;
import share.ShareDialogFragment;

/**
 * Click listener shared by several screens; the action id selects the handler
 * and the target is the screen it acts on.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; it must agree with the runtime type of target, because every
     * branch casts target without checking it.
     */
    public final int actionId;
    public final Object target;

    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                BottomFragment fragment = (BottomFragment) this.target;
                int stable = BottomFragment.stable;
                // Starts a recording with default settings, then sets the busy flag to false so
                // observers of busyLiveData see the panel as free again.
                fragment.getViewModel().startRecordDefault();
                fragment.getViewModel().busyLiveData.setValue(Boolean.FALSE);
                return;
            }
            case 1: {
                CropDialog dialog = (CropDialog) this.target;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                dialog.confirmCrop();
                return;
            }
            case 2: {
                ShareDialogFragment fragment = (ShareDialogFragment) this.target;
                Context context = fragment.requireContext();
                // The file is exposed through FileProvider with the authority packageName +
                // ".fileprovider", which must match a provider declared for the app; a file
                // outside that provider's paths makes getUriForFile throw, and the outer catch
                // only prints it.
                File file = fragment.file;
                try {
                    Intent intent = new Intent();
                    // Pinning the intent to one package limits the chooser to that single app.
                    intent.setPackage("com.twitter.android");
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
                    intent.setType("video/*");
                    try {
                        // A failure to start the chooser is only printed; the user gets no message
                        // in either failure path.
                        context.startActivity(Intent.createChooser(intent, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                Activity activity = (VideoActivity) this.target;
                // Opens the main screen and finishes this one, so Back from the main screen does
                // not return to the video.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
            case 4: {
                EditVideoActivity activity = (EditVideoActivity) this.target;
                // Playback is paused first, so it is already stopped whether or not the effect
                // screen is opened afterwards.
                activity.pausePlayback();
                PlayerHost entry = activity.getViewModel().uiState.getValue();
                // Only an AudioMixerItem state leads on to the effect flow; any other state,
                // including null, stops here after the pause.
                if (entry instanceof AudioMixerItem) {
                    // While an ad is still loading, a wait toast is shown instead; otherwise the
                    // ad is shown with an AudioEffectLauncher built from this activity and entry
                    // as its callback.
                    if (!App.getInstance().adLoadingInProgress) {
                        AdManager adManager = AdManager.INSTANCE;
                        AdManager.showAd(activity, new AudioEffectLauncher(activity, entry));
                    } else {
                        Toast.makeText(activity, R.string.please_wait_a_moment, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 5: {
                AudioEffectActivity activity = (AudioEffectActivity) this.target;
                // The loading LiveData value is read as a playing flag: true fades the audio out,
                // false starts playback; it must be non-null, since the cast is unboxed directly.
                Object playing = activity.getViewModel().loading.getValue();
                if ((Boolean) playing) {
                    activity.fadeOutAudio();
                } else {
                    activity.startPlayback();
                }
                return;
            }
            case 6: {
                VideoEditFragment fragment = (VideoEditFragment) this.target;
                StickerViewModel viewModel = fragment.getControlViewModel();
                // Boolean.TRUE.equals treats a null state as not playing, so the first click on a
                // fresh view model starts playback.
                if (Boolean.TRUE.equals(viewModel.playingState.getValue())) {
                    viewModel.pausePlayback();
                } else {
                    // Each sticker item is started in list order; a null list skips this step and
                    // the playback flags are still set.
                    Iterable items = viewModel.stickerViews;
                    if (items != null) {
                        for (AudioMixerItem item : (Iterable<AudioMixerItem>) items) {
                            item.play();
                        }
                    }
                    // playingState is written only when it is not already true, so observers get
                    // no repeated true value.
                    if (!Boolean.TRUE.equals(viewModel.playingState.getValue())) {
                        viewModel.playingState.setValue(true);
                    }
                    viewModel.playbackActive.setValue(Boolean.TRUE);
                    // Progress polling starts after 100 ms; positionUpdater is expected to
                    // reschedule itself.
                    viewModel.getMainHandler().postDelayed(viewModel.positionUpdater, 100L);
                }
                return;
            }
            case 7: {
                TermActivity activity = (TermActivity) this.target;
                SharedPrefs sharedPref = activity.sharedPref;
                SharedPreferences.Editor editor = sharedPref.preferences.edit();
                // Records that the terms were accepted; apply() writes the preference in the
                // background, and the screen change below does not wait for it.
                editor.putBoolean("accept_term", true);
                editor.apply();
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing the terms screen keeps it out of the back stack behind the main
                // screen.
                activity.finish();
                return;
            }
            default: {
                // Any id outside 0 to 7 lands here, so the target must be a SettingActivity.
                ComponentActivity activity = (SettingActivity) this.target;
                activity.onBackPressed();
                return;
            }
        }
    }
}
