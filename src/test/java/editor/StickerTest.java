/*
 * Robolectric tests that drive the editor's sticker panel end to end, each on a fresh editor from
 * EditorTest.openEditor. They check the pack and sticker counts, adding a tapped sticker as a
 * frame layer, retiming and removing it from the added list, and dragging and pinching it with
 * synthesized touch events. They also check that hidden handles ignore taps, that leaving the
 * panel mid-load is harmless, and that declined VIP stickers leave both the preview and the
 * export. The static helpers here (openStickers, tapFirstSticker, row, fingers) and EditorTest's
 * clickTool, clickItem and await are shared by the tests. Waits and idles come after each tap
 * because panel content and layers arrive asynchronously.
 */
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

/** Stickers: the packs from assets/emojis.json, adding one on the video, moving, pinching and removing it, VIP stickers. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class StickerTest {

    /**
     * Opens the sticker panel through the editor tool at index 2 and returns its binding. It
     * returns only once the sticker list has an adapter, so callers can read item counts straight
     * away.
     */
    static FragmentStickerBinding openStickers(EditVideoActivity editor) throws Exception {
        EditorTest.clickTool(editor, 2);
        StickerFragment panel = (StickerFragment) editor.getSupportFragmentManager().findFragmentByTag("StickerFragment");
        FragmentStickerBinding binding = panel.getBinding();
        // The packs load in the background and the adapter is set later on the main thread, so
        // without this wait getAdapter() could still be null.
        EditorTest.await(() -> binding.rvSticker.getAdapter() != null);
        return binding;
    }

    @Test
    public void packsListAndATappedStickerGoesOnTheVideoAndIsRemoved() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        FragmentStickerBinding panel = openStickers(editor);
        // Three packs are listed, and the pack shown first has four stickers.
        assertEquals(3, panel.rvPackage.getAdapter().getItemCount());
        assertEquals(4, panel.rvSticker.getAdapter().getItemCount());

        // Tapping a sticker adds its layer asynchronously, so the next line waits until the editor
        // holds a layer before reading index 0.
        EditorTest.clickItem(panel.rvSticker, 1);
        EditorTest.await(() -> !editor.getEditor().getFrameLayers().isEmpty());
        ImageLayer layer = editor.getEditor().getFrameLayers().get(0);
        // Never timed, it spans the whole (2 s) video.
        assertEquals(2000, layer.offsetY);
        // Confirming the panel records the layer in the view model's getAudioItems list; the two
        // asserts check that it is the same object and the only entry.
        panel.btnOk.performClick();
        AppHost.idle(300);
        assertEquals(1, editor.getViewModel().getAudioItems().size());
        assertTrue(editor.getViewModel().getAudioItems().contains(layer));

        // On reopening, the added-stickers list shows the one confirmed sticker.
        FragmentStickerBinding added = openStickers(editor);
        assertEquals(1, added.rvStickerAdded.getAdapter().getItemCount());
        // row() lays out the list first so the row view exists; its edit button opens the time
        // fragment, found by its tag.
        row(added).findViewById(com.warptime.tiktokfilter.timewarpscan.R.id.btn_edit).performClick();
        AppHost.idle(500);
        app.sticker.VideoEditFragment time = (app.sticker.VideoEditFragment) editor.getSupportFragmentManager().findFragmentByTag("VideoEditFragment");
        app.binding.ChangeStickerTimeBinding times = (app.binding.ChangeStickerTimeBinding) time.getBinding();
        // Ten clicks shorten the end and three clicks move the start later. The asserts expect the
        // full 0 to 2000 ms span to end up as 300 to 1000 ms, which fits 100 ms per click: 0 + 3 ×
        // 100 = 300 and 2000 − 10 × 100 = 1000.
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

        // Removing the row takes the layer off the preview and out of the added list at once,
        // before the panel is confirmed.
        row(added).findViewById(com.warptime.tiktokfilter.timewarpscan.R.id.btn_remove).performClick();
        AppHost.idle(300);
        assertTrue(editor.getEditor().getFrameLayers().isEmpty());
        assertEquals(0, added.rvStickerAdded.getAdapter().getItemCount());
        // Confirming and reopening shows that the removal persisted and was not only a change to
        // the open panel.
        added.btnOk.performClick();
        AppHost.idle(300);
        assertEquals(0, openStickers(editor).rvStickerAdded.getAdapter().getItemCount());
    }

    @Test
    public void aStickerOnThePreviewMovesByDragAndKeepsItsPinchWhenOneFingerLifts() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        ImageLayer layer = tapFirstSticker(editor);
        // Maps the layer's centre from its own coordinates through its transform into view
        // coordinates, so the touches land on the sticker.
        float[] at = {layer.getWidth() / 2f, layer.getHeight() / 2f};
        layer.transform.mapPoints(at);
        float[] before = new float[9];
        layer.transform.getValues(before);
        long t = android.os.SystemClock.uptimeMillis();
        // Actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP: a single finger drags the
        // sticker by (40, 30).
        editor.getEditor().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, at[0], at[1], 0));
        editor.getEditor().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, 2, at[0] + 40, at[1] + 30, 0));
        editor.getEditor().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, 1, at[0] + 40, at[1] + 30, 0));
        float[] after = new float[9];
        layer.transform.getValues(after);
        // The translation must move by exactly the finger's offset, within half a pixel.
        assertEquals(before[android.graphics.Matrix.MTRANS_X] + 40, after[android.graphics.Matrix.MTRANS_X], 0.5f);
        assertEquals(before[android.graphics.Matrix.MTRANS_Y] + 30, after[android.graphics.Matrix.MTRANS_Y], 0.5f);

        // Two fingers spread to twice their distance; the second lifts and the first drags the pinched sticker on.
        float x = at[0] + 40;
        float y = at[1] + 30;
        // Shifts pointer index 1 into the action's pointer-index bits, so ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP refer to the second finger.
        int second = 1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        t += 200;
        // A new gesture with its own down time starts where the drag ended.
        editor.getEditor().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, x, y, 0));
        editor.getEditor().dispatchTouchEvent(fingers(t, t + 20, android.view.MotionEvent.ACTION_POINTER_DOWN | second, x, y, x + 20, y));
        // The fingers start 20 px apart (x and x + 20) and move to 40 px apart (x − 10 and x +
        // 30). This doubles their spread, so the next assert expects the scale to double.
        editor.getEditor().dispatchTouchEvent(fingers(t, t + 50, 2, x - 10, y, x + 30, y));
        float[] pinched = new float[9];
        layer.transform.getValues(pinched);
        assertEquals(2 * before[android.graphics.Matrix.MSCALE_X], pinched[android.graphics.Matrix.MSCALE_X], 0.01f);
        // The second finger lifts. The first finger is still at x − 10, and its next move to x −
        // 5, y + 5 is a (+5, +5) drag.
        editor.getEditor().dispatchTouchEvent(fingers(t, t + 80, android.view.MotionEvent.ACTION_POINTER_UP | second, x - 10, y, x + 30, y));
        editor.getEditor().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, 2, x - 5, y + 5, 0));
        editor.getEditor().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 140, 1, x - 5, y + 5, 0));
        layer.transform.getValues(after);
        // Lifting one finger must leave the pinched scale unchanged, and the remaining finger's
        // (+5, +5) move must shift the sticker by exactly that amount. A jump here would mean the
        // drag was measured from another reference point.
        assertEquals(pinched[android.graphics.Matrix.MSCALE_X], after[android.graphics.Matrix.MSCALE_X], 0.01f);
        assertEquals(pinched[android.graphics.Matrix.MTRANS_X] + 5, after[android.graphics.Matrix.MTRANS_X], 0.5f);
        assertEquals(pinched[android.graphics.Matrix.MTRANS_Y] + 5, after[android.graphics.Matrix.MTRANS_Y], 0.5f);
    }

    @Test
    public void theHandlesOfASelectedStickerOutsideItsTimeDoNothing() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        ImageLayer layer = tapFirstSticker(editor);
        // Drawn selected, its delete handle (the red one, first of the icons) sits at its top-left corner.
        editor.getEditor().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888)));
        float x = editor.getEditor().icons.get(0).circleX;
        float y = editor.getEditor().icons.get(0).circleY;

        // Timed to the second half while the preview is at the start, it and its handles are hidden.
        layer.offsetX = 1000;
        layer.offsetY = 2000;
        editor.getEditor().setCurrentPosition(0);
        long t = android.os.SystemClock.uptimeMillis();
        // A full tap on the delete handle's centre; the layer must survive, and it must still be
        // the same layer object.
        editor.getEditor().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, x, y, 0));
        editor.getEditor().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, 1, x, y, 0));
        AppHost.idle(300);
        assertEquals(1, editor.getEditor().getFrameLayers().size());
        assertEquals(layer, editor.getEditor().getFrameLayers().get(0));
    }

    /** Leaving the panel while its packs still load leaves the editor working. */
    @Test
    public void theStickerPanelLeftWhileItLoadsOpensAgain() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        // The handler may be called on a background thread, so the list must accept concurrent
        // adds.
        java.util.List<Throwable> uncaught = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // An exception no one catches, on any thread, ends the app.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            // Lays out the tool list and clicks the tool at position 2 directly, instead of using
            // clickTool, so that no wait runs for the packs to load.
            androidx.recyclerview.widget.RecyclerView tools = editor.getBinding().effectList;
            tools.measure(0, 0);
            tools.layout(0, 0, 1000, 1000);
            tools.findViewHolderForAdapterPosition(2).itemView.performClick();
            // Runs the pending fragment transaction so the panel can be found by its tag right
            // away.
            editor.getSupportFragmentManager().executePendingTransactions();
            StickerFragment panel = (StickerFragment) editor.getSupportFragmentManager().findFragmentByTag("StickerFragment");
            // The packs are read in the background; the lists are filled when the main thread runs next.
            Thread.sleep(500);
            // The main looper has not run yet, so the background load has not filled the panel and
            // its adapter is still null.
            assertEquals(null, panel.stickerAdapter);
            // The panel is removed while its packs are still loading.
            editor.getSupportFragmentManager().popBackStackImmediate();
            assertFalse(panel.isAdded());
            // Idling, sleeping and idling again lets the background load finish and lets the
            // results it posts run after the panel has left. Any exception from that run would be
            // recorded in uncaught.
            AppHost.idle(300);
            Thread.sleep(500);
            AppHost.idle(300);

            // Reopening must load and list the packs as on a first visit.
            FragmentStickerBinding again = openStickers(editor);
            assertEquals(3, again.rvPackage.getAdapter().getItemCount());
            assertEquals(4, again.rvSticker.getAdapter().getItemCount());
        } finally {
            // The previous handler is restored in finally, so a failed assert does not leave later
            // tests with the recording handler.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Checked after the handler is restored: no thread may have thrown during the detach and
        // reload.
        assertEquals(java.util.Collections.emptyList(), uncaught);
    }

    @Test
    public void vipStickersOfAnUnpaidUserOpenUnlockAndOnceDeclinedLeaveThePreviewAndTheExport() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        FragmentStickerBinding panel = openStickers(editor);
        // First a free sticker from the first pack is placed and confirmed; its drawable is kept
        // to tell it apart later.
        EditorTest.clickItem(panel.rvSticker, 0);
        EditorTest.await(() -> !editor.getEditor().getFrameLayers().isEmpty());
        android.graphics.drawable.Drawable art = editor.getEditor().getFrameLayers().get(0).drawable;
        panel.btnOk.performClick();
        AppHost.idle(300);

        // Reopened, nothing of this visit is on the preview yet: the first VIP sticker is added
        // beside the placed one, and the next tapped one swaps only its picture.
        FragmentStickerBinding vip = openStickers(editor);
        vip.btnClose.performClick();
        // Pack index 2 is the one whose stickers this test treats as VIP.
        EditorTest.clickItem(vip.rvPackage, 2);
        EditorTest.clickItem(vip.rvSticker, 0);
        EditorTest.await(() -> editor.getEditor().getFrameLayers().size() == 2);
        // The placed sticker keeps its picture; the VIP sticker becomes a second layer at index 1.
        assertEquals(art, editor.getEditor().getFrameLayers().get(0).drawable);
        android.graphics.drawable.Drawable first = editor.getEditor().getFrameLayers().get(1).drawable;
        EditorTest.clickItem(vip.rvSticker, 1);
        // Waits for layer 1's drawable to change. The count stays at 2 and layer 0 keeps its art,
        // so the second tap replaced the picture and added no layer.
        EditorTest.await(() -> editor.getEditor().getFrameLayers().get(1).drawable != first);
        assertEquals(2, editor.getEditor().getFrameLayers().size());
        assertEquals(art, editor.getEditor().getFrameLayers().get(0).drawable);
        // Confirming with a VIP sticker on the preview shows the unlock dialog, found by its tag;
        // its image view is then clicked and the panel closed.
        vip.btnOk.performClick();
        AppHost.idle(300);
        app.dialog2.UnlockFeatureDialog unlock = (app.dialog2.UnlockFeatureDialog) editor.getSupportFragmentManager().findFragmentByTag("StickerVIPDialog");
        ((app.binding.RelativeTextBinding) unlock.getBinding()).imageView.performClick();
        vip.btnClose.performClick();
        AppHost.idle(300);

        // Only the free sticker is left, with its own art and not mirrored.
        assertEquals(1, editor.getEditor().getFrameLayers().size());
        ImageLayer kept = editor.getEditor().getFrameLayers().get(0);
        assertEquals(art, kept.drawable);
        assertFalse(kept.mirrored);
        // The tools bar starts the export activity; the list under the export extra must hold just
        // one entry, the kept sticker.
        editor.getBinding().toolsBar.performClick();
        android.content.Intent export = org.robolectric.Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(1, ((java.util.List<?>) export.getSerializableExtra("extra_video_text_exports")).size());
    }

    /** The first sticker of the panel tapped: it goes on the preview. */
    static ImageLayer tapFirstSticker(EditVideoActivity editor) throws Exception {
        EditorTest.clickItem(openStickers(editor).rvSticker, 0);
        EditorTest.await(() -> !editor.getEditor().getFrameLayers().isEmpty());
        return editor.getEditor().getFrameLayers().get(0);
    }

    /**
     * RecyclerView creates no row views until it is measured and laid out, so a 1000 × 1000 layout
     * is forced first. It returns the view of row 0; on an empty list
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    static android.view.View row(FragmentStickerBinding panel) {
        panel.rvStickerAdded.measure(0, 0);
        panel.rvStickerAdded.layout(0, 0, 1000, 1000);
        return panel.rvStickerAdded.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Two fingers on the preview, pointer ids 0 and 1. */
    static android.view.MotionEvent fingers(long down, long time, int action, float x0, float y0, float x1, float y1) {
        android.view.MotionEvent.PointerProperties[] ids = new android.view.MotionEvent.PointerProperties[2];
        android.view.MotionEvent.PointerCoords[] at = new android.view.MotionEvent.PointerCoords[2];
        float[][] xy = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            ids[i] = new android.view.MotionEvent.PointerProperties();
            // Pointer ids equal their indices, so pointer index 1 in the action bits is the finger
            // with id 1.
            ids[i].id = i;
            ids[i].toolType = android.view.MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new android.view.MotionEvent.PointerCoords();
            at[i].x = xy[i][0];
            at[i].y = xy[i][1];
            at[i].pressure = 1;
            at[i].size = 1;
        }
        // Builds a two-pointer touchscreen event with meta and button state 0, x and y precision
        // 1, device 0, edge flags 0 and flags 0.
        return android.view.MotionEvent.obtain(down, time, action, 2, ids, at, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
