package app.overlay;

import app.util2.a1_2;

import app.audiomixer.AudioMixerItem;

import java.util.ArrayList;
import java.util.Iterator;

import lf.p_2;

@gf.e_2(c = "com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.MixerContainer$initMixAudio$2", f = "MixerContainer.kt", l = {}, m = "invokeSuspend")
public final class InitMixAudioJob extends gf.h_2 implements p_2 {
    public final ArrayList<AudioMixerItem> $items;
    public final MixerContainer this$0;


    public InitMixAudioJob(ArrayList<AudioMixerItem> items, MixerContainer mixerContainer, ef.d_2<? super InitMixAudioJob> continuation) {
        super(2, (ef.d_2) continuation);
        this.$items = items;
        this.this$0 = mixerContainer;
    }

    @Override
    public final ef.d_2<cf.h_2> b(Object value, ef.d_2<?> completion) {
        return (ef.d_2<cf.h_2>) (ef.d_2) new InitMixAudioJob(this.$items, this.this$0, (ef.d_2) completion);
    }

    @Override
    public Object i(Object scope, Object continuation) {
        InitMixAudioJob job = new InitMixAudioJob(this.$items, this.this$0, (ef.d_2) continuation);
        cf.h_2 unit = cf.h_2.a;
        job.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        a0.f_2.o(result);
        int index = 0;
        // Only items whose prepare succeeds are added; the rest are dropped without notice.
        for (AudioMixerItem audioMixerItem : this.$items) {
            int nextIndex = index + 1;
            if (index < 0) {
                a1_2.k();
                throw null;
            }
            if (audioMixerItem.prepare()) {
                this.this$0.items.add(audioMixerItem);
            }
            index = nextIndex;
        }
        MixerContainer mixerContainer = this.this$0;
        // Leaves idCounter at the id of the last item in the list, not the largest id;
        // advanceTrackIds takes the maximum instead.
        Iterator<AudioMixerItem> it = mixerContainer.items.iterator();
        while (it.hasNext()) {
            mixerContainer.idCounter = it.next().id;
        }
        return cf.h_2.a;
    }
}
