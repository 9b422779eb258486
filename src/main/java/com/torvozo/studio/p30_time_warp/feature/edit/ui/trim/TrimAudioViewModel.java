/*
 * Holds playback and trim state for one Audio, read from SavedStateHandle under "arg_audio",
 * together with an FfmpegCutter supplied by the caller. playerWrapper must be assigned before
 * getPlayerWrapper or seekTo is called. seekTo seeks and then resumes playback, and onAudioReady
 * clears isPlaying and posts true to seekEvent.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.ui.trim;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.audio.AudioPlayer;

import app.audio2.FfmpegCutter;

import app.media.model.Audio;

import com.torvozo.studio.p30_time_warp.app.App;

import app.media2.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class TrimAudioViewModel extends AndroidViewModel {

    public AudioPlayer playerWrapper;
    public final FfmpegCutter repository;
    public final Audio audioInfo;
    public final MutableLiveData<Audio> positionLive;
    public final SingleLiveEvent<Boolean> seekEvent;
    public float startSeconds;
    public float cutProgress;
    public boolean isPlaying;
    public TrimAudioViewModel(SavedStateHandle savedStateHandle, FfmpegCutter repository) {
        super(App.getInstance());

        this.repository = repository;
        this.audioInfo = (Audio) savedStateHandle.get("arg_audio");
        this.positionLive = new MutableLiveData<Audio>();
        this.seekEvent = new SingleLiveEvent<Boolean>();
        // Starts at the audio's full duration, so "arg_audio" must be present or this dereference
        // throws.
        this.startSeconds = (float) this.audioInfo.duration;
    }
    
    public final AudioPlayer getPlayerWrapper() {
        AudioPlayer player = playerWrapper;
        if (player == null) {
            // Throws UninitializedPropertyAccessException naming the field if no player was ever
            // assigned.
            Intrinsics.throwUninitializedPropertyAccessException("playerWrapper");
        }

        return player;
    }
    
    public final void seekTo(int progress) {
        getPlayerWrapper().seekTo(progress);
        getPlayerWrapper().play();
    }

    public static void onAudioReady(TrimAudioViewModel model, Audio file, int saveInternal) {
        model.isPlaying = false;
        // postValue hands the value to the main thread, so this can be called from a background
        // thread.
        model.seekEvent.postValue(true);
    }

}
