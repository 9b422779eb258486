/*
 * Builds an ffmpeg argument string that layers a list of photos over a video and keeps the video's
 * audio. buildArguments checks the inputs, lists the video as input 0 and each photo as inputs 1
 * to n, then adds the filter graph from getFilterComplex. That graph chains one filter per photo,
 * using its crop offset and its start and end times. The last label in the chain is mapped as the
 * output video, together with the audio from input 0.
 */
package app.ffmpeg.command;

import com.torvozo.studio.p30_time_warp.ffmpeg.exceptions.CustomException;
import com.torvozo.studio.p30_time_warp.ffmpeg.exceptions.OutputEmpty;
import com.torvozo.studio.p30_time_warp.ffmpeg.exceptions.VideoInputEmpty;

import app.media.convert.Converter;
import photo.FramePhoto;

import java.util.List;

/**
 * The images-to-video command.
 */
public final class ImagesToVideoCommand extends Converter {

    public final String videoPath;
    public final List<FramePhoto> images;
    public final String outputPath;

    public ImagesToVideoCommand(
            String vIn,
            List<FramePhoto> ims,
            String vOut
    ) {
        super(vOut);

        this.videoPath = vIn;
        this.images = ims;
        this.outputPath = vOut;
    }

    @Override
    public String buildArguments() {
        try {
            // Checks run in this order, so the first empty field decides which exception is
            // thrown; a null path fails here with a NullPointerException, which the catch
            // rethrows.
            if (videoPath.length() == 0) {
                throw new VideoInputEmpty(this);
            } else if (outputPath.length() == 0) {
                throw new OutputEmpty(this);
            } else if (images.isEmpty()) {
                throw new CustomException(this, "The images are empty.");
            }

            StringBuilder builder = new StringBuilder();

            builder.append(inputOption(videoPath)).append(' ');

            for (FramePhoto i : images) {
                builder.append(inputOption(i.path)).append(' ');
            }

            builder.append("-filter_complex").append(' ');

            String filterComplex = getFilterComplex();
            builder.append(quote(filterComplex)).append(' ');

            builder.append("-map").append(' ');
            // The chain ends at label n for n photos, so three photos end at label 3 and this maps
            // the final layered result.
            builder.append(videoLabel(String.valueOf(images.size()))).append(' ');
            builder.append("-map 0:a").append(' ');

            builder.append("-preset").append(' ');
            builder.append("ultrafast").append(' ');

            builder.append(quote(outputPath));

            return builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private String getFilterComplex() {
        String filterComplex;

        StringBuilder cmd = new StringBuilder();

        // One photo needs its own branch because the loop's first step would end with a
        // semicolon-prefixed label meant for a following filter.
        if (images.size() == 1) {
            FramePhoto i = images.get(0);

            cmd.append(bracketLabel("0"));
            cmd.append(bracketLabel("1"));
            cmd.append(
                    overlayFilter(
                            String.valueOf(i.cropX),
                            String.valueOf(i.cropY),
                            String.valueOf(i.startTime),
                            String.valueOf(i.endTime)
                    )
            );
            cmd.append(videoLabel("1"));

            filterComplex = cmd.toString();

            return filterComplex;
        }

        int index = 0;
        for (FramePhoto i : images) {
            int next = index + 1;
            String overlayFilter = overlayFilter(
                    String.valueOf(i.cropX),
                    String.valueOf(i.cropY),
                    String.valueOf(i.startTime),
                    String.valueOf(i.endTime)
            );
            // Worked case for three photos: step 0 joins inputs 0 and 1 into label 1, step 1 joins
            // label 1 with input 2 into label 2, and the last step joins label 2 with input 3 into
            // label 3 with no trailing separator.
            if (cmd.length() == 0) {
                cmd.append(bracketLabel(String.valueOf(index)));
                cmd.append(bracketLabel(String.valueOf(next)));
                cmd.append(overlayFilter);
                cmd.append(semicolonVideoLabel(String.valueOf(next)));
            } else if (index == this.images.size() - 1) {
                cmd.append(videoLabel(String.valueOf(index)));
                cmd.append(bracketLabel(String.valueOf(next)));
                cmd.append(overlayFilter);
                cmd.append(videoLabel(String.valueOf(next)));
            } else {
                cmd.append(videoLabel(String.valueOf(index)));
                cmd.append(bracketLabel(String.valueOf(next)));
                cmd.append(overlayFilter);
                cmd.append(semicolonVideoLabel(String.valueOf(next)));
            }
            index = next;
        }

        filterComplex = cmd.toString();

        return filterComplex;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged while the
        // compiler treats the throw as unchecked.
        throw (T) thrown;
    }
}
