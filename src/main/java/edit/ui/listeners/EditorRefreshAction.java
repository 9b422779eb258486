/*
 * Refreshes the edit screen when an ad callback reports dismissal, by calling refreshEditor on the
 * stored activity.
 */
package edit.ui.listeners;

import ads2.AdCompletionCallback;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

public final class EditorRefreshAction implements AdCompletionCallback {
  public final EditVideoActivity activity;
  
  public EditorRefreshAction(EditVideoActivity paramEditVideoActivity) {
    this.activity = paramEditVideoActivity;
  }
  
  @Override
  public void onDismiss() {
    EditVideoActivity editVideoActivity = this.activity;
    editVideoActivity.refreshEditor();
  }
}
