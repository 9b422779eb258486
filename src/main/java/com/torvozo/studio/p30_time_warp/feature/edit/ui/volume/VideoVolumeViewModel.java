/*
 * Plays the video passed in saved state in a loop and seeds the volume LiveData from the video's
 * stored level. Any player error becomes a one-shot finished signal that the screen can observe.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.ui.volume;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.audio.AudioPlayer;
import app.media.model.Video;

import app.media2.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

import ui.player.BaseViewModel;

public final class VideoVolumeViewModel extends BaseViewModel implements AudioPlayer.ErrorListener {

    public Video video;
    public final MutableLiveData<Integer> volume = new MutableLiveData<>(100);
    public final AudioPlayer player = new AudioPlayer();

    public final SingleLiveEvent<Boolean> finished = new SingleLiveEvent<>();

    public VideoVolumeViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        Object obj = savedStateHandle.get("video_uri");
        Intrinsics.checkNotNull(obj);
        this.video = (Video) obj;

        player.errorListener = this;
        if (player.player != null) player.player.setLooping(true);
        player.setSource(video.url);
        player.play();
        // Only the LiveData is seeded here, replacing its default of 100 with the video's level.
        volume.setValue(video.volume);

    }

    @Override
    public void onError() {
        // Sent as a SingleLiveEvent, so an observer gets true once and does not receive it again
        // when it re-subscribes.
        finished.setValue(true);
    }
}
