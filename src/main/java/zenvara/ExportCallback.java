/*
 * Receives the outcome of an FFmpeg fade export and applies it to ZenvaRaViewModel. On success it
 * measures the output file's duration. If the duration is positive, it replaces the model's mixer
 * item with a copy whose audio points at the exported file and which stores the current volume and
 * progress values, then clears the dirty flag. Start, failure and a non-positive duration all call
 * ZenvaRaViewModel.markApplied instead.
 */
package zenvara;

import app.audiomixer.AudioMixerItem;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.fade.ZenvaRaViewModel;

import app.ffmpeg.FfmpegBase;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.media.model.Audio;

import audio.util.MediaDurationReader;

public final class ExportCallback implements FfmpegBase.ExecutionListener {
    public final ZenvaRaViewModel viewModel;

    public ExportCallback(ZenvaRaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        ZenvaRaViewModel.markApplied(viewModel, null, 1);
    }

    @Override
    public void onSuccess(File outputFile) {
        MediaDurationReader reader = MediaDurationReader.INSTANCE;
        final String absolutePath = outputFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "outputFile.absolutePath");
        final long duration = MediaDurationReader.queryDuration(absolutePath);
        // A duration of zero or less is handled like a failed export, and the current item stays
        // as it was.
        if (duration > 0L) {
            Audio audio = viewModel.getAudioMixerItem().audio;
            final String absolutePath2 = outputFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath2, "outputFile.absolutePath");
            // The new audio takes the exported file's absolute path and the measured duration
            // narrowed to int.
            Audio newAudio = Audio.copy(audio, 0L, null, absolutePath2, null, (int) duration, 0, null, null, null, 0, 0, false, 4075);
            ZenvaRaViewModel model = viewModel;
            AudioMixerItem item = model.getAudioMixerItem();
            Object obj = viewModel.volumeEvent.getValue();
            // checkNotNull throws NullPointerException if the volume event has no value yet; the
            // progress event below is checked the same way.
            Intrinsics.checkNotNull(obj);
            float floatValue = ((Number) obj).floatValue();
            Object obj2 = viewModel.progressEvent.getValue();
            Intrinsics.checkNotNull(obj2);
            AudioMixerItem newItem = item.copy(item.id, newAudio, item.startTime, item.level, item.volume, item.duration, item.originalAudio, floatValue, ((Number) obj2).floatValue(), item.loop, item.effectId);
            // dirty is cleared before the new item is published, so observers of the item see the
            // export as done.
            model.dirty = false;
            model.audioMixerItemLive.setValue(newItem);
        } else {
            ZenvaRaViewModel.markApplied(viewModel, null, 1);
        }
    }

    @Override
    public void onFailure() {
        ZenvaRaViewModel.markApplied(viewModel, null, 1);
    }
}
