/*
 * Kotlin function type of three arguments whose single method apply returns the result.
 */
package app.util.functional;

/**
 * 3-Params func
 */
public interface TernaryFunction<P1, P2, P3, R> extends kotlin.Function<R> {
    R apply(P1 arg1, P2 arg2, P3 arg3);
}
