/*
 * Kotlin function type of two arguments; apply takes both and returns the result.
 */
package lf;

/**
 * 2-Params func
 */
public interface p_2<P1, P2, R> extends kotlin.Function<R> {
    R apply(P1 arg1, P2 arg2);
}
