package v2;

/**
 * The application module handed to AppComponentImpl; the component builds its singletons itself,
 * so the module carries no bindings.
 */
public final class AppModule {
}
