package app.audio2;

import java.io.File;
import java.util.Objects;

import app.ffmpeg.FfmpegBase;

import kotlin.jvm.internal.Intrinsics;

public final class FfmpegCutter extends FfmpegBase {
    /**
     * 加载音频文件切割为片段
     *
     * @param startMs      开始时间（毫秒）
     * @param endMs        结束时间（毫秒）
     * @param originFile   源文件
     * @param outputFile   输出文件
     * @param bitRate      码率，0 表示不指定
     * @param defaultsMask 默认参数掩码
     */
    public static void cutAudio(FfmpegCutter ffmpegCutter, float startMs, float endMs, File originFile, File outputFile, int bitRate, int defaultsMask) {
        // Bit 16 of defaultsMask forces bitRate to 0, which drops the bitrate argument.
        bitRate = (defaultsMask & 16) != 0 ? 0 : bitRate;
        Objects.requireNonNull(ffmpegCutter);
        Intrinsics.checkNotNullParameter(originFile, "originFile");
        Intrinsics.checkNotNullParameter(outputFile, "outputFile");
        // When bitRate is 0, an empty string is used, so no "-b:a" option reaches the command.
        String bitRateArg = bitRate == 0 ? "" : Intrinsics.stringPlus("-b:a ", Integer.valueOf(bitRate));
        // Times are converted from milliseconds to seconds, e.g. 1500 ms becomes 1.5. The last
        // argument is the cut length, endMs - startMs.
        ffmpegCutter.executeCommand(new StringBuilder("-i ").append(ffmpegCutter.quotePath(originFile)).append(" -ss ").append(startMs / 1000.0f).append(" -to ").append(endMs / 1000.0f).append(' ').append(bitRateArg).append(' ').append(ffmpegCutter.quotePath(outputFile)).toString(), outputFile, endMs - startMs);
    }

    /** Cuts with no bitrate argument, as cutAudio(this, ..., 0, 16) does. */
    public void cutAudio(float startMs, float endMs, File originFile, File outputFile) {
        cutAudio(this, startMs, endMs, originFile, outputFile, 0, 16);
    }
}
