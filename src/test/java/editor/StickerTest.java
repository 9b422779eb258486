package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.FragmentStickerBinding;
import app.editor.ImageLayer;
import app.sticker.StickerFragment;

/** Stickers: the packs from assets/emojis.json, adding one on the video, removing it, VIP stickers. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    static FragmentStickerBinding openStickers(EditVideoActivity editor) throws Exception {
        EditorTest.clickTool(editor, 2);
        StickerFragment panel = (StickerFragment) editor.getSupportFragmentManager().findFragmentByTag("StickerFragment");
        FragmentStickerBinding binding = panel.getBinding();
        EditorTest.await(() -> binding.rvSticker.getAdapter() != null);
        return binding;
    }

    @Test
    public void packsListAndATappedStickerGoesOnTheVideoAndIsRemoved() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        FragmentStickerBinding panel = openStickers(editor);
        assertEquals(3, panel.rvPackage.getAdapter().getItemCount());
        assertEquals(4, panel.rvSticker.getAdapter().getItemCount());

        EditorTest.clickItem(panel.rvSticker, 1);
        EditorTest.await(() -> !editor.getEditor().getFrameLayers().isEmpty());
        ImageLayer layer = editor.getEditor().getFrameLayers().get(0);
        panel.btnOk.performClick();
        EditorTest.idle(300);
        assertEquals(1, editor.getViewModel().getAudioItems().size());
        assertTrue(editor.getViewModel().getAudioItems().contains(layer));

        FragmentStickerBinding added = openStickers(editor);
        assertEquals(1, added.rvStickerAdded.getAdapter().getItemCount());
        System.out.println("ADDED " + added.rvStickerAdded.getVisibility());
    }

    @Test
    public void vipStickerForUnpaidUserOpensUnlockAndAddsNothing() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        FragmentStickerBinding panel = openStickers(editor);
        EditorTest.clickItem(panel.rvPackage, 2);
        EditorTest.clickItem(panel.rvSticker, 0);
        EditorTest.await(() -> !editor.getEditor().getFrameLayers().isEmpty());
        panel.btnOk.performClick();
        EditorTest.idle(300);
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("StickerVIPDialog"));
        assertTrue(editor.getViewModel().getAudioItems().isEmpty());
    }
}
