// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined AdLoader.Builder(...).build().loadAd(...) names it: only the members called.
package adclient;

public final class MobileAdsHolder {
    public static final MobileAdsHolder INSTANCE = new MobileAdsHolder();

    public final AdClientFactory clientFactory = new AdClientFactory();
}
