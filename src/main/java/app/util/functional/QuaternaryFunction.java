/*
 * Kotlin function type of four arguments, called through apply to get the result.
 */
package app.util.functional;

/**
 * 4-Params func
 */
public interface QuaternaryFunction<P1, P2, P3, P4, R> extends kotlin.Function<R> {
    R apply(P1 arg1, P2 arg2, P3 arg3, P4 arg4);
}
