/*
 * Callbacks for mixer timeline events; the waveform loaders here send loading exceptions through
 * onError.
 */
package app.edit.mixaudio;

import app.audiomixer.PlayerHost;

public interface MixerContainerListener {
    void onStart();

    void onProgress(int t);

    void onComplete();

    void onError(Exception ex);

    void onItemChanged(PlayerHost playerHost, boolean forceChange);

    void onStop();

    void onReady();

}
