// A stand-in for com.ninexgen.activity.MainActivity, the activity of a voice-changer library (its
// native Superpowered engine; not served by Maven Central): only the members the app calls. Each
// effect is handed to the system's `ffmpeg` (Debian's) audio filters; the preview plays the
// rendered file through MediaPlayer. The nine ChangeState values are taken, in order, as: pitch
// shift (semitones), tempo (rate, 1 = as is), echo mix (0..1), reverb mix (0..1), flanger depth
// (0..1), filter frequency (Hz, 0 = off), volume, echo delay (ms), reverb room size (0..1); the
// string names the filter type (an ffmpeg biquad: lowpass, highpass, bandpass; lowpass otherwise).
package com.ninexgen.activity;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    private int sampleRate = 44100;
    private String path;
    private float[] state = {0, 1, 0, 0, 0, 0, 1, 0, 0};
    private String mode = "";
    private MediaPlayer player;
    private String rendered;
    private boolean playing;

    public void SuperpoweredVoiceChanger(int samplerate, int buffersize, String path, float pitchShift, float tempo, float echoMix,
            float reverbMix, float flangerDepth, float filterFrequency, float volume, float echoDelay, float reverbRoomSize, String mode) {
        if (samplerate > 0) sampleRate = samplerate;
        this.path = path;
        ChangeState(pitchShift, tempo, echoMix, reverbMix, flangerDepth, filterFrequency, volume, echoDelay, reverbRoomSize, mode);
    }

    /** Sets the effect; a change of anything but the volume renders the preview again if it is playing. */
    public void ChangeState(float pitchShift, float tempo, float echoMix, float reverbMix, float flangerDepth,
            float filterFrequency, float volume, float echoDelay, float reverbRoomSize, String mode) {
        state = new float[]{pitchShift, tempo, echoMix, reverbMix, flangerDepth, filterFrequency, volume, echoDelay, reverbRoomSize};
        this.mode = mode == null ? "" : mode;
        if (player != null) player.setVolume(volume, volume);
        if (playing && !filters(false).equals(rendered)) {
            onPlayPause(false);
            onPlayPause(true);
        }
    }

    /** Writes the input with the current effect (volume included) to output; throws if ffmpeg fails. */
    public void SaveRecord(String input, String output) {
        render(input, output, filters(true));
    }

    public void onPlayPause(boolean play) {
        playing = play;
        if (!play) {
            if (player != null && player.isPlaying()) player.pause();
            return;
        }
        String wanted = filters(false);
        try {
            if (player == null || !wanted.equals(rendered)) {
                int position = player == null ? 0 : player.getCurrentPosition();
                releasePlayer();
                File preview = new File(getCacheDir(), "voice_preview.wav");
                render(path, preview.getAbsolutePath(), wanted);
                rendered = wanted;
                player = new MediaPlayer();
                player.setDataSource(preview.getAbsolutePath());
                player.prepare();
                player.seekTo(position);
            }
            player.setVolume(state[6], state[6]);
            player.start();
        } catch (IOException | RuntimeException e) {
            releasePlayer();
        }
    }

    public void onSeed(int progress) {
        if (player != null) player.seekTo(progress);
    }

    /** Reports the playback position (ms) to getCurDurationImpl. */
    public void updateSeed() {
        if (player != null) getCurDurationImpl(player.getCurrentPosition(), player.getDuration());
    }

    /** Called by updateSeed with the position and the length, in milliseconds. */
    public void getCurDurationImpl(int curDuration, int duration) {
    }

    public void release() {
        playing = false;
        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) player.release();
        player = null;
        rendered = null;
    }

    private String filters(boolean withVolume) {
        float[] s = state;
        List<String> f = new ArrayList<>();
        f.add("aresample=" + sampleRate);
        if (s[0] != 0) {
            double factor = Math.pow(2, s[0] / 12.0);
            f.add(String.format(Locale.US, "asetrate=%d,aresample=%d,atempo=%.5f", Math.round(sampleRate * factor), sampleRate, 1 / factor));
        }
        if (s[1] > 0 && s[1] != 1) f.add(String.format(Locale.US, "atempo=%.5f", s[1]));
        if (s[2] > 0 && s[7] > 0) f.add(String.format(Locale.US, "aecho=1:1:%.0f:%.3f", s[7], Math.min(s[2], 1)));
        if (s[3] > 0) {
            float room = s[8];
            f.add(String.format(Locale.US, "aecho=1:1:%.0f|%.0f|%.0f:%.3f|%.3f|%.3f", 30 + 40 * room, 60 + 70 * room, 90 + 110 * room,
                    0.5 * s[3], 0.35 * s[3], 0.2 * s[3]));
        }
        if (s[4] > 0) f.add(String.format(Locale.US, "flanger=depth=%.2f", Math.min(s[4], 1) * 10));
        if (s[5] > 0) f.add(String.format(Locale.US, "%s=f=%.0f", mode.matches("lowpass|highpass|bandpass") ? mode : "lowpass", s[5]));
        if (withVolume && s[6] != 1) f.add(String.format(Locale.US, "volume=%.3f", s[6]));
        return String.join(",", f);
    }

    private static void render(String input, String output, String filters) {
        List<String> command = List.of("ffmpeg", "-nostdin", "-v", "error", "-y", "-i", input, "-af", filters, output);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (process.waitFor() != 0) throw new IllegalStateException("ffmpeg failed on " + input);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
