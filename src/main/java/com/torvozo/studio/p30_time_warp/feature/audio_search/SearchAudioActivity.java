/*
 * Wires the audio search screen to its view model. onInitialize builds the adapter, attaches it to
 * rvAudio and asks the view model to load. onSetup hooks up the back button and the search box,
 * and onReady observes the results, the selected audio and the processing flag. filterAudios is
 * the one place the list is filled, so both a new query and newly arrived results refilter it.
 */
package com.torvozo.studio.p30_time_warp.feature.audio_search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;
import java.util.Locale;

import app.audiosearch.tasks.HiltActivity;
import app.audiosearch.tasks.SearchAudioAdapter;
import app.audiosearch.tasks.SwitchObserver;
import app.eventstore.ViewConsumer;
import app.listeners.ActionClickListener;
import app.media.model.Audio;

import databinding.ActivitySearchAudioBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Search screen of the audio picker: the typed text filters the device's songs by title, and a
 * tapped result opens the preview pane below the list.
 */
public final class SearchAudioActivity extends HiltActivity<ActivitySearchAudioBinding> {
    public static final int DEFAULT_INDEX = 0;
    public static final int CLASS_INIT = 0;
    /**
     * The view model is created on the first getValue, from this activity's store and default
     * factory, so it lives as long as that store.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchAudioViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
    public SearchAudioAdapter audioAdapter;

    public final SearchAudioViewModel getViewModel() {
        return (SearchAudioViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public ActivitySearchAudioBinding createBinding() {
        return ActivitySearchAudioBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        // The play-state callback does nothing. The tap callback passes the audio to
        // setCurrentSelectedAudio.
        this.audioAdapter = new SearchAudioAdapter(playing -> Unit.INSTANCE, audio -> {
            getViewModel().setCurrentSelectedAudio(audio);
            return Unit.INSTANCE;
        });
        // audioAdapter must exist before filterAudios runs, because filterAudios writes to it
        // without a null check.
        getBinding().rvAudio.setAdapter(this.audioAdapter);
        getViewModel().loadData();
    }

    @Override
    public void onSetup() {
        getBinding().btnBack.setOnClickListener(new ActionClickListener(this, 1));
        getBinding().edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, deletions included, refilters the full result list rather than the
                // subset already shown, so widening the query brings entries back.
                filterAudios(s.toString());
            }
        });
    }

    @Override
    public void onReady() {
        // The observer ignores the emitted list and calls filterAudios, which reads searchResults
        // again. Newly loaded songs are therefore filtered by any text already typed.
        getViewModel().searchResults.observe(this, audios -> filterAudios(getBinding().edtSearch.getText().toString()));
        getViewModel().selectedAudio.observe(this, new SwitchObserver(this, 0));
        getViewModel().isProcessing.observe(this, new ViewConsumer(this, 4));
    }

    /**
     * Shows the songs whose title contains the text, ignoring case; the list's ad placeholder
     * (admob) is left out.
     */
    public final void filterAudios(String text) {
        // Null means no results yet. The text is dropped, and the searchResults observer applies
        // the box's text once results arrive.
        ArrayList<Audio> audios = getViewModel().searchResults.getValue();
        if (audios == null) {
            return;
        }
        // The query and each title are lowercased with Locale.ROOT, so matching ignores case
        // without locale-specific rules. A blank query matches every title, because contains("")
        // is true. For example, "  Rain " becomes "rain" and matches "Purple Rain".
        String query = text.trim().toLowerCase(Locale.ROOT);
        ArrayList<Audio> found = new ArrayList<>();
        for (Audio audio : audios) {
            // Ad placeholder entries are rejected before their name is read.
            if (!audio.admob && audio.name.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(audio);
            }
        }
        this.audioAdapter.setAudios(found);
    }
}
