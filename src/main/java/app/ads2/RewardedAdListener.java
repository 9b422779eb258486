/*
 * Events the ad classes report: load failure, readiness, showing, closing, reward and sound
 * changes.
 */
package app.ads2;

public interface RewardedAdListener {

    void onAdLoadFailed();

    void onAdRewarded(fb.d_2 rewardItem);

    void onAdClosed();

    void onAdShown();

    void onAdReady();

    void onAdSoundChanged(boolean soundOn);

}
