/*
 * Injects a HiltBaseActivity the first time its context becomes available, by casting its
 * generated component to AudioActivityCallback.
 */
package app.click;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity;

public class HiltContextListener implements OnContextAvailableListener {
  public final HiltBaseActivity activity;
  
  public HiltContextListener(HiltBaseActivity paramHiltBaseActivity) {
    this.activity = paramHiltBaseActivity;
  }
  
  @Override
  public void onContextAvailable(Context paramContext) {
    HiltBaseActivity hiltBaseActivity = this.activity;
    if (hiltBaseActivity.injected)
      return; 
    // The flag is set before injecting. The activity is cast to AudioActivity, so any other
    // subclass throws ClassCastException here.
    hiltBaseActivity.injected = true;
    ((AudioActivityCallback)hiltBaseActivity.generatedComponent()).onAudioActivity((AudioActivity)hiltBaseActivity);
  }
}
