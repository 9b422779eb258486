package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener of the home screen's exit ad: a failed load is only logged, and the next resume
 * tries again.
 */
public final class NativeAdLoadListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Logged under the exit helper's tag, so both sets of logs read together.
        Log.d("NativeAdExitHelper", "onAdFailedToLoad: " + adError.getMessage());
    }
}
