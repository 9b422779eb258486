/*
 * Robolectric tests of the editor's text tool. The sheet opens from the tool at index 1 or from
 * the text list's add button; text typed into it and confirmed with frDone becomes a TextLayer.
 * The tests check that layer in the view model's effect items, the editor's items and the rvText
 * list. page() switches the sheet's tabs to set the font, colour, background and time span, and
 * the tests check that the layer shows only inside its span during playback. editText reopens the
 * sheet on an existing layer, and the tests check that the edit changes that layer in place and
 * that an empty text adds nothing.
 */
package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.audiosearch.sheet.AddTextDialogFragment;
import app.editor.TextLayer;
import start.AppHost;

/** Text overlays: the editor's text tool, its four-page sheet and the text list. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class TextOverlayTest {

    /**
     * Opens the text tool at index 1 and waits 500 ms for the sheet. The sheet is asserted present
     * so a failure shows up here and not as a later null.
     */
    static AddTextDialogFragment openSheet(EditVideoActivity editor) {
        EditorTest.clickTool(editor, 1);
        AppHost.idle(500);
        AddTextDialogFragment sheet = (AddTextDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("PagerTextBottomDialogFragment");
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void addedTextGoesOnTheEditorAndInTheList() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        AddTextDialogFragment sheet = openSheet(editor);
        sheet.binding.edtText.setText("Hello");
        sheet.binding.frDone.performClick();
        AppHost.idle(500);

        // Confirming "Hello" gives exactly one effect item, holding that text, and the same layer
        // is in the editor's items.
        assertEquals(1, editor.getViewModel().getEffectItems().size());
        TextLayer layer = editor.getViewModel().getEffectItems().get(0);
        assertEquals("Hello", layer.config.text);
        assertTrue(editor.getEditor().items.contains(layer));
        // With the text panel open the preview keeps its room, and the layer shows in it at a size.
        android.graphics.RectF shown = new android.graphics.RectF(0, 0, layer.getWidth(), layer.getHeight());
        // Maps the layer's own bounds through its transform. The result must have a non-zero size
        // and lie fully inside the editor view.
        layer.transform.mapRect(shown);
        assertTrue(shown.width() > 0 && shown.height() > 0);
        assertTrue(new android.graphics.RectF(0, 0, editor.getEditor().getWidth(), editor.getEditor().getHeight()).contains(shown));
        androidx.recyclerview.widget.RecyclerView list = editor.findViewById(com.warptime.tiktokfilter.timewarpscan.R.id.rvText);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Clicks the tab, waits for its page, and returns the first child fragment of the given class.
     * If the sheet holds no such page, it fails with an AssertionError.
     */
    static <T> T page(AddTextDialogFragment sheet, View tab, Class<T> kind) {
        tab.performClick();
        AppHost.idle(500);
        for (androidx.fragment.app.Fragment f : sheet.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return kind.cast(f);
            }
        }
        throw new AssertionError("no page " + kind);
    }

    @Test
    public void fontColourAndTimeSpanGoOnTheLayerAndItShowsOnlyInItsSpan() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        AddTextDialogFragment sheet = openSheet(editor);
        sheet.binding.edtText.setText("Hi");
        app.textedit.FontEditFragment font = page(sheet, sheet.binding.ivEditFont, app.textedit.FontEditFragment.class);
        // Font item 2 is expected to give the font path asserted below.
        EditorTest.clickItem(((app.binding.FontEditBinding) font.getBinding()).rvFonts, 2);
        app.textedit.TextStyleFragment style = page(sheet, sheet.binding.ivEditColor, app.textedit.TextStyleFragment.class);
        EditorTest.clickItem(style.getBinding().rvColors, 3);
        app.textedit.EditTimeTextFragment time = page(sheet, sheet.binding.ivEditTime, app.textedit.EditTimeTextFragment.class);
        for (int i = 0; i < 5; i++) {
            ((app.binding.ButtonBinding) time.getBinding()).btnPlusLeft.performClick();
        }
        // The chosen colour is read from the sheet's page data before confirming, so the assert
        // compares against the sheet's own value and not a fixed number.
        int colour = sheet.getPageViewModel().pageData.backgroundColor;
        sheet.binding.frDone.performClick();
        AppHost.idle(500);

        TextLayer layer = editor.getViewModel().getEffectItems().get(0);
        assertEquals("fonts/SVN_REVOLUTION.TTF", layer.config.fontPath);
        assertEquals(colour, layer.config.backgroundColor);
        // After five clicks that move the start later, the layer's bitmapWidth is expected to be
        // 500.
        assertEquals(500, layer.bitmapWidth);
        // Leaving the panel and pressing play starts the player, which reports positions to the
        // editor.
        editor.onBackPressed();
        editor.getBinding().playIcon.performClick();
        // Until the player reports a position the overlay shows everything; its first report is before the span.
        EditorTest.await(() -> editor.getEditor().currentPosition >= 0);
        assertFalse(editor.getEditor().isShownAt(layer));
        // The player's thread moves the position on; the layer shows once it passes the span's start.
        EditorTest.await(() -> editor.getEditor().isShownAt(layer));
    }

    @Test
    public void editingATextChangesThatLayerAndAnEmptyTextIsRefused() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        AddTextDialogFragment sheet = openSheet(editor);
        // Confirming with nothing typed must add no layer.
        sheet.binding.frDone.performClick();
        AppHost.idle(300);
        assertTrue(editor.getViewModel().getEffectItems().isEmpty());

        // The sheet is reopened from the text list's add button.
        sheet = openSheetFromList(editor);
        sheet.binding.edtText.setText("One");
        sheet.binding.frDone.performClick();
        AppHost.idle(300);
        TextLayer layer = editor.getViewModel().getEffectItems().get(0);

        // Editing changes the existing layer object and adds none, so the count stays at one.
        editText(editor, layer, "Two");
        assertEquals(1, editor.getViewModel().getEffectItems().size());
        assertEquals("Two", layer.config.text);
    }

    @Test
    public void aTextWithItsBackgroundOnIsEdited() throws Exception {
        EditVideoActivity editor = EditorTest.openEditor();
        AddTextDialogFragment sheet = openSheet(editor);
        sheet.binding.edtText.setText("One");
        // Turns the background switch on in the colour page before confirming.
        page(sheet, sheet.binding.ivEditColor, app.textedit.TextStyleFragment.class).getBinding().switchBackground.setChecked(true);
        sheet.binding.frDone.performClick();
        AppHost.idle(300);
        TextLayer layer = editor.getViewModel().getEffectItems().get(0);
        assertTrue(layer.hasBackground);

        // Editing the text must keep the layer's background on.
        editText(editor, layer, "Two");
        assertEquals("Two", layer.config.text);
        assertTrue(layer.hasBackground);
    }

    /** Opens the text sheet on the layer from the preview, types the text and confirms it. */
    static void editText(EditVideoActivity editor, TextLayer layer, String text) {
        // Opens the sheet on the layer through the activity method and not by a touch, then finds
        // it by its tag.
        editor.showTextEditDialog(layer);
        AppHost.idle(500);
        AddTextDialogFragment sheet = (AddTextDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("PagerTextBottomDialogFragment");
        sheet.binding.edtText.setText(text);
        sheet.binding.frDone.performClick();
        AppHost.idle(300);
    }

    /**
     * Clicks the text list's add button and waits 700 ms. If no sheet with that tag is showing,
     * this returns null.
     */
    static AddTextDialogFragment openSheetFromList(EditVideoActivity editor) {
        editor.findViewById(com.warptime.tiktokfilter.timewarpscan.R.id.btnAdd).performClick();
        AppHost.idle(700);
        return (AddTextDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("PagerTextBottomDialogFragment");
    }
}
