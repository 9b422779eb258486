/*
 * Performs one-time injection of an EditVideoBaseActivity when its context becomes available,
 * through its component cast to EditVideoActivityCallback.
 */
package edit.ui.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.EditVideoActivity;

public class HiltEditContextListener implements OnContextAvailableListener {
  public final EditVideoBaseActivity activity;
  
  public HiltEditContextListener(EditVideoBaseActivity paramEditVideoBaseActivity) {
    this.activity = paramEditVideoBaseActivity;
  }
  
  @Override
  public void onContextAvailable(Context paramContext) {
    EditVideoBaseActivity editVideoBaseActivity = this.activity;
    if (editVideoBaseActivity.injected)
      return; 
    // The flag is set first so that repeated context events skip injection. The cast requires the
    // activity to be an EditVideoActivity.
    editVideoBaseActivity.injected = true;
    ((EditVideoActivityCallback)editVideoBaseActivity.generatedComponent()).onEditVideoReady((EditVideoActivity)editVideoBaseActivity);
  }
}
