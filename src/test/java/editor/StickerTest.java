package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.FragmentStickerBinding;
import app.editor.ImageLayer;
import app.sticker.StickerFragment;
import start.AppHost;

/** Stickers: the packs from assets/emojis.json, adding one on the video, removing it, VIP stickers. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class StickerTest {

    /**
     * Opens the sticker tool and waits until the sticker list has an adapter, so callers can count
     * or click its items at once.
     */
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
        // Counts follow assets/emojis.json: three packs, and four stickers in the pack shown
        // first.
        assertEquals(3, panel.rvPackage.getAdapter().getItemCount());
        assertEquals(4, panel.rvSticker.getAdapter().getItemCount());

        EditorTest.clickItem(panel.rvSticker, 1);
        EditorTest.await(() -> !editor.getEditor().getFrameLayers().isEmpty());
        ImageLayer layer = editor.getEditor().getFrameLayers().get(0);
        // Never timed, it spans the whole (2 s) video.
        assertEquals(2000, layer.offsetY);
        panel.btnOk.performClick();
        AppHost.idle(300);
        // After OK the layer on the preview is the same object the view model lists in
        // getAudioItems.
        assertEquals(1, editor.getViewModel().getAudioItems().size());
        assertTrue(editor.getViewModel().getAudioItems().contains(layer));

        FragmentStickerBinding added = openStickers(editor);
        assertEquals(1, added.rvStickerAdded.getAdapter().getItemCount());
        row(added).findViewById(com.warptime.tiktokfilter.timewarpscan.R.id.btn_edit).performClick();
        AppHost.idle(500);
        app.sticker.VideoEditFragment time = (app.sticker.VideoEditFragment) editor.getSupportFragmentManager().findFragmentByTag("VideoEditFragment");
        app.binding.ChangeStickerTimeBinding times = (app.binding.ChangeStickerTimeBinding) time.getBinding();
        // The asserted 300 and 1000 fit 100 ms per tap: 2000 − 10 × 100 = 1000 for the end, 3 ×
        // 100 = 300 for the start.
        for (int i = 0; i < 10; i++) {
            times.btnReduceRight.performClick();
        }
        for (int i = 0; i < 3; i++) {
            times.btnPlusLeft.performClick();
        }
        times.btnOk.performClick();
        AppHost.idle(300);
        assertEquals(300, layer.offsetX);
        assertEquals(1000, layer.offsetY);

        // Removing drops the layer from the preview and from the added list together.
        row(added).findViewById(com.warptime.tiktokfilter.timewarpscan.R.id.btn_remove).performClick();
        AppHost.idle(300);
        assertTrue(editor.getEditor().getFrameLayers().isEmpty());
        assertEquals(0, added.rvStickerAdded.getAdapter().getItemCount());
        added.btnOk.performClick();
        AppHost.idle(300);
        // Reopening the panel shows the removal still holds after OK.
        assertEquals(0, openStickers(editor).rvStickerAdded.getAdapter().getItemCount());
    }

    @Test
    public void aStickerOnThePreviewMovesByDrag() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        FragmentStickerBinding panel = openStickers(editor);
        EditorTest.clickItem(panel.rvSticker, 0);
        EditorTest.await(() -> !editor.getEditor().getFrameLayers().isEmpty());
        ImageLayer layer = editor.getEditor().getFrameLayers().get(0);
        // The layer's centre, mapped to view coordinates, so the touch lands on the sticker.
        float[] at = {layer.getWidth() / 2f, layer.getHeight() / 2f};
        layer.transform.mapPoints(at);
        float[] before = new float[9];
        layer.transform.getValues(before);
        long t = android.os.SystemClock.uptimeMillis();
        // Actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP; sharing one down time
        // makes them one gesture.
        editor.getEditor().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, at[0], at[1], 0));
        editor.getEditor().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, 2, at[0] + 40, at[1] + 30, 0));
        editor.getEditor().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, 1, at[0] + 40, at[1] + 30, 0));
        float[] after = new float[9];
        layer.transform.getValues(after);
        // The translation moves by exactly the drag, within half a pixel.
        assertEquals(before[android.graphics.Matrix.MTRANS_X] + 40, after[android.graphics.Matrix.MTRANS_X], 0.5f);
        assertEquals(before[android.graphics.Matrix.MTRANS_Y] + 30, after[android.graphics.Matrix.MTRANS_Y], 0.5f);
    }

    @Test
    public void vipStickersOfAnUnpaidUserOpenUnlockAndOnceDeclinedLeaveThePreviewAndTheExport() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        FragmentStickerBinding panel = openStickers(editor);
        EditorTest.clickItem(panel.rvSticker, 0);
        EditorTest.await(() -> !editor.getEditor().getFrameLayers().isEmpty());
        // Kept to check that the first sticker's picture comes back once the VIP swap is declined.
        android.graphics.drawable.Drawable art = editor.getEditor().getFrameLayers().get(0).drawable;
        panel.btnOk.performClick();
        AppHost.idle(300);

        // VIP art tapped at that sticker's index swaps its picture; a second VIP sticker is added.
        FragmentStickerBinding vip = openStickers(editor);
        vip.btnClose.performClick();
        EditorTest.clickItem(vip.rvPackage, 2);
        EditorTest.clickItem(vip.rvSticker, 0);
        EditorTest.await(() -> editor.getEditor().getFrameLayers().get(0).drawable != art);
        EditorTest.clickItem(vip.rvSticker, 1);
        EditorTest.await(() -> editor.getEditor().getFrameLayers().size() == 2);
        vip.btnOk.performClick();
        AppHost.idle(300);
        // This test relies on a tap on the unlock dialog's imageView being taken as a decline.
        app.dialog2.UnlockFeatureDialog unlock = (app.dialog2.UnlockFeatureDialog) editor.getSupportFragmentManager().findFragmentByTag("StickerVIPDialog");
        ((app.binding.RelativeTextBinding) unlock.getBinding()).imageView.performClick();
        vip.btnClose.performClick();
        AppHost.idle(300);

        // Declining drops the added VIP sticker and gives the swapped one back its first art,
        // unmirrored.
        assertEquals(1, editor.getEditor().getFrameLayers().size());
        ImageLayer kept = editor.getEditor().getFrameLayers().get(0);
        assertEquals(art, kept.drawable);
        assertFalse(kept.mirrored);
        editor.getBinding().toolsBar.performClick();
        // Only the one non-VIP layer goes into the export.
        android.content.Intent export = org.robolectric.Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(1, ((java.util.List<?>) export.getSerializableExtra("extra_video_text_exports")).size());
    }

    /**
     * Lays the list out by hand so it binds a view holder; returns the first added row and fails
     * on an empty list.
     */
    static android.view.View row(FragmentStickerBinding panel) {
        panel.rvStickerAdded.measure(0, 0);
        panel.rvStickerAdded.layout(0, 0, 1000, 1000);
        return panel.rvStickerAdded.findViewHolderForAdapterPosition(0).itemView;
    }
}
