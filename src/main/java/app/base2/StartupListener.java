package app.base2;

import com.torvozo.studio.p30_time_warp.app.App;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener whose callback only reads the application singleton and checks its argument is
 * non-null.
 */
public final class StartupListener implements r6.b_2 {
    public static final StartupListener INSTANCE = new StartupListener();

    @Override
    public void a(r6.a_2 it) {
        App app = App.instance;
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
