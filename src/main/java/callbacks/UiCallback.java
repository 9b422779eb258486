/*
 * Routes Android lifecycle callbacks to one of several screens held in target: tab setup, an
 * activity result, and observers. onConfigureTab labels studio tabs. onActivityResult goes from
 * video detail back to the main screen. onChanged uses kind to refresh an artist list, update an
 * audio fade dialog, move a volume seekbar or open a photo detail. Each branch first casts target
 * to the screen it expects and then reads that screen's view binding, so the binding must exist
 * when the callback fires.
 */
package callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.adapter.AudioArtistAdapter;
import app.audio.tabs.ArtistTabFragment;
import app.binding.FragmentArtistTabBinding;
import app.binding.FragmentVolumeAudioEditBinding;
import app.detail.ImageDetailFragment;
import app.filter.AppUtils;
import app.gallery2.StudioTabFragment;
import app.media.model.Audio;
import app.media.model.Photo;
import app.volume.AudioVolumeFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.VolumeAudioSeekbar;

import databinding.ActivityGalleryBinding;
import databinding.FragmentAudioFadeBinding;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import zenvara.ZenvaRaDialog;

/**
 * One object serves several listener interfaces. kind picks the branch of onChanged() and fixes the
 * runtime type of target; each method casts target, so a mismatched target throws
 * ClassCastException.
 */
public final class UiCallback implements Observer<Object>, ActivityResultCallback<ActivityResult>,
        TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Selects the onChanged branch: 3 is the artist tab, 5 the fade dialog, 6 the volume fragment,
     * and any other value the gallery. The other two callback methods ignore it.
     */
    public final int kind;
    /**
     * The screen each callback acts on. Its class must match the callback or kind in use, since
     * every method casts it without checking.
     */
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
        // Titles are indexed by tab position, so the list needs at least position + 1 entries or
        // get throws IndexOutOfBoundsException.
        ArrayList<String> arrayList = fragment.tabTitles;
        if (arrayList != null) {
            tab.setText(arrayList.get(position));
        } else {
            // A null title list raises an uninitialized-property error instead of leaving the tab
            // blank; the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("tabNames");
            throw null;
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        DetailVideoActivity activity = (DetailVideoActivity) target;
        ActivityResult activityResult = result;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK. Only then is MainActivity started and this activity finished;
        // any other result leaves the screen as it is.
        if (activityResult.getResultCode() == -1) {
            activity.startActivity(new Intent(activity, (Class<?>) MainActivity.class));
            activity.finish();
        }
    }

    // Observer callback; the type of the target depends on kind.
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3: {
                ArtistTabFragment fragment = (ArtistTabFragment) target;
                ArrayList newData = (ArrayList) value;
                int defaultIndex = ArtistTabFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null and empty lists both take the else branch. The loading view is hidden on
                // either path (8 is View.GONE).
                if (newData != null && !newData.isEmpty()) {
                    View loading = ((FragmentArtistTabBinding) fragment.getBinding()).layoutLoading;
                    Intrinsics.checkNotNullExpressionValue(loading, "binding.layoutLoading");
                    loading.setVisibility(8);

                    AudioArtistAdapter audioArtistAdapter = fragment.audioArtistAdapter;
                    if (audioArtistAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("audioArtistAdapter");
                        throw null;
                    }

                    Intrinsics.checkNotNullParameter(newData, "newData");
                    // The adapter's list is emptied and refilled in place, then a full data-set
                    // refresh redraws every row.
                    audioArtistAdapter.audioArtists.clear();
                    audioArtistAdapter.audioArtists.addAll(newData);
                    audioArtistAdapter.notifyDataSetChanged();

                    RecyclerView recArtist = ((FragmentArtistTabBinding) fragment.getBinding()).recArtist;
                    Intrinsics.checkNotNullExpressionValue(recArtist, "binding.recArtist");
                    AppUtils.show(recArtist);

                    View layoutNoArtist = ((FragmentArtistTabBinding) fragment.getBinding()).layoutNoArtist;
                    Intrinsics.checkNotNullExpressionValue(layoutNoArtist, "binding.layoutNoArtist");
                    layoutNoArtist.setVisibility(8);
                } else {
                    View loading = ((FragmentArtistTabBinding) fragment.getBinding()).layoutLoading;
                    Intrinsics.checkNotNullExpressionValue(loading, "binding.layoutLoading");
                    loading.setVisibility(8);

                    // With no artists, the list is hidden and the empty-state layout is shown
                    // instead.
                    RecyclerView recArtist = ((FragmentArtistTabBinding) fragment.getBinding()).recArtist;
                    Intrinsics.checkNotNullExpressionValue(recArtist, "binding.recArtist");
                    recArtist.setVisibility(8);

                    RelativeLayout layoutNoArtist = ((FragmentArtistTabBinding) fragment.getBinding()).layoutNoArtist;
                    Intrinsics.checkNotNullExpressionValue(layoutNoArtist, "binding.layoutNoArtist");
                    AppUtils.show(layoutNoArtist);
                }
                break;
            }
            case 5: {
                ZenvaRaDialog dialog = (ZenvaRaDialog) target;
                Float fadeIn = (Float) value;
                int defaultFlag = ZenvaRaDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // A null value is skipped. The label and seekbar get the rounded value, while
                // sbFadeAudio gets it scaled by 1000 before rounding: 2.6 shows 3 and sets
                // progress 3, but passes 2600.
                if (fadeIn != null) {
                    fadeIn.floatValue();
                    ((FragmentAudioFadeBinding) dialog.getBinding()).tvFadeInValue.setText(dialog.getString(R.string.fade_in_value, String.valueOf(MathKt.roundToInt(fadeIn.floatValue()))));
                    ((FragmentAudioFadeBinding) dialog.getBinding()).sbFadeIn.setProgress(MathKt.roundToInt(fadeIn.floatValue()));
                    ((FragmentAudioFadeBinding) dialog.getBinding()).sbFadeAudio.setFadeIn(MathKt.roundToInt(fadeIn * (float) 1000));
                }
                break;
            }
            case 6: {
                AudioVolumeFragment audioVolumeFragment = (AudioVolumeFragment) target;
                Integer ob = (Integer) value;
                int defaultIndex = AudioVolumeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(audioVolumeFragment, "this$0");
                VolumeAudioSeekbar volumeAudioSeekbar = ((FragmentVolumeAudioEditBinding) audioVolumeFragment.getBinding()).sbAudio;
                // Unboxing means a null value throws NullPointerException. When the seekbar has no
                // audio loaded, nothing else happens.
                float progress = (float) ob.intValue();
                Audio audio = volumeAudioSeekbar.videoItem;
                if (audio != null) {
                    int videoDuration = (int) progress;
                    volumeAudioSeekbar.durationMs = videoDuration;
                    // The selector sits at the value's fraction of the audio duration across the
                    // view width, shifted left by lineWidth. For example, value 30000, duration
                    // 120000, width 800 and lineWidth 2 give left 198, right 198 + thumbWidth, and
                    // thumbCenter at their midpoint.
                    volumeAudioSeekbar.selectorRect.left = (progress / (float) audio.duration) * (float) volumeAudioSeekbar.viewWidth - volumeAudioSeekbar.lineWidth;
                    volumeAudioSeekbar.selectorRect.right = volumeAudioSeekbar.thumbWidth + volumeAudioSeekbar.selectorRect.left;
                    volumeAudioSeekbar.thumbCenter = (volumeAudioSeekbar.selectorRect.left + volumeAudioSeekbar.selectorRect.right) / (float) 2;

                    // The value is split as milliseconds: 75000 gives 0 h, 1 min, 15 s and the
                    // label 01:15. Hours wrap at 24 and appear only when non-zero.
                    int seconds = videoDuration / 1000 % 60;
                    int minutes = videoDuration / 60000 % 60;
                    int hours = videoDuration / 3600000 % 24;
                    String globAudio;
                    if (hours != 0) {
                        globAudio = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                    } else {
                        globAudio = String.format("%02d:%02d", minutes, seconds);
                    }

                    // The label's measured bounds clamp thumbCenter so it stays at least the
                    // bounds' centre away from either edge of the view; selectorRect itself is not
                    // moved.
                    volumeAudioSeekbar.textPaint.getTextBounds(globAudio, 0, globAudio.length(), volumeAudioSeekbar.bounds);
                    if (volumeAudioSeekbar.selectorRect.centerX() < volumeAudioSeekbar.bounds.centerX()) {
                        volumeAudioSeekbar.thumbCenter = (float) volumeAudioSeekbar.bounds.centerX();
                    }
                    if (((float) volumeAudioSeekbar.viewWidth) - ((float) volumeAudioSeekbar.bounds.centerX()) < volumeAudioSeekbar.selectorRect.centerX()) {
                        volumeAudioSeekbar.thumbCenter = ((float) volumeAudioSeekbar.viewWidth) - ((float) volumeAudioSeekbar.bounds.centerX());
                    }

                    // Requests a redraw so the new position and label appear.
                    volumeAudioSeekbar.invalidate();
                }
                break;
            }
            default: {
                // Any kind other than 3, 5 or 6 expects a GalleryActivity target and a non-null
                // Photo value.
                GalleryActivity galleryActivity = (GalleryActivity) target;
                Photo photo = (Photo) value;
                int initialValue = GalleryActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                FragmentContainerView frameLayout = ((ActivityGalleryBinding) galleryActivity.getBinding()).layoutDetail;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutDetail");
                // 0 is View.VISIBLE; the container is shown before the detail fragment is placed
                // in it.
                frameLayout.setVisibility(0);

                // Replaces whatever fragment the container holds and adds the transaction to the
                // back stack, so Back removes the detail fragment again.
                galleryActivity.getSupportFragmentManager().beginTransaction().replace(((ActivityGalleryBinding) galleryActivity.getBinding()).layoutDetail.getId(), ImageDetailFragment.newInstance(new File(photo.url), 1)).addToBackStack(null).commit();
                break;
            }
        }
    }

}
