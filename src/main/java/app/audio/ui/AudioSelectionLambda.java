package app.audio.ui;

import model.Audio;

public final class AudioSelectionLambda extends mf.g_2 implements lf.l_2 {
    public final AudioDetailFragment fragment;

    public AudioSelectionLambda(AudioDetailFragment audioDetailFragment) {
        super(1);
        this.fragment = audioDetailFragment;
    }

    @Override
    public Object a(Object obj) {
        // Casting to Audio assumes this callback is registered only on a stream of Audio values.
        Audio audio = (Audio) obj;
        mf.f_2.g(audio, "it");
        AudioDetailFragment fragment = this.fragment;
        AudioDetailFragment companion = AudioDetailFragment.Companion;
        // Stores the tapped audio as the view model's current selection so other observers pick it
        // up.
        fragment.getViewModel().setCurrentSelectedAudio(audio);
        return cf.h_2.a;
    }
}
