/*
 * One-shot layout listener that reports the combined height of the tool container and the bottom
 * bar to the view model. It waits until the tool container has a positive height, then posts the
 * sum and unregisters the listener stored on the activity. For example, 300 + 120 posts 420
 * pixels.
 */
package edit.ui.listeners;

import android.view.ViewTreeObserver;

import app.binding.EditorScreenBinding;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final EditVideoActivity activity;
  
  public ToolbarLayoutListener(EditVideoActivity paramEditVideoActivity) {
    this.activity = paramEditVideoActivity;
  }
  
  @Override
  public final void onGlobalLayout() {
    EditVideoActivity editVideoActivity = this.activity;
    Intrinsics.checkNotNullParameter(editVideoActivity, "this$0");
    int toolHeight = ((EditorScreenBinding)editVideoActivity.getBinding()).toolContainer.getHeight();
    if (toolHeight > 0) {
      int barHeight = ((EditorScreenBinding)editVideoActivity.getBinding()).bottomBar.getHeight();
      // postValue delivers later on the main thread, so observers see the height only after this
      // callback returns.
      editVideoActivity.getViewModel().toolHeight.postValue(toolHeight + barHeight);
      ViewTreeObserver viewTreeObserver = ((EditorScreenBinding)editVideoActivity.getBinding()).toolContainer.getViewTreeObserver();
      ViewTreeObserver.OnGlobalLayoutListener listener = editVideoActivity.onGlobalLayoutToolListener;
      // The activity field must hold this listener before layout; if it is unset, an
      // UninitializedPropertyAccessException is thrown.
      if (listener == null) {
        Intrinsics.throwUninitializedPropertyAccessException("onGlobalLayoutToolListener");
        throw null;
      } 
      viewTreeObserver.removeOnGlobalLayoutListener(listener);
    } 
  }
}
