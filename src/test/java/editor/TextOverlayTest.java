package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.audiosearch.sheet.AddTextDialogFragment;
import app.editor.TextLayer;

/** Text overlays: the editor's text tool, its four-page sheet and the text list. */
@RunWith(RobolectricTestRunner.class)
public class TextOverlayTest {

    static AddTextDialogFragment openSheet(EditVideoActivity editor) {
        EditorTest.clickTool(editor, 1);
        EditorTest.idle(500);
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
        EditorTest.idle(500);

        assertEquals(1, editor.getViewModel().getEffectItems().size());
        TextLayer layer = editor.getViewModel().getEffectItems().get(0);
        assertEquals("Hello", layer.config.text);
        assertTrue(editor.getEditor().items.contains(layer));
        androidx.recyclerview.widget.RecyclerView list = editor.findViewById(com.warptime.tiktokfilter.timewarpscan.R.id.rvText);
        System.out.println("LIST " + list.getAdapter().getItemCount());
    }
}
