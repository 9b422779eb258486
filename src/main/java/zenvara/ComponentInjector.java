package zenvara;

/**
 * Implemented by the generated component; injects dependencies into an ZenvaRaDialog.
 */
public interface ComponentInjector {
    void inject(ZenvaRaDialog zenvaRaDialog);
}
