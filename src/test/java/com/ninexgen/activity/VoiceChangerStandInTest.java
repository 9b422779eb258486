package com.ninexgen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The voice-changer stand-in renders an effect through Debian's ffmpeg: a pitch shift moves a tone. */
@RunWith(RobolectricTestRunner.class)
public class VoiceChangerStandInTest {
  @Test
  public void pitchShiftUpAnOctaveDoublesTheTone() throws Exception {
    File dir = Files.createTempDirectory("voice").toFile();
    File tone = new File(dir, "tone.wav");
    File shifted = new File(dir, "shifted.wav");
    assertEquals(0, run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2:sample_rate=44100",
        tone.getAbsolutePath()).exitCode);

    MainActivity changer = new MainActivity();
    changer.SuperpoweredVoiceChanger(44100, 512, tone.getAbsolutePath(), 12f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, "");
    changer.SaveRecord(tone.getAbsolutePath(), shifted.getAbsolutePath());

    double before = dominantFrequency(tone);
    double after = dominantFrequency(shifted);
    assertEquals(440, before, 10);
    assertEquals(880, after, 20);
    assertTrue(after > before);
  }

  /** Crude: counts sign changes of the decoded mono 16-bit PCM. */
  private static double dominantFrequency(File audio) throws Exception {
    Result result = run("ffmpeg", "-v", "error", "-i", audio.getAbsolutePath(), "-f", "s16le", "-ac", "1", "-ar", "44100", "-");
    byte[] pcm = result.output;
    int samples = pcm.length / 2;
    int crossings = 0;
    short previous = 0;
    for (int i = 0; i < samples; i++) {
      short sample = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
      if (i > 0 && (previous < 0) != (sample < 0)) crossings++;
      previous = sample;
    }
    return crossings / 2.0 / (samples / 44100.0);
  }

  private static final class Result {
    int exitCode;
    byte[] output;
  }

  private static Result run(String... command) throws Exception {
    Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (InputStream in = process.getInputStream()) {
      in.transferTo(out);
    }
    Result result = new Result();
    result.exitCode = process.waitFor();
    result.output = out.toByteArray();
    return result;
  }
}
