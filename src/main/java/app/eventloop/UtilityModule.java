package app.eventloop;

/**
 * The utility module handed to AppComponentImpl; the component builds its singletons itself, so
 * the module carries no bindings.
 */
public final class UtilityModule {
}
