/*
 * Mutable state passed to both callback classes. The activity and listener are fixed; the held
 * object and showing flag change.
 */
package app.ads2;

import android.app.Activity;

public final class AdState {

    public final RewardedAdListener listener;

    public final Activity activity;

    public d7.a_2 rewardedAd;

    public boolean showing;

    public AdState(Activity activity, RewardedAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
