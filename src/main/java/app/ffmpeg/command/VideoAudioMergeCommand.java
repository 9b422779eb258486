/*
 * Builds ffmpeg arguments that take the video stream from the first input and the audio stream
 * from the second. The video is copied without re-encoding, and the output ends at the shorter of
 * the two streams.
 */
package app.ffmpeg.command;

import com.torvozo.studio.p30_time_warp.ffmpeg.exceptions.AudioInputEmpty;
import com.torvozo.studio.p30_time_warp.ffmpeg.exceptions.OutputEmpty;
import com.torvozo.studio.p30_time_warp.ffmpeg.exceptions.VideoInputEmpty;

import app.media.convert.Converter;

/**
 * The video/audio merger command.
 */
public final class VideoAudioMergeCommand extends Converter {

    public final String videoPath;
    public final String audioPath;
    public final String outputPath;

    public VideoAudioMergeCommand(String vIn, String aIn, String vOut) {
        super(vOut);

        this.videoPath = vIn;
        audioPath = aIn;
        outputPath = vOut;
    }

    @Override
    public String buildArguments() {
        try {
            // Empty paths are rejected in the order video, audio, output; a null path throws a
            // NullPointerException here, which the catch rethrows.
            if (videoPath.length() == 0) {
                throw new VideoInputEmpty(this);
            } else if (audioPath.length() == 0) {
                throw new AudioInputEmpty(this);
            } else if (outputPath.length() == 0) {
                throw new OutputEmpty(this);
            }

            StringBuilder builder = new StringBuilder();

            builder.append(inputOption(videoPath)).append(' ');
            builder.append(inputOption(audioPath)).append(' ');

            builder.append("-map 0:v").append(' ');
            builder.append("-map 1:a").append(' ');

            builder.append("-c:v").append(' ');
            builder.append("copy").append(' ');
            // Stops the output when the shorter input ends, so neither stream runs past the other.
            builder.append("-shortest").append(' ');

            builder.append(quote(outputPath));

            return builder.toString();
        } catch (Throwable thrown) {
            // Rethrows whatever was caught as it is, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
