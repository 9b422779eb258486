package com.torvozo.studio.p30_time_warp.feature.audio_search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.media2.SingleLiveEvent;
import app.media2.WaveformData;

import app.util2.ViewBindings;

import java.util.ArrayList;

import mf.Intrinsics;

import app.media.model.Audio;

import app.media.LocalAudioState;

import app.filter.Extensions;

import app.eventloop.Job;

/**
 * Search screen state. Unlike AudioViewModel, it takes no SavedStateHandle and offers only a
 * preview setter.
 */
public final class SearchAudioViewModel extends ViewModel{
    public final LocalAudioState localAudioProvider;
    public final MutableLiveData<Boolean> showingPreview;
    public final MutableLiveData<ArrayList<Audio>> searchResults;
    public final MutableLiveData<Audio> selectedAudio;
    public final SingleLiveEvent<WaveformData> events;
    public final MutableLiveData<Boolean> isProcessing;
    public final MutableLiveData<Boolean> isReady;

    public SearchAudioViewModel(LocalAudioState localAudioProvider){
        super();
        Intrinsics.g(localAudioProvider, "localAudioProvider");
        this.localAudioProvider = localAudioProvider;
        // searchResults starts as an empty list. Observers therefore see no results, rather than
        // no value, before the first search.
        this.searchResults = new MutableLiveData<>(new ArrayList());
        this.selectedAudio = new MutableLiveData<>();
        // The preview starts hidden. The remaining LiveData have no value until set.
        this.showingPreview = new MutableLiveData<>(Boolean.FALSE);
        this.events = new SingleLiveEvent<>();
        this.isProcessing = new MutableLiveData<>();
        this.isReady = new MutableLiveData<>();
    }

    public final Job setShowingPreview(final boolean showing) {
        return Extensions.launchCoroutine(ViewBindings.getViewModelScope(this), null, 0, new SetShowingPreviewCoroutine(this, showing ,null), 3, null);
    }
}
