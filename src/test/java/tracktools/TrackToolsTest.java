/*
 * Robolectric tests of the selected music track's editor tools. Each test opens the editor through
 * EditorHost and adds a track. It then clicks a tool view and feeds values straight to a seek
 * bar's listener. Finally it checks the mixer container's last item, the audio file that item
 * points at, or the export data.
 */
package tracktools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.await;

import android.media.MediaFormat;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.audiomixer.AudioMixerItem;
import app.binding.FragmentVolumeAudioEditBinding;
import app.binding.FragmentVolumeVideoBinding;
import app.volume.AudioVolumeFragment;
import app.volume.VideoVolumeDialog;
import audio.AudioRun;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.VolumeAudioSeekbar;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zenvara.ZenvaRaDialog;
import start.AppHost;

/** The selected music track's tools in the editor: trim, volume (track and video), fade. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorHost.ProbeRetriever.class, qualifiers = "w360dp-h640dp")
public class TrackToolsTest {

    /**
     * The track under test is the mixer container's lastItem, so each test reads the one added
     * most recently.
     */
    private static AudioMixerItem track(EditVideoActivity editor) {
        return editor.getBinding().addMusicView.getMixerContainer().lastItem;
    }

    /**
     * The idle after the click lets the tool's fragment transaction run before the lookup by tag.
     * The result is null if no fragment was added under that tag.
     */
    private static Fragment open(EditVideoActivity editor, android.view.View tool, String tag) {
        tool.performClick();
        AppHost.idle(500);
        return editor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Calls the listener that Robolectric's shadow holds, with fromUser set to true, as if the
     * user had dragged the bar. The bar's own progress is never set.
     */
    private static void slide(SeekBar bar, int value) {
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, value, true);
    }

    @Test
    public void trimCutsTheTrackToTheChosenSpan() throws Exception {
        EditVideoActivity editor = EditorHost.openEditor();
        EditorHost.addTrack(editor);
        // The path is kept so the test can show that trimming points the track at a different
        // file.
        String original = track(editor).audio.url;

        // The span runs from 2000 to 5000 ms, so the file, and the duration the track records,
        // should both come to 3000 ms, give or take 100.
        EditorHost.trim(editor, 2000f, 5000f);

        assertTrue(!track(editor).audio.url.equals(original));
        assertEquals(3000, EditorHost.durationMs(new File(track(editor).audio.url)), 100);
        assertEquals(3000, track(editor).audio.duration, 100);
    }

    @Test
    public void trimOfATrackStartingLaterGivesItTheCutsLength() throws Exception {
        EditVideoActivity editor = EditorHost.openEditor();
        // The playhead at 1 s, as the timeline leaves it when a scroll ends: players sought, focus moved.
        editor.getBinding().addMusicView.getMixerContainer().seekTo(1000);
        // Both the mixer's seek and the view's progress are set so that the next added track takes
        // 1000 as its start time.
        editor.getBinding().addMusicView.setProgress(1000);
        EditorHost.addTrack(editor);
        assertEquals(1000, track(editor).startTime);

        // The span is the same as in the first trim test, so the track's duration must still be
        // 5000 - 2000 = 3000 however late the track starts.
        EditorHost.trim(editor, 2000f, 5000f);

        assertEquals(3000, track(editor).duration, 100);
    }

    @Test
    public void theVolumeToolDrawsASilentTrackFlat() throws Exception {
        EditVideoActivity editor = EditorHost.openEditor();
        EditorHost.addTrack(editor, "anullsrc=d=10");
        // The test goes on only if the track's file decodes as MPEG audio.
        AudioRun.decodable(new File(track(editor).audio.url), MediaFormat.MIMETYPE_AUDIO_MPEG);
        AudioVolumeFragment audio = (AudioVolumeFragment) open(editor, editor.getBinding().audioTool, "AudioVolumeFragment");
        VolumeAudioSeekbar wave = audio.getBinding().sbAudio;

        // The waveform is filled in later, so the test polls until it exists. Every height must
        // then be exactly 0, as the source is silent.
        assertTrue(await(() -> wave.waveform != null, 10));
        for (double height : wave.waveform) {
            assertEquals(0, height, 0);
        }
    }

    @Test
    public void volumesReachTheTrackAndTheVideo() throws Exception {
        EditVideoActivity editor = EditorHost.openEditor();
        EditorHost.addTrack(editor);
        AudioVolumeFragment audio = (AudioVolumeFragment) open(editor, editor.getBinding().audioTool, "AudioVolumeFragment");
        FragmentVolumeAudioEditBinding a = audio.getBinding();
        // A slider value of 40 shows up on the player as a left volume of 0.4, that is, 40 / 100.
        slide(a.sbVolume, 40);
        a.btnCheck.performClick();
        AppHost.idle(300);

        assertEquals(40, track(editor).volume);
        assertEquals(0.4f, shadowOf(track(editor).player).getLeftVolume(), 0.001f);

        VideoVolumeDialog video = (VideoVolumeDialog) open(editor, editor.getBinding().videoTool, "VideoVolumeDialog");
        FragmentVolumeVideoBinding v = video.getBinding();
        slide(v.sbVolume, 30);
        v.btnCheck.performClick();
        AppHost.idle(300);

        // The video volume of 30 and the track's 40 must each reach the export data without the
        // other overwriting it.
        assertEquals(30, editor.getBinding().addMusicView.getVideoExportData().video.volume);
        assertEquals(40, editor.getBinding().addMusicView.getVideoExportData().audioMixerItems.get(0).volume);
    }

    @Test
    public void fadeGivesATrackThatRisesAndFalls() throws Exception {
        EditVideoActivity editor = EditorHost.openEditor();
        EditorHost.addTrack(editor);
        String original = track(editor).audio.url;
        ZenvaRaDialog fade = (ZenvaRaDialog) open(editor, editor.getBinding().fadeTool, "ZenvaRaDialog");
        // Both fades are set to 1, which the track records as a fadeIn of 1.
        slide(fade.getBinding().sbFadeIn, 1);
        slide(fade.getBinding().sbFadeOut, 1);
        fade.getBinding().btnCheck.performClick();

        // The fade writes a new file in the background, so the test waits, up to 20, for the
        // track's path to change.
        assertTrue(await(() -> !track(editor).audio.url.equals(original), 20));
        assertEquals(1f, track(editor).fadeIn, 0f);
        double[] rms = rmsPerQuarterSecond(new File(track(editor).audio.url));
        int n = rms.length;
        // Each window is 0.25 s, so windows 0, 1 and 3 fall inside the 1 s fade-in and window 8,
        // at 2 s, lies past it. Loudness must therefore climb toward window 8.
        assertTrue(rms[0] < rms[1] && rms[1] < rms[3] && rms[3] < rms[8]);
        // Windows n-1, n-2 and n-4 fall in the last second, so they must get quieter toward the
        // end and all stay below window 8.
        assertTrue(rms[n - 1] < rms[n - 2] && rms[n - 2] < rms[n - 4] && rms[n - 4] < rms[8]);
    }

    /** Loudness of each quarter second of the file's samples (mono, 8 kHz, 16-bit). */
    static double[] rmsPerQuarterSecond(File f) throws Exception {
        // ffmpeg decodes any input to raw little-endian 16-bit mono at 8000 Hz and writes it to
        // stdout. Only errors are logged.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", f.getPath(), "-f", "s16le", "-ac", "1", "-ar", "8000", "-").start();
        ByteBuffer buf = ByteBuffer.wrap(p.getInputStream().readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        // Each sample is 2 bytes, and 2000 samples at 8 kHz make 0.25 s. A 10 s file gives 160000
        // bytes, then 80000 samples, then 40 windows. Any part-window left at the end is dropped.
        int windows = buf.remaining() / 2 / 2000;
        double[] rms = new double[windows];
        for (int w = 0; w < windows; w++) {
            double sum = 0;
            for (int i = 0; i < 2000; i++) {
                double s = buf.getShort();
                sum += s * s;
            }
            // The value is the root mean square of the window's 2000 samples, on the raw 16-bit
            // scale.
            rms[w] = Math.sqrt(sum / 2000);
        }
        return rms;
    }
}
