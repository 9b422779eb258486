// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined AdLoader.Builder(...).build().loadAd(...) names it: only the members called.
package adclient;

public final class AdRequestData {
    public final AdRequestConfig config;

    public AdRequestData(AdRequestConfig config) {
        this.config = config;
    }
}
