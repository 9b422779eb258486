package app.ffmpeg;

/**
 * FfmpegBase subclass that adds no members of its own.
 */
public final class MergeTask extends FfmpegBase {

}
