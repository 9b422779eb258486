/*
 * Exercises the audio picker on the three songs AudioRun places in MediaStore. The tests cover the
 * song, album and artist tabs, opening an artist or album, the preview player, the separate search
 * screen, and returning a chosen song to the editor's timeline. They also cover the song list's ad
 * slot, which is missing for VIP users, and the error shown when a chosen file has disappeared.
 * Results are passed between screens with AudioRun.returnResult, and each test builds its own
 * device and editor in @Before.
 */
package audio;

import static audio.AudioRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.idle;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.audiomixer.AudioMixerItem;
import app.media.model.Audio;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.warptime.tiktokfilter.timewarpscan.R;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.SharedPrefs;

import start.AppHost;

/** The audio picker, opened by the editor's "Add music", reads the device's songs from MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class AudioPickerTest {
    AudioRun device;
    EditVideoActivity editor;
    Activity picker;

    @Before
    public void openEditor() throws Exception {
        device = new AudioRun();
        editor = device.editor();
    }

    @Test
    public void tabsListSongsAlbumsAndArtists() {
        picker = AudioRun.picker(editor);
        // Three songs plus one extra item; the VIP test below shows that item disappears for VIP
        // users.
        assertEquals(3 + 1, ((RecyclerView) picker.findViewById(R.id.rec_audio)).getAdapter().getItemCount()); // the ad slot
        assertTrue(AppHost.visibleTexts(picker).containsAll(List.of("Morning Rain.mp3", "Night Drive.mp3", "Rain Dance.mp3")));
        tap(picker, "Albums");
        assertTrue(AppHost.visibleTexts(picker).containsAll(List.of("Blue", "Red")));
        tap(picker, "Artists");
        List<String> artists = AppHost.visibleTexts(picker);
        // Ann has Morning Rain on Blue, and Bob has Night Drive on Blue and Rain Dance on Red,
        // which gives 2 albums and 2 songs. Starting the sublist at "Ann" drops the texts above
        // the list.
        assertEquals(List.of("Ann", "1 albums, 1 songs", "Bob", "2 albums, 2 songs"), artists.subList(artists.indexOf("Ann"), artists.size()));
    }

    @Test
    public void artistAndAlbumListTheirSongsAndOneUsedGoesOnTheEditorTimeline() {
        picker = AudioRun.picker(editor);
        tap(picker, "Artists");
        tap(picker, "Ann");
        assertTrue(AppHost.visibleTexts(picker).contains("Morning Rain.mp3") && !AppHost.visibleTexts(picker).contains("Night Drive.mp3"));
        // Back leaves the artist's songs and returns to the tabs, and the idle lets the change
        // settle before the next tap.
        picker.onBackPressed();
        idle(1000);
        tap(picker, "Albums");
        tap(picker, "Blue");
        List<String> songs = AppHost.visibleTexts(picker);
        // The Blue album holds Morning Rain and Night Drive but not Rain Dance, which is on Red.
        assertTrue(songs.contains("Morning Rain.mp3") && songs.contains("Night Drive.mp3") && !songs.contains("Rain Dance.mp3"));
        tap(picker, "Night Drive.mp3");
        tap(picker, "Use");

        assertTrue(picker.isFinishing());
        Audio used = shadowOf(picker).getResultIntent().getParcelableExtra("EXTRA_ADD_AUDIO");
        // The returned url is the path AudioRun stored in the MediaStore DATA column.
        assertEquals(new File(device.dir, "Night Drive.mp3").getPath(), used.url);
        AudioRun.returnResult(picker, editor);
        // Once the result is delivered, the editor's newest mixer item carries the chosen song's
        // url.
        assertEquals(used.url, editor.getBinding().addMusicView.getMixerContainer().lastItem.audio.url);
    }

    @Test
    public void previewPlaysAndPauses() {
        picker = AudioRun.picker(editor);
        tap(picker, "Rain Dance.mp3");
        // The 2000 ms duration that AudioRun gives MediaPlayer reads as "00:02", and the preview
        // starts at 00:00. The toggle's selected state is checked as playing.
        assertTrue(AppHost.visibleTexts(picker).containsAll(List.of("Use", "00:00 / 00:02")));
        assertTrue(picker.findViewById(R.id.btn_toggle).isSelected());
        picker.findViewById(R.id.btn_toggle).performClick();
        idle(500);
        assertFalse(picker.findViewById(R.id.btn_toggle).isSelected());
    }

    /** The picker's search, with the text typed. */
    Activity search(String text) {
        picker = AudioRun.picker(editor);
        picker.findViewById(R.id.btn_search).performClick();
        // Search opens as its own activity, started from the picker.
        Activity search = AppHost.follow(picker, Duration.ofSeconds(3));
        ((EditText) search.findViewById(R.id.edt_search)).setText(text);
        idle(1000);
        return search;
    }

    @Test
    public void searchFindsTitlesAndOpensThePreview() {
        Activity search = search("rain");
        // "rain" matches Morning Rain and Rain Dance but not Night Drive. The first text is the
        // typed query in the field, and each title is followed by its duration.
        assertEquals(List.of("rain", "Morning Rain.mp3", "00:02", "Rain Dance.mp3", "00:02"), AppHost.visibleTexts(search));
        tap(search, "Rain Dance.mp3");
        assertTrue(AppHost.visibleTexts(search).containsAll(List.of("Rain Dance.mp3", "00:00 / 00:02")));
    }

    @Test
    public void searchPreviewPlaysPausesAndPlaysAgain() {
        Activity search = search("dance");
        tap(search, "Rain Dance.mp3");
        assertTrue(search.findViewById(R.id.btn_toggle).isSelected());
        search.findViewById(R.id.btn_toggle).performClick();
        idle(500);
        assertFalse(search.findViewById(R.id.btn_toggle).isSelected());
        search.findViewById(R.id.btn_toggle).performClick();
        idle(500);
        assertTrue(search.findViewById(R.id.btn_toggle).isSelected());
    }

    @Test
    public void searchedSongsUseGoesOnTheEditorTimeline() {
        Activity search = search("night");
        tap(search, "Night Drive.mp3");
        tap(search, "Use");
        assertTrue(search.isFinishing());
        // Two hops: the search result goes to the picker, which then finishes, and the picker's
        // result goes to the editor.
        AudioRun.returnResult(search, picker);
        assertTrue(picker.isFinishing());
        AudioRun.returnResult(picker, editor);
        assertEquals(new File(device.dir, "Night Drive.mp3").getPath(), editor.getBinding().addMusicView.getMixerContainer().lastItem.audio.url);
    }

    @Test
    public void usedMp3SongShowsItsWaveformOnTheTimeline() throws Exception {
        picker = AudioRun.picker(editor);
        tap(picker, "Rain Dance.mp3");
        tap(picker, "Use");
        AudioRun.returnResult(picker, editor);
        AudioMixerItem item = editor.getBinding().addMusicView.getMixerContainer().lastItem;
        // Waits, with a limit of 30, for the track's volume envelope. It is built from the PCM
        // served by the decoder that AudioRun registered for MPEG audio.
        assertTrue(AppHost.await(() -> item.getVolumeEnvelope() != null, 30));
    }

    @Test
    public void vipSongListHasNoAdSlot() {
        // Sets the VIP flag directly in the app's preferences before the picker opens, so the list
        // is built without the ad slot.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPrefs.FILE_NAME, 0).edit().putBoolean(SharedPrefs.KEY_VIP, true).commit();
        picker = AudioRun.picker(editor);
        assertEquals(3, ((RecyclerView) picker.findViewById(R.id.rec_audio)).getAdapter().getItemCount());
    }

    @Test
    public void goneSongShowsTheErrorDialogAndReturnsNothing() {
        picker = AudioRun.picker(editor);
        tap(picker, "Morning Rain.mp3");
        // The file is deleted after the song is chosen but before Use, so it is missing only when
        // Use is tapped.
        assertTrue(new File(device.dir, "Morning Rain.mp3").delete());
        tap(picker, "Use");
        assertNotNull(((FragmentActivity) picker).getSupportFragmentManager().findFragmentByTag("CameraNotFoundDialog"));
        // No result is set, so the result code stays at the default RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
