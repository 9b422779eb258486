/*
 * Completion callback for Mobile Ads initialization, shared through one static instance. On
 * completion it reads App.instance and checks that the status is non-null, using neither value
 * further.
 */
package app.base2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.torvozo.studio.p30_time_warp.app.App;

import kotlin.jvm.internal.Intrinsics;

public final class StartupListener implements OnInitializationCompleteListener {
    public static final StartupListener INSTANCE = new StartupListener();

    @Override
    public void onInitializationComplete(InitializationStatus it) {
        App app = App.instance;
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
