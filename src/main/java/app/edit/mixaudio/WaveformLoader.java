/*
 * Coroutine body that loads waveform data for each mixer item in list order and passes each result
 * to the timeline view's buildWaveform. The first Exception ends the loop, so items before it keep
 * their waveforms, later items get none, and that exception goes to the view's listener. The
 * create and invoke methods build a fresh instance over the same list and view, and the body never
 * suspends.
 */
package app.edit.mixaudio;

import java.util.ArrayList;
import java.util.Iterator;

import app.audiomixer.AudioMixerItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.waveform.WaveformData;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.edit.engine.add_music_to_video.MixerContainerView$loadWaveForm$2", f = "MixerContainerView.kt", l = {}, m = "invokeSuspend")
public final class WaveformLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList<AudioMixerItem> items;
    public final WaveTimelineView view;

    public WaveformLoader(ArrayList<AudioMixerItem> items, WaveTimelineView view, Continuation<? super WaveformLoader> continuation) {
        super(2, (Continuation) continuation);
        this.items = items;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new WaveformLoader(this.items, this.view, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return new WaveformLoader(this.items, this.view, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure delivered as the resume value is rethrown here, outside the try, so the
        // listener never sees it.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            Iterator it2 = this.items.iterator();
            while (it2.hasNext()) {
                AudioMixerItem audioMixerItem = (AudioMixerItem) it2.next();
                this.view.buildWaveform(audioMixerItem, WaveformData.load(audioMixerItem.audio.url, null));
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            MixerContainerListener addMusicViewListener = this.view.getAddMusicViewListener();
            if (addMusicViewListener == null) {
                // Without a listener the error is dropped and null is returned instead of Unit.
                return null;
            }
            addMusicViewListener.onError(e);
            return Unit.INSTANCE;
        }
    }
}
