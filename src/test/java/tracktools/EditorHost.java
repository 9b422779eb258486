package tracktools;

import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.await;
import static start.AppHost.idle;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.MotionEvent;

import app.audiosearch.sheet.AddTextDialogFragment;
import app.editor.TextLayer;
import app.media.model.Audio;
import app.media.model.Video;
import app.overlay.OverlayItem;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import start.AppHost;

/** Test side: the app from its start to the editor with a generated video and a music track; media read through ffmpeg. */
public final class EditorHost {
    private EditorHost() {
    }

    /** The device's media reader: durations and video sizes measured by ffprobe. */
    @Implements(MediaMetadataRetriever.class)
    public static class ProbeRetriever {
        /**
         * Set only through setDataSource(String). Every extractMetadata call reads from this path.
         */
        private String path;

        @Implementation
        protected void setDataSource(String path) {
            this.path = path;
        }

        @Implementation
        protected String extractMetadata(int key) {
            if (key == MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) {
                // "yes" when ffprobe lists an audio stream, null otherwise.
                return streams(new File(path)).contains("audio") ? "yes" : null;
            }
            if (key == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH || key == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) {
                try {
                    // ffprobe prints "width,height", so the default 320x240 source gives "320,240"
                    // and width 320, height 240. Any failure returns null.
                    String[] size = run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,height", "-of", "csv=p=0", path).trim().split(",");
                    return size[key == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH ? 0 : 1];
                } catch (Exception e) {
                    return null;
                }
            }
            // Duration in milliseconds as a decimal string. All other keys return null.
            return key == MediaMetadataRetriever.METADATA_KEY_DURATION ? String.valueOf(durationMs(new File(path))) : null;
        }
    }

    /** Runs ffmpeg (or ffprobe) and returns its standard output. */
    public static String run(String... args) throws Exception {
        // stderr is discarded and stdout is read to the end before waitFor, so neither pipe can
        // fill up and stall the process.
        Process p = new ProcessBuilder(args).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }

    /**
     * Output goes to the app's cache directory, with the path appended as ffmpeg's last argument.
     * -y overwrites, so a name can be reused.
     */
    public static File make(String name, String... args) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        f.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(f.getPath());
        run(cmd.toArray(new String[0]));
        return f;
    }

    /** The file's stream types, one a line (e.g. "video\naudio"). */
    public static String streams(File f) {
        try {
            return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", f.getPath()).trim();
        } catch (Exception e) {
            // An empty result means no streams were read, so HAS_AUDIO reports null.
            return "";
        }
    }

    public static long durationMs(File f) {
        try {
            // ffprobe reports seconds, so "3.000000" becomes 3000 ms after rounding. Unreadable
            // output gives 0.
            return Math.round(1000 * Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f.getPath()).trim()));
        } catch (Exception e) {
            return 0;
        }
    }

    /** Home after the terms, then the editor as the camera opens it (extra "extra_video_file1") on a 3 s recorded video. */
    public static EditVideoActivity openEditor() throws Exception {
        return openEditor("testsrc=d=3:s=320x240");
    }

    /** As openEditor(), the video's picture made by the given ffmpeg source (3 s). */
    public static EditVideoActivity openEditor(String picture) throws Exception {
        // Every MediaPlayer source reports 10,000 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        AppHost.acceptTerms();
        Activity home = AppHost.launch(Duration.ofSeconds(5));
        // A 3 s picture and a 3 s sine, encoded as yuv420p. -shortest ends the file with the
        // shorter stream.
        File v = make("v.mp4", "-f", "lavfi", "-i", picture, "-f", "lavfi", "-i", "sine=d=3", "-pix_fmt", "yuv420p", "-shortest");
        // The 3000 here matches the 3 s clip made above.
        Video video = new Video(1, Uri.fromFile(v), v.getPath(), "v.mp4", 3000, 0, 100, false, false, false, false, 1f, false);
        // The editor is started directly with the camera's extra rather than through the camera.
        Intent intent = new Intent(home, EditVideoActivity.class).putExtra("extra_video_file1", video);
        return (EditVideoActivity) AppHost.start(intent, Duration.ofSeconds(2));
    }

    /** Taps the editor's tool at the position (0 music, 1 text, 2 sticker). */
    public static void tool(EditVideoActivity editor, int position) {
        androidx.recyclerview.widget.RecyclerView list = editor.getBinding().effectList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Fixed tool positions: 0 music, 1 text, 2 sticker.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(500);
    }

    /** The text tool: the text typed in its sheet, done, and the text panel left. */
    public static TextLayer addText(EditVideoActivity editor, String text) {
        tool(editor, 1);
        // The text sheet is registered under this tag.
        AddTextDialogFragment sheet = (AddTextDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("PagerTextBottomDialogFragment");
        sheet.binding.edtText.setText(text);
        sheet.binding.frDone.performClick();
        idle(500);
        // Back leaves the text panel. The new layer is then the last effect item.
        editor.onBackPressed();
        idle(300);
        ArrayList<TextLayer> texts = editor.getViewModel().getEffectItems();
        return texts.get(texts.size() - 1);
    }

    /** One finger drags the layer on the preview by (dx, dy) from its centre. */
    public static void drag(EditVideoActivity editor, OverlayItem layer, float dx, float dy) {
        // The layer's own centre is mapped through its transform, so the touch lands on the layer
        // however it was moved, scaled or rotated.
        float[] at = {layer.getWidth() / 2f, layer.getHeight() / 2f};
        layer.transform.mapPoints(at);
        long t = android.os.SystemClock.uptimeMillis();
        editor.getEditor().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // One move, 50 ms after the down and 50 ms before the up.
        editor.getEditor().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, at[0] + dx, at[1] + dy, 0));
        editor.getEditor().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, at[0] + dx, at[1] + dy, 0));
        idle(100);
    }

    /** Add music: the picker's result (a generated 10 s tone) comes back and the track is selected. */
    public static void addTrack(EditVideoActivity editor) throws Exception {
        addTrack(editor, "sine=f=440:d=10");
    }

    /** As addTrack(editor), the track's 10 s of sound made by the given ffmpeg source. */
    public static void addTrack(EditVideoActivity editor, String sound) throws Exception {
        File a = make("a.mp3", "-f", "lavfi", "-i", sound);
        editor.openAddMusic();
        idle(300);
        // The picker's intent is kept to route the result back. The same start is also taken off
        // the application's queue, so a later getNextStartedActivity does not return it.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The 10000 ms matches the 10 s tone generated above.
        Audio audio = new Audio(2, Uri.fromFile(a), a.getPath(), "a.mp3", 10000, 0, "", "", "", 0, 0, false);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("EXTRA_ADD_AUDIO", audio));
        await(() -> editor.getViewModel().uiState.getValue() != null, 10);
    }

    /** The selected track's trim tool: the span chosen on its seek bar (ms), then done; waits for the cut file on the track. */
    public static void trim(EditVideoActivity editor, float start, float end) throws Exception {
        // Trimming puts a cut file on the track, so a change of URL means the trim is done. The
        // wait is up to 20 s.
        String original = editor.getBinding().addMusicView.getMixerContainer().lastItem.audio.url;
        editor.getBinding().musicTool.performClick();
        idle(500);
        app.binding.TrimFragmentBinding binding = ((app.fragment.TrimDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("TrimFragment")).getBinding();
        // start goes through cutterListener's setAlpha and end through setRotation, both in
        // milliseconds.
        binding.sbTrimAudio.cutterListener.setAlpha(start);
        binding.sbTrimAudio.cutterListener.setRotation(end);
        binding.btnCheck.performClick();
        await(() -> !editor.getBinding().addMusicView.getMixerContainer().lastItem.audio.url.equals(original), 20);
    }

}
