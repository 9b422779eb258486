/*
 * Holds the state of an audio effect screen. The mixer item comes from the saved-state handle, and
 * the view model also keeps a loading flag, audio engine settings, the chosen effect configuration
 * and three animators. The constructor sets every field except the animators and isPlaying.
 * buildEffectParams derives an Audio from the item's original audio.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.ui.effect;

import android.animation.ValueAnimator;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.audiomixer.AudioMixerItem;

import ui.player.BaseViewModel;

import effects.EffectCatalog;

import voice.VoiceEffects;

import kotlin.jvm.internal.Intrinsics;

import app.media.model.Audio;

public final class AudioEffectViewModel extends BaseViewModel {

    public final AudioMixerItem audioMixerItem;

    public final MutableLiveData<Boolean> loading;
    public int sampleRate;
    public int bufferSize;
    public VoiceEffects.Config mixerConfig;
    public boolean isPlaying;

    public ValueAnimator exportAnimator;

    public ValueAnimator fadeOutAnimator;

    public ValueAnimator pulseAnimator;

    public AudioEffectViewModel(SavedStateHandle savedStateHandle) {
        // The key "audioMixerItem" must be present; checkNotNull throws a NullPointerException
        // when it is missing, so the field is never left null.
        Object configObj = savedStateHandle.get("audioMixerItem");
        Intrinsics.checkNotNull(configObj);
        audioMixerItem = (AudioMixerItem) configObj;
        // Starts as false, so observers see a value as soon as they subscribe.
        loading = new MutableLiveData<>(false);
        sampleRate = 44100;
        bufferSize = 512;
        // Starts on the first catalog entry, index 0, converted to a VoiceEffects config.
        mixerConfig = VoiceEffects.toConfig(EffectCatalog.effects.get(0));
    }

    public final Audio buildEffectParams() {
        // Builds the result from the mixer item's original audio through Audio.copy and changes no
        // field of this view model.
        return Audio.copy(audioMixerItem.originalAudio, 0L, null, null, null, 0, 0, null, null, null, 0, 0, false, 4095);
    }
}
