/*
 * Robolectric tests of the video editor. openEditor launches Home, makes a 2 s test video with the
 * system's ffmpeg, registers it with ShadowMediaPlayer together with a pass-through AVC decoder,
 * and starts EditVideoActivity with a Video extra. Helpers click list items after a forced layout,
 * wait on background work, and add a 3 s sine song through AudioActivity's result. The tests drive
 * the play button, tool buttons, confirm dialogs and touch events on the wave timeline. They check
 * player state, track levels and start times, and the fragments or activities that open.
 */
package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.idle;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.main.MainActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.audiomixer.AudioMixerItem;
import app.media.model.Audio;
import app.media.model.Video;
import app.overlay.MixerContainer;
import start.AppHost;

/** The editor, opened from Home with a recorded video as the camera's launcher opens it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class EditorTest {

    /** Home, then the editor with a 2 s video made by ffmpeg, as EditVideoLauncher starts it. */
    static EditVideoActivity openEditor() throws Exception {
        // Terms are accepted before the launch so that Home, MainActivity, is the first screen, as
        // asserted next.
        AppHost.acceptTerms();
        Activity home = AppHost.launch(Duration.ofSeconds(5));
        assertEquals(MainActivity.class, home.getClass());
        // A 2 s, 320 × 240 lavfi test pattern encoded in yuv420p.
        File file = ffmpeg("v.mp4", "testsrc=d=2:s=320x240", "-pix_fmt", "yuv420p");
        media(file, 2000);
        // A pass-through decoder with 64000-byte input and output buffers that copies each input
        // buffer to its output.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(64000, 64000, (in, out) -> out.put(in)));
        Intent intent = new Intent(home, EditVideoActivity.class);
        // The 2000 ms here matches the file's real length and the duration registered with the
        // media player.
        intent.putExtra("extra_video_file1", new Video(System.currentTimeMillis(), Uri.fromFile(file), file.getAbsolutePath(), null,
                2000, 0, 0, false, false, false, false, 0.0F, false, 8168));
        return (EditVideoActivity) AppHost.start(intent, Duration.ofSeconds(2));
    }

    /**
     * Runs "ffmpeg -y -loglevel error -f lavfi -i <source> <args> <cache/name>"; -y overwrites an
     * earlier file of the same name, inheritIO sends errors to the test's output, and the exit
     * code must be 0.
     */
    static File ffmpeg(String name, String source, String... args) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.Arrays.asList("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", source));
        cmd.addAll(java.util.Arrays.asList(args));
        cmd.add(file.getPath());
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return file;
    }

    /** The device's media player knows the file (by path and by uri). */
    static void media(File file, int ms) {
        // Registered under both the path and the file uri, so the player knows the file whichever
        // form it is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    /**
     * Index into effectList; here 0 opens the audio picker, 1 the text fragment and 2 the sticker
     * fragment.
     */
    static void clickTool(EditVideoActivity editor, int position) {
        clickItem(editor.getBinding().effectList, position);
    }

    static void clickItem(RecyclerView list, int position) {
        // measure(0, 0) uses unspecified specs, then a 1000 × 1000 layout creates the view
        // holders; the idle afterwards lets the click's posted work run.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(500);
    }

    /** Lets background work (loaders, Glide) finish until the condition holds. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Fails the test unless done holds within the limit of 30 passed to AppHost.await.
        assertTrue(AppHost.await(done, 30));
    }

    /** A song picked in AudioActivity: Add music, then the picker's result. */
    static AudioMixerItem addSong(EditVideoActivity editor) throws Exception {
        // A 3 s, 440 Hz sine tone in a wav file, registered below with a matching 3000 ms
        // duration.
        File song = ffmpeg("song.wav", "sine=f=440:d=3");
        media(song, 3000);
        audio.AudioRun.decodable(song, MediaFormat.MIMETYPE_AUDIO_RAW);
        clickTool(editor, 0);
        // Started for result, so receiveResult below can route the chosen Audio back to the
        // editor.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(AudioActivity.class.getName(), picker.getComponent().getClassName());
        Audio audio = new Audio(1, Uri.fromFile(song), song.getPath(), "Song", 3000, 0, null, null, null, 0, 0, false);
        // Counting first lets the wait check that a new item arrived, which also works when a
        // second song is added.
        int before = editor.getBinding().addMusicView.getMixerContainer().items.size();
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("EXTRA_ADD_AUDIO", audio));
        await(() -> editor.getBinding().addMusicView.getMixerContainer().items.size() > before);
        // A real sleep, then idling, lets background and main-thread follow-up work finish before
        // lastItem is read.
        Thread.sleep(300);
        idle(300);
        return editor.getBinding().addMusicView.getMixerContainer().lastItem;
    }

    @Test
    public void recordedVideoPlaysAndPauses() throws Exception {
        EditVideoActivity editor = openEditor();
        // The progress bar's maximum equals the 2000 ms video duration.
        assertEquals(2000, editor.getBinding().progressBar.getMax());

        editor.getBinding().playIcon.performClick();
        idle(1000);
        MixerContainer mixer = editor.getBinding().addMusicView.getMixerContainer();
        assertTrue(mixer.getVideoItem().player.getPlayWhenReady());
        await(() -> editor.getBinding().progressBar.getProgress() > 0);

        editor.getBinding().playIcon.performClick();
        idle(200);
        assertFalse(mixer.getVideoItem().player.getPlayWhenReady());
        assertFalse(editor.getViewModel().isPlaying.getValue());
    }

    @Test
    public void toolsOpenTheirPanels() throws Exception {
        EditVideoActivity editor = openEditor();
        clickTool(editor, 1);
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("TextEditFragment"));
        // Back closes the text fragment before the next tool is tried.
        editor.onBackPressed();
        idle(300);
        clickTool(editor, 2);
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("StickerFragment"));
    }

    @Test
    public void addedSongGoesOnTimelineWithWaveformAndPlaysWithVideo() throws Exception {
        EditVideoActivity editor = openEditor();
        AudioMixerItem item = addSong(editor);
        assertNotNull(item);
        // The waveform is read on the IO thread after the track is placed.
        await(() -> item.getVolumeEnvelope() != null);
        assertEquals(View.VISIBLE, editor.getBinding().musicPanel.getVisibility());

        editor.getBinding().playIcon.performClick();
        idle(300);
        assertTrue(item.isPlaying());
        editor.getBinding().playIcon.performClick();
        idle(300);
        assertFalse(item.isPlaying());
    }

    @Test
    public void aSecondSongAtTheSamePlaceGoesOnTheNextLevel() throws Exception {
        EditVideoActivity editor = openEditor();
        AudioMixerItem first = addSong(editor);
        AudioMixerItem second = addSong(editor);
        assertEquals(2, editor.getBinding().addMusicView.getMixerContainer().items.size());
        assertEquals(0, first.level);
        // The second song, placed at the same start, goes one level below the first.
        assertEquals(1, second.level);

        // Dragged up one level onto the first, which starts at the same time, it stays where it was.
        app.edit.mixaudio.WaveTimelineView view = editor.getBinding().addMusicView;
        // The height of one level: the wave's top margin plus its height.
        float layer = view.getWaveMarginTop() + view.getAudioWaveHeight();
        float x = view.durationToX(500);
        // The middle of level 1's wave: the ruler's heights and margins, level 0's top margin, one
        // more layer, then half a wave height.
        float y = view.getRulerLongHeight() + view.getRulerLineMarginTop() + view.getRulerHeight() + view.getWaveMarginTop() + layer + view.getAudioWaveHeight() / 2;
        long t = android.os.SystemClock.uptimeMillis();
        // Actions 0, 2 and 1 are MotionEvent's DOWN, MOVE and UP.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, x, y, 0));
        // The press is held for 800 ms of looper time before the first move, whose event time is
        // 900 ms after the down.
        idle(800);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 900, 2, x, y - layer / 2, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 950, 2, x, y - layer, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, 1, x, y - layer, 0));
        idle(100);
        assertEquals(1, second.level);
        // The drop is refused, so the second track's start stays at 0 and both levels are
        // unchanged.
        assertEquals(0, second.startTime);
        assertEquals(0, first.level);
    }

    /** The video volume sheet's strip shows ten frames taken evenly across the video, from its start. */
    @Test
    public void videoVolumeStripShowsFramesAcrossTheVideo() throws Exception {
        EditVideoActivity editor = openEditor();
        // The device's frames of the 2 s video, one every 0.2 s, each told apart by its width.
        DataSource video = DataSource.toDataSource(new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4").getAbsolutePath());
        java.util.List<Integer> widths = new java.util.ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Times are in microseconds, so frame i sits at i × 0.2 s, from 0 to 1.8 s, with width
            // i + 1 identifying it.
            ShadowMediaMetadataRetriever.addFrame(video, i * 200000L, android.graphics.Bitmap.createBitmap(i + 1, 1, android.graphics.Bitmap.Config.ARGB_8888));
            widths.add(i + 1);
        }
        editor.getBinding().videoTool.performClick();
        idle(500);
        app.volume.VideoVolumeDialog sheet = (app.volume.VideoVolumeDialog) editor.getSupportFragmentManager().findFragmentByTag("VideoVolumeDialog");
        java.util.List<android.graphics.Bitmap> frames = ((app.binding.FragmentVolumeVideoBinding) sheet.getBinding()).videoTrimmer.frames;
        // The wait's result isn't asserted; a shortfall shows up in the assertEquals below.
        AppHost.await(() -> frames.size() >= 10, 5);
        java.util.List<Integer> shown = new java.util.ArrayList<>();
        // A copy is iterated, so a loader still adding frames can't disturb the loop.
        for (android.graphics.Bitmap frame : new java.util.ArrayList<>(frames)) {
            shown.add(frame.getWidth());
        }
        // Both the count and the order must match, so the frames are taken from the video's start
        // in time order.
        assertEquals(widths, shown);
    }

    @Test
    public void trackMovesByDragLoopsAndIsRemoved() throws Exception {
        EditVideoActivity editor = openEditor();
        AudioMixerItem item = addSong(editor);
        app.edit.mixaudio.WaveTimelineView view = editor.getBinding().addMusicView;
        float x = view.durationToX(500);
        // The middle of level 0's wave, where the single added track lies.
        float y = view.getRulerLongHeight() + view.getRulerLineMarginTop() + view.getRulerHeight() + view.getWaveMarginTop() + view.getAudioWaveHeight() / 2;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, x, y, 0));
        idle(800);
        // The pixel length of 1000 ms; dragging by it moves the track's start from 0 to about 1000
        // ms, within 50 ms.
        float dx = view.durationToPixels(1000);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 900, 2, x + dx / 2, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 950, 2, x + dx, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, 1, x + dx, y, 0));
        idle(100);
        assertTrue(Math.abs(item.startTime - 1000) < 50);

        editor.getBinding().loopTool.performClick();
        // After the click, loop is off and the tool is not shown as selected.
        assertFalse(item.loop);
        assertFalse(editor.getBinding().loopTool.isSelected());

        editor.getBinding().deleteTool.performClick();
        idle(300);
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("ConfirmWarningDialog");
        // Confirms removal in the ConfirmWarningDialog's own view.
        dialog.getDialog().findViewById(com.warptime.tiktokfilter.timewarpscan.R.id.btn_yes).performClick();
        idle(300);
        assertTrue(view.getMixerContainer().items.isEmpty());
        // With no tracks left, the music panel is hidden.
        assertEquals(View.GONE, editor.getBinding().musicPanel.getVisibility());
    }

    @Test
    public void exportHandsTheEditOnAndBackLeaves() throws Exception {
        EditVideoActivity editor = openEditor();
        // The toolsBar click starts ExportVideoActivity directly.
        editor.getBinding().toolsBar.performClick();
        Intent export = shadowOf(editor).getNextStartedActivity();
        assertEquals(com.torvozo.studio.p30_time_warp.feature.export.ExportVideoActivity.class.getName(), export.getComponent().getClassName());
        editor.getBinding().backIcon.performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void eachTrackToolOpensItsPanel() throws Exception {
        EditVideoActivity editor = openEditor();
        addSong(editor);
        androidx.fragment.app.FragmentManager fm = editor.getSupportFragmentManager();
        editor.getBinding().musicTool.performClick();
        idle(500);
        editor.getBinding().audioTool.performClick();
        idle(500);
        editor.getBinding().fadeTool.performClick();
        idle(500);
        editor.getBinding().videoTool.performClick();
        idle(500);
        java.util.List<String> open = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            open.add(f.getClass().getSimpleName());
        }
        // Checked by simple class name, after all four tool clicks, among the fragments the
        // manager holds.
        assertTrue(open.containsAll(java.util.Arrays.asList("TrimDialogFragment", "AudioVolumeFragment", "ZenvaRaDialog", "VideoVolumeDialog")));
        editor.getBinding().effectTool.performClick();
        idle(500);
        // The effect tool starts AudioEffectActivity for a result instead of showing a fragment.
        Intent effect = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity.class.getName(), effect.getComponent().getClassName());
    }
}
