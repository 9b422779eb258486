package callbacks;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.adapter.AudioArtistAdapter;
import app.audio.tabs.ArtistTabFragment;
import app.binding.ActivityGalleryBinding;
import app.binding.ZenvaRaBinding;
import app.binding.FragmentArtistTabBinding;
import app.binding.FragmentAudioVolumeBinding;
import app.detail.ImageDetailFragment;
import app.filter.ViewVisibility;
import app.gallery2.StudioTabFragment;
import app.media.model.Audio;
import app.media.model.Photo;
import app.util2.MathUtils;
import app.util2.OutfitAssets;
import app.volume.AudioVolumeFragment;
import zenvara.ZenvaRaDialog;

import com.google.android.exoplayer2.x_2;
import com.google.android.material.tabs.TabLayout;
import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.detail_video.DetailVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.VolumeAudioSeekbar;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;

import crashlytics.CrashReportSender;
import crashlytics.QueuedReport;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import player.PlayerUpdate;
import playback.AdLoaderListeners;
import strings.StringFormat;
import tasks.RemoteConfigUpdate;
import tasks.ResultHandler;
import viewsupport.ReceivedContent;
import viewsupport.ViewSupport;

/**
 * One object serves several listener interfaces. kind picks the branch of e() and fixes the
 * runtime type of target; each method casts target, so a mismatched target throws
 * ClassCastException.
 */
public final class UiCallback implements CommitContentListener, AdLoaderListeners.Event, ResultHandler, z_2,
        androidx.activity.result.b_2, com.google.android.material.tabs.c_2.b_2 {

    public final int kind;
    public final Object target;

    public UiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object listener) {
        // Hands the stored update to whichever listener is passed in.
        PlayerUpdate update = (PlayerUpdate) target;
        ((x_2.d_2) listener).v(update);
    }

    @Override
    public void b(TabLayout.f_2 tab, int position) {
        StudioTabFragment fragment = (StudioTabFragment) target;
        int defaultValue = StudioTabFragment.DEFAULT_VALUE;
        mf.f_2.g(fragment, "this$0");
        ArrayList<String> arrayList = fragment.tabTitles;
        // Tab text comes from tabTitles by position, so position must be within the list. If the
        // list is not set yet, the error path runs and the method never returns normally.
        if (arrayList != null) {
            tab.a(arrayList.get(position));
        } else {
            mf.f_2.s("tabNames");
            throw null;
        }
    }

    @Override
    public void c(Object result) {
        DetailVideoActivity activity = (DetailVideoActivity) target;
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
        int noRequest = DetailVideoActivity.NO_REQUEST;
        mf.f_2.g(activity, "this$0");
        // Only a result of -1 (Activity.RESULT_OK) goes to MainActivity and finishes this
        // activity; any other result leaves it open.
        if (activityResult.t == -1) {
            activity.startActivity(new Intent(activity, (Class<?>) MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public boolean commitContent(InputContent content, int flags, Bundle extras) {
        // Flag bit 1 asks for read permission on the content URI (API 25+). If the grant fails,
        // the content is refused and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                content.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            InputContentInfo inputContentInfoApi25 = (InputContentInfo) content.impl.getInputContentInfo();
            // Copy rather than change the caller's bundle before adding the InputContentInfo.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoApi25);
        }

        // The content URI becomes the single clip item. API 31+ uses the platform builder, older
        // versions the legacy one, both with source 2.
        ClipData description = new ClipData(content.impl.getDescription(), new ClipData.Item(content.impl.getContentUri()));
        ReceivedContent.BuilderImpl builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ReceivedContent.PlatformBuilder(description, 2);
        } else {
            builder = new ReceivedContent.LegacyBuilder(description, 2);
        }

        builder.setLinkUri(content.impl.getLinkUri());
        builder.setExtras(extras);
        // Committed only when the view consumed all of the content.
        return ViewSupport.receiveContent((View) target, builder.build()) == null;
    }

    // Observer callback; the type of the target depends on kind.
    @Override
    public void e(Object value) {
        switch (kind) {
            case 3: {
                ArtistTabFragment fragment = (ArtistTabFragment) target;
                ArrayList newData = (ArrayList) value;
                int defaultIndex = ArtistTabFragment.defaultIndex;
                mf.f_2.g(fragment, "this$0");
                // Non-empty data hides loading, replaces the adapter contents, shows the list and
                // hides the empty view. Null or empty data hides loading and the list and shows
                // the empty view.
                if (newData != null && !newData.isEmpty()) {
                    View loading = ((FragmentArtistTabBinding) fragment.getViewBinding()).layoutLoading;
                    mf.f_2.f(loading, "binding.layoutLoading");
                    loading.setVisibility(8);

                    AudioArtistAdapter audioArtistAdapter = fragment.artistAdapter;
                    // An unset adapter takes the error path and never returns.
                    if (audioArtistAdapter == null) {
                        mf.f_2.s("audioArtistAdapter");
                        throw null;
                    }

                    mf.f_2.g(newData, "newData");
                    // Clear before addAll, so new data replaces the old rather than appending.
                    audioArtistAdapter.audioArtists.clear();
                    audioArtistAdapter.audioArtists.addAll(newData);
                    audioArtistAdapter.a.b();

                    RecyclerView recArtist = ((FragmentArtistTabBinding) fragment.getViewBinding()).recArtist;
                    mf.f_2.f(recArtist, "binding.recArtist");
                    ViewVisibility.show(recArtist);

                    View layoutNoArtist = ((FragmentArtistTabBinding) fragment.getViewBinding()).layoutNoArtist;
                    mf.f_2.f(layoutNoArtist, "binding.layoutNoArtist");
                    layoutNoArtist.setVisibility(8);
                } else {
                    View loading = ((FragmentArtistTabBinding) fragment.getViewBinding()).layoutLoading;
                    mf.f_2.f(loading, "binding.layoutLoading");
                    loading.setVisibility(8);

                    RecyclerView recArtist = ((FragmentArtistTabBinding) fragment.getViewBinding()).recArtist;
                    mf.f_2.f(recArtist, "binding.recArtist");
                    recArtist.setVisibility(8);

                    RelativeLayout layoutNoArtist = ((FragmentArtistTabBinding) fragment.getViewBinding()).layoutNoArtist;
                    mf.f_2.f(layoutNoArtist, "binding.layoutNoArtist");
                    ViewVisibility.show(layoutNoArtist);
                }
                break;
            }
            case 5: {
                ZenvaRaDialog dialog = (ZenvaRaDialog) target;
                Float fadeIn = (Float) value;
                int defaultFlag = ZenvaRaDialog.DEFAULT_FLAG;
                mf.f_2.g(dialog, "this$0");
                // Null values are ignored. The label and seekbar get the value rounded; the fade
                // view gets it times 1000, e.g. 2.4 shows as 2 and sets 2400.
                if (fadeIn != null) {
                    fadeIn.floatValue();
                    ((ZenvaRaBinding) dialog.getBinding()).tvFadeInValue.setText(dialog.X(R.string.fade_in_value, String.valueOf(MathUtils.roundToInt(fadeIn.floatValue()))));
                    ((ZenvaRaBinding) dialog.getBinding()).sbFadeIn.setProgress(MathUtils.roundToInt(fadeIn.floatValue()));
                    ((ZenvaRaBinding) dialog.getBinding()).fadeView.setFadeIn(MathUtils.roundToInt(fadeIn * (float) 1000));
                }
                break;
            }
            case 6: {
                AudioVolumeFragment audioVolumeFragment = (AudioVolumeFragment) target;
                Integer ob = (Integer) value;
                int defaultIndex = AudioVolumeFragment.DEFAULT_INDEX;
                mf.f_2.g(audioVolumeFragment, "this$0");
                VolumeAudioSeekbar volumeAudioSeekbar = ((FragmentAudioVolumeBinding) audioVolumeFragment.getBinding()).volumeSeekbar;
                // value must not be null; unboxing a null Integer throws.
                float progress = (float) ob.intValue();
                Audio audio = volumeAudioSeekbar.videoItem;
                // Without an attached audio item nothing is moved or redrawn.
                if (audio != null) {
                    int videoDuration = (int) progress;
                    volumeAudioSeekbar.durationMs = videoDuration;
                    // Maps the position onto the view width, e.g. 5000 of 20000 across 400 px puts
                    // left at 100 minus lineWidth. A duration of 0 makes this division infinite or
                    // NaN.
                    volumeAudioSeekbar.selectorRect.left = (progress / (float) audio.duration) * (float) volumeAudioSeekbar.viewWidth - volumeAudioSeekbar.lineWidth;
                    volumeAudioSeekbar.selectorRect.right = volumeAudioSeekbar.thumbWidth + volumeAudioSeekbar.selectorRect.left;
                    volumeAudioSeekbar.thumbCenter = (volumeAudioSeekbar.selectorRect.left + volumeAudioSeekbar.selectorRect.right) / (float) 2;

                    // Splits milliseconds into clock fields; e.g. 3725000 ms gives 01:02:05, and
                    // 125000 ms gives 02:05 with no hour field. Hours wrap at 24.
                    int seconds = videoDuration / 1000 % 60;
                    int minutes = videoDuration / 60000 % 60;
                    int hours = videoDuration / 3600000 % 24;
                    String globAudio;
                    if (hours != 0) {
                        globAudio = StringFormat.format(new Object[]{hours, minutes, seconds}, 3, "%02d:%02d:%02d", "format(format, *args)");
                    } else {
                        globAudio = StringFormat.format(new Object[]{minutes, seconds}, 2, "%02d:%02d", "format(format, *args)");
                    }

                    // The label is measured so the thumb center is kept at least the label's
                    // center offset from either edge, keeping the text inside the view.
                    volumeAudioSeekbar.textPaint.getTextBounds(globAudio, 0, globAudio.length(), volumeAudioSeekbar.bounds);
                    if (volumeAudioSeekbar.selectorRect.centerX() < volumeAudioSeekbar.bounds.centerX()) {
                        volumeAudioSeekbar.thumbCenter = (float) volumeAudioSeekbar.bounds.centerX();
                    }
                    if (((float) volumeAudioSeekbar.viewWidth) - ((float) volumeAudioSeekbar.bounds.centerX()) < volumeAudioSeekbar.selectorRect.centerX()) {
                        volumeAudioSeekbar.thumbCenter = ((float) volumeAudioSeekbar.viewWidth) - ((float) volumeAudioSeekbar.bounds.centerX());
                    }

                    volumeAudioSeekbar.invalidate();
                }
                break;
            }
            default: {
                GalleryActivity galleryActivity = (GalleryActivity) target;
                Photo photo = (Photo) value;
                int initialValue = GalleryActivity.INITIAL_VALUE;
                mf.f_2.g(galleryActivity, "this$0");
                FragmentContainerView frameLayout = ((ActivityGalleryBinding) galleryActivity.getBinding()).layoutDetail;
                mf.f_2.f(frameLayout, "binding.layoutDetail");
                ViewVisibility.show(frameLayout);

                // The container is made visible before the detail fragment is placed into its id;
                // photo.url is used as a file path.
                mf.f_2.p(galleryActivity, ImageDetailFragment.newInstance(new File(photo.url), 1), ((ActivityGalleryBinding) galleryActivity.getBinding()).layoutDetail.getId(), false, 4);
                break;
            }
        }
    }

    @Override
    public Object handle(RemoteConfigUpdate task) {
        File file;
        // target must be a non-null CrashReportSender; it is only checked, not used.
        Objects.requireNonNull((CrashReportSender) target);
        // Success returns TRUE even when the report file cannot be deleted; that case is only
        // logged as a warning. Failure logs the task's exception and returns FALSE.
        if (task.isSuccessful()) {
            QueuedReport returnValue = (QueuedReport) task.getResult();
            OutfitAssets outfitAssets = OutfitAssets.instance;
            StringBuilder sb = new StringBuilder();
            sb.append("Crashlytics report successfully enqueued to DataTransport: ");
            sb.append(returnValue.getId());
            outfitAssets.debug(sb.toString());

            file = returnValue.getReportFile();
            if (file.delete()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Deleted report file: ");
                sb2.append(file.getPath());
                outfitAssets.debug(sb2.toString());
            } else {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("Crashlytics could not delete report file: ");
                sb3.append(file.getPath());
                outfitAssets.warn(sb3.toString());
            }

            return Boolean.TRUE;
        }

        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return Boolean.FALSE;
    }
}
