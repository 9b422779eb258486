/*
 * Singleton Signer whose get returns f() from v9_2.u.zza() on each call. It also holds three
 * shared callback instances built from fc0, be0 and hu with fixed arguments.
 */
package app.util2;

import app.component.be0;
import app.component.fc0;
import app.component.hu;

import y7.v9_2;

public final class RemoteConfigValueProvider implements Signer {
    public static final RemoteConfigValueProvider INSTANCE = new RemoteConfigValueProvider();
    public static final fc0 FIRST_CALLBACK = new fc0(0);
    public static final be0 SECOND_CALLBACK = new be0(1);
    public static final hu THIRD_CALLBACK = new hu(4);

    @Override // app.util2.Signer
    public Object get() {
        FlagSource source = FlagRegistry.source;
        return v9_2.u.zza().f();
    }
}
