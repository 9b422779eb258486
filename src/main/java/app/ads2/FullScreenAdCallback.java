/*
 * Updates a shared AdState and an app-wide flag. h sets adLoadingInProgress and reports the ad
 * shown. d clears the flag, reports the close and drops the held object. f only clears the flag.
 */
package app.ads2;

import androidx.fragment.app.u_2;

import com.torvozo.studio.p30_time_warp.app.App;

public final class FullScreenAdCallback extends u_2 {

    public final AdState state;

    public FullScreenAdCallback(AdState state) {
        this.state = state;
    }

    @Override
    public void d() {
        App.getInstance().adLoadingInProgress = false;
        state.listener.onAdClosed();
        state.showing = false;
        state.rewardedAd = null;
    }

    @Override
    public void f(m6.a_2 adError) {
        App.getInstance().adLoadingInProgress = false;
    }

    @Override
    public void h() {
        App.getInstance().adLoadingInProgress = true;
        state.listener.onAdShown();
    }
}
