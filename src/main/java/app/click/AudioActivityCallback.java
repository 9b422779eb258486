/*
 * Callback the injection setup uses to hand an AudioActivity to its component.
 */
package app.click;

import com.torvozo.studio.p30_time_warp.feature.audio.AudioActivity;

public interface AudioActivityCallback {
  void onAudioActivity(AudioActivity paramAudioActivity);
}
