/*
 * One-argument Kotlin function that stores the given Audio as the current selection in the
 * AudioDetailFragment's view model. A null argument throws NullPointerException, and the function
 * always returns Unit.
 */
package app.audio.ui;

import app.media.model.Audio;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AudioSelectionLambda extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Audio, Unit> {
    public final AudioDetailFragment fragment;

    public AudioSelectionLambda(AudioDetailFragment audioDetailFragment) {
        super(1);
        this.fragment = audioDetailFragment;
    }

    @Override
    public Unit invoke(Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "it");
        AudioDetailFragment fragment = this.fragment;
        fragment.getViewModel().setCurrentSelectedAudio(audio);
        return Unit.INSTANCE;
    }
}
