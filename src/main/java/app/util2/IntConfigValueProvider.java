/*
 * Singleton Signer whose get returns y() from ha_2.u.zza(), cast to int and boxed as an Integer,
 * on each call.
 */
package app.util2;

import y7.ha_2;

public final class IntConfigValueProvider implements Signer {
    public static final IntConfigValueProvider INSTANCE = new IntConfigValueProvider();

    @Override // app.util2.Signer
    public final Object get() {
        FlagSource source = FlagRegistry.source;
        return Integer.valueOf((int) ha_2.u.zza().y());
    }
}
