/*
 * Handles a tap on an item in the edit screen's tool list, receiving the tool, its item view and
 * its position. It first snapshots the text and image overlays into a fresh layersBackup list, so
 * later edits to the live overlays leave the copied text settings and transforms unchanged. It
 * then matches the tool name against localized strings. Music opens the add-music flow. Sticker
 * and text set the text-mode flag, fade in the seek bar, attach the activity to the overlay view,
 * select the tool and push the matching fragment onto the back stack.
 */
package edit.ui.listeners;

import android.graphics.Matrix;

import app.binding.EditorScreenBinding;
import app.binding.ToolItemBinding;
import app.editor.ImageLayer;
import app.editor.TextLayer;
import app.media.model.ToolEdit;
import app.overlay.OverlayItem;
import app.overlay.TextStyle;
import app.sticker.StickerFragment;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.app.App;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;
import com.torvozo.studio.p30_time_warp.feature.edit.viewmodel.EditVideoViewModel;

import feature.text.TextEditFragment;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import splitinstall.EditModeHolder;

public final class ToolSelectionHandler extends Lambda implements Function3 {
  public final EditVideoActivity activity;
  
  public ToolSelectionHandler(EditVideoActivity paramEditVideoActivity) {
    // Arity 3 matches the three arguments invoke receives.
    super(3);
    this.activity = paramEditVideoActivity;
  }
  
  @Override
  public Object invoke(Object paramObject1, Object paramObject2, Object paramObject3) {
    ToolEdit toolEdit = (ToolEdit)paramObject1;
    ToolItemBinding toolItemView = (ToolItemBinding)paramObject2;
    // The third argument is the boxed position of the tapped item.
    int position = ((Number)paramObject3).intValue();
    Intrinsics.checkNotNullParameter(toolEdit, "toolEdit");
    Intrinsics.checkNotNullParameter(toolItemView, "view");
    EditVideoActivity editVideoActivity = this.activity;
    EditVideoViewModel editVideoViewModel = editVideoActivity.getViewModel();
    Objects.requireNonNull(editVideoViewModel);
    // Keep copies of the current overlays before a tool changes them
    editVideoViewModel.layersBackup = new ArrayList<>();
    // With no overlay list, the backup stays empty.
    ArrayList<OverlayItem> items = editVideoViewModel.items.getValue();
    if (items != null) {
      for (OverlayItem item : items) {
        if (item instanceof TextLayer) {
          // A new default style is filled field by field rather than sharing the source style
          // object.
          TextStyle style = TextStyle.createDefault();
          TextLayer textLayer = (TextLayer)item;
          TextStyle source = textLayer.config;
          style.fontPath = source.fontPath;
          style.letterSpacing = source.letterSpacing;
          style.lineSpacing = source.lineSpacing;
          style.fontSize = source.fontSize;
          String text = source.text;
          // A null text becomes an empty string in the copy.
          if (text == null)
            text = ""; 
          style.text = text;
          style.textColor = source.textColor;
          style.backgroundColor = source.backgroundColor;
          style.opacity = source.opacity;
          style.bold = source.bold;
          style.shadow = source.shadow;
          style.alpha = source.alpha;
          style.outlineWidth = source.outlineWidth;
          style.italic = source.italic;
          style.outlineAlpha = source.outlineAlpha;
          style.strokeWidth = source.strokeWidth;
          style.gradient = source.gradient;
          TextLayer copy = new TextLayer(App.getAppContext(), style);
          copy.layoutWidth = textLayer.layoutWidth;
          copy.layoutHeight = textLayer.layoutHeight;
          copy.textAlpha = textLayer.textAlpha;
          copy.flipHorizontal = textLayer.flipHorizontal;
          copy.flipVertical = textLayer.flipVertical;
          Matrix matrix = textLayer.transform;
          // set copies the values into the copy's own matrix, so later moves of the original do
          // not change the backup.
          copy.transform.set(matrix);
          editVideoViewModel.layersBackup.add(copy);
          continue;
        } 
        // Items that are neither text nor image layers are left out of the backup.
        if (item instanceof ImageLayer) {
          ImageLayer imageLayer = (ImageLayer)item;
          // Image layers keep the same drawable object; only the matrix is copied.
          OverlayItem copy = new ImageLayer(imageLayer.drawable, imageLayer.sourceName, imageLayer.offsetX, imageLayer.offsetY, imageLayer.mirrored);
          Matrix matrix = imageLayer.transform;
          copy.transform.set(matrix);
          editVideoViewModel.layersBackup.add(copy);
        } 
      } 
    } 
    String title = toolEdit.name;
    // Names are compared with localized strings, so a tool whose name matches none of them only
    // triggers the backup.
    if (Intrinsics.areEqual(title, this.activity.getString(R.string.add_music))) {
      this.activity.openAddMusic();
    } else if (Intrinsics.areEqual(title, this.activity.getString(R.string.add_sticker))) {
      EditModeHolder.isTextMode = false;
      ((EditorScreenBinding)this.activity.getBinding()).sbMusic.animate().alpha(1.0F).setListener(new MusicSeekBarFadeInListener(this.activity));
      ((EditorScreenBinding)this.activity.getBinding()).textListView.attachActivity(this.activity);
      this.activity.selectTool(position);
      // Using replace together with addToBackStack lets a back press take the sticker panel out of
      // toolContainer.
      this.activity.getSupportFragmentManager().beginTransaction().replace(((EditorScreenBinding)this.activity.getBinding()).toolContainer.getId(), new StickerFragment(), StickerFragment.class.getSimpleName()).addToBackStack(null).commit();
    } else if (Intrinsics.areEqual(title, this.activity.getString(R.string.add_text))) {
      // Same flow as the sticker branch, but with text mode on and the text editor fragment.
      EditModeHolder.isTextMode = true;
      ((EditorScreenBinding)this.activity.getBinding()).sbMusic.animate().alpha(1.0F).setListener(new TextSeekBarFadeInListener(this.activity));
      ((EditorScreenBinding)this.activity.getBinding()).textListView.attachActivity(this.activity);
      this.activity.selectTool(position);
      this.activity.getSupportFragmentManager().beginTransaction().replace(((EditorScreenBinding)this.activity.getBinding()).toolContainer.getId(), new TextEditFragment(), TextEditFragment.class.getSimpleName()).addToBackStack(null).commit();
    } 
    return Unit.INSTANCE;
  }
}
