package app.audio.ui;

import app.media.model.Audio;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AudioSelectionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AudioDetailFragment fragment;

    public AudioSelectionLambda(AudioDetailFragment audioDetailFragment) {
        super(1);
        this.fragment = audioDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Casting to Audio assumes this callback is registered only on a stream of Audio values.
        Audio audio = (Audio) obj;
        Intrinsics.checkNotNullParameter(audio, "it");
        AudioDetailFragment fragment = this.fragment;
        AudioDetailFragment companion = AudioDetailFragment.Companion;
        // Stores the tapped audio as the view model's current selection so other observers pick it
        // up.
        fragment.getViewModel().setCurrentSelectedAudio(audio);
        return Unit.INSTANCE;
    }
}
