/*
 * One-shot layout listener for the edit screen's text overlay view. It does nothing until the view
 * has a positive height. Then it unregisters the listener stored on the activity. When the
 * activity is being recreated, it also copies the view model's overlay list into the view and
 * redraws it.
 */
package edit.ui.listeners;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import app.binding.EditorScreenBinding;
import app.overlay.OverlayItem;

import com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.texttovideo.TextListToVideoView;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final EditVideoActivity activity;
  
  public final Bundle savedState;
  
  public PreviewLayoutListener(EditVideoActivity paramEditVideoActivity, Bundle paramBundle) {
    this.activity = paramEditVideoActivity;
    this.savedState = paramBundle;
  }
  
  @Override
  public final void onGlobalLayout() {
    EditVideoActivity editVideoActivity = this.activity;
    Bundle bundle = this.savedState;
    Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
    // A height of 0 means layout has not happened yet, so the listener stays registered and runs
    // again on the next layout pass.
    if (((EditorScreenBinding)editVideoActivity.getBinding()).textListView.getHeight() > 0) {
      ViewTreeObserver viewTreeObserver = ((EditorScreenBinding)editVideoActivity.getBinding()).textListView.getViewTreeObserver();
      ViewTreeObserver.OnGlobalLayoutListener listener = editVideoActivity.onGlobalLayoutPreviewListener;
      // The activity field must be set before layout occurs; otherwise this throws
      // UninitializedPropertyAccessException.
      if (listener == null) {
        Intrinsics.throwUninitializedPropertyAccessException("onGlobalLayoutPreviewListener");
        throw null;
      } 
      viewTreeObserver.removeOnGlobalLayoutListener(listener);
      // Restore the text overlays only when recreated from saved state
      if (bundle != null) {
        ArrayList<OverlayItem> list = editVideoActivity.getViewModel().items.getValue();
        // If the view model has no list yet, nothing is restored.
        if (list != null) {
          TextListToVideoView textListToVideoView = ((EditorScreenBinding)editVideoActivity.getBinding()).textListView;
          // Clearing first replaces any items the view already holds instead of appending
          // duplicates.
          textListToVideoView.items.clear();
          textListToVideoView.items.addAll(list);
          textListToVideoView.invalidate();
        } 
      } 
    } 
  }
}
