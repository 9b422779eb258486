/*
 * Singleton whose only instance prints as kotlin.Unit.
 */
package app.core2;

public final class Unit {
    public static final Unit INSTANCE;

    public String toString() {
        return "kotlin.Unit";
    }

    static {
        Unit instance = new Unit();
        INSTANCE = instance;
    }
}
