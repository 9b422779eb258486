/*
 * Callback the injection setup uses to hand an EditVideoActivity to its component.
 */
package edit.ui.listeners;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

public interface EditVideoActivityCallback {
  void onEditVideoReady(EditVideoActivity paramEditVideoActivity);
}
