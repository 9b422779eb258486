/*
 * Holds observable state for an audio search screen and starts its background work. Each public
 * method launches one coroutine in viewModelScope and returns its Job. Loading data, selecting a
 * track and toggling the preview run on the scope's main dispatcher, while building a sound file
 * from a path runs on Dispatchers.IO. Results, the selection, the preview flag, the status flags
 * and WaveformData events are exposed as public LiveData fields.
 */
package com.torvozo.studio.p30_time_warp.feature.audio_search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.media2.SingleLiveEvent;
import app.waveform.WaveformData;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.audiosearch.tasks.CreateCheapSoundFileCoroutine;
import app.audiosearch.tasks.LoadDataCoroutine;
import app.audiosearch.tasks.SetCurrentAudioCoroutine;

import app.media.model.Audio;

import app.media.LocalAudioState;

import kotlinx.coroutines.Job;

public final class SearchAudioViewModel extends ViewModel{
    public final LocalAudioState localAudioProvider;
    public final MutableLiveData<Boolean> showingPreview;
    public final MutableLiveData<ArrayList<Audio>> searchResults;
    public final MutableLiveData<Audio> selectedAudio;
    public final SingleLiveEvent<WaveformData> events;
    public final MutableLiveData<Boolean> isProcessing;
    public final MutableLiveData<Boolean> isReady;
    public final MutableLiveData<Boolean> isLoading;

    public SearchAudioViewModel(LocalAudioState localAudioProvider){
        super();
        Intrinsics.checkNotNullParameter(localAudioProvider, "localAudioProvider");
        this.localAudioProvider = localAudioProvider;
        // searchResults starts as an empty list, so observers get a non-null list before any load.
        // The other fields, apart from showingPreview, start unset.
        this.searchResults = new MutableLiveData<>(new ArrayList());
        this.selectedAudio = new MutableLiveData<>();
        this.showingPreview = new MutableLiveData<>(Boolean.FALSE);
        this.events = new SingleLiveEvent<>();
        this.isProcessing = new MutableLiveData<>();
        this.isReady = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
    }

    public final Job loadData() {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataCoroutine(this, null));
    }

    public final Job setCurrentSelectedAudio(Audio audio) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetCurrentAudioCoroutine(this, audio, null));
    }

    public final Job createCheapSoundFile(String path) {
        // Work started here runs off the main thread, so any LiveData it updates from that thread
        // has to use postValue rather than setValue.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CreateCheapSoundFileCoroutine(path, this, null));
    }

    /**
     * Uses this package's SetShowingPreviewCoroutine, which is typed to SearchAudioViewModel
     * rather than AudioViewModel.
     */
    public final Job setShowingPreview(final boolean showing) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetShowingPreviewCoroutine(this, showing ,null));
    }
}
