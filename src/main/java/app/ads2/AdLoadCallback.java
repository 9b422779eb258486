/*
 * Keeps one shared AdState. On failure it tells the listener the load failed. On success it stores
 * the loaded object, attaches a FullScreenAdCallback over the same state, reports readiness and
 * then calls b with the activity.
 */
package app.ads2;

import app.ads.binding.RewardEarnedListener;

import m6.j_2;

public final class AdLoadCallback extends d7.b_2 {

    public final AdState state;

    public AdLoadCallback(AdState state) {
        this.state = state;
    }

    @Override
    public void e(j_2 adError) {
        state.listener.onAdLoadFailed();
    }

    @Override
    public void g(Object loadedAd) {
        d7.a_2 rewardedAd = (d7.a_2) loadedAd;
        mf.f_2.g(rewardedAd, "rewardedAd");
        state.rewardedAd = rewardedAd;
        // The callback is attached before the listener hears of readiness, and it works on this
        // same AdState.
        rewardedAd.a(new FullScreenAdCallback(state));

        state.listener.onAdReady();

        // The ad is shown right after it has loaded
        d7.a_2 rewarded = state.rewardedAd;
        // The field is read again after the listener call instead of reusing the local, so a null
        // there skips the call.
        if (rewarded != null) {
            rewarded.b(state.activity, new RewardEarnedListener(state, 4));
        }
    }
}
