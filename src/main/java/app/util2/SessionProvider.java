/*
 * Signer singleton whose get reads the current ValueFlag value on every call and returns it.
 */
package app.util2;

import flags.ValueFlag;

public final class SessionProvider implements Signer {
    public static final SessionProvider INSTANCE = new SessionProvider();

    @Override
    public final Object get() {
        FlagStore statusHolder = FlagStores.DEFAULT;
        return ValueFlag.INSTANCE.get().value();
    }
}
