/*
 * Coroutine body that loads waveform data for one mixer item's audio URL and hands it to the
 * timeline view through buildWaveform. Any Exception from loading or building goes to the view's
 * listener instead of propagating. The create and invoke methods each build a new instance over
 * the same item and view, and the body never suspends.
 */
package app.edit.mixaudio;

import app.audiomixer.AudioMixerItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.waveform.WaveformData;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.edit.engine.add_music_to_video.MixerContainerView$loadWaveForm$4", f = "MixerContainerView.kt", l = {}, m = "invokeSuspend")
public final class SingleWaveformLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WaveTimelineView view;
    public final AudioMixerItem item;

    public SingleWaveformLoader(AudioMixerItem item, WaveTimelineView view, Continuation<? super SingleWaveformLoader> continuation) {
        super(2, (Continuation) continuation);
        this.item = item;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SingleWaveformLoader(this.item, this.view, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Skips create by building the copy directly, then runs the body at once with Unit as its
        // input.
        return new SingleWaveformLoader(this.item, this.view, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown here, outside the try, so it reaches
        // the caller rather than the listener.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            WaveformData waveformData = WaveformData.load(this.item.audio.url, null);
            this.view.buildWaveform(this.item, waveformData);
            return Unit.INSTANCE;
        } catch (Exception e) {
            MixerContainerListener addMusicViewListener = this.view.getAddMusicViewListener();
            if (addMusicViewListener == null) {
                // With no listener the error is dropped and the body returns null instead of Unit.
                return null;
            }
            addMusicViewListener.onError(e);
            return Unit.INSTANCE;
        }
    }
}
