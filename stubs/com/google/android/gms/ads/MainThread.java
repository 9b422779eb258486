// Part of the Google Mobile Ads SDK stand-in (not an SDK type): the SDK reports load outcomes on the main
// thread, after the call that asked for them has returned; so do the stand-ins.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private MainThread() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
