package ads2;

/**
 * Told once the caller may go on: the interstitial was dismissed, failed, or was not shown.
 */
public interface AdCompletionCallback {

    /**
     * Whatever happened to the ad, the caller's next step belongs here.
     */
    void onDismiss();
}
