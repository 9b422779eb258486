/*
 * Loads the mixer entry passed in saved state and starts its audio playing in a loop as soon as
 * the model is built. Every volume change goes through setVolume, so the LiveData and the player
 * stay at the same level.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.ui.volume;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.audio.AudioPlayer;
import app.audiomixer.AudioMixerItem;

import kotlin.jvm.internal.Intrinsics;

import ui.player.BaseViewModel;

public final class AudioVolumeViewModel extends BaseViewModel {
    public final AudioMixerItem item;
    public final MutableLiveData<Integer> volume = new MutableLiveData<>(100);
    public final AudioPlayer player;

    public AudioVolumeViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        // If the argument is missing, checkNotNull throws, so the model cannot be built without a
        // mixer entry.
        Object obj = savedStateHandle.get("arg_audio_mixer_item");
        Intrinsics.checkNotNull(obj);
        this.item = (AudioMixerItem) obj;

        this.player = new AudioPlayer();
        player.setSource(item.audio.url);
        if (player.player != null) player.player.setLooping(true);
        player.play();

        // The entry's stored level replaces the LiveData default of 100 and is applied to the
        // player at once.
        setVolume(item.volume);
    }

    public final void setVolume(int value) {
        volume.setValue(value);
        Object current = volume.getValue();
        Intrinsics.checkNotNull(current);
        player.setVolume(((Number) current).intValue());
    }
}
