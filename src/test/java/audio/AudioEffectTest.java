/*
 * Walks from the editor through the audio picker, with a song chosen, to the voice effect screen.
 * It then checks the effect list, pausing the preview, saving a Chipmunk track back to the editor,
 * and the VIP offer for a locked effect. The saved track's pitch is measured from decoded PCM with
 * frequency, so the check rests on the real audio. Each test gets a fresh AudioRun device and
 * editor from the @Before method.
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.audiomixer.AudioMixerItem;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity;
import com.torvozo.studio.p30_time_warp.feature.vip.ActivityVip;
import com.warptime.tiktokfilter.timewarpscan.R;
import effects.EffectCatalog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import start.AppHost;

/** Voice effects on the editor's music track (a 440 Hz tone), rendered by the voice-changer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AudioEffectTest {
    EditVideoActivity editor;
    Activity effects;

    /** Editor, "Add music", a song used, then the track's effect tool. */
    @Before
    public void openEffects() throws Exception {
        editor = new AudioRun().editor();
        // Set after editor(), which set a 2000 ms duration. A 60 s duration keeps the preview
        // playing while isPlaying is checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0)); // plays on while the test looks
        Activity picker = AudioRun.picker(editor);
        tap(picker, "Night Drive.mp3");
        tap(picker, "Use");
        AudioRun.returnResult(picker, editor);
        editor.findViewById(R.id.effectTool).performClick();
        // follow returns the activity the editor starts within three seconds, which is the effect
        // screen.
        effects = AppHost.follow(editor, Duration.ofSeconds(3));
    }

    @Test
    public void effectListShowsTheCatalog() {
        assertEquals(AudioEffectActivity.class, effects.getClass());
        // The list has one row per catalog effect, and the first four visible names are checked in
        // catalog order.
        assertEquals(EffectCatalog.effects.size(), ((RecyclerView) effects.findViewById(R.id.rv_effect)).getAdapter().getItemCount());
        assertEquals(List.of("Normal", "Chipmunk", "Monster", "Echo"), AppHost.visibleTexts(effects).subList(0, 4));
    }

    @Test
    public void pauseStopsTheEffectPreview() throws Exception {
        // Reads the player field through reflection on the class that declares it. Field.get works
        // on the effect screen only because that screen is an instance of that class.
        java.lang.reflect.Field player = com.ninexgen.activity.MainActivity.class.getDeclaredField("player");
        player.setAccessible(true);
        assertTrue(((android.media.MediaPlayer) player.get(effects)).isPlaying());
        effects.findViewById(R.id.btn_toggle_play).performClick();
        idle(1000);
        assertFalse(((android.media.MediaPlayer) player.get(effects)).isPlaying());
    }

    @Test
    public void chipmunkSavesAHigherToneAsTheEditorTrack() throws Exception {
        tap(effects, "Chipmunk");
        effects.findViewById(R.id.btn_check).performClick();
        // Saving finishes the screen, and the test waits for that with a limit of 20.
        AppHost.await(effects::isFinishing, 20);
        AudioMixerItem saved = shadowOf(effects).getResultIntent().getParcelableExtra("audioMixerItem");
        File file = new File(saved.audio.url);
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "audio_dir"), file.getParentFile());
        // Chipmunk is expected to raise the tone by seven semitones: 440 × 2^(7/12) ≈ 659.3 Hz,
        // within 15 Hz.
        assertEquals(440 * Math.pow(2, 7 / 12.0), frequency(file), 15);

        AudioRun.returnResult(effects, editor);
        AudioMixerItem track = editor.getBinding().addMusicView.getMixerContainer().lastItem;
        assertEquals(file.getPath(), track.audio.url);
        // The editor's track keeps both the saved file and the chosen effect's id.
        assertEquals(1, track.effectId);
    }

    @Test
    public void vipEffectForAnUnpaidUserOffersTheUnlockInsteadOfSaving() {
        RecyclerView list = effects.findViewById(R.id.rv_effect);
        // Scrolls so that the cave effect's row is laid out and visible, because tap finds only
        // visible views.
        list.scrollToPosition(6);
        idle(500);
        tap(effects, effects.getString(R.string.effect_cave));
        effects.findViewById(R.id.btn_check).performClick();
        idle(2000);
        // The screen stays open: a locked effect is not saved for a user who has not paid.
        assertFalse(effects.isFinishing());
        assertNotNull(((FragmentActivity) effects).getSupportFragmentManager().findFragmentByTag("EffectVIPDialog"));
        // The offer's "become VIP" opens the VIP screen.
        ((FragmentActivity) effects).getSupportFragmentManager().findFragmentByTag("EffectVIPDialog").requireView().findViewById(R.id.btnBecomeVip).performClick();
        // The next started activity shows that the VIP screen was opened.
        assertEquals(ActivityVip.class.getName(), shadowOf(effects).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tone's frequency, from the zero crossings of the decoded mono 16-bit PCM. */
    static double frequency(File audio) throws Exception {
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-i", audio.getPath(), "-f", "s16le", "-ac", "1", "-ar", "44100", "-")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ffmpeg.getInputStream()) {
            in.transferTo(out);
        }
        byte[] pcm = out.toByteArray();
        int crossings = 0;
        // In 16-bit little-endian samples, byte i+1 is the high byte of the sample at i and byte
        // i−1 is the high byte of the previous sample. A sign change between them counts as one
        // crossing. Starting at 2 makes sure a previous sample exists.
        for (int i = 2; i + 1 < pcm.length; i += 2) {
            if ((pcm[i + 1] < 0) != (pcm[i - 1] < 0)) crossings++;
        }
        // A cycle has two crossings, and the duration is bytes / 2 / 44100 seconds. For example, 3
        // s of 440 Hz gives 264,600 bytes and about 2640 crossings, so 1320 / 3 = 440.
        return crossings / 2.0 / (pcm.length / 2 / 44100.0);
    }
}
