/*
 * Declares a final subclass with no members of its own, so its behavior comes from FfmpegBase.
 */
package app.audio2;

import app.ffmpeg.FfmpegBase;

public final class FfmpegConverter extends FfmpegBase {
}
