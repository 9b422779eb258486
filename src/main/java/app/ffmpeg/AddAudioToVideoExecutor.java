package app.ffmpeg;

/**
 * FfmpegBase subclass that runs the export's last step, putting the mixed sound track into the
 * video; it adds no members of its own.
 */
public final class AddAudioToVideoExecutor extends FfmpegBase {
}
