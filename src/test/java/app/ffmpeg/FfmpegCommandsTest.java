/*
 * Runs the app's FFmpeg command classes and its audio cutter on short media that the ffmpeg
 * command line makes in a temporary folder. The outputs are then checked with ffprobe and by
 * sampling decoded pixels. Commands run asynchronously, so run and the cutter test poll in short
 * sleeps and drain Robolectric's main looper until a result arrives or a minute passes. Every
 * external process must exit with 0, or the test fails with the process's command line as the
 * message. Native graphics mode is needed so that Bitmap writes real PNG files for the overlay
 * frames.
 */
package app.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.audio2.FfmpegCutter;
import app.ffmpeg.command.ImagesToVideoCommand;
import app.ffmpeg.command.VideoAudioMergeCommand;
import app.media.convert.Converter;
import app.media.convert.ConverterResult;
import app.media.convert.ErrorResult;
import app.media.convert.SuccessResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import photo.FramePhoto;

/** The app's FFmpeg commands run through the stand-in on Debian's ffmpeg, on inputs made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FfmpegCommandsTest {
  /**
   * Each test gets a fresh folder, which is deleted afterwards.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /** Collects a converter's end as the app's results, and the times its statistics reported. */
  static class Results implements Converter.ConverterListener {
    /**
     * Stays null until onError or onLog fires, and run polls on it. Because onLog sets a
     * SuccessResult from its text, the success assertions expect the output path to arrive through
     * onLog.
     */
    ConverterResult result;
    final List<Integer> times = new ArrayList<>();

    @Override public void onError(String message) { result = new ErrorResult(message); }
    @Override public void onFinish(String output) {}
    @Override public void onLog(String output) { result = new SuccessResult(output); }
    /**
     * Every progress time, in the order reported. The frames test reads the last one.
     */
    @Override public void onProgress(int id, int time) { times.add(time); }
    @Override public void onStart() {}
  }

  @Test
  public void framesOverlaidOnAVideoGiveAPlayableMp4OfItsLength() throws Exception {
    // Two seconds of grey 160x120 video at 25 fps with a sine track. -shortest ends the file with
    // its shorter stream.
    File video = make("base.mp4", "-f", "lavfi", "-i", "color=c=gray:size=160x120:rate=25:d=2",
        "-f", "lavfi", "-i", "sine=d=2", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-shortest");
    // The assertions below expect the red image at (0,0) during the first second and the blue
    // image at (40,30) during the second.
    List<FramePhoto> frames = Arrays.asList(
        new FramePhoto(bitmap("red.png", Color.RED).getPath(), 0, 0, 0, 1),
        new FramePhoto(bitmap("blue.png", Color.BLUE).getPath(), 40, 30, 1, 2));
    File out = new File(tmp.getRoot(), "frames.mp4");
    Results results = run(new ImagesToVideoCommand(video.getPath(), frames, out.getPath()));

    assertEquals(new SuccessResult(out.getPath()), results.result);
    assertEquals(2.0, duration(out), 0.15);
    assertEquals("video,audio", probe(out, "stream=codec_type"));
    // The last progress time must be at least 1900 of the video's 2000 ms, so progress is reported
    // almost to the end.
    assertTrue(results.times.get(results.times.size() - 1) >= 1900);
    // on the grey video each frame shows at its place and only in its span
    assertEquals("red", probeFrame(out, 0.5, 20, 20));
    // (60,50) lies inside the blue image's 40x40 area at (40,30), but blue must not show yet at
    // 0.5 s.
    assertEquals("other", probeFrame(out, 0.5, 60, 50));
    assertEquals("other", probeFrame(out, 1.5, 20, 20));
    assertEquals("blue", probeFrame(out, 1.5, 60, 50));
  }

  @Test
  public void videoAndSoundMergeIntoOneFileWithBothStreams() throws Exception {
    // A test-pattern video with no audio, plus a 3 s tone. The merged file is expected to last 2
    // s, the video's length, not the tone's.
    File video = make("silent.mp4", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25:d=2",
        "-c:v", "libx264", "-pix_fmt", "yuv420p");
    File sound = make("tone.wav", "-f", "lavfi", "-i", "sine=frequency=440:d=3");
    File out = new File(tmp.getRoot(), "merged.mp4");
    Results results = run(new VideoAudioMergeCommand(video.getPath(), sound.getPath(), out.getPath()));

    assertEquals(new SuccessResult(out.getPath()), results.result);
    assertEquals("video,audio", probe(out, "stream=codec_type"));
    assertEquals(2.0, duration(out), 0.15);
  }

  @Test
  public void aFailingCommandEndsInTheAppsErrorResult() throws Exception {
    File missing = new File(tmp.getRoot(), "missing.mp4");
    File out = new File(tmp.getRoot(), "never.mp4");
    // The input does not exist, so ffmpeg exits non-zero. The error must mention the return code,
    // and no output file may be left.
    Results results = run(new VideoAudioMergeCommand(missing.getPath(), missing.getPath(), out.getPath()));

    assertTrue(String.valueOf(results.result), results.result instanceof ErrorResult);
    assertTrue(((ErrorResult) results.result).message.contains("return code"));
    assertTrue(!out.exists());
  }

  @Test
  public void cutAudioCutsAToneToTheAskedSpan() throws Exception {
    File tone = make("long.wav", "-f", "lavfi", "-i", "sine=frequency=440:d=5");
    File out = new File(tmp.getRoot(), "cut.wav");
    FfmpegCutter cutter = new FfmpegCutter();
    File[] done = new File[1];
    boolean[] failed = new boolean[1];
    cutter.executionListener = new FfmpegBase.ExecutionListener() {
      @Override public void onSuccess(File output) { done[0] = output; }
      @Override public void onFailure() { failed[0] = true; }
      @Override public void onStart() {}
    };
    // Cuts from 1000 to 3500 ms of the 5 s tone, so the expected output lasts 3500 − 1000 = 2500
    // ms.
    FfmpegCutter.cutAudio(cutter, 1000f, 3500f, tone, out, 0, 16);
    long end = System.currentTimeMillis() + 60_000;
    // The callbacks can be delivered through the main looper, so the loop keeps idling until one
    // of them fires or the minute is up.
    while (done[0] == null && !failed[0] && System.currentTimeMillis() < end) {
      idle();
    }

    assertEquals(out, done[0]);
    assertEquals(2.5, duration(out), 0.05);
  }

  private Results run(Converter converter) throws InterruptedException {
    Results results = new Results();
    converter.listener = results;
    // executeAsync returns at once; the end arrives only through the listener.
    converter.executeAsync();
    long end = System.currentTimeMillis() + 60_000;
    while (results.result == null && System.currentTimeMillis() < end) {
      idle();
    }
    // One more idle after the result, so that callbacks posted right after it run before the
    // assertions.
    idle();
    return results;
  }

  private static void idle() throws InterruptedException {
    Thread.sleep(20);
    ShadowLooper.idleMainLooper();
  }

  private File bitmap(String name, int color) throws IOException {
    // A 40x40 image of one solid colour, saved as a lossless PNG.
    Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    File file = new File(tmp.getRoot(), name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  private File make(String name, String... args) throws Exception {
    File file = new File(tmp.getRoot(), name);
    // -v error keeps ffmpeg quiet and -y overwrites. The output path is appended last, after the
    // caller's arguments.
    List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
    command.addAll(Arrays.asList(args));
    command.add(file.getPath());
    exec(command);
    return file;
  }

  private static double duration(File file) throws Exception {
    return Double.parseDouble(probe(file, "format=duration"));
  }

  private static String probe(File file, String entries) throws Exception {
    // csv=p=0 prints bare values, one per line. Newlines become commas, so a file with two streams
    // reads "video,audio".
    return exec(Arrays.asList("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0",
        file.getPath())).trim().replace('\n', ',');
  }

  /** Names the main colour of one pixel of the frame at a time. */
  private static String probeFrame(File file, double time, int x, int y) throws Exception {
    // -ss before -i seeks in the input. Cropping 2x2 at (x,y) and writing one frame as rgb24 gives
    // 12 bytes, and the first three are the pixel at (x,y).
    byte[] rgb = execBytes(Arrays.asList("ffmpeg", "-v", "error", "-ss", String.valueOf(time),
        "-i", file.getPath(), "-frames:v", "1", "-vf", "crop=2:2:" + x + ":" + y,
        "-f", "rawvideo", "-pix_fmt", "rgb24", "-"));
    int r = rgb[0] & 255, g = rgb[1] & 255, b = rgb[2] & 255;
    // The wide thresholds allow for codec colour drift. For example, 230,20,30 reads as red, while
    // the grey background near 128,128,128 reads as other.
    String name = b > 150 && r < 100 && g < 100 ? "blue" : r > 150 && g < 100 && b < 100 ? "red" : "other";
    return name;
  }

  private static String exec(List<String> command) throws Exception {
    return new String(execBytes(command), StandardCharsets.UTF_8);
  }

  private static byte[] execBytes(List<String> command) throws Exception {
    // stderr goes to the test output. stdout is read fully before waitFor, so a filled pipe cannot
    // stall the process.
    Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    byte[] out = process.getInputStream().readAllBytes();
    assertEquals(String.join(" ", command), 0, process.waitFor());
    return out;
  }
}
