/*
 * Builds the device the audio tests run on. It creates a temporary folder of two-second tone files
 * made by ffmpeg and adds rows for them to a content provider registered under MediaStore's
 * authority. It also feeds Robolectric's media extractor and codec each file's decoded PCM so the
 * app can decode them. Its helpers start the app and open the editor with a generated video, open
 * the picker, pass activity results, and tap views by their text. The rows list is static, so the
 * constructor clears it before inserting. MediaPlayer reports 2000 ms for every source unless a
 * test sets another provider.
 */
package audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.idle;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.media.model.Video;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import start.AppHost;

/** The device for the audio tests: three songs in MediaStore (real files made by ffmpeg), and the way to the editor. */
public final class AudioRun {
    /** MediaStore's audio table, as the device's media provider serves it. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates sees the rows inserted through the
         * resolver; it is cleared for each new AudioRun.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * The returned uri ends with the new row count, for example 1 for the first song.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { rows.add(values); return Uri.withAppendedPath(uri, "" + rows.size()); }
        /**
         * Ignores selection, arguments and sort order: every query returns all rows, limited to
         * the requested columns. Any column a row lacks comes back null.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    final File dir;

    AudioRun() throws Exception {
        dir = Files.createTempDirectory("audio").toFile();
        MediaRows.rows.clear();
        // Registered under MediaStore.AUTHORITY, so the app's MediaStore audio queries and the
        // inserts below both reach MediaRows.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        // Every MediaPlayer source reports 2000 ms, which matches the DURATION stored for each
        // song.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        song(1, "Morning Rain.mp3", "Blue", "Ann");
        song(2, "Night Drive.mp3", "Blue", "Bob");
        song(3, "Rain Dance.mp3", "Red", "Bob");
        // Marks the terms as accepted before editor() launches the app.
        AppHost.acceptTerms();
    }

    void song(long id, String name, String album, String artist) throws Exception {
        File file = new File(dir, name);
        // Two seconds of sine tone, encoded in the format ffmpeg picks from the file's extension.
        ffmpeg("-f", "lavfi", "-i", "sine=d=2", file.getPath());
        decodable(file, MediaFormat.MIMETYPE_AUDIO_MPEG);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media._ID, id);
        row.put(MediaStore.Audio.Media.DATA, file.getPath());
        row.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Audio.Media.DURATION, 2000);
        // DATE_ADDED equals the id, so the songs were added in the order 1, 2, 3.
        row.put(MediaStore.Audio.Media.DATE_ADDED, (int) id);
        row.put(MediaStore.Audio.Media.ALBUM, album);
        row.put(MediaStore.Audio.Media.ARTIST, artist);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.getContentUri("external"), row);
    }

    static void ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y"));
        command.addAll(List.of(args));
        // inheritIO sends ffmpeg's messages to the test output, and a non-zero exit fails the
        // test.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    /**
     * The device's decoder for the file, whose track is of the given type: Robolectric's MediaExtractor
     * has no demuxer and its MediaCodec no decoder, so the track holds the 16-bit PCM (mono, 44.1 kHz)
     * that ffmpeg decodes from the file, and the decoder registered for the type hands it on.
     */
    public static void decodable(File file, String mime) throws Exception {
        Process decoder = new ProcessBuilder("ffmpeg", "-v", "error", "-i", file.getPath(), "-f", "s16le", "-ac", "1", "-ar", "44100", "-")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] pcm = decoder.getInputStream().readAllBytes();
        assertEquals(0, decoder.waitFor());
        // Registers the PCM as the only track of the file's path, described as mono 44.1 kHz audio
        // of the given type, which matches how ffmpeg decoded it.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), MediaFormat.createAudioFormat(mime, 44100, 1), pcm);
        // The decoder copies each input buffer to the output unchanged, so the app receives the
        // PCM as it was stored.
        ShadowMediaCodec.addDecoder(mime, new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
    }

    /** From the app's start to the editor, opened with a recorded video as the camera screen opens it. */
    EditVideoActivity editor() throws Exception {
        AppHost.launch(Duration.ofSeconds(3));
        File video = new File(dir, "video.mp4");
        // Makes a 2 s 160x120 test-pattern video; the Video below also states a 2000 ms duration.
        ffmpeg("-f", "lavfi", "-i", "testsrc=d=2:s=160x120", video.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class);
        intent.putExtra("extra_video_file1", new Video(1, Uri.fromFile(video), video.getPath(), "video.mp4", 2000, 0, 100, false, false, false, false, 1f, false));
        // Starts the editor. The loop that follows empties the queue of started activities, so
        // that later follow calls see only activities the tests start.
        EditVideoActivity editor = (EditVideoActivity) AppHost.start(intent, Duration.ofSeconds(2));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // Home's own starts
        return editor;
    }

    /** The editor's "Add music" tool opens the audio picker. */
    static Activity picker(EditVideoActivity editor) {
        tap(editor, "Add music");
        return AppHost.follow(editor, Duration.ofSeconds(3));
    }

    /** The screen's result reaches the activity that started it. */
    static void returnResult(Activity from, Activity to) {
        // Delivers from's result code and data to to, with from's own intent as the request.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle(3000);
    }

    /** Taps the visible text's nearest clickable view. */
    static void tap(Activity activity, String text) {
        // Finds the first visible view whose text matches, then the loop below climbs to the
        // nearest ancestor that has a click listener or is clickable, such as a list row that
        // holds the text view.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && !view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle(1000);
    }

    private static View find(View view, String text) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Needs an exact match of the whole text. The search is depth first, so the first match in
        // child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
