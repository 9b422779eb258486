/*
 * Restores a saved set of mixer items into a container as a coroutine body. Each given item is
 * prepared in order, and only the items that prepare successfully are appended to the container's
 * items. Afterwards the container's id counter is set from the resulting list.
 */
package app.overlay;

import kotlin.collections.CollectionsKt;

import app.audiomixer.AudioMixerItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.MixerContainer$initMixAudio$2", f = "MixerContainer.kt", l = {}, m = "invokeSuspend")
public final class InitMixAudioJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // The items to restore, and the container that receives them.
    public final ArrayList<AudioMixerItem> $items;
    public final MixerContainer this$0;


    public InitMixAudioJob(ArrayList<AudioMixerItem> items, MixerContainer mixerContainer, Continuation<? super InitMixAudioJob> continuation) {
        super(2, (Continuation) continuation);
        this.$items = items;
        this.this$0 = mixerContainer;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InitMixAudioJob(this.$items, this.this$0, (Continuation) completion);
    }

    // Runs the body at once on a fresh copy and always returns Unit.
    @Override
    public Object invoke(Object scope, Object continuation) {
        InitMixAudioJob job = new InitMixAudioJob(this.$items, this.this$0, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int index = 0;
        for (AudioMixerItem audioMixerItem : this.$items) {
            int nextIndex = index + 1;
            // Throws once the running index wraps past Integer.MAX_VALUE into negatives.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (audioMixerItem.prepare()) {
                this.this$0.items.add(audioMixerItem);
            }
            index = nextIndex;
        }
        MixerContainer mixerContainer = this.this$0;
        // Leaves idCounter equal to the id of the last item in the whole list, including items
        // present before, not the largest id; for example, ids 3, 7 and 5 leave 5.
        Iterator<AudioMixerItem> it = mixerContainer.items.iterator();
        while (it.hasNext()) {
            mixerContainer.idCounter = it.next().id;
        }
        return Unit.INSTANCE;
    }
}
