/*
 * Holds the state of a fade editing screen: the mixer item being edited, also published through
 * audioMixerItemLive, a dirty flag, a volume value, and one-shot events for applied changes,
 * volume and progress. It keeps the FfmpegConverter it is given and an AudioPlayer it creates
 * itself. markApplied resets the dirty flag and fires appliedEvent.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.ui.fade;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.audio.AudioPlayer;

import app.audiomixer.AudioMixerItem;

import com.torvozo.studio.p30_time_warp.app.App;

import app.audio2.FfmpegConverter;

import kotlin.jvm.internal.Intrinsics;

import app.media2.SingleLiveEvent;

public final class ZenvaRaViewModel extends AndroidViewModel {

    public final FfmpegConverter repository;

    public final AudioPlayer fadeCalculator;

    public AudioMixerItem audioMixerItem;

    public final MutableLiveData<AudioMixerItem> audioMixerItemLive;


    /**
     * Reset to false by markApplied.
     */
    public boolean dirty;

    public final SingleLiveEvent<Boolean> appliedEvent;

    public int volume;


    public final SingleLiveEvent<Float> volumeEvent;

    public final SingleLiveEvent<Float> progressEvent;

    public ZenvaRaViewModel(FfmpegConverter repository) {
        // The Application comes from App.getInstance(), not from a constructor argument.
        super(App.getInstance());
        this.repository = repository;
        this.fadeCalculator = new AudioPlayer();
        this.audioMixerItemLive = new MutableLiveData<>();
        this.appliedEvent = new SingleLiveEvent<>();
        this.volumeEvent = new SingleLiveEvent<>();
        this.progressEvent = new SingleLiveEvent<>();
    }

    // Clears the dirty flag and signals that the changes were applied.
    public static void markApplied(ZenvaRaViewModel model, AudioMixerItem item, int mask) {
        model.dirty = false;
        model.appliedEvent.setValue(Boolean.TRUE);
    }

    /**
     * Returns the item once audioMixerItem has been assigned; it must be set before this is read.
     */
    public final AudioMixerItem getAudioMixerItem() {
        AudioMixerItem item = this.audioMixerItem;
        if (item != null) {
            return item;
        }

        // Throws UninitializedPropertyAccessException, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("audioMixerItem");
        return null;
    }

}
