/*
 * Singleton Signer whose get reads the registry source, then returns t() from ha_2.u.zza() on each
 * call.
 */
package app.util2;

import y7.ha_2;

public final class FlagValueProvider implements Signer {
    public static final FlagValueProvider INSTANCE = new FlagValueProvider();

    @Override // app.util2.Signer
    public final Object get() {
        FlagSource source = FlagRegistry.source;
        return ha_2.u.zza().t();
    }
}
