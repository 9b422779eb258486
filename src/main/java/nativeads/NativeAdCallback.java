/*
 * Callback for a native ad load: success hands over the filled NativeAdView, and failure carries
 * no detail.
 */
package nativeads;

import com.google.android.gms.ads.nativead.NativeAdView;

public interface NativeAdCallback {

    void onNativeAdLoaded(NativeAdView view);

    void onNativeAdFailed();
}
