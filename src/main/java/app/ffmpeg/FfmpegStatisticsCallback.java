package app.ffmpeg;

import app.util2.MathUtils;

import extensions.Extensions;

import ffmpegsupport.StatisticsInfo;
import ffmpegsupport.StatisticsListener;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns FFmpeg time statistics into a percentage of the total duration.
 */
public final class FfmpegStatisticsCallback implements StatisticsListener {

    public final FfmpegBase owner;
    public final float totalTime;

    public FfmpegStatisticsCallback(float f, FfmpegBase fFBase) {
        this.owner=fFBase;
        this.totalTime = f;
    }

    @Override
    public final void onStatistics(StatisticsInfo statistics) {
        FfmpegBase fFBase = this.owner;
        float totalTime = this.totalTime;

        Intrinsics.checkNotNullParameter(fFBase, "this$0");
        // For example, 5000 of 20000 gives 0.25 and reports 25. A totalTime of zero makes this
        // quotient infinite or NaN, and then nothing is reported.
        float time = statistics.time / totalTime;
        // Values of 1.0 or more are skipped, so this callback never reports 100.
        if (!(time >= 1.0f)) {
            int pro = MathUtils.roundToInt(time * 100);
            fFBase.progress.setValue(pro);
            // The listener is notified on the main dispatcher so it can update views.
            CoroutineScope cScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            Extensions.launch(cScope, null, 0, new ProgressNotifyContinuation(fFBase, pro, null), 3, null);
        }
    }
}
