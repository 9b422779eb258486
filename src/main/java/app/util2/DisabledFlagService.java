/*
 * Service component bound to a hub whose isEnabled always returns false.
 */
package app.util2;

public final class DisabledFlagService extends ServiceComponent {
    @Override // app.util2.ServiceComponent
    public final boolean isEnabled() {
        return false;
    }

    public DisabledFlagService(ServiceHub hub) {
        super(hub);
    }
}
