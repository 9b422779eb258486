/*
 * Holds observable state for an audio picking screen: lists of tracks, albums and artists, the
 * selected track, a preview flag, three status flags and a WaveformData event stream. Only
 * selectedAudio and showingPreview are written here. Each is set by a coroutine launched in
 * viewModelScope that writes the value once and ends. The other public fields are left for other
 * code to set and observe.
 */
package com.torvozo.studio.p30_time_warp.feature.audio.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.media2.SingleLiveEvent;
import app.waveform.WaveformData;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.media.model.Audio;
import app.media.model.AudioAlbum;
import app.media.model.AudioArtist;

import app.media.LocalAudioState;

import kotlinx.coroutines.Job;

public final class AudioViewModel extends ViewModel{
    public final SavedStateHandle savedStateHandle;
    public final LocalAudioState localAudioProvider;
    public final MutableLiveData<ArrayList<Audio>> audioList;
    public final MutableLiveData<ArrayList<AudioAlbum>> audioGroupList;
    public final MutableLiveData<ArrayList<AudioArtist>> audioCategoryList;
    public final MutableLiveData<Audio> selectedAudio;
    public final MutableLiveData<Boolean> showingPreview;
    public final SingleLiveEvent<WaveformData> events;
    public final MutableLiveData<Boolean> isProcessing;
    public MutableLiveData<Boolean> isReady;
    public final MutableLiveData<Boolean> isEnabled;

    public AudioViewModel(SavedStateHandle savedStateHandle, LocalAudioState localAudioProvider){
        super();
        // Nulls are rejected before any field is assigned, so a bad argument fails in the
        // constructor.
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(localAudioProvider, "localAudioProvider");
        this.savedStateHandle = savedStateHandle;
        this.localAudioProvider = localAudioProvider;
        this.audioList = new MutableLiveData<>();
        this.audioGroupList = new MutableLiveData<>();
        this.audioCategoryList = new MutableLiveData<>();
        this.selectedAudio = new MutableLiveData<>();
        // Only showingPreview starts with a value; the other LiveData fields return null from
        // getValue() until something sets them.
        this.showingPreview = new MutableLiveData<>(Boolean.FALSE);
        this.events = new SingleLiveEvent<>();
        this.isProcessing = new MutableLiveData<>();
        this.isReady = new MutableLiveData<>();
        this.isEnabled = new MutableLiveData<>();
    }

    /**
     * viewModelScope is cancelled when the view model is cleared, so a call made after that never
     * writes selectedAudio. The returned Job lets a caller join or cancel the pending write.
     */
    public final Job setCurrentSelectedAudio(final Audio audio) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetSelectedAudioCoroutine(this, audio ,null));
    }
    public final Job setShowingPreview(final boolean showing) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetShowingPreviewCoroutine(this, showing ,null));
    }
}
