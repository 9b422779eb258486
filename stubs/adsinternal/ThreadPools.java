// A stand-in for an internal type of the Google Mobile Ads SDK (play-services-ads is not served by Maven
// Central), named as the app's inlined MobileAds.initialize names it: only the members called.
package adsinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final Executor BG_EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Executor CALLER_EXECUTOR = Runnable::run;
}
