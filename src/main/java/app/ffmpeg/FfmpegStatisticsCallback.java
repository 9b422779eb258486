/*
 * Turns each FFmpeg statistics update into a whole-number percentage of totalTime. It publishes
 * the value twice: once to the owner's progress LiveData and once to the owner's progressListener,
 * through a coroutine launched on the main dispatcher. Updates at or past the full duration are
 * dropped.
 */
package app.ffmpeg;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.math.MathKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public final class FfmpegStatisticsCallback implements StatisticsCallback {

    public final FfmpegBase owner;
    public final float totalTime;

    public FfmpegStatisticsCallback(float f, FfmpegBase fFBase) {
        this.owner=fFBase;
        this.totalTime = f;
    }

    @Override
    public final void apply(Statistics statistics) {
        FfmpegBase fFBase = this.owner;
        float totalTime = this.totalTime;

        Intrinsics.checkNotNullParameter(fFBase, "this$0");
        // The int time is widened to float, so the division is fractional. For example, time 2500
        // with totalTime 10000 gives 0.25.
        float time = statistics.getTime() / totalTime;
        if (!(time >= 1.0f)) {
            // The fraction is scaled to a percentage and rounded. For example, 0.25 becomes 25 and
            // 0.996 becomes 100.
            int pro = MathKt.roundToInt(time * 100);
            // Statistics arrive on the command's thread, so the value is posted to the main thread.
            fFBase.progress.postValue(pro);
            CoroutineScope cScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            // Each update starts its own main-thread coroutine, which calls the listener later.
            BuildersKt.launch(cScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressNotifyContinuation(fFBase, pro, null));
        }
    }
}
