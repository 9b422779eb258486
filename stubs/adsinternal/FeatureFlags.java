// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined MobileAds.initialize names it: only the members called.
// Both flags are off: start-up runs on the calling thread.
package adsinternal;

import adinternal.Flag;

public final class FeatureFlags {
    public static final Flag BG_INIT = new Flag(false);
    public static final Flag CALLER_INIT = new Flag(false);
}
